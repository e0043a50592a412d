// Stand-in for Minecraft 1.21.1's DrawContext: "draws" a texture by reading it from the classpath.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<class_2960> drawn = new ArrayList<>();

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        if (class_332.class.getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) == null) {
            throw new IllegalStateException("Missing texture " + texture);
        }
        drawn.add(texture);
    }
}
