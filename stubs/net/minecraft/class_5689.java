// Stand-in for Minecraft 1.21.1's PointedDripstoneBlock: landing damages the living entities there.
package net.minecraft;

public class class_5689 extends class_2248 {
    public class_5689(class_4970.class_2251 settings) {
        super(settings);
    }

    public void method_10129(class_1937 world, class_2338 pos, class_1540 fallingBlockEntity) {
        for (class_1309 living : world.method_8390(class_1309.class, new class_238(pos), entity -> true)) {
            living.method_5643(new class_1282(null), 2.0F);
        }
    }
}
