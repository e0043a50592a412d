// Stand-in for Minecraft 1.21.1's PoweredRailBlock: its state carries POWERED, off by default.
package net.minecraft;

public class class_2442 extends class_2241 {
    public static final class_2769<Boolean> field_11364 = new class_2769<>("powered");

    public class_2442(class_4970.class_2251 settings) {
        super(settings);
        field_10646 = field_10646.method_11657(field_11364, false);
    }
}
