package app.core;

/**
 * The custom note screen as CustomNotesPresenter drives it: title, hint, prefilled note and the
 * character counter states.
 */
public interface CustomNotesView {
    void showTitle(String receiverName);

    /** Shows the generic title used when no receiver name is known. */
    void onDone();

    /** Empty-note state: confirm disabled, delete hidden, full counter. */
    void showLoader();

    void showError(String customNoteHint);

    void showMessage(String customNote);

    /** Within the limit: confirm enabled. */
    void hideLoader();

    /** Over the limit: confirm disabled, counter in the error colour. */
    void onBack();

    void showMessageRes(int remaining);
}
