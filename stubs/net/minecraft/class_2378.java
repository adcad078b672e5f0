// Stand-in for Minecraft's Registry: each value with its id, in registration order.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.stream.Stream;

public class class_2378<T> extends LinkedHashMap<T, class_2960> {
    public Stream<T> method_10220() {
        return keySet().stream();
    }

    public class_2960 method_10221(T value) {
        return get(value);
    }
}
