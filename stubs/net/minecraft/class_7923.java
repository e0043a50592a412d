// Stand-in for Minecraft 1.21.1's Registries.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>();
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
    public static final class_2378<class_2591<?>> field_41181 = new class_2378<>();
    public static final class_2378<class_3917<?>> field_41187 = new class_2378<>();
    public static final class_2378<class_3956<?>> field_41188 = new class_2378<>();
    public static final class_2378<class_1865<?>> field_41189 = new class_2378<>();
    // The game's items fill the item registry as it starts.
    private static final class_1792 ITEMS = class_1802.field_8162;
}
