package com.example.examplemod;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;

/**
 * Static fields hold the live values; the settings screen writes them directly and save() persists
 * them.
 */
public class ModSettings {

    public static float dayFogDistance = 6.0f;
    public static float nightFogDistance = 3.0f;
    public static int renderDistance = 8;
    public static boolean dynamicLightEnabled = true;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Field initialisers act as defaults: Gson builds this through its no-arg constructor, so keys
     * missing from the file keep these values.
     */
    private static class SettingsData {
        float dayFogDistance = 6.0f;
        float nightFogDistance = 3.0f;
        int renderDistance = 8;
        boolean dynamicLightEnabled = true;
    }

    private static File getSettingsFile() {
        Path gameDir = Minecraft.m_91087_().f_91069_.toPath();
        return gameDir.resolve("config").resolve("advanceddarkness.json").toFile();
    }

    public static void save() {
        // Applied before writing, so the game option matches the fields even if the write fails.
        applyRenderDistance();
        try {
            SettingsData data = new SettingsData();
            data.dayFogDistance = dayFogDistance;
            data.nightFogDistance = nightFogDistance;
            data.renderDistance = renderDistance;
            data.dynamicLightEnabled = dynamicLightEnabled;

            File file = getSettingsFile();
            // Creates the config directory on the first save.
            file.getParentFile().mkdirs();
            try (Writer writer = new FileWriter(file)) {
                GSON.toJson(data, writer);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void load() {
        try {
            File file = getSettingsFile();
            if (!file.exists()) return;
            try (Reader reader = new FileReader(file)) {
                // An empty file parses to null, which leaves the current values untouched.
                SettingsData data = GSON.fromJson(reader, SettingsData.class);
                if (data != null) {
                    dayFogDistance = clamp(data.dayFogDistance, 4.0f, 8.0f);
                    nightFogDistance = clamp(data.nightFogDistance, 2.0f, 4.0f);
                    // Clamped as a float and cast back, so 12 in the file becomes 10.
                    renderDistance = (int) clamp(data.renderDistance, 6, 10);
                    dynamicLightEnabled = data.dynamicLightEnabled;
                }
            }
        } catch (Exception e) {
            // Malformed JSON lands here as well as I/O errors; the fields keep their previous
            // values.
            e.printStackTrace();
        } finally {
            // Runs even when the file is missing or unreadable, so the game option always receives
            // the current renderDistance.
            applyRenderDistance();
        }
    }

    private static void applyRenderDistance() {
        Minecraft.m_91087_().f_91066_.m_231984_().m_231514_(renderDistance);
    }

    private static float clamp(float val, float min, float max) {
        return Math.max(min, Math.min(max, val));
    }
}
