package com.tellaro.mixin;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1688;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets a minecart be chained to another minecart.
 *
 * Mechanic:
 *   - Right-click a cart while holding a Chain to chain it to the
 *     nearest other cart within 3 blocks (uses up one Chain outside
 *     Creative Mode).
 *   - Sneak+right-click a chained cart to disconnect.
 *   - A chained cart is pulled toward its partner while they are more than
 *     {@link #CHAIN_PULL_DISTANCE} blocks apart.
 *   - The chain breaks when the partner is gone or more than 16 blocks away.
 */
@Mixin(class_1688.class)
public abstract class ChainableMinecartMixin {

    /** Distance beyond which the cart is pulled toward its partner. */
    @Unique
    private static final double CHAIN_PULL_DISTANCE = 5.0;

    /** Base pull strength applied per tick when carts are chained. */
    @Unique
    private static final double CHAIN_PULL_STRENGTH = 0.08;

    /** NBT key for storing the chained partner's UUID. */
    @Unique
    private static final String NBT_CHAIN_PARTNER = "TellaRoChainPartner";

    /** UUID of the linked partner cart (if any). */
    @Unique
    @Nullable
    private UUID tellaro$chainPartnerUuid = null;

    // ── Interaction: establish / break chain ──

    @Inject(method = "method_5688", at = @At("HEAD"), cancellable = true)
    private void tellaro$onInteract(class_1657 player, class_1268 hand,
                                         CallbackInfoReturnable<class_1269> cir) {
        class_1688 self = (class_1688)(Object)this;
        class_1937 world = self.method_37908();
        // On the client the callback is left untouched, so the client runs the vanilla
        // interaction. Links are decided only on the server.
        if (world.field_9236) return; // Run on server only

        class_1799 heldStack = player.method_5998(hand);

        // Sneak+click breaks existing chain
        if (player.method_5715()) {
            // Sneaking is checked before the Chain test, so unlinking works with any held item or
            // an empty hand. With no link, the click falls through to vanilla; with one, the click
            // is consumed and only this cart's side is cleared.
            if (this.tellaro$chainPartnerUuid != null) {
                this.tellaro$chainPartnerUuid = null;
                cir.setReturnValue(class_1269.field_5812);
            }
            return;
        }

        // Only intercept if player is holding a Chain (for linking)
        if (!heldStack.method_31574(class_1802.field_23983)) return;

        // Already chained: leave the interaction to vanilla.
        if (this.tellaro$chainPartnerUuid != null) {
            return;
        }

        // Search for a nearby cart within 3 blocks
        class_238 searchBox = self.method_5829().method_1014(3.0);
        // The cart's bounding box is grown 3 blocks on every side, so reach is measured from the
        // cart's edges, not its center. The filter excludes this cart.
        List<class_1688> nearby = world.method_8390(
                class_1688.class,
                searchBox,
                other -> other != self
        );

        // With no cart in reach, no result is set, vanilla handles the click and no Chain is used.
        if (!nearby.isEmpty()) {
            // Find nearest
            class_1688 partner = nearby.stream()
                    .min((a, b) -> Double.compare(
                            self.method_5858(a),
                            self.method_5858(b)))
                    .orElse(null);
            if (partner == null) return;

            // The link is one-way. Only this cart stores the partner, so the partner is never
            // pulled back, and several carts may point at the same partner.
            this.tellaro$chainPartnerUuid = partner.method_5667();
            if (!player.method_7337()) {
                heldStack.method_7934(1);
            }
            cir.setReturnValue(class_1269.field_5812);
        }
    }

    // ── Tick: apply chain pull force ──

    @Inject(method = "method_5773", at = @At("TAIL"))
    private void tellaro$onTick(CallbackInfo ci) {
        class_1688 self = (class_1688)(Object)this;
        class_1937 world = self.method_37908();
        if (world.field_9236) return; // Run on server only

        tellaro$applyChainPhysics(world);
    }

    @Unique
    private void tellaro$applyChainPhysics(class_1937 world) {
        if (!(world instanceof class_3218 serverWorld)) return;
        if (this.tellaro$chainPartnerUuid == null) return;

        class_1688 self = (class_1688)(Object)this;
        // The lookup searches this world only, so a partner not found here counts as missing and
        // drops the chain.
        class_1297 partnerEntity = serverWorld.method_14190(this.tellaro$chainPartnerUuid);

        if (!(partnerEntity instanceof class_1688 partner)) {
            // Partner missing — clear chain
            this.tellaro$chainPartnerUuid = null;
            return;
        }

        // Between 5 and 16 blocks apart, the cart gains up to 0.08 horizontal velocity toward the
        // partner every tick. At 5 or less nothing is added; beyond 16 the link is cleared.
        double dist = self.method_5739(partner);
        if (dist > 16.0) {
            // Carts have separated too far — break chain
            this.tellaro$chainPartnerUuid = null;
            return;
        }

        // Constant horizontal pull toward the partner
        if (dist > CHAIN_PULL_DISTANCE) {
            // Drift slowly toward partner
            class_243 toPartner = partner.method_19538()
                    .method_1020(self.method_19538())
                    .method_1029();
            // The direction is normalized in 3D before x and z are taken, so a height difference
            // makes the push smaller than CHAIN_PULL_STRENGTH. Only this cart's velocity changes.
            self.method_18799(self.method_18798().method_1031(
                    toPartner.field_1352 * CHAIN_PULL_STRENGTH,
                    0.0,
                    toPartner.field_1350 * CHAIN_PULL_STRENGTH
            ));
        }
    }

    // ── NBT persistence ──

    @Inject(method = "method_5652", at = @At("TAIL"))
    private void tellaro$writeNbt(class_2487 nbt, CallbackInfo ci) {
        // Unchained carts write no key. When the key is absent on read, the field stays null.
        if (this.tellaro$chainPartnerUuid != null) {
            nbt.method_25927(NBT_CHAIN_PARTNER, this.tellaro$chainPartnerUuid);
        }
    }

    @Inject(method = "method_5749", at = @At("TAIL"))
    private void tellaro$readNbt(class_2487 nbt, CallbackInfo ci) {
        if (nbt.method_25928(NBT_CHAIN_PARTNER)) {
            this.tellaro$chainPartnerUuid = nbt.method_25926(NBT_CHAIN_PARTNER);
        }
    }
}
