// Stand-in for the Fabric SDK (not served by any registry): only the members this app calls.
package io.fabric.sdk.android.services.common;

public class IdManager {
    public enum DeviceIdentifierType {
        WIFI_MAC_ADDRESS(1),
        BLUETOOTH_MAC_ADDRESS(2),
        FONT_TOKEN(53),
        ANDROID_ID(100),
        ANDROID_DEVICE_ID(101),
        ANDROID_SERIAL(102),
        ANDROID_ADVERTISING_ID(103);

        public final int protobufIndex;

        DeviceIdentifierType(int protobufIndex) {
            this.protobufIndex = protobufIndex;
        }
    }
}
