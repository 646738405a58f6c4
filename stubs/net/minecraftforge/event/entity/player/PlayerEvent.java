// Stand-in for Forge's PlayerEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class PlayerEvent {
    public static class PlayerLoggedOutEvent {
        private final Player player;
        public PlayerLoggedOutEvent(Player player) { this.player = player; }
        public Player getEntity() { return player; }
    }
}
