// Stand-in for Minecraft's dedicated server: one world, commands from standard input, a line printed for each.
package net.minecraft.server;

import com.norvatro.api.ChargedEntity;

import java.util.Scanner;

import net.minecraft.*;

public class Main {
    public static void main(String[] args) {
        class_3218 world = new class_3218();
        Scanner in = new Scanner(System.in);
        String line;
        while (in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop")) {
            try {
                System.out.println(run(world, line.split(" +")));
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }

    private static String run(class_3218 world, String[] command) {
        String argument = command[1];
        switch (command[0]) {
            case "weather" -> world.setRaining(argument.equals("rain"));
            case "summon" -> {
                class_1299<?> type = class_7923.field_41177.method_10220()
                        .filter(entityType -> class_7923.field_41177.method_10221(entityType).toString().equals(argument)).findFirst()
                        .orElseThrow(() -> new IllegalArgumentException(argument));
                world.addFreshEntity(new class_1309(type, world));
                return "summoned " + (world.entities.size() - 1);
            }
            case "tick" -> world.entities.forEach(entity -> entity.field_6012 += Integer.parseInt(argument));
            case "lightning" -> entity(world, argument).method_5800(world, new class_1538());
            case "reload" -> {
                // As the game loads a saved entity.
                class_1309 saved = entity(world, argument);
                class_1309 loaded = new class_1309(saved.method_5864(), world);
                loaded.method_5651(saved.method_5647(new class_2487()));
                world.entities.set(Integer.parseInt(argument), loaded);
            }
            case "data" -> {
                class_1309 entity = entity(world, argument);
                String data = class_7923.field_41177.method_10221(entity.method_5864()) + " age=" + entity.field_6012 + " charged="
                        + ((ChargedEntity) entity).chargedMobs_1_21_4$isCharged() + " health=" + entity.method_6032();
                for (class_6880<class_1320> attribute : class_5134.ALL) {
                    data += " " + attribute.value().id() + "=" + entity.method_5996(attribute).method_6194();
                }
                return data;
            }
            default -> throw new IllegalArgumentException("unknown command " + command[0]);
        }
        return "done";
    }

    private static class_1309 entity(class_3218 world, String index) {
        return (class_1309) world.entities.get(Integer.parseInt(index));
    }
}
