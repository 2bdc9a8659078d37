package com.caldetor.android.types;

/**
 * Image reference holding only its link.
 */
public class Image {
    private String link;

    public String getLink() {
        return this.link;
    }
}
