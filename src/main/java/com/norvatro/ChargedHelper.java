package com.norvatro;

import com.norvatro.config.ModConfig;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_6880;

public class ChargedHelper {
    record Bonus(class_6880<class_1320> attribute, Map<String, Double> mul, Map<String, Double> add) {
    }

    static List<Bonus> bonuses(ModConfig config) {
        return List.of(
                new Bonus(class_5134.field_23721, config.damageMul, config.damageAdd),
                new Bonus(class_5134.field_23724, config.armorMul, config.armorAdd),
                new Bonus(class_5134.field_23725, config.toughnessMul, config.toughnessAdd),
                new Bonus(class_5134.field_23722, config.knockbackMul, config.knockbackAdd),
                new Bonus(class_5134.field_23718, config.knockbackResistanceMul, config.knockbackResistanceAdd),
                new Bonus(class_5134.field_23717, config.followRangeMul, config.followRangeAdd),
                new Bonus(class_5134.field_23716, config.healthMul, config.healthAdd),
                new Bonus(class_5134.field_23719, config.moveSpeedMul, config.moveSpeedAdd),
                new Bonus(class_5134.field_23720, config.flyingSpeedMul, config.flyingSpeedAdd),
                new Bonus(class_5134.field_23727, config.spawnReinforcementsMul, config.spawnReinforcementsAdd),
                new Bonus(class_5134.field_45124, config.absorptionMul, config.absorptionAdd));
    }

    // Health and absorption are then filled to their new maximum.
    public static void applyAttributeModifiers(class_1309 entity, ModConfig config, String key) {
        for (Bonus bonus : bonuses(config)) {
            class_1324 instance = entity.method_5996(bonus.attribute());
            if (instance == null) {
                continue;
            }
            if (bonus.mul().containsKey(key)) {
                instance.method_26837(new class_1322(class_2960.method_60655(ChargedMobs.MOD_ID, "charged_mul"),
                        bonus.mul().get(key), class_1322.class_1323.field_6331));
            }
            if (bonus.add().containsKey(key)) {
                instance.method_26837(new class_1322(class_2960.method_60655(ChargedMobs.MOD_ID, "charged_add"),
                        bonus.add().get(key), class_1322.class_1323.field_6328));
            }
        }
        entity.method_6033(entity.method_6063());
        entity.method_6073(entity.method_52541());
    }
}
