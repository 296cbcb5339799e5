package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Passes the position of a selected item to the callback.
 */
public final class ResultListener implements EventSource.Listener {


    private Function1 callback;

    public ResultListener(Function1 function) {
        this.callback = function;
    }


    @Override
    public void onSelected(EventSource.EventData data) {
        // Null events are ignored; unselect and reselect events are dropped.
        if (data != null) {
            int position = data.position;
            this.callback.invoke(position);
        }
    }

    @Override
    public void onUnselected(EventSource.EventData data) {

    }

    @Override
    public void onReselected(EventSource.EventData data) {

    }

}
