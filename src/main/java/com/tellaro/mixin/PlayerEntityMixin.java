package com.tellaro.mixin;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_4174;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * PlayerEntity mixins for:
 *
 *   1. Food effect: eating a specific food item grants the player a status effect
 *      for 30 seconds.
 *
 *   2. Frost Walker jump: when the player jumps with Frost Walker boots, water ahead of
 *      the player in the direction of movement freezes into frosted ice.
 */
@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {

    // ── Food effect ──

    @Inject(method = "method_18866", at = @At("RETURN"))
    private void tellaro$onEatFood(class_1937 world, class_1799 stack,
                                       class_4174 foodComponent,
                                       CallbackInfoReturnable<class_1799> cir) {
        if (world.field_9236) return; // Run on server only

        if (stack.method_31574(class_1802.field_28659)) {
            // Apply the effect for 30 seconds (600 ticks)
            class_1657 self = (class_1657)(Object)this;
            // 600 ticks at 20 per second is 30 seconds; amplifier 0 is the first level.
            self.method_6092(new class_1293(class_1294.field_5912, 600, 0, false, true, true));
        }
    }

    // ── Frost Walker: freeze water ahead on jump ──

    @Inject(method = "method_6043", at = @At("TAIL"))
    private void tellaro$onJump(CallbackInfo ci) {
        class_1657 self = (class_1657)(Object)this;
        class_1937 world = self.method_37908();
        if (world.field_9236) return; // Server-side only

        if (!(world instanceof class_3218 serverWorld)) return;

        if (!self.method_5624()) return;

        class_1799 boots = self.method_6118(class_1304.field_6166);
        int frostWalkerLevel = tellaro$getFrostWalkerLevel(self, boots);
        if (frostWalkerLevel <= 0) return;

        // Freeze along the horizontal movement direction, (level + 1) steps ahead.
        class_243 velocity = self.method_18798();
        double horizontalSpeed = velocity.method_37267();
        // This also keeps the divisions below away from a near-zero speed.
        if (horizontalSpeed < 0.01) return;

        class_243 normalized = new class_243(
                velocity.field_1352 / horizontalSpeed, 0.0,
                velocity.field_1350 / horizontalSpeed
        );

        // Level 2 gives radius 4 around three centers 1, 2 and 3 blocks ahead, one block below the
        // player's position.
        int radius = 2 + frostWalkerLevel;

        for (int i = 1; i <= frostWalkerLevel + 1; i++) {
            // Successive circles overlap. Blocks already frozen fail the water checks, so none is
            // placed twice.
            class_2338 center = class_2338.method_49637(self.method_23317() + normalized.field_1352 * i,
                    self.method_23318() - 1.0,
                    self.method_23321() + normalized.field_1350 * i);
            tellaro$freezeWaterAround(serverWorld, center, radius);
        }
    }

    /**
     * Within the given horizontal radius of the center, turn water source blocks into
     * frosted ice where it can be placed, and schedule its melt tick.
     */
    @Unique
    private static void tellaro$freezeWaterAround(class_3218 world, class_2338 center, int radius) {
        class_2680 frostedIce = class_2246.field_10110.method_9564();
        float radiusSq = radius * radius;

        // The vertical range is 0, so only the center's own layer is visited. With radius 3,
        // offset (3, 0) has squared distance 9 and is kept; (3, 1) gives 10 and is skipped.
        for (class_2338 candidate : class_2338.method_25996(center, radius, 0, radius)) {
            // Keep to a circular reach (skip the corners of the box).
            if (candidate.method_10262(center) > radiusSq) continue;

            class_2680 candidateState = world.method_8320(candidate);
            class_3610 fluidState = world.method_8316(candidate);

            // Both checks are needed: a waterlogged block has water as its fluid but is not the
            // water block, so it is left alone.
            if (fluidState.method_15772() != class_3612.field_15910) continue;
            if (candidateState.method_26204() != class_2246.field_10382) continue;
            // Also skips spots where frosted ice reports it cannot be placed.
            if (!frostedIce.method_26184(world, candidate)) continue;

            // Place frosted ice and schedule its tick 60–99 ticks from now.
            world.method_8652(candidate, frostedIce, 3);
            world.method_39279(candidate, class_2246.field_10110, 60 + world.method_8409().method_43048(40));
        }
    }

    /**
     * Look up the Frost Walker level on the given boots through the world's
     * enchantment registry.
     */
    @Unique
    private int tellaro$getFrostWalkerLevel(class_1657 player, class_1799 boots) {
        // Enchantments are read from the world's dynamic registry, so a world is required. Any
        // missing piece yields 0, which the caller treats as no Frost Walker.
        if (boots.method_7960()) return 0;
        class_1937 world = player.method_37908();
        if (world == null) return 0;

        class_2378<class_1887> enchRegistry =
                world.method_30349().method_30530(class_7924.field_41265);
        if (enchRegistry == null) return 0;

        class_6880.class_6883<class_1887> frostWalkerEntry = enchRegistry
                .method_40264(class_1893.field_9122)
                .orElse(null);
        if (frostWalkerEntry == null) return 0;

        return class_1890.method_8225(frostWalkerEntry, boots);
    }
}
