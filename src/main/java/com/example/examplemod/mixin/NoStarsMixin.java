/*
 * Forces the client level's star brightness to read as zero by replacing the result of
 * getStarBrightness on every call.
 */
package com.example.examplemod.mixin;

import net.minecraft.client.multiplayer.ClientLevel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ClientLevel.class)
public class NoStarsMixin {

    @Inject(method = "getStarBrightness", at = @At("HEAD"), cancellable = true)
    private void removeStars(float partialTicks, CallbackInfoReturnable<Float> cir) {
        // Setting a return value on this cancellable callback also cancels the call, so the
        // original calculation never runs and partialTicks goes unused.
        cir.setReturnValue(0.0f);
    }
}
