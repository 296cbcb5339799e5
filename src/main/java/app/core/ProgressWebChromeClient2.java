/*
 * Mirrors a WebView's loading progress onto an optional ProgressBar by passing each reported
 * percentage straight to setProgress.
 */
package app.core;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public final class ProgressWebChromeClient2 extends WebChromeClient {
    private final ProgressBar progressBar;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        ProgressBar progressBar1 = this.progressBar;
        // A null bar is allowed; the progress update is then handled only by the superclass.
        if (progressBar1 != null) {
            progressBar1.setProgress(newProgress);
        }
    }

    public ProgressWebChromeClient2(ProgressBar progressBar_) {
        super();
        this.progressBar = progressBar_;
    }
}
