/*
 * Single-method callback that receives transaction header data through onEvent.
 */
package app.core;

public interface TransactionEventListener {
    void onEvent(TransactionHeaderPresenter.TransactionHeaderData data);
}
