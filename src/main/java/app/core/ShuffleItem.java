/*
 * Service-typed entry that supplies two int values, a dark variant and a light variant.
 */
package app.core;

public interface ShuffleItem extends ServiceTypeProvider {
  int getShuffleDark();

  int getShuffleLight();
}
