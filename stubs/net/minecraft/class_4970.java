// Stand-in for Minecraft 1.21.1's AbstractBlock and AbstractBlock.Settings.
package net.minecraft;

public abstract class class_4970 {
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    public static class class_2251 {
        public static class_2251 method_9637() { return new class_2251(); }
        /**
         * Copies nothing here; Minecraft copies the given block's settings.
         */
        public static class_2251 method_9630(class_4970 block) { return new class_2251(); }
    }
}
