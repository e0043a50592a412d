package com.tellaro.mixin;

import com.tellaro.enchantment.ModEnchantments;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2378;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Applies the "Cleaving" enchantment when a player's shield takes damage.
 *
 * <p>If the player's attacker holds a main-hand item with Cleaving, the player's
 * active item is put on cooldown for 100 ticks + 10 × level.
 */
@Mixin(class_1309.class)
public abstract class ShieldBlockMixin {

    @Inject(method = "method_6056", at = @At("TAIL"))
    private void tellaro$extendShieldStun(float amount, CallbackInfo ci) {
        class_1309 self = (class_1309)(Object)this;
        // The item cooldown used below exists on the player type, so other entities are ignored.
        if (!(self instanceof class_1657 shieldHolder)) return;

        class_1937 world = self.method_37908();
        if (world == null || world.field_9236) return;

        // Without a recorded attacker on the holder, nothing changes.
        class_1309 attacker = shieldHolder.method_6065();
        if (attacker == null) return;

        // Look up the Cleaving level on the attacker's held weapon.
        class_2378<class_1887> enchRegistry =
                world.method_30349().method_30530(class_7924.field_41265);
        if (enchRegistry == null) return;

        class_6880.class_6883<class_1887> cleavingEntry = enchRegistry
                .method_40264(ModEnchantments.CLEAVING)
                .orElse(null);
        // If the Cleaving JSON is not in the loaded datapacks, the key has no entry and nothing
        // happens.
        if (cleavingEntry == null) return;

        // Level 1 gives 110 ticks and level 3 gives 130. The cooldown is set on the active item's
        // type, so every stack of that item is blocked together.
        int level = class_1890.method_8225(cleavingEntry, attacker.method_6047());
        if (level <= 0) return;

        // Extend the shield cooldown: base 100 ticks, +10 per level.
        shieldHolder.method_7357().method_7906(shieldHolder.method_6030().method_7909(), 100 + level * 10);
    }
}
