/*
 * Declares a supplier of device identifier strings keyed by Fabric IdManager identifier type.
 */
package app.core;

import io.fabric.sdk.android.services.common.IdManager;

import java.util.Map;

public interface DeviceIdentifiersProvider {

  Map<IdManager.DeviceIdentifierType, String> getDeviceIdentifiers();
}
