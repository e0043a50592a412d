package com.tellaro.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1688;
import net.minecraft.class_1937;
import net.minecraft.class_2241;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2442;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds "gliding" mechanic to minecarts ridden by a single player.
 *
 * When the player holds the forward key (W), the minecart gradually accelerates to a capped speed.
 * It slows down gradually when the key is released, allowing long-distance gliding on rails.
 *
 * A powered rail raises the maximum speed cap from 1.2 to 2.4.
 */
@Mixin(class_1688.class)
public abstract class MinecartEntityMixin {

    /** Maximum gliding speed in blocks/tick (normal rail). */
    @Unique
    private static final double MAX_BOOST_REGULAR = 1.2;

    /** Maximum gliding speed in blocks/tick (powered rail: 1.2 + 1.2). */
    @Unique
    private static final double MAX_BOOST_POWERED = 2.4;

    /** Acceleration per tick when forward key is held. */
    @Unique
    private static final double ACCELERATION = 0.05;

    /** Gentle comedown when forward key is released. */
    @Unique
    private static final double DECELERATION = 0.03;

    /** Current gliding boost (0.0 = no boost, up to maxBoost). */
    @Unique
    private double tellaro$currentBoost = 0.0;

    /**
     * Inject into the minecart tick to apply gliding boost check and acceleration.
     *
     * @param ci callback info
     */
    @Inject(method = "method_5773", at = @At("TAIL"))
    private void tellaro$onTick(CallbackInfo ci) {
        class_1688 self = (class_1688) (Object) this;
        class_1937 world = self.method_37908();

        // Only process on server side
        if (world.field_9236) {
            return;
        }

        // Only handle carts with exactly one passenger
        if (self.method_5685().size() != 1) {
            return;
        }

        // Every early return leaves the boost untouched, so it resumes at that value on the next
        // qualifying tick.
        if (!(self.method_31483() instanceof class_1657 rider)) {
            return;
        }

        // Check if minecart is on a rail
        class_2338 railPos = self.method_24515();
        class_2680 railState = world.method_8320(railPos);
        if (!(railState.method_26204() instanceof class_2241)) {
            return;
        }

        // Check if it's a powered rail (gives extra speed cap)
        boolean isPoweredRail = railState.method_26204() instanceof class_2442
                && railState.method_11654(class_2442.field_11364);
        // The cap is recomputed every tick. Holding forward after leaving a powered rail with
        // boost above 1.2 snaps it to 1.2 at once; with forward released, it only decays by 0.03
        // per tick.
        double maxBoost = isPoweredRail ? MAX_BOOST_POWERED : MAX_BOOST_REGULAR;

        // Check forward key (sideways != 0 would indicate A/D, which we ignore)
        boolean forwardHeld = rider.field_6250 > 0.0f;

        // From zero, holding forward reaches 1.2 after 24 ticks; from 1.2, release takes 40 ticks
        // to return to zero. Backward input counts as released.
        if (forwardHeld) {
            // Accelerate up to max
            tellaro$currentBoost = Math.min(tellaro$currentBoost + ACCELERATION, maxBoost);
        } else {
            // Gentle comedown when not pressing forward
            tellaro$currentBoost = Math.max(tellaro$currentBoost - DECELERATION, 0.0);
        }

        // Apply boost to current velocity if we have any
        if (tellaro$currentBoost > 0.0) {
            class_243 vel = self.method_18798();
            double speed = vel.method_37267(); // magnitude of horizontal velocity

            // The boost only raises speed, never lowers it, and keeps the horizontal direction. A
            // cart under 0.001 has no direction to scale, so it cannot be started from rest.
            // Example: (0.3, y, 0.4) has speed 0.5 and becomes (0.48, y, 0.64) at boost 0.8.
            if (speed > 0.001 && speed < tellaro$currentBoost) {
                // Scale velocity up to the current boost level
                class_243 boosted = new class_243(
                        vel.field_1352 / speed * tellaro$currentBoost,
                        vel.field_1351, // preserve Y component
                        vel.field_1350 / speed * tellaro$currentBoost
                );
                self.method_18799(boosted);
            }
        }
    }
}
