/*
 * A single callback that reports a chosen name and number. IReviewP2PTransferViewListener extends
 * it.
 */
package app.core;

public interface CustomNotesListener {
    void onNumberSelected(String name, String number);
}
