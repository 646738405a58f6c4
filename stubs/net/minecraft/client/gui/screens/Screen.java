// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
    protected Minecraft f_96541_;
    protected int f_96543_;
    protected int f_96544_;
    protected Font f_96547_ = new Font();
    private final List<Button> buttons = new ArrayList<>();
    protected Screen(Component title) {}
    public void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96543_ = width;
        f_96544_ = height;
        buttons.clear();
        m_7856_();
    }
    protected void m_7856_() {}
    protected <T extends Button> T m_142416_(T button) {
        buttons.add(button);
        return button;
    }
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) { buttons.forEach(button -> button.m_88315_(g, mx, my, pt)); }
    public boolean m_6375_(double mx, double my, int btn) { return buttons.stream().anyMatch(button -> button.m_6375_(mx, my, btn)); }
    /**
     * Release and drag reach no child here, whereas the game's screens pass them to the focused or
     * dragged widget.
     */
    public boolean m_6348_(double mx, double my, int btn) { return false; }
    public boolean m_7979_(double mx, double my, int btn, double dx, double dy) { return false; }
    public void m_7379_() { f_96541_.m_91152_(null); }
    public boolean m_7043_() { return true; }
}
