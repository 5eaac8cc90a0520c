/*
 * Immutable record of one guide page: owning chapter id, title, body text and an image id string.
 */
package com.weldarex.client.Screen;

public class GuidePage {
    private final String chapterId;
    private final String title;
    private final String text;
    private final String image;

    public GuidePage(String chapterId, String title, String text, String image) {
        this.chapterId = chapterId;
        this.title = title;
        this.text = text;
        this.image = image;
    }

    /**
     * Built from chapterId and title.hashCode(), so two pages of one chapter with equal titles
     * share an id.
     */
    public String getId() { return chapterId + "_page_" + title.hashCode(); }
    public String getChapterId() { return chapterId; }
    public String getTitle() { return title; }
    public String getText() { return text; }
    public String getImage() { return image; }
}
