/*
 * Lazily supplies one shared CancellationSignal and carries public flags for a cancelled or
 * finished state. It also declares the ExtensionItem interface for navigable items that expose
 * widgets, headers and views.
 */
package app.core;

import android.os.Build;
import android.os.CancellationSignal;
import android.view.View;

import java.io.IOException;
import java.util.List;

public final class ExtensionHost {
    public boolean isCancelled;
    public boolean isFinished;
    public Object native_parser_wrapper_ptr;

    public final Object getNative_parser_wrapper_ptr() {
        Object obj;
        // CancellationSignal exists only from API 16, so on older devices callers get null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return null;
        }
        // The lock makes concurrent first calls share one signal. If isCancelled was already set,
        // the new signal is cancelled at once, so later callers still see the cancellation.
        synchronized (this) {
            if (this.native_parser_wrapper_ptr == null) {
                this.native_parser_wrapper_ptr = new CancellationSignal();
                if (this.isCancelled) {
                    ((CancellationSignal) this.native_parser_wrapper_ptr).cancel();
                }
            }
            obj = this.native_parser_wrapper_ptr;
        }
        return obj;
    }

    public interface ExtensionItem {
        ExtensionItem nextItem();

        boolean isVisible();

        ExtensionItem previousItem();

        List<ConversationWidget> getWidgets();

        String getExtensionId();

        String getName();

        boolean isActive();

        ExtensionItem rootItem();

        boolean isRenderable();

        View createView();

        ExtensionItem loadItem() throws IOException;

        ConversationWidget getHeaders();

        boolean isEnabled();

        boolean isReady();

        View getView();
    }
}
