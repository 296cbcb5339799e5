/*
 * Abstract view with a title that subclasses can expand or collapse, limit to a line count and
 * relabel, plus a public title listener.
 */
package app.core;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class TitledView extends LinearLayout {

    public void setListener(TitleListener listener) {
        this.listener = listener;
    }

    public abstract void setExpanded(boolean isExpanded);

    public abstract void setTitleMaxLines(int lines);

    public abstract void setTitleText(String text);

    public TitleListener listener;


    public TitledView(Context context) {
        super(context);
    }
}
