/*
 * Declares a supplier of a collection of Fabric Kit instances.
 */
package app.core;

import io.fabric.sdk.android.Kit;

import java.util.Collection;

public interface KitProvider {

  Collection<? extends Kit> getKits();
}
