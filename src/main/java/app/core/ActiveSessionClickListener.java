package app.core;

import android.view.View;

import com.obvaria.app.authui.profile.session.ActiveSessionsActivity;

/**
 * Forwards a session card click to the holder callback, passing the item and the position fixed at
 * bind time.
 */
public final class ActiveSessionClickListener implements View.OnClickListener {
    private Card2 item;
    private int position;
    private ActiveSessionsActivity.CardViewHolder sessionListener;

    @Override
    public final void onClick(View view) {
        Function2 function2 = this.sessionListener.onItemClick;
        // When no callback is set on the holder, the click is ignored.
        if (function2 != null) {
            function2.invoke(this.item, Integer.valueOf(this.position));
        }
    }

    public ActiveSessionClickListener(ActiveSessionsActivity.CardViewHolder sessionListener, Card2 item, int position) {
        this.sessionListener = sessionListener;
        this.item = item;
        this.position = position;
    }
}
