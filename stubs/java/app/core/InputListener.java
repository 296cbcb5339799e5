// Stand-in for the Nanorep support-chat widget SDK's search input listener (its classes sit in app.core): only the type is used.
package app.core;

/** Receives the search box's input; the app calls none of its methods. */
public interface InputListener {
}
