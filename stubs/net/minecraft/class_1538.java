// Stand-in for Minecraft's LightningEntity: bare.
package net.minecraft;

public class class_1538 {
}
