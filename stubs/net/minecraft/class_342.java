// Stand-in for Minecraft's TextFieldWidget (class_342); see README.
package net.minecraft;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * An editable line of text with a maximum length, a predicate the text must pass and a listener
 * told of every change. Typing appends at the end; Backspace deletes the last character.
 */
public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";
    private int maxLength = 32;
    private boolean editable = true;
    private Predicate<String> textPredicate = Objects::nonNull;
    private Consumer<String> changedListener;
    private class_2561 placeholder;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
        this.textRenderer = textRenderer;
    }

    /** setText: ignored when the predicate refuses it, cut to the maximum length */
    public void method_1852(String text) {
        if (!this.textPredicate.test(text)) return;
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        onChanged();
    }

    /** getText */
    public String method_1882() {
        return text;
    }

    /** setMaxLength: cuts the current text if it is longer */
    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        if (text.length() > maxLength) {
            text = text.substring(0, maxLength);
            onChanged();
        }
    }

    /** setChangedListener */
    public void method_1863(Consumer<String> listener) {
        this.changedListener = listener;
    }

    /** setTextPredicate */
    public void method_1890(Predicate<String> predicate) {
        this.textPredicate = predicate;
    }

    /** setEditable */
    public void method_1888(boolean editable) {
        this.editable = editable;
    }

    /** setPlaceholder */
    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    private void onChanged() {
        if (changedListener != null) changedListener.accept(text);
    }

    /** write: appends when editable, the predicate passes and there is room */
    public void method_1867(String insert) {
        if (!editable) return;
        String next = text + insert;
        if (next.length() > maxLength) next = next.substring(0, maxLength);
        if (!textPredicate.test(next)) return;
        text = next;
        onChanged();
    }

    /** keyPressed: Backspace deletes the last character of a focused, editable field */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (!this.field_22764 || !this.method_25370()) return false;
        if (keyCode == 259) {
            if (editable && !text.isEmpty()) {
                String next = text.substring(0, text.length() - 1);
                if (textPredicate.test(next)) {
                    text = next;
                    onChanged();
                }
            }
            return true;
        }
        return false;
    }

    /** charTyped */
    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!this.field_22764 || !this.method_25370() || !editable || Character.isISOControl(chr)) return false;
        method_1867(String.valueOf(chr));
        return true;
    }

    /** renderWidget */
    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
    }
}
