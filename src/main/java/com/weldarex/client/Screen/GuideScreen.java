/*
 * Shows the guide in two columns: a scrollable, searchable list of chapter titles on the left and
 * the selected chapter's wrapped text and images on the right. onSearch replaces filteredChapters,
 * and both searching and clicking a row set selectedChapterIndex and currentChapter.
 * prepareContent then flattens that chapter into the parallel lists wrappedLines and
 * renderedImages and recomputes maxScroll. method_25394 walks those lists every frame using
 * scrollOffset, while the wheel handler clamps both offsets against the limits last computed.
 */
package com.weldarex.client.Screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.weldarex.data.GuideManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_3532;
import net.minecraft.class_437;
import net.minecraft.class_5481;

import org.lwjgl.glfw.GLFW;

public class GuideScreen extends class_437 {

    // 章节列表
    private final List<GuideChapter> chapters;
    private List<GuideChapter> filteredChapters;
    private class_342 searchBox;
    /**
     * Index into filteredChapters of the highlighted row, or -1 after a search with no results,
     * which matches no row when drawing.
     */
    private int selectedChapterIndex = 0;
    private GuideChapter currentChapter;
    /**
     * Pixels the right column is shifted upward; the wheel handler clamps it to 0..maxScroll and
     * prepareContent pulls it back when content shrinks.
     */
    private int scrollOffset = 0;
    private List<String> renderedLines = new ArrayList<>();
    private List<class_2960> renderedImages = new ArrayList<>();
    private int contentStartX;
    private int contentStartY;

    /**
     * One entry per drawn row, kept index-for-index with renderedImages: text rows pair with null
     * and each image pairs with an empty row.
     */
    private List<class_5481> wrappedLines = new ArrayList<>();
    /**
     * The starting 300 holds only until method_25426 and each method_25394 set it from
     * field_22789; prepareContent wraps text to it.
     */
    private int CONTENT_WIDTH = 300;
    private int maxScroll = 0;
    private int CONTENT_HEIGHT = 300;
    private int LINE_SPACING = 0;

    private static final int CONTENT_MARGIN_X = 10;
    private static final int CONTENT_START_Y = 18;

    private int chapterScrollOffset = 0;
    private int maxChapterScroll = 0;
    private static final int CHAPTER_LIST_WIDTH = 120;
    private static final int CHAPTER_BUTTON_HEIGHT = 25;
    private static final int CHAPTER_LIST_X = 23;
    private static final int CHAPTER_LIST_TOP_Y = 30;

    /**
     * Wrapped content is not built here; that waits for method_25426, which sets the layout sizes
     * prepareContent wraps to.
     */
    public GuideScreen() {
        super(class_2561.method_43471("tmw.guide.title"));
        this.chapters = new ArrayList<>(GuideManager.getChapters().values());
        this.filteredChapters = new ArrayList<>(chapters);
        this.currentChapter = chapters.isEmpty() ? null : chapters.get(0);
    }

    /**
     * A fresh screen is built on every call, so selection, search and scroll state never carry
     * over.
     */
    public static void open() {
        class_310 client = class_310.method_1551();
        if (client != null) {
            client.method_1507(new GuideScreen());
        }
    }

    @Override
    protected void method_25426() {
        LINE_SPACING = field_22793.field_2000 + 2;
        this.searchBox = new class_342(this.field_22793, 16, 15, this.field_22789 / 2 - 32, 20, class_2561.method_43471("tmw.guide.search"));
        this.searchBox.method_1863(this::onSearch);
        method_37063(this.searchBox);

        // Sizes are set before prepareContent runs below, because wrapping uses CONTENT_WIDTH;
        // with field_22789 of 400, CONTENT_WIDTH is 161 and contentStartX 120.
        this.contentStartX = this.field_22789 * 1 / 4 + 20;
        this.contentStartY = 50;
        this.CONTENT_WIDTH = this.field_22789 / 2 - 39;
        this.CONTENT_HEIGHT = this.field_22790 - 39;

        // The list is refilled with every chapter each time this runs, but a null currentChapter,
        // from an empty guide or an empty search, leaves nothing selected or prepared.
        this.filteredChapters = new ArrayList<>(GuideManager.getChapters().values());
        if (!filteredChapters.isEmpty() && currentChapter != null) {
            this.currentChapter = filteredChapters.get(0);
            this.selectedChapterIndex = 0;
            prepareContent();
        }
    }

    private void removeAllChapterButtons() {
    }

    /**
     * Recomputes the list's scroll limit after filtering: 10 rows at field_22790 240 give 250 -
     * 190 = 60, and chapterScrollOffset is lowered to fit; method_25394 redoes this each frame
     * with its own list height.
     */
    private void rebuildChapterButtons() {
        removeAllChapterButtons();
        int y = 40;
        int totalChapterHeight = filteredChapters.size() * CHAPTER_BUTTON_HEIGHT;
        int availableHeight = this.field_22790 - CHAPTER_LIST_TOP_Y - 20;
        maxChapterScroll = Math.max(0, totalChapterHeight - availableHeight);
        chapterScrollOffset = Math.min(chapterScrollOffset, maxChapterScroll);
    }

    /**
     * An empty result clears the selection with index -1 and a null chapter, so prepareContent
     * leaves the right column empty.
     */
    private void onSearch(String query) {
        filteredChapters = GuideManager.search(query);
        selectedChapterIndex = filteredChapters.isEmpty() ? -1 : 0;
        currentChapter = filteredChapters.isEmpty() ? null : filteredChapters.get(0);
        prepareContent();
        rebuildChapterButtons();
    }

    private int getContentHeight() {
        return this.field_22790 - 60;
    }

    private void prepareContent() {
        // Both lists are cleared before the early return, so a null or pageless chapter shows no
        // rows.
        wrappedLines.clear();
        renderedImages.clear();
        if (currentChapter == null || currentChapter.getPages().isEmpty()) {
            return;
        }

        // Only the first wrapped line of a title is kept; field_26385 is used when wrapping yields
        // no lines, so each title still adds one row to both lists.
        List<class_5481> chapterTitle = field_22793.method_1728(class_2561.method_43470(currentChapter.getTitle()).method_27694(style -> style.method_10982(true)), CONTENT_WIDTH);
        wrappedLines.add(chapterTitle.isEmpty() ? class_5481.field_26385 : chapterTitle.get(0));
        renderedImages.add(null);

        for (GuidePage page : currentChapter.getPages()) {
            class_5481 pageTitle = class_5481.field_26385;
            if (!field_22793.method_1728(class_2561.method_43470(page.getTitle()).method_27694(style -> style.method_30938(true)), CONTENT_WIDTH).isEmpty()){
                pageTitle = field_22793.method_1728(class_2561.method_43470(page.getTitle()).method_27694(style -> style.method_30938(true)), CONTENT_WIDTH).get(0);
            }
            wrappedLines.add(pageTitle);
            renderedImages.add(null);

            String rawText = page.getText();
            if (!rawText.isEmpty()) {
                List<class_5481> lines = field_22793.method_1728(class_2561.method_43470(rawText), CONTENT_WIDTH);
                for (class_5481 line : lines) {
                    wrappedLines.add(line);
                    renderedImages.add(null);
                }
            }

            // 图片占一个空行，与 wrappedLines 保持一一对应
            if (page.getImage() != null && !page.getImage().isEmpty()) {
                wrappedLines.add(class_5481.field_26385);
                renderedImages.add(class_2960.method_60654(page.getImage()));
            }
        }

        // Measures the column the way method_25394 lays it out: rows with characters add
        // field_2000 + 2, images add 74, empty rows nothing. With field_2000 9, twenty text rows
        // and one image give 20 × 11 + 74 = 294.
        int totalHeight = 0;
        for (int i = 0; i < wrappedLines.size(); i++) {
            class_5481 line = wrappedLines.get(i);
            class_2960 image = i < renderedImages.size() ? renderedImages.get(i) : null;
            String lineStr = getStringFromOrderedText(line);
            if (!lineStr.isEmpty()) {
                totalHeight += field_22793.field_2000 + 2;
            }
            if (image != null) {
                totalHeight += 34 + 40;
            }
        }

        // With field_22790 240, getContentHeight is 180, so maxScroll is 294 - 180 = 114;
        // scrollOffset resets only when the total fits CONTENT_HEIGHT (201 here).
        maxScroll = Math.max(0, totalHeight - getContentHeight());
        if (totalHeight <= CONTENT_HEIGHT) {
            scrollOffset = 0;
        } else {
            scrollOffset = Math.min(scrollOffset, maxScroll);
        }
    }

    /**
     * The book texture's 290 by 180 region is stretched to the screen size minus 10 at (5, 5),
     * leaving a 5-pixel border.
     */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25420(context, mouseX, mouseY, delta);
        context.method_25293(class_2960.method_60655("tmw", "textures/gui/guide_book.png"),
                5, 5,
                this.field_22789 - 10, this.field_22790 - 10,
                0f, 0f,
                290, 180,
                290, 180);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        CONTENT_WIDTH = this.field_22789 / 2 - 39;
        CONTENT_HEIGHT = this.field_22790 - 39;
        // ----- 标题 -----
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 10, 0xFFFFFF);

        int contentX = this.field_22789 / 2 + 18;
        int contentY = 18;
        int contentWidth = CONTENT_WIDTH;
        int contentHeight = getContentHeight();
        int viewportBottom = contentY + contentHeight;

        int listX = CHAPTER_LIST_X;
        int listY = 35;
        int listWidth = CHAPTER_LIST_WIDTH;
        int listHeight = this.field_22790 - listY - 30;

        // Every row advances drawY by 25 whether drawn or not, so row i's top is 35 + 25 × i -
        // chapterScrollOffset.
        int drawY = listY - chapterScrollOffset;

        for (int i = 0; i < filteredChapters.size(); i++) {
            GuideChapter chapter = filteredChapters.get(i);
            int buttonY = drawY;
            int buttonHeight = CHAPTER_BUTTON_HEIGHT;

            // 只绘制列表可见范围内的按钮
            if (buttonY < listY || buttonY > listY + listHeight - buttonHeight * 0.5) {
                drawY += buttonHeight;
                continue;
            }

            // 悬停判定
            boolean hovered = mouseX >= listX && mouseX <= listX + listWidth &&
                    mouseY >= buttonY && mouseY <= buttonY + buttonHeight;

            // 背景色：悬停 / 选中
            if (hovered) {
                context.method_25294(listX, buttonY, listX + listWidth, buttonY + buttonHeight, 0x60FFFFFF);
            }
            if (i == selectedChapterIndex) {
                context.method_25294(listX, buttonY, listX + listWidth, buttonY + buttonHeight, 0x4000FF00);
            }
            context.method_51433(this.field_22793,
                    chapter.getTitle(),
                    listX + 4, buttonY + (buttonHeight - field_22793.field_2000) / 2,
                    0,
                    false);


            drawY += buttonHeight;
        }

        // The limit and clamp run after drawing, so a shrinking list or window pulls the offset
        // back on the next frame.
        int totalChapterHeight = filteredChapters.size() * CHAPTER_BUTTON_HEIGHT;
        maxChapterScroll = Math.max(0, totalChapterHeight - listHeight);
        chapterScrollOffset = class_3532.method_15340(chapterScrollOffset, 0, maxChapterScroll);

        // Draw scroll bar
        if (maxChapterScroll > 0) {
            int scrollbarWidth = 4;
            int scrollbarX = listX - scrollbarWidth / 2;
            // Thumb height is listHeight² / total, at least 10: 175² / 250 = 122, and its top
            // moves 53 pixels as the offset goes from 0 to the limit of 75.
            int scrollbarHeight = Math.max(10, listHeight * listHeight / totalChapterHeight);
            int scrollbarY = listY + chapterScrollOffset * (listHeight - scrollbarHeight) / maxChapterScroll;
            context.method_25294(scrollbarX, scrollbarY, scrollbarX + scrollbarWidth, scrollbarY + scrollbarHeight, 0xFFAAAAAA);
        }


        // ========== 2. 详情内容区（右侧） ==========
        int drawY2 = contentY - scrollOffset;

        for (int i = 0; i < wrappedLines.size(); i++) {
            class_5481 line = wrappedLines.get(i);
            class_2960 image = i < renderedImages.size() ? renderedImages.get(i) : null;
            int lineHeight = field_22793.field_2000 + 2;
            int imageBlockHeight = (image != null) ? 74 : 0;
            // drawY2 only grows, so once it passes field_2000 + 100 below viewportBottom no later
            // row can be visible.
            if (drawY2 > viewportBottom + field_22793.field_2000 + 100) break;
            // Both tests use the row top before it advances; images need that top at least 50
            // above contentY + CONTENT_HEIGHT instead of 2.
            boolean isLineVisible = drawY2 >= contentY - 3 && drawY2 <= contentY + CONTENT_HEIGHT - 2;
            boolean isImageVisible = drawY2 >= contentY - 3 && drawY2 <= contentY + CONTENT_HEIGHT - 50;

            String lineStr = getStringFromOrderedText(line);
            if (!lineStr.isEmpty()) {
                if (isLineVisible) {
                    context.method_51430(field_22793, line, contentX, drawY2, 0, false);
                }
                drawY2 += lineHeight;
            }

            if (image != null) {
                if (isImageVisible) {
                    RenderSystem.setShaderTexture(0, image);
                    RenderSystem.enableBlend();
                    context.method_25290(image,
                            contentX, drawY2,
                            0, 0,
                            128, 64,
                            128, 64
                    );
                    RenderSystem.disableBlend();
                }
                // The 74-pixel step is taken even for hidden images, keeping positions in step
                // with prepareContent's total.
                drawY2 += imageBlockHeight;
            }
        }

        if (maxScroll > 0) {
            int scrollbarWidth = 4;
            int scrollbarX = contentX + contentWidth + 6;

            // maxScroll + getContentHeight() is the full content extent, and it sets the thumb's
            // share of CONTENT_HEIGHT.
            int scrollbarHeight = Math.max(10, CONTENT_HEIGHT * CONTENT_HEIGHT / (maxScroll + getContentHeight()));
            // CONTENT_HEIGHT 201, maxScroll 114 and getContentHeight 180 give a 201² / 294 =
            // 137-pixel thumb whose top travels 64 pixels.
            int scrollbarY = contentY + scrollOffset * (CONTENT_HEIGHT - scrollbarHeight) / maxScroll;
            context.method_25294(scrollbarX, scrollbarY, scrollbarX + scrollbarWidth, scrollbarY + scrollbarHeight, 0xFFAAAAAA);
        }
    }
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            class_310.method_1551().method_1507(null);
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        int contentX = this.field_22789 / 2 + 18;
        int contentY = 18;
        int contentWidth = CONTENT_WIDTH;
        int contentHeight = getContentHeight();

        if (mouseX >= contentX && mouseX <= contentX + CONTENT_WIDTH &&
                mouseY >= contentY && mouseY <= contentY + CONTENT_HEIGHT) {
            // Each unit of verticalAmount moves 10 pixels and a positive amount lowers the offset,
            // e.g. offset 5 with amount 1 clamps to 0.
            scrollOffset = Math.clamp(scrollOffset - (int)(verticalAmount * 10), 0, maxScroll);
            return true;
        }

        int listX = CHAPTER_LIST_X;
        int listY = CHAPTER_LIST_TOP_Y;
        int listWidth = CHAPTER_LIST_WIDTH;
        // The list scrolls only when the pointer misses the content column, which is tested first.
        int listHeight = this.field_22790 - listY - 10;
        if (mouseX >= listX && mouseX <= listX + listWidth &&
                mouseY >= listY && mouseY <= listY + listHeight) {
            chapterScrollOffset = class_3532.method_15340(chapterScrollOffset - (int)(verticalAmount * 10), 0, maxChapterScroll);
            return true;
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button == 0) {
            int listX = CHAPTER_LIST_X;
            int listY = 35;
            int listWidth = CHAPTER_LIST_WIDTH;
            int listHeight = this.field_22790 - listY - 10;
            if (mouseX >= listX && mouseX <= listX + listWidth &&
                    mouseY >= listY && mouseY <= listY + listHeight) {
                // The row comes from the click height plus the scroll offset. With a list top of
                // 35, a mouse y of 85 and a scroll of 25, the result is 75 / 25 = row 3.
                int relativeY = (int)(mouseY - listY + chapterScrollOffset);
                int index = relativeY / CHAPTER_BUTTON_HEIGHT;
                // Clicks below the last row give an index past the list and fall through to super.
                if (index >= 0 && index < filteredChapters.size()) {
                    selectedChapterIndex = index;
                    currentChapter = filteredChapters.get(index);
                    prepareContent();
                    return true;
                }
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    /**
     * Rebuilds a row's plain text from the code points the visitor receives, dropping style;
     * callers only test emptiness, so rows yielding no code points take no height.
     */
    private static String getStringFromOrderedText(class_5481 orderedText) {
        StringBuilder sb = new StringBuilder();
        orderedText.accept((index, style, codePoint) -> {
            sb.appendCodePoint(codePoint);
            return true;
        });
        return sb.toString();
    }
}
