/*
 * Swaps the projectile's hit sound around each call to method_7454. The HEAD hook records whether
 * the hit target is a class_1309 and, if so, sets field_15224 through the shadowed setter. The
 * TAIL hook reads that same flag to set field_15151 back, so the two hooks work as a pair on each
 * call.
 */
package dev.briritor.projectileding.mixin;

import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1665.class)
public abstract class PersistentProjectileEntityMixin {
    @Shadow
    public abstract void method_7444(class_3414 sound);

    /**
     * Shared by both injections and rewritten at HEAD on every call, so TAIL acts on the current
     * hit rather than an earlier one.
     */
    @Unique
    private boolean projectileDing$targetAlive;

    // Use the player-hit "ding" sound while hitting a living entity
    @Inject(method = "method_7454", at = @At("HEAD"))
    private void changeSound(class_3966 entityHitResult, CallbackInfo ci) {
        projectileDing$targetAlive = entityHitResult.method_17782() instanceof class_1309;
        if (projectileDing$targetAlive) {
            method_7444(class_3417.field_15224);
        }
    }

    // Restore the normal arrow hit sound afterwards
    @Inject(method = "method_7454", at = @At("TAIL"))
    private void revertSound(class_3966 entityHitResult, CallbackInfo ci) {
        // Hits on other targets skip the reset, so their sound is left as it was.
        if (projectileDing$targetAlive) {
            method_7444(class_3417.field_15151);
        }
    }
}
