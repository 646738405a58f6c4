/*
 * Draws a settings panel with three click-and-drag sliders that edit ModSettings.dayFogDistance (4
 * to 8), nightFogDistance (2 to 4) and renderDistance (6 to 10), plus a button that flips
 * ModSettings.dynamicLightEnabled and a Done button. The render method and the mouse-press handler
 * each compute the same slider rows from the screen size, so their layout math must change
 * together. A press on a slider sets one of three drag flags, drag events keep updating that
 * setting from the mouse x, and a release clears all three flags. Values are written to
 * ModSettings as they change, but ModSettings.save() runs only from the Done button and m_7379_.
 */
package com.example.examplemod;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ModSettingsScreen extends Screen {

    private final Screen parentScreen;

    /**
     * At most one flag is set by a press, and the drag handler checks them in day, night, render
     * order.
     */
    private boolean draggingDayFog = false;
    private boolean draggingNightFog = false;
    private boolean draggingRenderDist = false;

    /**
     * Track size in pixels, shared by drawing, hit testing and the mouse-to-ratio mapping.
     */
    private static final int SLIDER_W = 200;
    private static final int SLIDER_H = 14;

    public ModSettingsScreen(Screen parent) {
        super(Component.m_237113_("AdvancedDarkness"));
        this.parentScreen = parent;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Both buttons use x = cx - 100 with width 200, spanning cx-100 to cx+100, the same span
        // as the slider tracks.
        int cx = this.f_96543_ / 2;
        int toggleY = this.f_96544_ / 2 + 30;

        this.m_142416_(Button.m_253074_(
                Component.m_237113_(dynamicLightButtonText()),
                btn -> {
                    ModSettings.dynamicLightEnabled = !ModSettings.dynamicLightEnabled;
                    // Relabels the clicked button after the flip so its text follows the new value
                    // without rebuilding the screen.
                    btn.m_93666_(Component.m_237113_(dynamicLightButtonText()));
                })
                .m_252987_(cx - 100, toggleY, 200, 20)
                .m_253136_());

        int doneY = toggleY + 26;

        this.m_142416_(Button.m_253074_(
                Component.m_237113_("Done"),
                btn -> {
                    // Saves before handing parentScreen to f_96541_.m_91152_, so the slider and
                    // toggle edits are written out on this exit.
                    ModSettings.save();
                    this.f_96541_.m_91152_(parentScreen);
                })
                .m_252987_(cx - 100, doneY, 200, 20)
                .m_253136_());
    }

    private String dynamicLightButtonText() {
        return "Dynamic Light: " + (ModSettings.dynamicLightEnabled ? "§aON" : "§cOFF");
    }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        int cx = this.f_96543_ / 2;
        // sy anchors the title, and the slider rows sit at sy+35, sy+65 and sy+95; m_6375_ repeats
        // this math for hit testing. With height 240, sy is 50 and the rows are at 85, 115 and
        // 145.
        int sy = this.f_96544_ / 2 - 70;

        int panelLeft = cx - 115;
        int panelRight = cx + 115;
        int panelTop = sy - 8;
        int panelBottom = this.f_96544_ / 2 + 80;
        // 0x88000000 is ARGB: black at about half opacity behind the panel contents.
        g.m_280509_(panelLeft, panelTop, panelRight, panelBottom, 0x88000000);

        g.m_280137_(this.f_96547_, "§f§lAdvancedDarkness", cx, sy, 0xFFFFFF);
        g.m_280137_(this.f_96547_, "§7created by §fexampleuser", cx, sy + 12, 0xAAAAAA);

        int s1y = sy + 35;
        String dayLabel = "Day Fog: " + String.format("%.1f", ModSettings.dayFogDistance) + " chunks";
        // Each label sits 11 px above its track and shows the current value with one decimal.
        g.m_280056_(this.f_96547_, dayLabel, cx - SLIDER_W / 2, s1y - 11, 0xDDDDDD, false);
        drawSlider(g, cx - SLIDER_W / 2, s1y, dayFogToRatio(), 0xFF666666);

        int s2y = s1y + 30;
        String nightLabel = "Night Fog: " + String.format("%.1f", ModSettings.nightFogDistance) + " chunks";
        g.m_280056_(this.f_96547_, nightLabel, cx - SLIDER_W / 2, s2y - 11, 0xDDDDDD, false);
        drawSlider(g, cx - SLIDER_W / 2, s2y, nightFogToRatio(), 0xFF555555);

        int s3y = s2y + 30;
        String rdLabel = "Render Distance: " + ModSettings.renderDistance + " chunks";
        g.m_280056_(this.f_96547_, rdLabel, cx - SLIDER_W / 2, s3y - 11, 0xDDDDDD, false);
        drawSlider(g, cx - SLIDER_W / 2, s3y, renderDistToRatio(), 0xFF777777);

        // Called last, so anything the superclass draws lands over the panel and sliders.
        super.m_88315_(g, mx, my, pt);
    }

    /**
     * val is expected in 0..1, and the fill covers that share of the 198 inner pixels, e.g. 0.5
     * gives fw 99. The 4 px handle is centered on the fill's end and clamped inside the border, so
     * at 0 it starts at x+1 and at 1 it starts at x+195 rather than x+197.
     */
    private void drawSlider(GuiGraphics g, int x, int y, float val, int fillColor) {

        g.m_280509_(x, y, x + SLIDER_W, y + SLIDER_H, 0xFF1A1A1A);

        // Four 1 px strips draw the border over the dark track.
        g.m_280509_(x, y, x + SLIDER_W, y + 1, 0xFF3A3A3A);
        g.m_280509_(x, y + SLIDER_H - 1, x + SLIDER_W, y + SLIDER_H, 0xFF3A3A3A);
        g.m_280509_(x, y, x + 1, y + SLIDER_H, 0xFF3A3A3A);
        g.m_280509_(x + SLIDER_W - 1, y, x + SLIDER_W, y + SLIDER_H, 0xFF3A3A3A);

        int fw = (int) (val * (SLIDER_W - 2));
        g.m_280509_(x + 1, y + 1, x + 1 + fw, y + SLIDER_H - 1, fillColor);

        int hx = x + 1 + fw - 2;
        hx = Math.max(x + 1, Math.min(hx, x + SLIDER_W - 5));
        g.m_280509_(hx, y, hx + 4, y + SLIDER_H, 0xFFAAAAAA);
    }

    /**
     * Inverse of setDayFog: 4 maps to 0, 8 to 1 and 6.0 to 0.5.
     */
    private float dayFogToRatio() {
        return (ModSettings.dayFogDistance - 4.0f) / 4.0f;
    }

    /**
     * 2 to 4 maps to 0 to 1, so 3.0 gives 0.5.
     */
    private float nightFogToRatio() {
        return (ModSettings.nightFogDistance - 2.0f) / 2.0f;
    }

    /**
     * The 4.0f forces float division on the int setting: 8 gives (8-6)/4 = 0.5.
     */
    private float renderDistToRatio() {
        return (ModSettings.renderDistance - 6) / 4.0f;
    }

    @Override
    public boolean m_6375_(double mx, double my, int btn) {
        // Only button 0 can start a drag; other buttons and presses outside the tracks go to the
        // superclass handler.
        if (btn == 0) {
            int cx = this.f_96543_ / 2;
            int sy = this.f_96544_ / 2 - 70;
            int sx = cx - SLIDER_W / 2;
            int s1y = sy + 35;
            int s2y = s1y + 30;
            int s3y = s2y + 30;

            // Rows are tested top to bottom; a hit sets its flag and applies the value at the
            // click point at once.
            if (inSlider(mx, my, sx, s1y)) {
                draggingDayFog = true;
                setDayFog(mx, sx);
                return true;
            }
            if (inSlider(mx, my, sx, s2y)) {
                draggingNightFog = true;
                setNightFog(mx, sx);
                return true;
            }
            if (inSlider(mx, my, sx, s3y)) {
                draggingRenderDist = true;
                setRenderDist(mx, sx);
                return true;
            }
        }
        return super.m_6375_(mx, my, btn);
    }

    @Override
    public boolean m_6348_(double mx, double my, int btn) {
        // Any release clears every flag, whichever button it was, ending the active drag.
        draggingDayFog = false;
        draggingNightFog = false;
        draggingRenderDist = false;
        return super.m_6348_(mx, my, btn);
    }

    @Override
    public boolean m_7979_(double mx, double my, int btn, double dx, double dy) {
        // Once a flag is set only x matters, so dragging above or below the track keeps adjusting
        // the value.
        int sx = this.f_96543_ / 2 - SLIDER_W / 2;
        if (draggingDayFog) {
            setDayFog(mx, sx);
            return true;
        }
        if (draggingNightFog) {
            setNightFog(mx, sx);
            return true;
        }
        if (draggingRenderDist) {
            setRenderDist(mx, sx);
            return true;
        }
        return super.m_7979_(mx, my, btn, dx, dy);
    }

    private boolean inSlider(double mx, double my, int x, int y) {
        // Edges are inclusive, so the hit area is 201 by 15 px.
        return mx >= x && mx <= x + SLIDER_W && my >= y && my <= y + SLIDER_H;
    }

    private float ratio(double mx, int sx) {
        // Mouse x relative to the track start, clamped to 0..1: with sx 100, mx 250 gives 0.75 and
        // mx 80 gives 0.
        return Math.max(0f, Math.min(1f, (float) (mx - sx) / SLIDER_W));
    }

    private void setDayFog(double mx, int sx) {
        // Rounds to one decimal: ratio 0.75 gives 4 + 3 = 7.0, and ratio 0.333 gives 5.332, then
        // 53 after rounding, then 5.3.
        ModSettings.dayFogDistance = Math.round((4.0f + ratio(mx, sx) * 4.0f) * 10f) / 10f;
        ModSettings.dayFogDistance = Math.max(4.0f, Math.min(8.0f, ModSettings.dayFogDistance));
    }

    private void setNightFog(double mx, int sx) {
        // Same scheme over 2..4 in steps of 0.1: ratio 0.75 gives 2 + 1.5 = 3.5.
        ModSettings.nightFogDistance = Math.round((2.0f + ratio(mx, sx) * 2.0f) * 10f) / 10f;
        ModSettings.nightFogDistance = Math.max(2.0f, Math.min(4.0f, ModSettings.nightFogDistance));
    }

    private void setRenderDist(double mx, int sx) {
        // Five whole steps: ratio 0.6 gives 6 + round(2.4) = 8, and Math.round on a float yields
        // an int here.
        ModSettings.renderDistance = 6 + Math.round(ratio(mx, sx) * 4);
        ModSettings.renderDistance = Math.max(6, Math.min(10, ModSettings.renderDistance));
    }

    @Override
    public void m_7379_() {
        // Same two steps as the Done button, so this exit also saves.
        ModSettings.save();
        this.f_96541_.m_91152_(parentScreen);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
