// Stand-in for Quilt Loader's ClientOnly annotation.
package org.quiltmc.loader.api.minecraft;

public @interface ClientOnly {
}
