// Stand-in for Minecraft 1.21.1's LivingEntity: equipment, status effects, health, and a
// shield that takes the hit while it is the active item.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public float field_6250;
    private float health = 20;
    private class_1309 attacker;
    private class_1799 activeItem = class_1799.field_8037;
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<Object, class_1293> effects = new HashMap<>();

    public class_1309(class_1937 world) {
        super(world);
    }

    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
    public class_1799 method_5998(class_1268 hand) { return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171); }
    public void method_6019(class_1268 hand) { activeItem = method_5998(hand); }
    public class_1799 method_6030() { return activeItem; }
    public class_1309 method_6065() { return attacker; }
    public void method_6015(class_1309 attacker) { this.attacker = attacker; }
    public float method_6032() { return health; }
    public class_1293 method_6112(Object effect) { return effects.get(effect); }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    public boolean method_5643(class_1282 source, float amount) {
        if (source.method_5529() instanceof class_1309 living) method_6015(living);
        // A raised shield blocks every hit here, whatever its source or direction, while Minecraft
        // checks the angle and the damage type.
        if (activeItem.method_31574(class_1802.field_8255)) {
            method_6056(amount);
            return false;
        }
        // Health is not clamped and nothing dies, unlike Minecraft.
        health -= amount;
        return true;
    }

    protected void method_6056(float amount) {}
}
