// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

public record ItemStack(Item item) {
    public static final ItemStack f_41583_ = new ItemStack(null);
    public boolean m_41619_() { return item == null; }
    /**
     * Gives null for the empty stack, where the game gives air.
     */
    public Item m_41720_() { return item; }
}
