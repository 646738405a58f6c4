/*
 * Replaces the client's fog on each fog event while a level is loaded, using the day or night
 * distance from ModSettings. It cancels the event so that Forge uses the new planes instead of its
 * defaults.
 */
package com.example.examplemod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "examplemod", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class FogHandler {

    @SubscribeEvent
    public static void onRenderFog(ViewportEvent.RenderFog event) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        if (level == null)
            return;

        long time = level.m_46468_() % 24000;
        // Time wraps at 24000 ticks, and night runs from 13000 to 22999. For example, day time
        // 42000 gives 18000, which is night, so 2.5 chunks × 16 gives 40 blocks far and 30 near.
        boolean night = time >= 13000 && time < 23000;
        float far = (night ? ModSettings.nightFogDistance : ModSettings.dayFogDistance) * 16;

        event.setFarPlaneDistance(far);
        event.setNearPlaneDistance(far * 0.75f);
        event.setCanceled(true);
    }
}
