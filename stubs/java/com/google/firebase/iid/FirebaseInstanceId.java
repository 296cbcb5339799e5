// Stand-in for the Firebase Instance ID SDK (not served by any registry): only the members this app calls.
package com.google.firebase.iid;

import java.io.IOException;

/** There is no registration service behind this stand-in, so no token can be fetched. */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** Blocking token fetch; always fails as the real SDK does when the service is unavailable. */
    public String getToken(String authorizedEntity, String scope) throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }
}
