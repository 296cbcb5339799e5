/*
 * Holds the help and order click listeners. The help listener is required; the order listener
 * starts null and can be set later through its public field.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

/**
 * This class gives the listeners for different views
 * Ex: order click listener, help click listener
 */
public class OrderSummaryListeners {
  public View.OnClickListener helpClickListener;

  public View.OnClickListener orderClickListener;

  private OrderSummaryListeners(View.OnClickListener helpClickListener) {
    // Throws on null, reporting the argument as helpListener.
    Intrinsics.checkParameterIsNotNull(helpClickListener, "helpListener");
    orderClickListener = null;
    this.helpClickListener = helpClickListener;
  }

  /**
   * Public route to the private constructor; the byte does not affect the result.
   */
  public OrderSummaryListeners(View.OnClickListener helpClickListener, byte marker) {
    this(helpClickListener);
  }

  public View.OnClickListener createClickListener(ErrorCallback callback) {
    Intrinsics.checkParameterIsNotNull(callback, "callback");
    return null;
  }
}
