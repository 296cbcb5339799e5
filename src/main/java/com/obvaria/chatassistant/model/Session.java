/*
 * Pairs a session id with a context string, mapped by Gson from the JSON keys "id" and "context".
 * Equality needs both strings to match, and the hash combines the id first and then the context.
 */
package com.obvaria.chatassistant.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Session {
    @SerializedName("context")
    public final String sessionContext;
    @SerializedName("id")
    public final String sessionId;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Session) {
                Session session = (Session) obj;
                if (Intrinsics.areEqual(this.sessionId, session.sessionId) && Intrinsics.areEqual(this.sessionContext, session.sessionContext)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String sessionId = this.sessionId;
        int i = 0;
        // The id hash is scaled by 31 before the context hash is added. For example, id "a" with
        // context "b" gives 97 * 31 + 98 = 3105.
        int hashCode = (sessionId != null ? sessionId.hashCode() : 0) * 31;
        String sessionContext = this.sessionContext;
        if (sessionContext != null) {
            i = sessionContext.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Session(sessionId=");
        sb.append(this.sessionId);
        sb.append(", sessionContext=");
        sb.append(this.sessionContext);
        sb.append(")");
        return sb.toString();
    }

    public Session(String sessionId, String sessionContext) {
        // Both values are rejected if null, so every Session built through this constructor holds
        // two non-null strings.
        Intrinsics.checkNotNull(sessionId, "sessionId");
        Intrinsics.checkNotNull(sessionContext, "sessionContext");
        this.sessionId = sessionId;
        this.sessionContext = sessionContext;
    }
}
