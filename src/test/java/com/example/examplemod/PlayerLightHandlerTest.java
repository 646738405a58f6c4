/*
 * JUnit tests for the server-side dynamic light, driven through the stub server. Each test puts
 * one player at 0, 64, 0 in a fresh level, with dynamic light on, then fires server ticks and
 * lists the positions that hold Blocks.f_152480_. The tests show that holding f_42000_ or f_42054_
 * places that block on an END tick, and that the block follows the player and falls back when its
 * spot is filled. They also show that it disappears when the item is put away, the setting is off
 * or the player's level changes, and that logout and server stop clear it until the next END tick.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.TickEvent.Phase;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

class PlayerLightHandlerTest {

    ServerLevel level = new ServerLevel();
    ServerPlayer player = new ServerPlayer(level, new BlockPos(0, 64, 0));
    /**
     * head is one block above the player's feet position.
     */
    BlockPos head = new BlockPos(0, 65, 0);

    /**
     * Installs a fresh server, listing only this player, as ServerLifecycleHooks' current server.
     */
    @BeforeEach
    void join() {
        ModSettings.dynamicLightEnabled = true;
        MinecraftServer server = new MinecraftServer();
        server.m_6846_().players.add(player);
        ServerLifecycleHooks.currentServer = server;
    }

    /**
     * Fires one tick of the given phase, then lists every position in the player's starting level
     * whose state uses Blocks.f_152480_, whatever its values. The result comes from a HashMap, so
     * each assertion expects at most one position.
     */
    List<BlockPos> tick(Phase phase) {
        PlayerLightHandler.onServerTick(new TickEvent.ServerTickEvent(phase));
        return level.blocks.entrySet().stream().filter(e -> e.getValue().m_60734_() == Blocks.f_152480_)
                .map(e -> e.getKey()).toList();
    }

    @Test
    void heldTorchLightsTheHeadFollowsThePlayerAndGoesWhenPutAway() {
        player.mainHand = new ItemStack(new Item());
        // A plain new Item gives no light.
        assertEquals(List.of(), tick(Phase.END));
        player.mainHand = new ItemStack(Items.f_42000_);
        // A START tick places nothing. The block appears only on END, at the head.
        assertEquals(List.of(), tick(Phase.START));
        assertEquals(List.of(head), tick(Phase.END));
        // The placed state carries LightBlock.f_153657_ set to 14.
        assertEquals(14, level.m_8055_(head).values().get(LightBlock.f_153657_));
        player.pos = new BlockPos(3, 64, 0);
        // Moving three blocks along x moves the block too and leaves none behind.
        assertEquals(List.of(new BlockPos(3, 65, 0)), tick(Phase.END));
        player.mainHand = ItemStack.f_41583_;
        assertEquals(List.of(), tick(Phase.END));
    }

    @Test
    void blockedHeadMovesTheLightToTheFeetThenTwoUp() {
        Block stone = new Block();
        // With the head filled by another block, the off-hand item's light goes to the feet.
        level.m_46597_(head, stone.m_49966_());
        player.offHand = new ItemStack(Items.f_42054_);
        assertEquals(List.of(player.pos), tick(Phase.END));
        level.m_46597_(player.pos, stone.m_49966_());
        // With head and feet both filled, it goes one above the head, at 0, 66, 0.
        assertEquals(List.of(head.m_7494_()), tick(Phase.END));
    }

    @Test
    void lightGoesWhenDynamicLightIsTurnedOffThePlayerLogsOutTheServerStopsOrThePlayerChangesDimension() {
        player.mainHand = new ItemStack(Items.f_151065_);
        tick(Phase.END);
        ModSettings.dynamicLightEnabled = false;
        // Turning the setting off removes the block on the next END tick, and turning it back on
        // restores it.
        assertEquals(List.of(), tick(Phase.END));
        ModSettings.dynamicLightEnabled = true;
        assertEquals(List.of(head), tick(Phase.END));
        PlayerLightHandler.onPlayerLogout(new PlayerEvent.PlayerLoggedOutEvent(player));
        // After logout, a START tick finds no block. The player is still in the server's list, so
        // the next END tick places it again, and server stop behaves the same way.
        assertEquals(List.of(), tick(Phase.START));
        assertEquals(List.of(head), tick(Phase.END));
        PlayerLightHandler.onServerStopping(new ServerStoppingEvent());
        assertEquals(List.of(), tick(Phase.START));
        assertEquals(List.of(head), tick(Phase.END));
        player.level = new ServerLevel();
        // Once the player points at another level, the block in the first level is removed.
        assertEquals(List.of(), tick(Phase.END));
    }
}
