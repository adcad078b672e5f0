// Stand-in for Minecraft's SpawnGroup: MONSTER and CREATURE only.
package net.minecraft;

public enum class_1311 {
    field_6302,
    field_6294;

    public boolean method_6136() {
        return this == field_6294;
    }
}
