/*
 * Holds one help-centre question category read from a response: id and title have getters only,
 * while the selected flag also has a setter for marking the chosen entry.
 */
package com.jalnolin.bestseller.business.data;

/**
 * 帮助中心问题分类，selected 仅本地使用
 */
public class QuestionCateModel {

    private int id;
    private String title;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
