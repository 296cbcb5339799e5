/*
 * Reports a panel being checked or unchecked.
 */
package app.core;

public interface SelectionListener {
    void onItemChecked(BaseChannelPanel baseChannelPanel, boolean checked);
}
