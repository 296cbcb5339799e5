/*
 * Callback that receives the int position of a clicked item.
 */
package app.core;

public interface PositionClickListener {
    void onItemClick(int pos);
}
