/*
 * Single-getter contract that gives callers a PreferenceManager as their interaction listener.
 */
package app.core;

public interface CardInteractionProvider {
    PreferenceManager getInteractionListener();
}
