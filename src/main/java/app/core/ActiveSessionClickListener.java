/*
 * Forwards a tap on a session card to the holder's binder callback. The call passes the card item
 * and its position, both fixed when this listener was built. If no callback is set, the tap does
 * nothing.
 */
package app.core;

import android.view.View;
import kotlin.jvm.functions.Function2;

import com.obvaria.app.authui.profile.session.ActiveSessionsActivity;

public final class ActiveSessionClickListener implements View.OnClickListener {
    private ProductCard item;
    private int position;
    private ActiveSessionsActivity.CardViewHolder sessionListener;

    @Override
    public final void onClick(View view) {
        // The callback is read on each click, not at construction, so a binder assigned to the
        // holder after binding still receives the tap.
        Function2 function2 = this.sessionListener.binder;
        if (function2 != null) {
            function2.invoke(this.item, Integer.valueOf(this.position));
        }
    }

    public ActiveSessionClickListener(ActiveSessionsActivity.CardViewHolder sessionListener, ProductCard item, int position) {
        this.sessionListener = sessionListener;
        this.item = item;
        this.position = position;
    }
}
