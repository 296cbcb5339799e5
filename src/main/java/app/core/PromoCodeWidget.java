/*
 * Base for widgets named PROMO_CODE_WIDGET; subclasses supply createWidget.
 */
package app.core;

public abstract class PromoCodeWidget extends Widget {
  public PromoCodeWidget() {
    super("PROMO_CODE_WIDGET", (byte) 0);
  }
}
