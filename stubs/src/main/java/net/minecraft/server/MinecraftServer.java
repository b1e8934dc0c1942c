// Stand-in for Minecraft's MinecraftServer: runs what it is handed at once.
package net.minecraft.server;

public class MinecraftServer {
    public void execute(Runnable task) { task.run(); }
}
