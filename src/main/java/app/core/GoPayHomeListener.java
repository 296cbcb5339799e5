/*
 * Callbacks that report home list changes: selected index, loaded items, state updates and errors.
 */
package app.core;

import java.util.List;
import java.util.Map;

public interface GoPayHomeListener {
    void onIndexChanged(int index);

    void onItemsLoaded(List<GoPayItem> homeItems);

    void onStateChanged(Map<String, ? extends Object> newState);

    void onError(String message);
}
