// Stand-in for the Gson copy shaded into the SendBird SDK (not served by any registry): only the classes this app names.
package com.sendbird.android.shadow.com.google.gson.stream;

public enum JsonToken {
    BEGIN_ARRAY,
    END_ARRAY,
    BEGIN_OBJECT,
    END_OBJECT,
    NAME,
    STRING,
    NUMBER,
    BOOLEAN,
    NULL,
    END_DOCUMENT
}
