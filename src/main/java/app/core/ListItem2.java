/*
 * Contract for list rows: each row reports an integer view type that selects its layout.
 */
package app.core;

public interface ListItem2 {
    int getViewType();
}
