/*
 * Card that inflates a fixed layout with a visible icon and a fixed title, then lists benefit
 * strings as styled text rows. Child views are reached through findCachedView, which stores each
 * id's lookup in a map created on first use. setBenefits only appends rows, so a second call adds
 * its list after the first one.
 */
package app.core;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvaria.asphalt.utils.TextViewStyleExtKt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class BenefitCardView extends BaseCardView2 {
   /**
    * Id-to-view map created on first lookup. A null lookup result is stored but searched again
    * next time, because get returns null for it just as for a missing id.
    */
   private HashMap viewCache;

   // Looks up a child view by id once and keeps it for later calls.
   private final View findCachedView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cached = (View)this.viewCache.get(Integer.valueOf(id));
      View view = cached;
      if(cached == null) {
         View found = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), found);
         view = found;
      }

      return view;
   }

   /**
    * Goes through the private byte overload, which passes a null attribute set to the two-argument
    * constructor.
    */
   public BenefitCardView(Context context) {
      this(context, (byte)0);
   }

   public BenefitCardView(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkParameterIsNotNull(context, "context");
      // Inflating with attachToRoot true makes the layout's views children of this card, so
      // findViewById inside findCachedView can reach them.
      LayoutInflater.from(context).inflate(2131493100, (ViewGroup)this, true);
      ImageView iconView = (ImageView)this.findCachedView(com.obrivia.app.R.id.img_icon);
      Intrinsics.checkExpressionValueIsNotNull(iconView, "img_icon");
      iconView.setVisibility(View.VISIBLE);
      ((ImageView)this.findCachedView(com.obrivia.app.R.id.img_icon)).setImageResource(2131232566);
      ((TextView)this.findCachedView(com.obrivia.app.R.id.txt_title)).setText(2131886361);
   }

   private BenefitCardView(Context context, byte marker) {
      this(context, (AttributeSet)null);
   }

   public final void setBenefits(List<String> benefits) {
      Intrinsics.checkParameterIsNotNull(benefits, "benefits");
      Iterator iterator = benefits.iterator();

      while(iterator.hasNext()) {
         String benefit = (String)iterator.next();
         Context context = this.getContext();
         Intrinsics.checkExpressionValueIsNotNull(context, "context");
         TextView textView = new TextView(context);
         // Each benefit is formatted into a string resource, styled, given full width and given a
         // bottom padding from RegexUtil.dpToPx(resources, 16) before it is added to the benefits
         // container.
         textView.setText((CharSequence)context.getString(2131886694, benefit));
         TextViewStyleExtKt.setStyle(textView, com.obvaria.asphalt.R.style.AsphaltText_B3);
         textView.setLayoutParams((ViewGroup.LayoutParams)(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
         View view = (View)textView;
         int bottomPadding = RegexUtil.dpToPx(context.getResources(), 16.0F);
         view.setPaddingRelative(view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd(), bottomPadding);
         ((LinearLayout)this.findCachedView(com.obrivia.app.R.id.ll_benefits_container)).addView((View)textView);
      }

   }
}
