// Stand-in for Minecraft's RegistryWrapper (class_7225), its Impl and its WrapperLookup.
package net.minecraft;

public interface class_7225<T> extends class_7871<T> {
    interface class_7226<T> extends class_7225<T> {
    }

    interface class_7874 {
    }
}
