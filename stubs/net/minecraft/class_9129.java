// Stand-in for Minecraft 1.21.1's RegistryByteBuf: holds the written values in order.
package net.minecraft;

import java.util.ArrayDeque;

public class class_9129 {
    final ArrayDeque<Object> values = new ArrayDeque<>();

    public class_9129 method_52964(boolean value) {
        values.add(value);
        return this;
    }

    public boolean readBoolean() {
        // An empty buffer throws NullPointerException here, not Netty's IndexOutOfBoundsException.
        return (boolean) values.poll();
    }
}
