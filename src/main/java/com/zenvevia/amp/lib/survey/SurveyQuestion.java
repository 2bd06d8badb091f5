/*
 * A plain holder filled through setters. The answers list is kept as given and is not copied, so
 * changes to it show through getAnswers. It stays null until setAnswers is called.
 */
package com.zenvevia.amp.lib.survey;

import com.zenvevia.amp.lib.item.Item;

import java.util.List;

/**
 * A survey question (table SurveyQuestion) with its answers.
 */
public class SurveyQuestion {

    private int id;
    private String text;
    private List<Item> answers;

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<Item> getAnswers() {
        return answers;
    }

    public void setAnswers(List<Item> answers) {
        this.answers = answers;
    }
}
