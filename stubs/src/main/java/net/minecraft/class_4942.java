// Stand-in for Minecraft's Model (class_4942): a parent model and the texture key it needs.
package net.minecraft;

public class class_4942 {
    final class_2960 parent;
    final String textureKey;

    class_4942(class_2960 parent, String textureKey) {
        this.parent = parent;
        this.textureKey = textureKey;
    }
}
