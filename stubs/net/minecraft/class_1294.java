// Stand-in for Minecraft 1.21.1's StatusEffects.
package net.minecraft;

public final class class_1294 {
    public static final Object field_5912 = "glowing";
}
