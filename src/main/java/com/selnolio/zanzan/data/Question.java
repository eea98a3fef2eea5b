/*
 * Serializable holder of strings only; each field is null until set, and the class declares no
 * serialVersionUID.
 */
package com.selnolio.zanzan.data;

/**
 * A guide question, as JsonParser.parseWarehouses reads it: the question text and its answer
 * template.
 */
public class Question implements java.io.Serializable {
    public String first;
    public String second;

    public String answerTemplate;
    public String content;
}
