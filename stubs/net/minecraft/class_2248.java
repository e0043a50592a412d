// Stand-in for Minecraft 1.21.1's Block.
package net.minecraft;

import java.util.Map;

/**
 * Settings are ignored and the default state carries no property values, unlike Minecraft's Block.
 */
public class class_2248 extends class_4970 {
    protected class_2680 field_10646 = new class_2680(this, Map.of());

    public class_2248(class_4970.class_2251 settings) {}

    public final class_2680 method_9564() {
        return field_10646;
    }
}
