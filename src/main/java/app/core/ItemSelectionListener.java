/*
 * Receives a row's rating and its new selected state after a click.
 */
package app.core;

public interface ItemSelectionListener {

    void onItemSelected(float rating, boolean selected);
}
