/*
 * Contract for a string-keyed collection of Widget objects: read all of them, or add one.
 */
package app.core;

import java.util.Map;

public interface ItemRegistry {

    public abstract Map<String, Widget> getItems();

    public abstract void addItem(Widget widget);
}
