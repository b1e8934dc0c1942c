// Stand-in for Minecraft's ServerWorld (class_3218).
package net.minecraft;

import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server = new MinecraftServer();

    public class_3218() { super(false); }

    public MinecraftServer method_8503() { return server; }

    public List<class_3222> method_18456() {
        return method_18112().stream().filter(class_3222.class::isInstance).map(class_3222.class::cast).toList();
    }
}
