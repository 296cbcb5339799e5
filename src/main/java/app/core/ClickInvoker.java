/*
 * Adapts a no-argument function into a view click listener: every click runs the stored function
 * and ignores which view was clicked.
 */
package app.core;


import kotlin.jvm.functions.Function0;
import android.view.View;

public final class ClickInvoker implements View.OnClickListener {
   private Function0 action;

   @Override
   public final void onClick(View view) {
      this.action.invoke();
   }

   public ClickInvoker(Function0 action) {
      this.action = action;
   }
}
