/*
 * Collapsible widget around one view inflated from a fixed layout. The view is not attached to the
 * given container, selection is forwarded to it, and start and stop do nothing.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class HomeBannerItem implements CollapsibleWidget {
   private final ViewGroup container;
   private final View itemView;
   @Override
   public final View getView() {
      return this.itemView;
   }

   @Override
   public final void setSelected(boolean selected) {
      this.itemView.setSelected(selected);
   }

   public HomeBannerItem(Context context, ViewGroup container) {
      super();
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(container, "container");
      this.container = container;
      // With attachToRoot false the container only supplies layout params, and the caller decides
      // where and when the returned view is added.
      View inflated = LayoutInflater.from(context).inflate(2131494111, this.container, false);
      Intrinsics.checkExpressionValueIsNotNull(inflated, "LayoutInflater.from(cont\u2026b_home, container, false)");
      this.itemView = inflated;
   }

   /**
    * Starting and stopping do nothing for this widget.
    */
   @Override
   public final void start() {
   }

   @Override
   public final void stop() {
   }
}
