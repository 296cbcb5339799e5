package app.core;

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

   /**
    * attachToRoot is false, so the inflated view is not added to the container, which only
    * supplies layout params.
    */
   public HomeBannerItem(Context context, ViewGroup container) {
      super();
      RuntimeChecks.checkParameterIsNotNull(context, "context");
      RuntimeChecks.checkParameterIsNotNull(container, "container");
      this.container = container;
      View inflated = LayoutInflater.from(context).inflate(2131494111, this.container, false);
      RuntimeChecks.checkExpressionValueIsNotNull(inflated, "LayoutInflater.from(cont\u2026b_home, container, false)");
      this.itemView = inflated;
   }

   /**
    * Expanding and collapsing do nothing for this widget.
    */
   @Override
   public final void expand() {
   }

   @Override
   public final void collapse() {
   }
}
