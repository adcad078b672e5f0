// Stand-in for Minecraft's ServerWorld: a plain list of entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
    public final List<class_1297> entities = new ArrayList<>();

    public boolean addFreshEntity(class_1297 entity) {
        entities.add(entity);
        return true;
    }
}
