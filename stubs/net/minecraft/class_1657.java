// Stand-in for Minecraft 1.21.1's PlayerEntity.
package net.minecraft;

import java.util.OptionalInt;

public class class_1657 extends class_1309 {
    public class_1703 field_7512;
    public boolean field_7477; // creative mode, which the game keeps in the player's abilities
    private final class_1661 inventory = new class_1661(this);
    private final class_1796 cooldowns = new class_1796();

    public class_1657(class_1937 world) {
        super(world);
    }

    public class_1661 method_31548() { return inventory; }
    public boolean method_7337() { return field_7477; }
    public class_1796 method_7357() { return cooldowns; }

    public OptionalInt method_17355(class_3908 factory) {
        // The sync id is always 1 here, where Minecraft advances it for each opened screen.
        field_7512 = factory.createMenu(1, inventory, this);
        return OptionalInt.of(1);
    }

    public class_1799 method_18866(class_1937 world, class_1799 stack, class_4174 food) {
        stack.method_7934(1);
        return stack;
    }

    public void method_6043() {
        class_243 velocity = method_18798();
        method_18799(new class_243(velocity.field_1352, 0.42, velocity.field_1350));
    }
}
