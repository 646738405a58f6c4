/*
 * Stops the client's music manager from starting any track by cancelling its startPlaying method
 * as soon as it is entered.
 */
package com.example.examplemod.mixin;

import net.minecraft.client.sounds.MusicManager;
import net.minecraft.sounds.Music;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MusicManager.class)
public class NoMusicMixin {

    @Inject(method = "startPlaying", at = @At("HEAD"), cancellable = true)
    private void cancelMusic(Music music, CallbackInfo ci) {
        // Cancelling at the head skips the whole original body, so the given music is ignored.
        ci.cancel();
    }
}
