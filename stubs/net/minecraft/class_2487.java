// Stand-in for Minecraft 1.21.1's NbtCompound: named values.
package net.minecraft;

import java.util.HashMap;
import java.util.UUID;

public class class_2487 extends HashMap<String, Object> {
    /**
     * Keeps the UUID object itself, where the game stores four ints.
     */
    public void method_25927(String key, UUID uuid) { put(key, uuid); }
    public boolean method_25928(String key) { return get(key) instanceof UUID; }
    public UUID method_25926(String key) { return (UUID) get(key); }
}
