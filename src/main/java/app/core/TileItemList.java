/*
 * Accumulates TileItem entries and returns them as a list of tiles.
 */
package app.core;

import java.util.List;

public interface TileItemList {
  void addTile(TileItem tileItem);

  List<TileItem> getTiles();
}
