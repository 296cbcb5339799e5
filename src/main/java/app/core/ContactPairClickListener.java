/*
 * A click listener that forwards one fixed pair to a function when its view is tapped;
 * ContactListAdapter7 creates one per bind so each row reports its own contact.
 */
package app.core;

import android.view.View;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

final class ContactPairClickListener implements View.OnClickListener {
    private Pair item;
    private Function1 listener;

    @Override
    @SuppressWarnings("unchecked")
    public final void onClick(View view) {
        this.listener.invoke(this.item);
    }

    ContactPairClickListener(Function1 listener, Pair item) {
        this.listener = listener;
        this.item = item;
    }
}
