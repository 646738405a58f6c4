// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();
    /**
     * Draws nothing, unlike the game. Texts are only recorded.
     */
    public void m_280509_(int x1, int y1, int x2, int y2, int colour) {}
    public void m_280137_(Font font, String text, int x, int y, int colour) { drawn.add(text); }
    public void m_280056_(Font font, String text, int x, int y, int colour, boolean shadow) { drawn.add(text); }
}
