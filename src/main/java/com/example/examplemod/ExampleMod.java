/*
 * Builds the mod on load. It reads the saved settings first, then registers a Forge config-screen
 * factory that opens a ModSettingsScreen over whatever parent screen it is given.
 */
package com.example.examplemod;

import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;

@Mod("examplemod")
public class ExampleMod {

    public ExampleMod() {
        ModSettings.load();
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((mc, parent) -> new ModSettingsScreen(parent)));
    }
}
