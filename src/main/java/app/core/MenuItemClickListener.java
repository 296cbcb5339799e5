/*
 * Click listener for one menu row that passes the row's MenuItem to the callback given at
 * construction and does nothing when that callback is null.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import android.view.View;

import com.obvaria.app.ride.menuflow.MenuItem;

final class MenuItemClickListener implements View.OnClickListener {

  private Function1 callback;
  private MenuItem item;

  @Override
  public final void onClick(View view) {
    Function1 action = this.callback;
    if(action != null) {
      MenuItem item = this.item;
      action.invoke(item);
    }
  }

  MenuItemClickListener(Function1 callback, MenuItem item) {
    this.callback = callback;
    this.item = item;
  }
}
