// Stand-in for Minecraft's TrackedDataHandler: a type marker.
package net.minecraft;

public interface class_2941<T> {
}
