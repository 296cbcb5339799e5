/*
 * Forwards a click to the binder callback of the ActiveSessionsActivity card holder, passing the
 * ProductCard and position captured at construction. If binder is null the click does nothing.
 * binder is read at click time, so a callback set after this listener was created is still used.
 */
package app.core;

import android.view.View;

import com.obvaria.app.authui.profile.session.ActiveSessionsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SessionClickListener implements View.OnClickListener {
    private ActiveSessionsActivity.CardViewHolder owner;
    private ProductCard session;
    private int position;

    @Override
    public final void onClick(View view) {
        Function2<? super ProductCard, ? super Integer, Unit> function2 = owner.binder;
        if (function2 != null) {
            function2.invoke(session, position);
        }
    }

    public SessionClickListener(ActiveSessionsActivity.CardViewHolder owner, ProductCard session, int position) {
        this.owner = owner;
        this.session = session;
        this.position = position;
    }
}
