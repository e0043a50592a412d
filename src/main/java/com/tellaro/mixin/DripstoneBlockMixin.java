package com.tellaro.mixin;

import net.minecraft.class_1540;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_5689;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Scales dripstone-landing damage by the height of the pointed-dripstone column.
 *
 * The damage multiplier is 0.5 per block of column height (counting at least one
 * block), with the height capped at 6 blocks, so the multiplier ranges from 0.5 to 3.
 */
@Mixin(class_5689.class)
public abstract class DripstoneBlockMixin {

    @Unique
    private static final float DAMAGE_PER_BLOCK = 0.5F;

    @Unique
    private static final int MAX_HEIGHT = 6;

    /**
     * Carries the multiplier from the HEAD inject to the damage call within one invocation. Being
     * per thread, one thread's value never reaches another.
     */
    @Unique
    private static final ThreadLocal<Float> tellaro$multiplier =
            ThreadLocal.withInitial(() -> 1.0F);

    @Inject(method = "method_10129", at = @At("HEAD"))
    private static void tellaro$captureHeight(class_1937 world, class_2338 pos,
                                                  class_1540 fallingBlockEntity,
                                                  CallbackInfo ci) {
        // Walk up the pointed-dripstone column to measure its height.
        int height = 0;
        // Counting starts at pos itself and moves upward, stopping at the first other block or at
        // MAX_HEIGHT.
        class_2338 cursor = pos;
        while (height < MAX_HEIGHT
                && world.method_8320(cursor).method_27852(class_2246.field_28048)) {
            height++;
            cursor = cursor.method_10084();
        }

        // Height 0 or 1 gives 0.5, height 4 gives 2.0, and 6 or more gives 3.0. A one-block column
        // therefore deals half the unmodified damage.
        tellaro$multiplier.set(Math.max(1, height) * DAMAGE_PER_BLOCK);
    }

    @ModifyArg(
            method = "method_10129",
            at = @At(value = "INVOKE",
                     target = "Lnet/minecraft/class_1309;method_5643(Lnet/minecraft/class_1282;F)Z"),
            index = 1
    )
    private static float tellaro$scaleDamage(float original) {
        float mult = tellaro$multiplier.get();
        // Cleared after use, so a later damage call without a fresh capture uses the initial 1.0.
        tellaro$multiplier.remove();
        return original * mult;
    }
}
