// Stand-in for Minecraft 1.21.1's Items: the vanilla items that the mod and its tests name, by id.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = of("air");
    public static final class_1792 field_8600 = of("stick");
    public static final class_1792 field_8145 = of("flint");
    public static final class_1792 field_8153 = of("feather");
    public static final class_1792 field_8107 = of("arrow");
    public static final class_1792 field_8601 = of("glowstone_dust");
    public static final class_1792 field_8192 = of("yellow_dye");
    public static final class_1792 field_8236 = of("spectral_arrow");
    public static final class_1792 field_23983 = of("chain");
    public static final class_1792 field_28659 = of("glow_berries");
    public static final class_1792 field_8279 = of("apple");
    public static final class_1792 field_8255 = of("shield");
    public static final class_1792 field_8556 = of("diamond_axe");
    public static final class_1792 field_8285 = of("diamond_boots");

    /**
     * Every item is registered with default settings, so none has Minecraft's stack size,
     * durability or food values.
     */
    private static class_1792 of(String id) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", id),
                new class_1792(new class_1792.class_1793()));
    }
}
