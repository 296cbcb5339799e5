package app.core;

import java.util.ArrayList;

/**
 * Confirmation view that adds note listing and selection on top of ConfirmationView2.
 */
public interface ConfirmationView extends ConfirmationView2 {
    void setAmountToTransfer(String amountToTransfer);

    void setNotes(ArrayList<NoteItem> noteItems);

    void showNotes();

    NoteItem getSelectedNote();
}
