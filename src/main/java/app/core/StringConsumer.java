package app.core;

/**
 * An interface to consume string events.
 */
public interface StringConsumer {

  /**
   * Consume the string.
   *
   * @param string the string to consume.
   */
  void accept(String string);
}
