// Stand-in for the Nanorep support-chat widget SDK's channel panel listener (its classes sit in app.core): only the type is used.
package app.core;

/** Receives a channel panel's events; the app calls none of its methods. */
public interface PanelListener {
}
