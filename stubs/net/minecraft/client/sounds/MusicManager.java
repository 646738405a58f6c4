// Stand-in for Minecraft's MusicManager.
package net.minecraft.client.sounds;

public class MusicManager {}
