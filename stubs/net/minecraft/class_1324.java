// Stand-in for Minecraft's EntityAttributeInstance: base value and modifiers.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1324 {
    private final double baseValue;
    private final List<class_1322> modifiers = new ArrayList<>();

    public class_1324(double baseValue) {
        this.baseValue = baseValue;
    }

    public void method_26837(class_1322 modifier) {
        modifiers.add(modifier);
    }

    // (base + every ADD_VALUE), times 1 + each ADD_MULTIPLIED_TOTAL
    public double method_6194() {
        double add = 0, multipliedTotal = 1;
        for (class_1322 modifier : modifiers) {
            if (modifier.operation() == class_1322.class_1323.field_6328) {
                add += modifier.value();
            } else {
                multipliedTotal *= 1 + modifier.value();
            }
        }
        return (baseValue + add) * multipliedTotal;
    }
}
