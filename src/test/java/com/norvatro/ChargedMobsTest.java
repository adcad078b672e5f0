package com.norvatro;

import static org.junit.jupiter.api.Assertions.*;

import com.norvatro.config.ModConfig;

import java.io.File;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChargedMobsTest {
    // Zombies get damage x1.5 and health +10; skeletons are in no map.
    static final String ZOMBIE = "{'autoGenerate':false,'NaturallyCharged':false,'ChargedChange':1,"
            + "'damageMul':{'minecraft:zombie':0.5},'healthAdd':{'minecraft:zombie':10}}";
    static final String CHARGED = "charged=true health=30.0 attack_damage=3.0";

    @TempDir
    Path dir;

    static List<Map<String, Double>> maps(ModConfig config) {
        return ChargedHelper.bonuses(config).stream().flatMap(bonus -> Stream.of(bonus.mul(), bonus.add())).toList();
    }

    // Starts the game in dir as the README does; returns what the console printed.
    List<String> run(String config, String commands) throws Exception {
        Path in = Files.writeString(dir.resolve("in"), commands.replace(';', '\n'));
        if (config != null) {
            Files.writeString(Files.createDirectories(dir.resolve("config")).resolve("chargedmobs.json"), config.replace('\'', '"'));
        }
        Process game = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.Launcher")
                .directory(dir.toFile()).redirectInput(in.toFile()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        return new String(game.getInputStream().readAllBytes()).lines().toList();
    }

    @Test
    void startPutsEachNonPeacefulTypeInOneDefaultMapAndKeepsEdits() throws Exception {
        run(null, "stop");
        File file = dir.resolve("config/chargedmobs.json").toFile();
        ModConfig config = ModConfig.loadConfig(file);
        List<Map<String, Double>> maps = maps(config);
        assertEquals("[minecraft:creeper, minecraft:skeleton, minecraft:spider, minecraft:zombie]",
                maps.stream().flatMap(map -> map.keySet().stream()).sorted().toList().toString());
        maps.forEach(map -> map.replaceAll((key, value) -> 9.0));
        config.saveConfig(file);
        assertEquals(maps, maps(ModConfig.loadConfig(file)));
    }

    @Test
    void emptyConfigFileGivesTheDefaults() throws Exception {
        assertEquals(0.05, ModConfig.loadConfig(Files.createFile(dir.resolve("c.json")).toFile()).ChargedChange);
    }

    @Test
    void lightningChargesAnAgedEnabledEntityOnce() throws Exception {
        List<String> out = run(ZOMBIE, "summon minecraft:zombie;summon minecraft:skeleton;tick 20;summon minecraft:zombie;"
                + "lightning 0;data 0;lightning 0;data 0;lightning 1;data 1;lightning 2;data 2");
        assertTrue(out.get(5).contains(CHARGED) && out.get(5).contains("max_health=30.0"), out.get(5));
        assertEquals(out.get(5), out.get(7));
        assertTrue(out.get(9).contains("charged=false"));
        assertTrue(out.get(11).contains("charged=false health=20.0 attack_damage=2.0"));
    }

    @Test
    void naturalSpawnIsChargedWhenItRainsOrRainIsNotNeeded() throws Exception {
        String spawns = "summon minecraft:zombie;data 0;weather rain;summon minecraft:zombie;data 1";
        String natural = ZOMBIE.replace("'NaturallyCharged':false", "'NaturallyCharged':true");
        List<String> needRain = run(natural, spawns);
        assertTrue(needRain.get(1).contains("charged=false") && needRain.get(4).contains(CHARGED));
        assertTrue(run(natural.replace("true", "true,'NaturallyChargedNeedRain':false"), spawns).get(1).contains(CHARGED));
        assertTrue(run(ZOMBIE, spawns).get(4).contains("charged=false"));
    }

    @Test
    void reloadKeepsTheChargedMark() throws Exception {
        List<String> out = run(ZOMBIE, "summon minecraft:zombie;summon minecraft:zombie;tick 20;lightning 0;reload 0;reload 1;data 0;data 1");
        assertTrue(out.get(6).contains("charged=true") && out.get(7).contains("charged=false"));
    }
}
