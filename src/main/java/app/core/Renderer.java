/*
 * Expandable contract with a change notice carrying the old item, new item, list and size, plus a
 * generic into for targets.
 */
package app.core;

import java.util.List;

public interface Renderer extends Expandable {

    void notifyChanged(final AppResourceIds.Item oldData, final int newDataSize, List<AppResourceIds.Item> itemList, AppResourceIds.Item newData);

    <T> void into(T target, ValueHolder3<T> requestBuilderFactory);
}
