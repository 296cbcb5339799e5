/*
 * Abstract frame that shows titled text or option content for a query, with subclasses doing the
 * rendering and two listeners the caller may attach.
 */
package app.core;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class ContentFrame extends FrameLayout {

    public void setListener(ContentController.ItemListener listener) {
        this.listener = listener;
    }

    public void setApplicationContentListener(ContentListener listener) {this.applicationListener = listener; }

    public abstract void showTitledText(String query, String title, String text);
    public abstract void showOptions(String query, String title, String text);

    public ContentController.ItemListener listener;
    /**
     * Only set through setApplicationContentListener; subclasses cannot read it since it is
     * private.
     */
    private ContentListener applicationListener;

    public ContentFrame(Context context) {
        super(context);
    }
}
