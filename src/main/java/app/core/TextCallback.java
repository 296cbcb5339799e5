/*
 * Single-method callback that receives a text string to show.
 */
package app.core;

public interface TextCallback {
  void showText(String text);
}
