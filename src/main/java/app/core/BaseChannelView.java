package app.core;

import android.widget.LinearLayout;

public abstract class BaseChannelView extends LinearLayout implements ChannelEventListener {

    public ChannelEventListener listener;

    /**
     * Passes a null Context to LinearLayout, so nothing here may need a context.
     */
    protected BaseChannelView() {
        super(null);
    }

}
