// Stand-in for Minecraft's World: only the weather this mod reads.
package net.minecraft;

public class class_1937 {
    private boolean raining;

    public boolean method_8419() {
        return raining;
    }

    public void setRaining(boolean raining) {
        this.raining = raining;
    }
}
