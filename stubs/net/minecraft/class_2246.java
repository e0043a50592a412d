// Stand-in for Minecraft 1.21.1's Blocks: the vanilla blocks that the mod and its tests name.
package net.minecraft;

public final class class_2246 {
    /**
     * All are built with default settings, unlike Minecraft's blocks, which each have their own.
     */
    public static final class_2248 field_10124 = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 field_10340 = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 field_10382 = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 field_10110 = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2248 field_16331 = new class_2248(class_4970.class_2251.method_9637());
    public static final class_2241 field_10167 = new class_2241(class_4970.class_2251.method_9637());
    public static final class_2442 field_10425 = new class_2442(class_4970.class_2251.method_9637());
    public static final class_5689 field_28048 = new class_5689(class_4970.class_2251.method_9637());
}
