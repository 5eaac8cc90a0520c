// Stand-in for Minecraft's DrawContext (class_332); see README.
package net.minecraft;

import java.util.List;

/**
 * What screens and HUD callbacks draw with. There is no GL in the stand-in host: drawing does
 * nothing. It keeps its matrix stack and vertex consumers and reports the scaled window size; text
 * calls return the x after the text, as drawing it would.
 */
public class class_332 {
    private final class_310 client;
    private final class_4587 matrices = new class_4587();
    private final class_4597.class_4598 vertexConsumers;

    public class_332(class_310 client, class_4597.class_4598 vertexConsumers) {
        this.client = client;
        this.vertexConsumers = vertexConsumers;
    }

    /** getMatrices */
    public class_4587 method_51448() {
        return matrices;
    }

    /** getVertexConsumers */
    public class_4597.class_4598 method_51450() {
        return vertexConsumers;
    }

    /** getScaledWindowWidth */
    public int method_51421() {
        return client.method_22683().method_4486();
    }

    /** getScaledWindowHeight */
    public int method_51443() {
        return client.method_22683().method_4502();
    }

    /** setShaderColor */
    public void method_51422(float red, float green, float blue, float alpha) {
    }

    /** fill */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    /** drawHorizontalLine */
    public void method_25292(int x1, int x2, int y, int color) {
    }

    /** drawVerticalLine */
    public void method_25301(int x, int y1, int y2, int color) {
    }

    /** drawBorder */
    public void method_49601(int x, int y, int width, int height, int color) {
    }

    /** drawTexture(texture, x, y, u, v, width, height) */
    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
    }

    /** drawTexture(texture, x, y, u, v, width, height, textureWidth, textureHeight) */
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height,
                             int textureWidth, int textureHeight) {
    }

    /** drawTexture(texture, x, y, z, u, v, width, height, textureWidth, textureHeight) */
    public void method_25291(class_2960 texture, int x, int y, int z, float u, float v, int width, int height,
                             int textureWidth, int textureHeight) {
    }

    /** drawTexture(texture, x, y, width, height, u, v, regionWidth, regionHeight, textureWidth, textureHeight) */
    public void method_25293(class_2960 texture, int x, int y, int width, int height, float u, float v,
                             int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
    }

    /** drawItem */
    public void method_51427(class_1799 stack, int x, int y) {
    }

    /** drawText(String): returns the x after the text */
    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        return text == null ? x : x + textRenderer.method_1727(text);
    }

    /** drawText(Text): returns the x after the text */
    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return x + textRenderer.method_27525(text);
    }

    /** drawText(OrderedText): returns the x after the text */
    public int method_51430(class_327 textRenderer, class_5481 text, int x, int y, int color, boolean shadow) {
        return x + textRenderer.method_30880(text);
    }

    /** drawTextWithShadow(String) */
    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        return method_51433(textRenderer, text, x, y, color, true);
    }

    /** drawTextWithShadow(Text) */
    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        return method_51439(textRenderer, text, x, y, color, true);
    }

    /** drawCenteredTextWithShadow(Text) */
    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_51439(textRenderer, text, centerX - textRenderer.method_27525(text) / 2, y, color, true);
    }

    /** drawTooltip(one line) */
    public void method_51438(class_327 textRenderer, class_2561 text, int x, int y) {
    }

    /** drawTooltip(lines) */
    public void method_51434(class_327 textRenderer, List<class_2561> lines, int x, int y) {
    }
}
