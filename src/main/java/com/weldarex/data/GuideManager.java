/*
 * Loads a guide from the client's resources, parses its chapters and their pages into two static
 * maps, and answers text searches over them. load reads the resource tmw:guide/guide.json as UTF-8
 * and passes the text to loadFromJson, and failures are only logged. The maps are never cleared,
 * so each call to load adds to them or overwrites entries by id. search and both getters read this
 * shared state and see nothing until load has run.
 */
package com.weldarex.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weldarex.client.Screen.GuideChapter;
import com.weldarex.client.Screen.GuidePage;
import com.weldarex.tmw;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3298;
import net.minecraft.class_3300;
import net.minecraft.class_3518;

import org.apache.commons.io.IOUtils;

public class GuideManager {
    /**
     * Namespace tmw, path guide/guide.json; load reads only this one resource.
     */
    private static final class_2960 GUIDE_DATA_ID = class_2960.method_60655("tmw", "guide/guide.json");
    /**
     * Keyed by chapter id; insertion order keeps chapters in their JSON order, and search results
     * follow that order.
     */
    private static final Map<String, GuideChapter> CHAPTERS = new LinkedHashMap<>();
    /**
     * Indexes every parsed page by its id across all chapters; a later page with the same id
     * replaces the earlier entry.
     */
    private static final Map<String, GuidePage> PAGES = new HashMap<>();

    public static void load() {
        class_3300 resourceManager = class_310.method_1551().method_1478();

        Optional<class_3298> resource = resourceManager.method_14486(GUIDE_DATA_ID);

        // A missing resource is only logged, and the maps stay as they were.
        if(resource.isPresent()) {
            // 使用try-with-resources自动关闭流
            try (InputStream stream = resource.get().method_14482()) {
                String json = IOUtils.toString(stream, StandardCharsets.UTF_8);
                loadFromJson(json);
            } catch (IOException e) {
                tmw.LOGGER.info("加载指引json失败： ", e);
            }
        }
        else {
            tmw.LOGGER.info("没有找到json文件");
        }

    }

    /**
     * A missing key or wrong type throws inside the try and is only logged. Chapters finished
     * before the failure stay in CHAPTERS, and pages of the failing chapter that were already put
     * into PAGES stay there, although that chapter is never added.
     */
    private static void loadFromJson(String json) {
        try {
            JsonObject root = class_3518.method_15285(json);

            // 解析章节
            JsonArray chapters = root.get("chapters").getAsJsonArray();
            for (JsonElement chapterJson : chapters) {
                JsonObject chapterObj = chapterJson.getAsJsonObject();
                GuideChapter chapter = new GuideChapter(
                        chapterObj.get("id").getAsString(),
                        chapterObj.get("title").getAsString()
                );

                // 解析页面
                JsonArray pages = chapterObj.get("pages").getAsJsonArray();
                for (JsonElement pageJson : pages) {
                    JsonObject pageObj = pageJson.getAsJsonObject();
                    // The image key is optional; when it is absent the page gets null.
                    GuidePage page = new GuidePage(
                            chapter.getId(),
                            pageObj.get("title").getAsString(),
                            pageObj.get("text").getAsString(),
                            pageObj.has("image") ? pageObj.get("image").getAsString() : null
                    );
                    chapter.addPage(page);
                    PAGES.put(page.getId(), page);
                }

                // A chapter is stored only after all its pages parse; a repeated id replaces the
                // earlier chapter but keeps its first position in the LinkedHashMap.
                CHAPTERS.put(chapter.getId(), chapter);
            }
        } catch (Exception e) {
            // 处理解析异常
            tmw.LOGGER.info("无效的指引JSON格式: ", e);
        }
    }

    public static List<GuideChapter> search(String query) {
        // An empty query returns every chapter as a new list, so a caller can change the list
        // without touching CHAPTERS.
        if (query.isEmpty()) {
            return new ArrayList<>(CHAPTERS.values());
        }

        // Case-insensitive substring match. For example, "Fire" becomes "fire" and keeps a chapter
        // titled "Fire Basics", or one with any page whose title or text contains "campfire".
        String lowerQuery = query.toLowerCase();
        return CHAPTERS.values().stream()
                .filter(chapter ->
                        chapter.getTitle().toLowerCase().contains(lowerQuery) ||
                                chapter.getPages().stream().anyMatch(page ->
                                        page.getTitle().toLowerCase().contains(lowerQuery) ||
                                                page.getText().toLowerCase().contains(lowerQuery)))
                .collect(Collectors.toList());
    }

    public static Map<String, GuideChapter> getChapters() {
        // Returns the live map, not a copy, so callers see later loads, and any change they make
        // reaches this class.
        return CHAPTERS;
    }

    public static Map<String, GuidePage> getPages() {
        return PAGES;
    }
}
