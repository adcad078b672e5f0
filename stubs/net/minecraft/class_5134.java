// Stand-in for Minecraft's EntityAttributes: the attributes this mod changes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5134 {
    public static final List<class_6880<class_1320>> ALL = new ArrayList<>();
    public static final class_6880<class_1320> field_23721 = register("attack_damage", 2.0);
    public static final class_6880<class_1320> field_23724 = register("armor", 0.0);
    public static final class_6880<class_1320> field_23725 = register("armor_toughness", 0.0);
    public static final class_6880<class_1320> field_23722 = register("attack_knockback", 0.0);
    public static final class_6880<class_1320> field_23718 = register("knockback_resistance", 0.0);
    public static final class_6880<class_1320> field_23717 = register("follow_range", 32.0);
    public static final class_6880<class_1320> field_23716 = register("max_health", 20.0);
    public static final class_6880<class_1320> field_23719 = register("movement_speed", 0.7);
    public static final class_6880<class_1320> field_23720 = register("flying_speed", 0.4);
    public static final class_6880<class_1320> field_23727 = register("spawn_reinforcements", 0.0);
    public static final class_6880<class_1320> field_45124 = register("max_absorption", 0.0);

    private static class_6880<class_1320> register(String id, double defaultValue) {
        class_6880<class_1320> entry = new class_6880<>(new class_1320(id, defaultValue));
        ALL.add(entry);
        return entry;
    }
}
