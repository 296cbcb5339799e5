/*
 * Builds a dialog URI with the Facebook SDK. The authority comes from ServerProtocol, the path is
 * the Graph API version followed by "/dialog/" and baseUrl, and the query comes from params, with
 * null params replaced by an empty Bundle.
 */
package app.core;

import android.net.Uri;
import android.os.Bundle;

public final class DialogUrl {
    public Uri dialogUri;

    public DialogUrl(String baseUrl, Bundle params) {
        Bundle actualParameters = params == null ? new Bundle() : params;
        this.dialogUri = com.facebook.internal.Utility.buildUri(
                com.facebook.internal.ServerProtocol.getDialogAuthority(),
                com.facebook.FacebookSdk.getGraphApiVersion() + "/dialog/" + baseUrl,
                actualParameters);
    }
}
