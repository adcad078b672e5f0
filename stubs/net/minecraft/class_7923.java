// Stand-in for Minecraft's Registries: a few entity types.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>();

    static {
        String[] ids = {"zombie", "skeleton", "creeper", "spider", "pig", "cow"};
        for (int i = 0; i < ids.length; i++) {
            field_41177.put(new class_1299<>(i < 4 ? class_1311.field_6302 : class_1311.field_6294), class_2960.method_60655("minecraft", ids[i]));
        }
    }
}
