// Stand-in for Minecraft's LightBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Lacks the game's level and waterlogged properties in its default state.
 */
public class LightBlock extends Block {
    public static final IntegerProperty f_153657_ = new IntegerProperty();
}
