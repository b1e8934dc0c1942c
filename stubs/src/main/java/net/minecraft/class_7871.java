// Stand-in for Minecraft's RegistryEntryLookup (class_7871): finds an entry by id.
package net.minecraft;

import java.util.Optional;

public interface class_7871<T> {
    Optional<T> method_46746(class_2960 id);
}
