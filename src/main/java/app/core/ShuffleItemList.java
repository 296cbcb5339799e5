/*
 * Accumulates ShuffleItem entries and returns them as a list.
 */
package app.core;

import java.util.List;

public interface ShuffleItemList {
  void addShuffleItem(ShuffleItem shuffleItem);

  List<ShuffleItem> getShuffleItems();
}
