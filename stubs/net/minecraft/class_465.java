// Stand-in for Minecraft 1.21.1's HandledScreen: its title, background size and position.
package net.minecraft;

public abstract class class_465<T extends class_1703> {
    protected int field_2792 = 176, field_2779 = 166, field_2776, field_2800;
    private final class_2561 title;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        this.title = title;
    }

    public class_2561 method_25440() {
        return title;
    }

    /**
     * Only draws the background here; Minecraft also draws slots, items and labels.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_2389(context, delta, mouseX, mouseY);
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);
}
