// Stand-in for Minecraft 1.21.1's Item and Item.Settings.
package net.minecraft;

public class class_1792 {
    public class_1792(class_1793 settings) {}

    public static class class_1793 {}
}
