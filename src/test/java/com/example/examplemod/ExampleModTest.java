/*
 * JUnit tests for the client side of the mod, run against the stub game. Each test starts from
 * fixed settings, with a fresh Minecraft rooted in a temporary directory and the settings screen
 * already open. The tests check five things: that construction loads the settings and registers
 * the config screen; that save and load round-trip config/advanceddarkness.json with clamping;
 * that fog follows day and night; that the screen draws and reacts to clicks and drags; and that
 * the two mixin injectors cancel music and zero star brightness.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.example.examplemod.mixin.NoMusicMixin;
import com.example.examplemod.mixin.NoStarsMixin;
import com.google.gson.JsonParser;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.Music;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.fml.ModLoadingContext;

class ExampleModTest {

    /**
     * JUnit gives each test its own temporary directory, which serves as the game directory, so no
     * saved file carries over from one test to the next.
     */
    @TempDir
    Path dir;
    Minecraft mc;
    Path file;
    /**
     * This is an anonymous subclass because the Screen constructor is protected. Tests check that
     * the settings screen hands back this exact object.
     */
    Screen parent = new Screen(Component.m_237113_("Mods")) {};
    ModSettingsScreen screen = new ModSettingsScreen(parent);

    /**
     * ModSettings holds static state shared by every test, so it is reset first. The screen is
     * opened after Minecraft exists so that the stub can size it to 427 by 240 and build its
     * widgets.
     */
    @BeforeEach
    void startGame() throws Exception {
        set(6, 3, 8, true);
        mc = new Minecraft(dir.toFile());
        mc.m_91152_(screen);
        // Only the config folder is created here. The file itself exists only once a test writes
        // it or saves.
        file = Files.createDirectories(dir.resolve("config")).resolve("advanceddarkness.json");
    }

    static void set(float day, float night, int render, boolean light) {
        ModSettings.dayFogDistance = day;
        ModSettings.nightFogDistance = night;
        ModSettings.renderDistance = render;
        ModSettings.dynamicLightEnabled = light;
    }

    /**
     * Joins the four settings with spaces, with floats printed like 6.0, so a single string such
     * as "7.5 2.5 10 true" checks all of them at once.
     */
    static String values() {
        return ModSettings.dayFogDistance + " " + ModSettings.nightFogDistance + " " + ModSettings.renderDistance
                + " " + ModSettings.dynamicLightEnabled;
    }

    void load(String json) throws Exception {
        Files.writeString(file, json);
        ModSettings.load();
    }

    // In the 427 x 240 window the sliders run from x 113 to 313 at y 85, 115 and 145; Dynamic Light is at y 150, Done at 176.
    List<String> drawn() {
        // The stub GuiGraphics records each drawn text in draw order, so this returns the screen's
        // labels in that order.
        GuiGraphics g = new GuiGraphics();
        mc.f_91080_.m_88315_(g, 0, 0, 0);
        return g.drawn;
    }

    /**
     * Relies on each mixin declaring exactly one method and having a no-argument constructor,
     * because getDeclaredMethods returns methods in no fixed order.
     */
    static void inject(Class<?> mixin, Object... args) throws Exception {
        Method injector = mixin.getDeclaredMethods()[0];
        injector.setAccessible(true);
        injector.invoke(mixin.getDeclaredConstructor().newInstance(), args);
    }

    @Test
    void constructionLoadsTheSettingsAndRegistersTheConfigScreen() throws Exception {
        // dynamicLightEnabled is left out, so it keeps its reset value of true.
        Files.writeString(file, "{dayFogDistance: 7.5, nightFogDistance: 2.5, renderDistance: 10}");
        new ExampleMod();
        assertEquals("7.5 2.5 10 true", values());

        mc.m_91152_(ModLoadingContext.get().getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class)
                .screenFunction().apply(mc, parent));
        assertEquals(ModSettingsScreen.class, mc.f_91080_.getClass());
        // Closing the settings screen must return the game to the parent that was passed to the
        // factory.
        mc.f_91080_.m_7379_();
        assertSame(parent, mc.f_91080_);
    }

    @Test
    void saveAndLoadKeepTheFourValuesAndSetTheGameRenderDistance() throws Exception {
        set(5.5f, 2.5f, 9, false);
        ModSettings.save();
        // Saving also pushes renderDistance into the game's option, which starts at the stub's 12.
        assertEquals(9, mc.f_91066_.m_231984_().m_231551_());
        // Both sides are parsed, so key order and number formatting in the saved file don't
        // matter.
        assertEquals(JsonParser.parseString("{dayFogDistance: 5.5, nightFogDistance: 2.5, renderDistance: 9,"
                + " dynamicLightEnabled: false}"), JsonParser.parseString(Files.readString(file)));
        set(6, 3, 8, true);
        // The values were overwritten just before loading, so the assertion proves they came from
        // the file.
        ModSettings.load();
        assertEquals("5.5 2.5 9 false", values());
    }

    @Test
    void loadClampsEachValueAndKeepsThemOnAMissingOrMalformedFile() throws Exception {
        // Out-of-range values are clamped to these ranges: day 4 to 8, night 2 to 4, render 6 to
        // 10. So 20 becomes 8, 0.5 becomes 2 and 32 becomes 10, and in the next load 1, 9 and 2
        // become 4, 4 and 6.
        load("{dayFogDistance: 20, nightFogDistance: 0.5, renderDistance: 32}");
        assertEquals("8.0 2.0 10 true", values());
        // Loading also sets the game's render distance option, here to the clamped 10.
        assertEquals(10, mc.f_91066_.m_231984_().m_231551_());
        load("{dayFogDistance: 1, nightFogDistance: 9, renderDistance: 2, dynamicLightEnabled: false}");
        assertEquals("4.0 4.0 6 false", values());
        // A malformed file, and then a missing one, both leave the last loaded values unchanged.
        load("{dayFogDistance: [");
        Files.delete(file);
        ModSettings.load();
        assertEquals("4.0 4.0 6 false", values());
    }

    @Test
    void fogEndsAtTheDayOrNightFogDistance() {
        ModSettings.dayFogDistance = 7;
        ModSettings.nightFogDistance = 2.5f;
        ViewportEvent.RenderFog fog = new ViewportEvent.RenderFog();
        // With no level loaded, the handler returns early and leaves the event uncancelled.
        FogHandler.onRenderFog(fog);
        assertFalse(fog.canceled);

        mc.f_91073_ = new ClientLevel();
        // Each row gives a day time and the expected far plane. Day 7 chunks × 16 is 112 blocks
        // and night 2.5 × 16 is 40, while 42000 wraps to 18000, which is night.
        long[][] timeAndFar = { { 12999, 112 }, { 13000, 40 }, { 22999, 40 }, { 23000, 112 }, { 42000, 40 } };
        for (long[] row : timeAndFar) {
            mc.f_91073_.dayTime = row[0];
            FogHandler.onRenderFog(fog);
            assertEquals(row[1], fog.farPlaneDistance, "day time " + row[0]);
            // The near plane, at three quarters of the far plane, always stays below it.
            assertTrue(fog.nearPlaneDistance < row[1] && fog.canceled);
        }
    }

    @Test
    void settingsScreenDrawsTitleSlidersAndButtonsWithoutPausing() {
        // The § codes are the game's formatting codes, so §a shows ON in green. Fog distances show
        // one decimal place, while render distance shows whole chunks.
        assertEquals(List.of("§f§lAdvancedDarkness", "§7created by §fexampleuser", "Day Fog: 6.0 chunks",
                "Night Fog: 3.0 chunks", "Render Distance: 8 chunks", "Dynamic Light: §aON", "Done"), drawn());
        // The settings screen gives false here, whereas the stub Screen's m_7043_ gives true.
        assertFalse(screen.m_7043_());
    }

    @Test
    void pressingAndDraggingASliderSetsItsValueWithinItsRange() {
        // The night slider, pressed at its left end, gives its minimum of 2.0. The render slider
        // at x 243 is (243 − 113) / 200 = 0.65 of the way from 6 to 10, which is 8.6, rounded to
        // 9. The day slider at x 163 is 0.25 of the way from 4 to 8, which is 5.0.
        screen.m_6375_(113, 120, 0);
        screen.m_6375_(243, 147, 0);
        screen.m_6348_(243, 147, 0);
        screen.m_6375_(163, 90, 0);
        assertEquals("5.0 2.0 9 true", values());
        // The drag still moves the pressed day slider even at y 300. x 186 is 0.365 of the way
        // from 4 to 8, which is 5.46, and that becomes 5.5.
        screen.m_7979_(186, 300, 0, 23, 0);
        assertEquals(5.5f, ModSettings.dayFogDistance);
        // Dragging far past the right end clamps to the maximum of 8. After the release, a drag at
        // the left end no longer moves the slider, so 8.0 stays.
        screen.m_7979_(900, 90, 0, 0, 0);
        screen.m_6348_(900, 90, 0);
        screen.m_7979_(113, 90, 0, 0, 0);
        assertEquals("Day Fog: 8.0 chunks", drawn().get(2));
    }

    @Test
    void dynamicLightFlipsAndDoneAndEscapeSaveAndGoBack() {
        // x 213 falls inside the button that starts at y 150, which turns Dynamic Light OFF; the
        // next click, at y 186, lands on Done.
        screen.m_6375_(213, 165, 0);
        assertEquals("Dynamic Light: §cOFF", drawn().get(5));
        screen.m_6375_(213, 186, 0);
        assertSame(parent, mc.f_91080_);
        // The screen is reopened and renderDistance raised to 10 before m_7379_. The reload after
        // resetting then yields 10 and the earlier OFF, which shows that closing saved them.
        mc.m_91152_(screen);
        ModSettings.renderDistance = 10;
        screen.m_7379_();
        set(6, 3, 8, true);
        ModSettings.load();
        assertEquals("6.0 3.0 10 false", values());
    }

    @Test
    void musicIsCancelledAndStarsAreDark() throws Exception {
        // Each injector gets a hand-made callback. Music start must end up cancelled, and star
        // brightness must come back as 0 even though the input was 0.5.
        CallbackInfo ci = new CallbackInfo("startPlaying", true);
        inject(NoMusicMixin.class, new Music(), ci);
        assertTrue(ci.isCancelled());
        CallbackInfoReturnable<Float> cir = new CallbackInfoReturnable<>("getStarBrightness", true);
        inject(NoStarsMixin.class, 0.5f, cir);
        assertEquals(0.0f, cir.getReturnValue());
    }
}
