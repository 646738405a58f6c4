// Stand-in for Minecraft's Options.
package net.minecraft.client;

public class Options {
    private final OptionInstance<Integer> renderDistance = new OptionInstance<>(12);
    public OptionInstance<Integer> m_231984_() { return renderDistance; }
}
