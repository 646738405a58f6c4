// Stand-in for Forge's Mod.
package net.minecraftforge.fml.common;

import net.minecraftforge.api.distmarker.Dist;

public @interface Mod {
    String value();
    @interface EventBusSubscriber {
        Dist[] value() default { Dist.CLIENT, Dist.DEDICATED_SERVER };
        String modid() default "";
        Bus bus() default Bus.FORGE;
        enum Bus { FORGE, MOD }
    }
}
