/*
 * Lets a presenter switch the screen's submit action on or off.
 */
package app.core;

public interface AddressView2 {
  void disableSubmit();
  void enableSubmit();
}
