// Stand-in for Forge's Mod.
package net.minecraftforge.fml.common;

import net.minecraftforge.api.distmarker.Dist;

/**
 * No runtime retention here, unlike Forge's annotation.
 */
public @interface Mod {
    String value();
    @interface EventBusSubscriber {
        Dist[] value() default {};
        String modid();
        Bus bus();
        enum Bus { FORGE }
    }
}
