/*
 * Callback for two consent sheet events: a boolean toggle and an item click.
 */
package app.core;

public interface ConsentSheetCallback
{
    void onToggle(final boolean enabled);
    
    void onItemClicked(final ConsentSheetItem item);
}
