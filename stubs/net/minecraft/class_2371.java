// Stand-in for Minecraft 1.21.1's DefaultedList: a list filled with a default value.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;

public class class_2371<E> extends ArrayList<E> {
    private class_2371(int size, E fallback) {
        super(Collections.nCopies(size, fallback));
    }

    public static <E> class_2371<E> method_10213(int size, E fallback) {
        return new class_2371<>(size, fallback);
    }
}
