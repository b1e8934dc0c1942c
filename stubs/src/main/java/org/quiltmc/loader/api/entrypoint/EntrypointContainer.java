// Stand-in for Quilt Loader's EntrypointContainer: an entrypoint and the mod that provides it.
package org.quiltmc.loader.api.entrypoint;

import org.quiltmc.loader.api.ModContainer;

public interface EntrypointContainer<T> {
    T getEntrypoint();

    ModContainer getProvider();
}
