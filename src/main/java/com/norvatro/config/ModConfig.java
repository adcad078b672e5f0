/*
 * Holds the mod's settings and moves them between a UTF-8 JSON file and this object with Gson.
 * loadConfig parses the file, or starts from defaults when the path is not an existing regular
 * file or the file is empty. When autoGenerate is set it then lets syncWithRegisteredEntities add
 * entries for entity types not yet listed, and it always writes the result back through
 * saveConfig. The twenty-two maps come in Mul/Add pairs per stat and are keyed by entity registry
 * id strings.
 */
package com.norvatro.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.class_1299;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ModConfig {

    /**
     * Static, so Gson leaves it out of the JSON; the other fields' names become the JSON keys, so
     * renaming a field drops values saved under the old name.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * When false, loadConfig skips the sync, so only keys already in the file exist and newly
     * registered entity types get no entry.
     */
    public boolean autoGenerate = true;
    // 给自然生成的生物加上充能效果
    public boolean NaturallyCharged = true;
    // 需要雨天才能实现上面的功能
    public boolean NaturallyChargedNeedRain = true;
    // 自然生成的时候充能的概率
    public double ChargedChange = 0.05;

    /**
     * An id may sit in several maps when added by hand, but the sync adds it to exactly one, and
     * only when it is in none of the twenty-two.
     */
    public Map<String, Double> damageMul = new HashMap<>();
    public Map<String, Double> damageAdd = new HashMap<>();
    public Map<String, Double> armorMul = new HashMap<>();
    public Map<String, Double> armorAdd = new HashMap<>();
    public Map<String, Double> toughnessMul = new HashMap<>();
    public Map<String, Double> toughnessAdd = new HashMap<>();
    public Map<String, Double> knockbackMul = new HashMap<>();
    public Map<String, Double> knockbackAdd = new HashMap<>();
    public Map<String, Double> knockbackResistanceMul = new HashMap<>();
    public Map<String, Double> knockbackResistanceAdd = new HashMap<>();
    public Map<String, Double> followRangeMul = new HashMap<>();
    public Map<String, Double> followRangeAdd = new HashMap<>();
    public Map<String, Double> healthMul = new HashMap<>();
    public Map<String, Double> healthAdd = new HashMap<>();
    public Map<String, Double> moveSpeedMul = new HashMap<>();
    public Map<String, Double> moveSpeedAdd = new HashMap<>();
    public Map<String, Double> flyingSpeedMul = new HashMap<>();
    public Map<String, Double> flyingSpeedAdd = new HashMap<>();
    public Map<String, Double> spawnReinforcementsMul = new HashMap<>();
    public Map<String, Double> spawnReinforcementsAdd = new HashMap<>();
    public Map<String, Double> absorptionMul = new HashMap<>();
    public Map<String, Double> absorptionAdd = new HashMap<>();
    /**
     * The steps run as parse or default, then sync, then save, so the file written back holds any
     * ids the sync added. A directory at the path takes the default branch, and the save at the
     * end then throws.
     */
    public static ModConfig loadConfig(File config) {
        ModConfig modConfig;
        if (config.exists() && config.isFile()) {
            try (FileInputStream fileInputStream = new FileInputStream(config);
                 InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream, StandardCharsets.UTF_8);
                 BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
                // Gson builds the object with the no-argument constructor, so keys missing from
                // the file keep the defaults above; malformed JSON throws a Gson exception that
                // the IOException catch does not handle.
                modConfig = GSON.fromJson(bufferedReader, ModConfig.class);
            } catch (IOException e) {
                throw new RuntimeException("Failed to load config", e);
            }
            // 空文件时 Gson 返回 null
            if (modConfig == null) {
                modConfig = new ModConfig();
            }
        }else {
            modConfig = new ModConfig();
        }
        if (modConfig.autoGenerate){
            modConfig.syncWithRegisteredEntities();
        }
        // Runs on every load; a missing parent directory makes opening the file fail, which
        // surfaces as a RuntimeException.
        modConfig.saveConfig(config);
        return modConfig;
    }
    /**
     * Truncates and rewrites the whole file; try-with-resources closes the writer before the
     * stream, flushing the output.
     */
    public void saveConfig(File config) {
        try (FileOutputStream stream = new FileOutputStream(config);
             Writer writer = new OutputStreamWriter(stream, StandardCharsets.UTF_8)) {
            GSON.toJson(this, writer);
        } catch (IOException e) {
            throw new RuntimeException("Failed to load config", e);
        }
    }
    public void syncWithRegisteredEntities() {
        class_2378<class_1299<?>> registry = class_7923.field_41177;
        // 新实体随机分配到其中一个映射表，并使用对应的默认值
        List<MapConfigEntry> configEntries = Arrays.asList(
                new MapConfigEntry(this.damageMul, 0.5),
                new MapConfigEntry(this.damageAdd, 3.0),
                new MapConfigEntry(this.armorMul, 0.5),
                new MapConfigEntry(this.armorAdd, 4.0),
                new MapConfigEntry(this.toughnessMul, 0.5),
                new MapConfigEntry(this.toughnessAdd, 5.0),
                new MapConfigEntry(this.knockbackMul, 0.5),
                new MapConfigEntry(this.knockbackAdd, 0.5),
                new MapConfigEntry(this.knockbackResistanceMul, 0.5),
                new MapConfigEntry(this.knockbackResistanceAdd, 0.3),
                new MapConfigEntry(this.followRangeMul, 0.5),
                new MapConfigEntry(this.followRangeAdd, 16.0),
                new MapConfigEntry(this.healthMul, 0.5),
                new MapConfigEntry(this.healthAdd, 7.0),
                new MapConfigEntry(this.moveSpeedMul, 0.3),
                new MapConfigEntry(this.moveSpeedAdd, 0.1)
        );
        // 所有映射表（用于检查是否存在）
        List<MapConfigEntry> allEntries = Arrays.asList(
                new MapConfigEntry(this.damageMul, 0),
                new MapConfigEntry(this.damageAdd, 0),
                new MapConfigEntry(this.armorMul, 0),
                new MapConfigEntry(this.armorAdd, 0),
                new MapConfigEntry(this.toughnessMul, 0),
                new MapConfigEntry(this.toughnessAdd, 0),
                new MapConfigEntry(this.knockbackMul, 0),
                new MapConfigEntry(this.knockbackAdd, 0),
                new MapConfigEntry(this.knockbackResistanceMul, 0),
                new MapConfigEntry(this.knockbackResistanceAdd, 0),
                new MapConfigEntry(this.followRangeMul, 0),
                new MapConfigEntry(this.followRangeAdd, 0),
                new MapConfigEntry(this.healthMul, 0),
                new MapConfigEntry(this.healthAdd, 0),
                new MapConfigEntry(this.moveSpeedMul, 0),
                new MapConfigEntry(this.moveSpeedAdd, 0),
                new MapConfigEntry(this.flyingSpeedMul,0),
                new MapConfigEntry(this.flyingSpeedAdd,0),
                new MapConfigEntry(this.spawnReinforcementsMul,0),
                new MapConfigEntry(this.spawnReinforcementsAdd,0),
                new MapConfigEntry(this.absorptionMul,0),
                new MapConfigEntry(this.absorptionAdd,0)
        );

        // Unseeded, so the map a new id lands in differs between runs; after saving, the choice
        // sticks because the id is then found by the lookup. Only the sixteen maps in
        // configEntries can be picked; the flyingSpeed, spawnReinforcements and absorption maps
        // are only searched.
        Random random = new Random();

        // Types for which method_5891().method_6136() is true get no entry.
        registry.method_10220()
                .filter(entityType -> !entityType.method_5891().method_6136())
                .forEach(entityType -> {
                    class_2960 id = registry.method_10221(entityType);
                    String key = id.toString();
                    // Searches all twenty-two maps, so an id placed by hand in flyingSpeedAdd, for
                    // example, counts as present and is left alone.
                    boolean existsInAny = allEntries.stream().anyMatch(entry -> entry.map.containsKey(key));
                    if (!existsInAny) {
                        // Example: nextInt(16) returning 3 picks armorAdd, which stores the id
                        // with 4.0; returning 0 stores 0.5 in damageMul.
                        MapConfigEntry selected = configEntries.get(random.nextInt(configEntries.size()));
                        selected.map.put(key, selected.defaultValue);
                    }
                });

    }
    /**
     * Holds the config's own map, not a copy, so a put through it changes the field that gets
     * saved.
     */
    private record MapConfigEntry(Map<String, Double> map, double defaultValue) {
    }
}
