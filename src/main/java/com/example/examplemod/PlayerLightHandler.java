/*
 * Places a Blocks.f_152480_ block with LightBlock.f_153657_ at 14 beside every online player who
 * holds an item from LIGHT_ITEMS in either hand while ModSettings.dynamicLightEnabled is on. It
 * moves or removes that block as the player moves or changes items, and removes it on logout or
 * server stop. Two maps keyed by player UUID hold the position placed and the level it was placed
 * in, always written and removed together. The tick handler does all placing, while the logout and
 * stopping handlers only clean up through removeLight, which clears a position only if that block
 * type is still there.
 */
package com.example.examplemod;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber(modid = "examplemod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlayerLightHandler {

    /**
     * Matched by Item identity, so a stack of any of these items counts whatever its size or data.
     */
    private static final Set<Item> LIGHT_ITEMS = new HashSet<>();

    /**
     * Last position placed for each player; an entry means that player has a placement to remove
     * later.
     */
    private static final Map<UUID, BlockPos> playerLightPositions = new HashMap<>();

    /**
     * Level the placement lives in, so cleanup reaches the right level when the player's current
     * level is different.
     */
    private static final Map<UUID, ServerLevel> playerLightLevels = new HashMap<>();

    static {
        LIGHT_ITEMS.add(Items.f_42000_);
        LIGHT_ITEMS.add(Items.f_42053_);
        LIGHT_ITEMS.add(Items.f_42778_);
        LIGHT_ITEMS.add(Items.f_42779_);
        LIGHT_ITEMS.add(Items.f_42054_);
        LIGHT_ITEMS.add(Items.f_42783_);
        LIGHT_ITEMS.add(Items.f_42251_);
        LIGHT_ITEMS.add(Items.f_42055_);
        LIGHT_ITEMS.add(Items.f_42781_);
        LIGHT_ITEMS.add(Items.f_42782_);
        LIGHT_ITEMS.add(Items.f_42448_);
        LIGHT_ITEMS.add(Items.f_151079_);
        LIGHT_ITEMS.add(Items.f_151056_);

        LIGHT_ITEMS.add(Items.f_42001_);
        LIGHT_ITEMS.add(Items.f_41978_);
        LIGHT_ITEMS.add(Items.f_42754_);
        LIGHT_ITEMS.add(Items.f_42258_);
        LIGHT_ITEMS.add(Items.f_42065_);
        LIGHT_ITEMS.add(Items.f_42364_);
        LIGHT_ITEMS.add(Items.f_220220_);
        LIGHT_ITEMS.add(Items.f_220222_);
        LIGHT_ITEMS.add(Items.f_220221_);
        LIGHT_ITEMS.add(Items.f_151086_);

        LIGHT_ITEMS.add(Items.f_151065_);
        LIGHT_ITEMS.add(Items.f_151066_);
        LIGHT_ITEMS.add(Items.f_151067_);
        LIGHT_ITEMS.add(Items.f_151068_);
        LIGHT_ITEMS.add(Items.f_151069_);
        LIGHT_ITEMS.add(Items.f_151070_);
        LIGHT_ITEMS.add(Items.f_151071_);
        LIGHT_ITEMS.add(Items.f_151072_);
        LIGHT_ITEMS.add(Items.f_151073_);
        LIGHT_ITEMS.add(Items.f_151074_);
        LIGHT_ITEMS.add(Items.f_151075_);
        LIGHT_ITEMS.add(Items.f_151076_);
        LIGHT_ITEMS.add(Items.f_151077_);
        LIGHT_ITEMS.add(Items.f_151078_);

        LIGHT_ITEMS.add(Items.f_151080_);
        LIGHT_ITEMS.add(Items.f_151081_);
        LIGHT_ITEMS.add(Items.f_151082_);
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {

        // The tick event fires at START and at END; acting only at END keeps this to once per
        // tick.
        if (event.phase != TickEvent.Phase.END)
            return;

        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // Skips the tick when no server instance is available.
        if (server == null)
            return;

        for (ServerPlayer player : server.m_6846_().m_11314_()) {
            UUID uuid = player.m_20148_();
            ServerLevel level = player.m_284548_();

            ItemStack mainHand = player.m_21205_();
            ItemStack offHand = player.m_21206_();
            // Turning the setting off sends every player down the else branch, so all tracked
            // blocks are cleared on the next tick.
            boolean holdingLight = ModSettings.dynamicLightEnabled && (isLightItem(mainHand) || isLightItem(offHand));

            BlockPos playerPos = player.m_20183_();

            if (holdingLight) {
                BlockPos bestPos = findBestLightPos(level, playerPos);

                // When all three candidates are blocked nothing changes, and any earlier block
                // stays at its old spot.
                if (bestPos != null) {
                    BlockPos oldPos = playerLightPositions.get(uuid);

                    // Same spot in the same level: skipped, so the block is not rewritten on every
                    // tick while the player stands still.
                    if (oldPos != null && oldPos.equals(bestPos) && playerLightLevels.get(uuid) == level) {
                        continue;
                    }

                    if (oldPos != null) {
                        // Removes from the recorded level, which may differ from the current one,
                        // before placing at the new spot.
                        removeLight(playerLightLevels.get(uuid), oldPos);
                    }

                    // If the candidate already held the block, e.g. another player's, placeLight
                    // leaves it but the position is still recorded; two players can then share a
                    // spot, and the first to leave clears it.
                    placeLight(level, bestPos);
                    playerLightPositions.put(uuid, bestPos);
                    playerLightLevels.put(uuid, level);

                }

            } else {
                // Removal from both maps means the next time the player holds an item the
                // placement starts fresh.
                BlockPos oldPos = playerLightPositions.remove(uuid);
                if (oldPos != null) {
                    removeLight(playerLightLevels.remove(uuid), oldPos);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Only ServerPlayer instances are tracked, so any other entity is ignored.
        if (!(event.getEntity() instanceof ServerPlayer serverPlayer))
            return;

        UUID uuid = serverPlayer.m_20148_();
        BlockPos oldPos = playerLightPositions.remove(uuid);

        if (oldPos != null) {
            removeLight(playerLightLevels.remove(uuid), oldPos);
        }
    }

    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        // Each tracked block is cleared in its own level; removing level entries during the walk
        // does not touch the map being iterated.
        playerLightPositions.forEach((uuid, pos) -> removeLight(playerLightLevels.remove(uuid), pos));
        playerLightPositions.clear();
    }

    private static boolean isLightItem(ItemStack stack) {
        // Empty stacks are rejected before the set lookup.
        if (stack.m_41619_())
            return false;
        return LIGHT_ITEMS.contains(stack.m_41720_());
    }

    // Checks head height, feet, then two blocks up for a free or already-lit spot
    private static BlockPos findBestLightPos(ServerLevel level, BlockPos playerPos) {
        // The first candidate that passes wins, so array order is priority; a spot already holding
        // the block passes, so a player standing still keeps their current spot.
        BlockPos[] candidates = {
                playerPos.m_7494_(),
                playerPos,
                playerPos.m_6630_(2)
        };

        for (BlockPos pos : candidates) {
            BlockState state = level.m_8055_(pos);

            if (state.m_60795_() || isLightBlock(state)) {
                return pos;
            }
        }

        // All three spots hold other blocks, and the caller leaves its state unchanged.
        return null;
    }

    private static void placeLight(ServerLevel level, BlockPos pos) {
        BlockState current = level.m_8055_(pos);
        // Writes only where m_60795_ holds, so an existing block of this type, or any other block,
        // is left as it is.
        if (current.m_60795_()) {
            level.m_46597_(pos, Blocks.f_152480_.m_49966_()
                    .m_61124_(LightBlock.f_153657_, 14));
        }
    }

    private static void removeLight(ServerLevel level, BlockPos pos) {
        // A null position is ignored, so callers can pass map lookups directly.
        if (pos == null)
            return;
        BlockState state = level.m_8055_(pos);
        // Replaced with Blocks.f_50016_ only if the block is still this type, so a block built
        // over the spot since then is kept.
        if (isLightBlock(state)) {
            level.m_46597_(pos, Blocks.f_50016_.m_49966_());
        }
    }

    private static boolean isLightBlock(BlockState state) {
        // Compares block type only, so blocks of this type at any LightBlock.f_153657_ value
        // count, including ones this code did not place.
        return state.m_60734_() == Blocks.f_152480_;
    }
}
