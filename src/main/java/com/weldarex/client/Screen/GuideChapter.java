/*
 * Holds a guide chapter's id, title and ordered pages; getPages returns the list itself, so
 * changes made through it or addPage are seen by every holder.
 */
package com.weldarex.client.Screen;

import java.util.ArrayList;
import java.util.List;

public class GuideChapter {
    private final String id;
    private final String title;
    private final List<GuidePage> pages = new ArrayList<>();

    public GuideChapter(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public void addPage(GuidePage page) { pages.add(page); }
    public String getId() { return id; }
    public String getTitle() { return title; }
    public List<GuidePage> getPages() { return pages; }
}
