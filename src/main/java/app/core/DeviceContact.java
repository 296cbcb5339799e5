/*
 * Plain holder for one device contact: a display name, one phone number and a photo Uri string.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceContact {
    String name;
    public String phone;
    String photoUri;
    /**
     * name may be null, while photoUri and phoneNumber throw on null; note the argument order is
     * name, photoUri, then phone.
     */
    public DeviceContact(String name, String photoUri, String phoneNumber) {
        Intrinsics.checkNotNullParameter(photoUri, "photoUri");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.name = name;
        this.phone = phoneNumber;
        this.photoUri = photoUri;
    }
}
