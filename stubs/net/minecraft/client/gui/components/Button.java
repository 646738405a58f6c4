// Stand-in for Minecraft's Button, which here is its own builder.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class Button {
    private final OnPress onPress;
    private Component message;
    private int x, y, width, height;
    private Button(Component message, OnPress onPress) {
        this.message = message;
        this.onPress = onPress;
    }
    public static Button m_253074_(Component message, OnPress onPress) { return new Button(message, onPress); }
    public Button m_252987_(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        return this;
    }
    public Button m_253136_() { return this; }
    public void m_93666_(Component message) { this.message = message; }
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) { g.m_280137_(null, message.text(), x + width / 2, y + (height - 8) / 2, 0xFFFFFF); }
    /**
     * Any left click inside the rectangle presses the button. Unlike the game's buttons, there is
     * no active or visible check and no click sound.
     */
    public boolean m_6375_(double mx, double my, int btn) {
        if (btn != 0 || mx < x || my < y || mx >= x + width || my >= y + height)
            return false;
        onPress.m_93750_(this);
        return true;
    }
    public interface OnPress { void m_93750_(Button button); }
}
