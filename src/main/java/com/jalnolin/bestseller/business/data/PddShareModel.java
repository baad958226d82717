/*
 * Holds three share values read and written through plain accessors: two Strings and tbWord.
 * tbWord is typed Object, so any value is stored as given and callers must cast it to the type
 * they expect.
 */
package com.jalnolin.bestseller.business.data;

public class PddShareModel {

    private String shortUrl;
    private Object tbWord;
    private String pddschemaUrl;


    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public Object getTbWord() {
        return tbWord;
    }

    public void setTbWord(Object tbWord) {
        this.tbWord = tbWord;
    }

    public String getPddschemaUrl() {
        return pddschemaUrl;
    }

    public void setPddschemaUrl(String pddschemaUrl) {
        this.pddschemaUrl = pddschemaUrl;
    }
}
