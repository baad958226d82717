/*
 * Holds one help-centre question, an id and a title, read through getters only.
 */
package com.jalnolin.bestseller.business.data;

/**
 * 帮助中心问题
 */
public class QuestionModel {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
