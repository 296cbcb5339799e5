/*
 * NotesAdapter creates one of these for each row it binds. On a click it forwards that row's note
 * and the position captured at bind time to the adapter's NotesListener.
 */
package app.core;

import android.view.View;

final class NoteClickListener implements View.OnClickListener {
    private NoteItem item;
    private NotesAdapter adapter;
    private NoteViewHolder holder;
    private int position;

    NoteClickListener(NoteItem item2, NotesAdapter adapter2, NoteViewHolder holder2, int position2) {
        this.item = item2;
        this.adapter = adapter2;
        this.holder = holder2;
        this.position = position2;
    }

    /**
     * Reads the listener through the adapter at click time.
     */
    @Override
    public final void onClick(View view) {
        this.adapter.listener.onItemClick(this.item, this.position);
    }
}
