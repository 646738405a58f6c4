// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public class Items {
    /**
     * Each constant is a bare new Item with no registry entry, so items differ here only by
     * identity.
     */
    public static final Item f_42000_ = new Item(), f_42053_ = new Item(), f_42778_ = new Item(),
            f_42779_ = new Item(), f_42054_ = new Item(), f_42783_ = new Item(), f_42251_ = new Item(),
            f_42055_ = new Item(), f_42781_ = new Item(), f_42782_ = new Item(), f_42448_ = new Item(),
            f_151079_ = new Item(), f_151056_ = new Item(), f_42001_ = new Item(), f_41978_ = new Item(),
            f_42754_ = new Item(), f_42258_ = new Item(), f_42065_ = new Item(), f_42364_ = new Item(),
            f_220220_ = new Item(), f_220222_ = new Item(), f_220221_ = new Item(), f_151086_ = new Item(),
            f_151065_ = new Item(), f_151066_ = new Item(), f_151067_ = new Item(), f_151068_ = new Item(),
            f_151069_ = new Item(), f_151070_ = new Item(), f_151071_ = new Item(), f_151072_ = new Item(),
            f_151073_ = new Item(), f_151074_ = new Item(), f_151075_ = new Item(), f_151076_ = new Item(),
            f_151077_ = new Item(), f_151078_ = new Item(), f_151080_ = new Item(), f_151081_ = new Item(),
            f_151082_ = new Item();
}
