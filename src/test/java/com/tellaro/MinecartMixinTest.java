/*
 * Tests chain links between minecarts and the speed of a ridden cart in a server world. The chain
 * tests link carts by right-clicking one with a chain stack, then move the partner and read one
 * tick of pull from rest. The speed tests lay a long rail line, seat the player with forward held,
 * and sample horizontal speed each tick. The chain stack is one field shared by every right-click
 * in a test, so its count falls across calls. Groups of carts sit at x 0, 100 and 200, so the
 * carts of one case stay far from another's.
 */
package com.tellaro;

import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MinecartMixinTest {

    private final class_3218 world = new class_3218();
    private final class_1657 player = new class_1657(world);
    private final class_1799 chains = new class_1799(class_1802.field_23983, 2);

    @BeforeAll
    static void launch() throws Exception {
        Knot.launch();
    }

    private class_1688 cart(double x) {
        class_1688 cart = new class_1688(world);
        cart.method_5814(x, 64, 0.5);
        return cart;
    }

    private class_1269 rightClick(class_1688 cart) {
        // Equips the same stack each time, so the cost of a link shows in the count of chains.
        player.method_5673(class_1304.field_6173, chains);
        return cart.method_5688(player, class_1268.field_5808);
    }

    /** The cart's pull along x in one tick from rest. */
    private static double pull(class_1688 cart) {
        // Zeroing the velocity first makes the result the pull of a single tick only.
        cart.method_18799(new class_243(0, 0, 0));
        cart.method_5773();
        return cart.method_18798().field_1352;
    }

    @Test
    void chainLinksPullsAndSurvivesSaveAndLoad() {
        class_1688 cart = cart(0.5), partner = cart(2.5);
        assertEquals(class_1269.field_5812, rightClick(cart));
        // Linking used one chain, so the count went from 2 to 1.
        assertEquals(1, chains.method_7947());

        partner.method_5814(8.5, 64, 0.5);
        // With the partner 8 blocks away, the cart gains 0.08 east in one tick.
        assertEquals(0.08, pull(cart), 1e-9);

        class_1688 loaded = cart(0.5);
        // Saves into fresh NBT and loads into a new cart at the same spot; the same 0.08 shows the
        // link survived.
        loaded.method_5651(cart.method_5647(new class_2487()));
        assertEquals(0.08, pull(loaded), 1e-9);
    }

    @Test
    void linkingNeedsACartNearbyAndCostsNothingInCreative() {
        class_1688 lone = cart(0.5);
        cart(4.5);
        // A cart 4 blocks away is not linked: the result is field_5811 and no chain is used, while
        // 2 blocks worked above.
        assertEquals(class_1269.field_5811, rightClick(lone));
        assertEquals(2, chains.method_7947());

        player.field_7477 = true;
        // The new cart at 5.5 is 1 block from the one at 4.5; in creative the link succeeds and
        // the count stays 2.
        assertEquals(class_1269.field_5812, rightClick(cart(5.5)));
        assertEquals(2, chains.method_7947());
    }

    @Test
    void chainBreaksBySneakingDistanceOrLoss() {
        class_1688 sneaked = cart(0.5), partner = cart(2.5);
        rightClick(sneaked);
        player.method_5660(true);
        // A second right-click while sneaking also succeeds and unlinks the carts, so the 8-block
        // gap gives no pull.
        assertEquals(class_1269.field_5812, rightClick(sneaked));
        partner.method_5814(8.5, 64, 0.5);
        assertEquals(0, pull(sneaked));

        player.method_5660(false);
        class_1688 stretched = cart(100.5), far = cart(102.5);
        rightClick(stretched);
        far.method_5814(117.5, 64, 0.5);
        // Stretched to 17 blocks, the link breaks.
        assertEquals(0, pull(stretched));
        far.method_5814(108.5, 64, 0.5);
        // Back at 8 blocks, where a linked cart got 0.08, there is still no pull.
        assertEquals(0, pull(stretched), "the link stays broken");

        class_1688 left = cart(200.5), gone = cart(202.5);
        rightClick(left);
        // Removes the partner; after one tick the cart saves no partner data.
        gone.method_31472();
        pull(left);
        assertTrue(left.method_5647(new class_2487()).isEmpty(), "no partner is saved");
    }

    /** A player holding forward rides a cart moving east along rails of the given state. */
    private class_1688 ride(class_2680 rail) {
        for (int x = 0; x < 300; x++) world.method_8652(new class_2338(x, 64, 0), rail, 3);
        class_1688 cart = cart(0.5);
        cart.method_18799(new class_243(0.1, 0, 0));
        player.method_5804(cart);
        // Forward input 1 is holding forward.
        player.field_6250 = 1;
        return cart;
    }

    private static double tick(class_1688 cart) {
        cart.method_5773();
        // Horizontal speed, from x and z only.
        return cart.method_18798().method_37267();
    }

    @Test
    void riderGlidesUpToTheRailCap() {
        class_1688 cart = ride(class_2246.field_10167.method_9564());
        // The first tick keeps the starting speed of 0.1.
        assertEquals(0.1, tick(cart), 1e-9);
        for (int i = 0; i < 40; i++) assertTrue(tick(cart) <= 1.2 + 1e-9);
        // By the 42nd tick the speed has reached the 1.2 cap and holds it.
        assertEquals(1.2, tick(cart), 1e-9);
    }

    @Test
    void poweredRailRaisesTheCapAndReleasingSlowsDown() {
        class_1688 cart = ride(class_2246.field_10425.method_9564().method_11657(class_2442.field_11364, true));
        for (int i = 0; i < 60; i++) tick(cart);
        // On a powered rail the cap doubles to 2.4 and is reached by the 62nd tick.
        assertEquals(2.4, tick(cart), 1e-9);

        player.field_6250 = 0;
        // After forward is released, the speed still reads 2.4 for one tick.
        assertEquals(2.4, tick(cart), 1e-9);
        cart.method_18799(new class_243(1, 0, 0));
        // Although the velocity was just set to 1, the next tick reads 2.34, which is 0.06 under
        // the 2.4 before it.
        assertEquals(2.34, tick(cart), 1e-9);
    }
}
