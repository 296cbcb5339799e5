/*
 * An immutable holder for three strings, each set once in the constructor and each allowed to be
 * null.
 */
package app.core;

public class TripleLabelData {
  public final String first;
  public final String second;
  public final String third;

  public TripleLabelData(String first, String second, String third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }
}
