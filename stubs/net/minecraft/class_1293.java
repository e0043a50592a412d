// Stand-in for Minecraft 1.21.1's StatusEffectInstance.
package net.minecraft;

public record class_1293(Object effect, int duration, int amplifier, boolean ambient, boolean visible, boolean icon) {
    public int method_5584() {
        return duration;
    }
}
