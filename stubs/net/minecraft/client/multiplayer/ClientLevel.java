// Stand-in for Minecraft's ClientLevel.
package net.minecraft.client.multiplayer;

public class ClientLevel {
    public long dayTime;
    public long m_46468_() { return dayTime; }
}
