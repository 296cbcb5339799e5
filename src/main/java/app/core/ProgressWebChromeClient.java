/*
 * Chrome client that copies WebView's page load progress, reported from 0 to 100, into the given
 * ProgressBar. A null bar is allowed and simply receives no updates.
 */
package app.core;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public final class ProgressWebChromeClient extends WebChromeClient {
    private final ProgressBar progressBar;

    public ProgressWebChromeClient(ProgressBar progressBar2) {
        this.progressBar = progressBar2;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        ProgressBar progressBar2 = this.progressBar;
        if (progressBar2 != null) {
            progressBar2.setProgress(newProgress);
        }
    }
}
