/*
 * Tests the mod's effects on living entities in a server world: the damage from a dripstone column
 * landing on an entity, the effect given by eating one food, Frost Walker freezing water during a
 * sprint jump, and the shield cooldown from an axe with Cleaving. Each scenario builds its blocks
 * and entities in a helper, acts once, and reads the outcome from health, effects, block states,
 * scheduled ticks or the cooldown map. JUnit makes a new instance for each test, so every test
 * starts with a fresh world and player. Tests that call a helper twice share that world and player
 * between the calls.
 */
package com.tellaro;

import static org.junit.jupiter.api.Assertions.*;

import com.tellaro.enchantment.ModEnchantments;

import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LivingMixinTest {

    private final class_3218 world = new class_3218();
    private final class_1657 player = new class_1657(world);

    @BeforeAll
    static void launch() throws Exception {
        // As a static @BeforeAll method it runs once, before the per-test instances and so before
        // their world and player fields are built.
        Knot.launch();
    }

    private class_6880<class_1887> enchantment(class_5321<class_1887> key) {
        // Resolves the key through the world's enchantment registry; orElseThrow fails the test if
        // the key has no entry.
        return world.method_30349().method_30530(class_7924.field_41265).method_40264(key).orElseThrow();
    }

    /** Damage to an entity under a landing dripstone whose column is that many blocks high. */
    private float landingDamage(int column) {
        // x = 10 * column gives each call its own spot, so column 4 builds at x 40 and column 8 at
        // x 80. Columns from earlier calls in the same test don't touch, and column 0 places no
        // blocks at all.
        class_2338 pos = new class_2338(10 * column, 64, 0);
        for (int y = 0; y < column; y++) world.method_8652(new class_2338(pos.x(), 64 + y, 0), class_2246.field_28048.method_9564(), 3);
        class_1657 victim = new class_1657(world);
        victim.method_5814(pos.x() + 0.5, 64, 0.5);
        class_2246.field_28048.method_10129(world, pos, null);
        // Assumes the victim starts at 20 health, so the drop in health is the damage.
        return 20 - victim.method_6032();
    }

    @Test
    void dripstoneColumnScalesLandingDamage() {
        assertEquals(4.0F, landingDamage(4));
    }

    @Test
    void dripstoneMultiplierCountsAtLeastOneAndAtMostSixBlocks() {
        // Together these show the count is clamped: an empty column still deals 1, and an 8-block
        // column deals 6, the same as 6 blocks would.
        assertEquals(1.0F, landingDamage(0));
        assertEquals(6.0F, landingDamage(8));
    }

    @Test
    void glowBerriesGiveGlowingAndOtherFoodNothing() {
        player.method_18866(world, new class_1799(class_1802.field_28659, 2), new class_4174());
        // 600 is the effect's duration in ticks.
        assertEquals(600, player.method_6112(class_1294.field_5912).method_5584());

        class_1657 other = new class_1657(world);
        // A separate player, so the effect given to the first one cannot affect this check.
        other.method_18866(world, new class_1799(class_1802.field_8279, 2), new class_4174());
        assertNull(other.method_6112(class_1294.field_5912));
    }

    /** A player at (0.5, 64, 0.5) moving east jumps over a pool of still water at y 63, with a stone at (2, 63, 0). */
    private void jump(boolean sprinting, int frostWalker) {
        // Refilling the whole area on every call turns ice from an earlier jump in the same test
        // back into water.
        for (int x = -10; x <= 15; x++) {
            for (int z = -10; z <= 10; z++) world.method_8652(new class_2338(x, 63, z), class_2246.field_10382.method_9564(), 3);
        }
        world.method_8652(new class_2338(2, 63, 0), class_2246.field_10340.method_9564(), 3);
        class_1799 boots = new class_1799(class_1802.field_8285);
        // Level 0 leaves the boots unenchanted, which the no-enchantment case relies on.
        if (frostWalker > 0) boots.method_7978(enchantment(class_1893.field_9122), frostWalker);
        player.method_5673(class_1304.field_6166, boots);
        player.method_5814(0.5, 64, 0.5);
        player.method_18799(new class_243(0.3, 0, 0));
        player.method_5728(sprinting);
        player.method_6043();
    }

    private boolean frozen(int x, int z) {
        return world.method_8320(new class_2338(x, 63, z)).method_27852(class_2246.field_10110);
    }

    @Test
    void frostWalkerJumpFreezesWaterAhead() {
        jump(true, 2);
        for (int x = -10; x <= 15; x++) {
            for (int z = -10; z <= 10; z++) {
                // Effectively final copies, so the lambda can use them.
                int fx = x, fz = z;
                // A tile is in reach when it lies within distance 4 (16 squared) of (1, 0), (2, 0)
                // or (3, 0). For example, (7, 0) qualifies through step 3 with 4² = 16, (8, 0)
                // fails with 5² = 25, and (2, 4) qualifies through step 2.
                boolean inReach = java.util.stream.IntStream.rangeClosed(1, 3).anyMatch(step -> (fx - step) * (fx - step) + fz * fz <= 16);
                // The stone at (2, 0) is excluded, and the message names the failing tile.
                assertEquals(inReach && !(x == 2 && z == 0), frozen(x, z), x + "," + z);
                if (frozen(x, z)) {
                    // Each frozen tile must have a scheduled tick between 60 and 99 ticks later.
                    int delay = world.scheduledTicks.get(new class_2338(x, 63, z));
                    assertTrue(delay >= 60 && delay <= 99);
                }
            }
        }
        assertTrue(world.method_8320(new class_2338(2, 63, 0)).method_27852(class_2246.field_10340));
    }

    @Test
    void frostWalkerJumpNeedsSprintAndEnchantment() {
        // Each call refills the water, so the second check is not affected by the first jump.
        jump(false, 2);
        assertFalse(frozen(2, 1));
        jump(true, 0);
        assertFalse(frozen(2, 1));
    }

    /** The cooldown the blocking player's shield gets from a hit with an axe carrying that Cleaving level. */
    private Integer shieldCooldown(int cleaving, boolean attacker) {
        class_1657 hitter = new class_1657(world);
        class_1799 axe = new class_1799(class_1802.field_8556);
        if (cleaving > 0) axe.method_7978(enchantment(ModEnchantments.CLEAVING), cleaving);
        hitter.method_5673(class_1304.field_6173, axe);
        player.method_5673(class_1304.field_6173, new class_1799(class_1802.field_8255));
        // Puts the main hand, which holds the shield, in use.
        player.method_6019(class_1268.field_5808);
        // With attacker false the source carries no attacker, so no axe is involved in the hit.
        player.method_5643(new class_1282(attacker ? hitter : null), 5);
        // The map gives null when the shield has no cooldown.
        return player.method_7357().field_8024.get(class_1802.field_8255);
    }

    @Test
    void cleavingPutsTheShieldOnCooldown() {
        // Cleaving 2 yields 120 ticks.
        assertEquals(120, shieldCooldown(2, true));
    }

    @Test
    void noCleavingOrNoAttackerMeansNoCooldown() {
        // Both calls use the same player; the first leaves no cooldown, so it cannot affect the
        // second.
        assertNull(shieldCooldown(3, false));
        assertNull(shieldCooldown(0, true));
    }
}
