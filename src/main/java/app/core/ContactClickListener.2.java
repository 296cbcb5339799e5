package app.core;

import android.view.View;

import kotlin.Pair;

/**
 * Invokes the listener with the item captured when the row was bound.
 */
final class ContactClickListener implements View.OnClickListener {
    private Pair item;
    private Function1 listener;

    @Override
    @SuppressWarnings("unchecked")
    public final void onClick(View view) {
        this.listener.invoke(this.item);
    }

    ContactClickListener(Function1 listener, Pair item) {
        this.listener = listener;
        this.item = item;
    }
}
