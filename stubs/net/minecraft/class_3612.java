// Stand-in for Minecraft 1.21.1's Fluids.
package net.minecraft;

public final class class_3612 {
    public static final Object field_15906 = "empty";
    public static final Object field_15910 = "water";
}
