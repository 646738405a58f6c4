// Stand-in for Minecraft's client.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;

public class Minecraft {
    private static Minecraft instance;
    public final File f_91069_;
    public final Options f_91066_ = new Options();
    public ClientLevel f_91073_;
    public Screen f_91080_;
    public Minecraft(File gameDirectory) {
        f_91069_ = gameDirectory;
        instance = this;
    }
    public static Minecraft m_91087_() { return instance; }
    /**
     * Every screen is sized 427 by 240 here, whereas the game uses the window's scaled size.
     */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null)
            screen.m_6575_(this, 427, 240);
    }
}
