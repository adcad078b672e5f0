package com.norvatro;

import com.norvatro.config.ModConfig;

import java.io.File;

import net.minecraft.class_1299;
import net.minecraft.class_7923;

public class ChargedMobs {
    public static final String MOD_ID = "chargedmobs";
    private static ModConfig config;

    public static void init() {
        config = ModConfig.loadConfig(new File("config", MOD_ID + ".json"));
    }

    public static ModConfig getConfig() {
        return config;
    }

    // Enabled while its id is in any bonus map.
    public static boolean enabledCharged(class_1299<?> type) {
        String key = class_7923.field_41177.method_10221(type).toString();
        return ChargedHelper.bonuses(config).stream()
                .anyMatch(bonus -> bonus.mul().containsKey(key) || bonus.add().containsKey(key));
    }
}
