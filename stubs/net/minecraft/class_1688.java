// Stand-in for Minecraft 1.21.1's AbstractMinecartEntity: its tick moves it by its velocity.
package net.minecraft;

public class class_1688 extends class_1297 {
    public class_1688(class_1937 world) {
        super(world);
    }

    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    /**
     * Tick only adds velocity, without Minecraft's rails, gravity or friction.
     */
    @Override
    public void method_5773() {
        class_243 velocity = method_18798();
        method_5814(method_23317() + velocity.field_1352, method_23318() + velocity.field_1351, method_23321() + velocity.field_1350);
    }

    @Override
    protected void method_5652(class_2487 nbt) {}

    @Override
    protected void method_5749(class_2487 nbt) {}
}
