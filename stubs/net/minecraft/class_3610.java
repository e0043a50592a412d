// Stand-in for Minecraft 1.21.1's FluidState.
package net.minecraft;

public record class_3610(Object fluid) {
    public Object method_15772() {
        return fluid;
    }
}
