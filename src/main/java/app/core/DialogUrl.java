package app.core;

import android.net.Uri;
import android.os.Bundle;

public final class DialogUrl {
    public Uri dialogUri;

    public DialogUrl(String baseUrl, Bundle params) {
        // A null params is replaced with an empty bundle. baseUrl is appended after the app's base
        // URL and "/dialog/".
        Bundle actualParameters = params == null ? new Bundle() : params;
        this.dialogUri = UriHelper.buildUri(
                ApplicationHolder.getContext(),
                AppContext.getBaseUrl() + "/dialog/" + baseUrl,
                actualParameters);
    }
}
