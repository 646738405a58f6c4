// Stand-in for Minecraft's Music.
package net.minecraft.sounds;

public class Music {}
