/*
 * Listener contract with separate hooks for a primary and a secondary action.
 */
package app.core;

public interface ActionListener2 {
    void onPrimaryAction();

    void onSecondaryAction();
}
