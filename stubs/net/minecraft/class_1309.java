// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final class_5819 random = new class_5819();
    private final Map<class_6880<class_1320>, class_1324> attributes = new HashMap<>();
    private float health;
    private float absorption;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        this.health = method_6063();
    }

    @Override
    protected void defineSynchedData() {
    }

    @Override
    protected void addAdditionalSaveData(class_2487 nbt) {
    }

    @Override
    protected void readAdditionalSaveData(class_2487 nbt) {
    }

    public class_5819 method_6051() {
        return random;
    }

    // Every living entity here has every attribute, starting at its default.
    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.computeIfAbsent(attribute, a -> new class_1324(a.value().defaultValue()));
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = health;
    }

    public float method_6063() {
        return (float) method_5996(class_5134.field_23716).method_6194();
    }

    public void method_6073(float absorption) {
        this.absorption = absorption;
    }

    public float method_52541() {
        return (float) method_5996(class_5134.field_45124).method_6194();
    }
}
