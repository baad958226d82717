/*
 * Describes one growth task: description, growth reward, type and done flag are read-only, while
 * the claimed state is kept as a string that hasGetGrowth turns into a boolean and setGetGrowth
 * can overwrite.
 */
package com.jalnolin.bestseller.business.data;

/**
 * 成长任务
 */
public class TaskModel {

    private String id;
    private String taskDesc;
    private int taskGrowth;
    private int taskType;
    private boolean done;
    private String getGrowth;

    /**
     * getGrowth 为 "1" 时已领取成长值
     */
    public boolean hasGetGrowth() {
        return "1".equals(getGrowth);
    }

    public void setGetGrowth(String getGrowth) {
        this.getGrowth = getGrowth;
    }

    public String getId() {
        return id;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public int getTaskGrowth() {
        return taskGrowth;
    }

    public int getTaskType() {
        return taskType;
    }

    public boolean isDone() {
        return done;
    }
}
