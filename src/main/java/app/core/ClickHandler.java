/*
 * Binds a fixed position to a view click and forwards it to the callback's onItemClick. The
 * callback must be non-null by the time a click arrives.
 */
package app.core;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
   private ClickHandler.ClickCallback callback;
   private int position;


   public ClickHandler(ClickHandler.ClickCallback callback, int position) {
      this.callback = callback;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      this.callback.onItemClick(this.position);
   }

   public interface ClickCallback {

      void onItemClick(int sourceId);
   }
}
