// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public record BlockState(Block block, Map<IntegerProperty, Integer> values) {
    public boolean m_60795_() { return block == Blocks.f_50016_; }
    public Block m_60734_() { return block; }
    // Each block here has at most one property.
    public BlockState m_61124_(IntegerProperty property, Integer value) { return new BlockState(block, Map.of(property, value)); }
}
