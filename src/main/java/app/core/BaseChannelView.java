package app.core;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class BaseChannelView extends LinearLayout implements ChannelEventListener {

    public ChannelEventListener listener;

    /**
     * Passes the given Context on to LinearLayout.
     */
    protected BaseChannelView(Context context) {
        super(context);
    }

}
