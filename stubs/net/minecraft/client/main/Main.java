// Stand-in for the game's and Forge's start: runs the mod and prints what happens.
package net.minecraft.client.main;

import java.io.File;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.FogHandler;
import com.example.examplemod.PlayerLightHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.server.ServerLifecycleHooks;

public class Main {

    public static void main(String[] args) {
        // The game directory is read from the first argument, whereas the game's launcher takes it
        // as the named gameDir option.
        Minecraft mc = new Minecraft(new File(args[0]));
        new ExampleMod();
        Screen mods = new Screen(Component.m_237113_("Mods")) {};
        mc.m_91152_(ModLoadingContext.get().getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class)
                .screenFunction().apply(mc, mods));
        GuiGraphics g = new GuiGraphics();
        mc.f_91080_.m_88315_(g, 0, 0, 0);
        System.out.println("Config screen: " + String.join(" | ", g.drawn).replaceAll("§.", ""));
        mc.f_91080_.m_6375_(213, 186, 0);
        System.out.println("Done: back on Mods " + (mc.f_91080_ == mods) + ", saved "
                + new File(mc.f_91069_, "config/advanceddarkness.json").exists());

        ServerPlayer player = new ServerPlayer(new ServerLevel(), new BlockPos(0, 64, 0));
        MinecraftServer server = new MinecraftServer();
        server.m_6846_().players.add(player);
        ServerLifecycleHooks.currentServer = server;
        player.mainHand = new ItemStack(Items.f_42000_);
        for (String held : new String[] { "a torch", "nothing" }) {
            PlayerLightHandler.onServerTick(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
            player.level.blocks.values().removeIf(state -> state.m_60795_());
            System.out.println("Player at " + player.pos + " holds " + held + ": light blocks at " + player.level.blocks.keySet());
            player.mainHand = ItemStack.f_41583_;
        }

        mc.f_91073_ = new ClientLevel();
        for (long time : new long[] { 6000, 18000 }) {
            mc.f_91073_.dayTime = time;
            ViewportEvent.RenderFog fog = new ViewportEvent.RenderFog();
            FogHandler.onRenderFog(fog);
            System.out.println("Frame at day time " + time + ": fog " + fog.nearPlaneDistance + " to "
                    + fog.farPlaneDistance + " blocks");
        }
        System.out.println("Render distance: " + mc.f_91066_.m_231984_().m_231551_() + " chunks");
    }
}
