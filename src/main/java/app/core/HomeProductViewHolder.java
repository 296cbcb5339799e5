/*
 * Holds a product tile's title, logo and logo container views and sets the tile's width from its
 * view type when it is created. Type 2 takes its width from RegexUtil.dpToPx(resources, 156), and
 * every other type, including 3, takes it from RegexUtil.dpToPx(resources, 56).
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import afu.org.checkerframework.checker.regex.RegexUtil;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class HomeProductViewHolder extends RecyclerView.ViewHolder {
   public HomeProductViewHolder(View view, int viewType) {
      super(view);
      Intrinsics.checkParameterIsNotNull(view, "view");
      this.titleView = (TextView)view.findViewById(com.obrivia.app.R.id.home_product_title);
      this.logoView = (ImageView)view.findViewById(com.obrivia.app.R.id.home_product_logo);
      this.logoContainer = (FrameLayout)view.findViewById(com.obrivia.app.R.id.product_logo_container_view);
      // The view must already carry layout params, because the width is written into them and then
      // set back on the view.
      ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
      Context context;
      Resources resources;
      switch(viewType) {
      case 2:
         context = view.getContext();
         Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
         resources = context.getResources();
         Intrinsics.checkExpressionValueIsNotNull(resources, "view.context.resources");
         // viewType is reused to hold the pixel width, so after the switch it no longer holds the
         // type.
         viewType = RegexUtil.dpToPx(resources, 156.0F);
         layoutParams.width = viewType;
         break;
      case 3:
         context = view.getContext();
         Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
         resources = context.getResources();
         Intrinsics.checkExpressionValueIsNotNull(resources, "view.context.resources");
         viewType = RegexUtil.dpToPx(resources, 56.0F);
         layoutParams.width = viewType;
         break;
      // Any unlisted type gets the same width as type 3.
      default:
         context = view.getContext();
         Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
         resources = context.getResources();
         Intrinsics.checkExpressionValueIsNotNull(resources, "view.context.resources");
         viewType = RegexUtil.dpToPx(resources, 56.0F);
         layoutParams.width = viewType;
      }

      // Setting the params back makes the view lay out again with the new width.
      view.setLayoutParams(layoutParams);
   }

   final TextView titleView;

   final ImageView logoView;
   final FrameLayout logoContainer;
}
