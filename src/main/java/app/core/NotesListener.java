/*
 * Callback that NotesAdapter rows call with the tapped note and the position captured when the row
 * was bound.
 */
package app.core;

public interface NotesListener {
    void onItemClick(NoteItem noteItem, int position);
}
