// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer extends Player {
    /**
     * The UUID is random for each object, whereas the game takes it from the player's profile.
     */
    private final UUID uuid = UUID.randomUUID();
    public ServerLevel level;
    public BlockPos pos;
    public ItemStack mainHand = ItemStack.f_41583_;
    public ItemStack offHand = ItemStack.f_41583_;
    public ServerPlayer(ServerLevel level, BlockPos pos) {
        this.level = level;
        this.pos = pos;
    }
    public UUID m_20148_() { return uuid; }
    public ServerLevel m_284548_() { return level; }
    public ItemStack m_21205_() { return mainHand; }
    public ItemStack m_21206_() { return offHand; }
    public BlockPos m_20183_() { return pos; }
}
