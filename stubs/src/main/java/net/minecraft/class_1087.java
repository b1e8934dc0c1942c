// Stand-in for Minecraft's BakedModel (class_1087): names the state or item it is the model of.
package net.minecraft;

public record class_1087(Object source) {
}
