package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;

import java.lang.reflect.Method;

/**
 * Draws a WebView by calling its protected onDraw through reflection.
 */
public final class WebViewSnapshotView extends View {
    WebView webView;

    public WebViewSnapshotView(Context context) {
        super(context);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        try {
            if (this.webView != null) {
                // getDeclaredMethod only searches the runtime class itself, so a WebView subclass
                // without its own onDraw throws and nothing is drawn.
                Method method = this.webView.getClass().getDeclaredMethod("onDraw", Canvas.class);
                method.setAccessible(true);
                method.invoke(this.webView, canvas);
            }
        } catch (OutOfMemoryError | Exception ignored) {
        }
    }
}
