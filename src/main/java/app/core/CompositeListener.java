/*
 * Joins item-check and list-panel callbacks so one listener can take both.
 */
package app.core;

public interface CompositeListener extends SelectionListener, ListPanel.Listener {
}
