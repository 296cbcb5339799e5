// Stand-in for the CleverTap SDK (not served by any registry): only the members this app calls.
package com.clevertap.android.sdk;

import java.util.ArrayList;

/** An app inbox message (none arrive: there is no server). */
public class CTInboxMessage {
    public CTInboxMessageType type;
    /** contents */
    public ArrayList<CTInboxMessageContent> inboxMessageContents = new ArrayList<>();
}
