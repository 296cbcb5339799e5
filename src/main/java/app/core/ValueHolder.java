/*
 * An immutable holder for a single string value fixed at construction.
 */
package app.core;

public class ValueHolder {
  public final String value;

  public ValueHolder(String value) {
    this.value = value;
  }
}
