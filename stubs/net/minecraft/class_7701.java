// Stand-in for Minecraft 1.21.1's FeatureFlags.
package net.minecraft;

public final class class_7701 {
    public static final Object field_40182 = "vanilla";
}
