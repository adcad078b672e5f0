// Stand-in for Minecraft's NbtCompound: boolean values only.
package net.minecraft;

import java.util.HashMap;

public class class_2487 extends HashMap<String, Boolean> {
    public void method_10556(String key, boolean value) {
        put(key, value);
    }

    public boolean method_10577(String key) {
        return getOrDefault(key, false);
    }
}
