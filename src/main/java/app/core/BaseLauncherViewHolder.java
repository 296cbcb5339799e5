/*
 * Abstract view holder for launcher rows; each subclass fills its row from a LauncherItem in bind
 * and is built through the byte-tagged public constructor.
 */
package app.core;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseLauncherViewHolder extends RecyclerView.ViewHolder {  
  private BaseLauncherViewHolder(View itemView) {
    super(itemView);
  }

  public abstract void bind(LauncherItem item);

  public BaseLauncherViewHolder(View itemView, byte unused) {
    this(itemView);
  }
}
