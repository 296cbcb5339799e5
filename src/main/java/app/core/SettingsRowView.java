/*
 * Settings row that inflates a fixed layout and fills its title, description, icon, divider and
 * chevron from styled XML attributes, with setters to change them later. Child views are reached
 * through findCachedView, which fills an id-to-view map lazily. The chevron always ends up
 * visible, showing either the attribute's drawable or a default one.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

public final class SettingsRowView extends BaseCardView2 {
   private HashMap viewCache;

   // Looks up a child view by id once and keeps it for later calls.
   private final View findCachedView(int id) {
      // A null lookup result is stored but searched again on the next call, because get returns
      // null for it just as for a missing id.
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

   public SettingsRowView(Context context) {
      // Goes through the private byte overload, which passes a null attribute set, so no XML
      // attribute values are supplied.
      this(context, (byte)0);
   }

   public SettingsRowView(Context context, AttributeSet attrs) {
      super(context, attrs);
      Intrinsics.checkParameterIsNotNull(context, "context");
      LayoutInflater.from(context).inflate(2131493101, (ViewGroup)this, true);
      // The TypedArray is read inside try so that finally recycles it on every path, including the
      // early return after a custom chevron.
      TypedArray attributes = context.obtainStyledAttributes(attrs, ThemeAttrs.Styleable.settingsRowAttrs, 0, 0);

      try {
         String title = attributes.getString(ThemeAttrs.Styleable.settingsRowTitle);
         // Null is skipped because setTitle and setDescription reject null text.
         if(title != null) {
            this.setTitle(title);
         }

         String description = attributes.getString(ThemeAttrs.Styleable.settingsRowDescription);
         if(description != null) {
            this.setDescription(description);
         }

         Integer iconRes;
         // -1 means no icon was given
         if((iconRes = Integer.valueOf(attributes.getResourceId(ThemeAttrs.Styleable.settingsRowIcon, -1))).intValue() == -1) {
            iconRes = null;
         }

         if(iconRes != null) {
            // A resource id that yields no drawable leaves the icon view as the layout defines it.
            Drawable icon = DrawableUtils.getDrawable(context, iconRes.intValue());
            if(icon != null) {
               ImageView iconView = (ImageView)this.findCachedView(com.obrivia.app.R.id.img_icon);
               iconView.setImageDrawable(icon);
               iconView.setVisibility(View.VISIBLE);
            }
         }

         // The divider shows only when the attribute is true, and a missing attribute hides it
         // with GONE.
         if(attributes.getBoolean(ThemeAttrs.Styleable.settingsRowShowDivider, false)) {
            View divider = this.findCachedView(com.obrivia.app.R.id.divider);
            Intrinsics.checkExpressionValueIsNotNull(divider, "divider");
            divider.setVisibility(View.VISIBLE);
         } else {
            View divider = this.findCachedView(com.obrivia.app.R.id.divider);
            Intrinsics.checkExpressionValueIsNotNull(divider, "divider");
            divider.setVisibility(View.GONE);
         }

         Drawable chevron = attributes.getDrawable(ThemeAttrs.Styleable.settingsRowChevron);
         if(chevron != null) {
            ImageView chevronView = (ImageView)this.findCachedView(com.obrivia.app.R.id.img_chevron);
            chevronView.setImageDrawable(chevron);
            chevronView.setVisibility(View.VISIBLE);
            if(chevronView != null) {
               // A custom chevron returns here, so the default chevron below is not applied.
               return;
            }
         }

         // no chevron drawable given: use the default one
         this.setChevron(com.obvaria.asphalt.R.drawable.asphalt_chevron_right);
      } finally {
         attributes.recycle();
      }

   }

   private SettingsRowView(Context context, byte marker) {
      this(context, (AttributeSet)null);
   }

   public final void setTitle(String title) {
      Intrinsics.checkParameterIsNotNull(title, "title");
      TextView titleView = (TextView)this.findCachedView(com.obrivia.app.R.id.txt_title);
      Intrinsics.checkExpressionValueIsNotNull(titleView, "txt_title");
      titleView.setText((CharSequence)title);
   }

   public final void setDescription(String description) {
      Intrinsics.checkParameterIsNotNull(description, "description");
      TextView descriptionView = (TextView)this.findCachedView(com.obrivia.app.R.id.txt_description);
      Intrinsics.checkExpressionValueIsNotNull(descriptionView, "txt_description");
      descriptionView.setText((CharSequence)description);
   }

   /**
    * Also makes the icon visible, since the constructor shows it only when an icon attribute
    * yields a drawable.
    */
   public final void setIconRes(int iconRes) {
      ((ImageView)this.findCachedView(com.obrivia.app.R.id.img_icon)).setImageResource(iconRes);
      ImageView iconView = (ImageView)this.findCachedView(com.obrivia.app.R.id.img_icon);
      Intrinsics.checkExpressionValueIsNotNull(iconView, "img_icon");
      iconView.setVisibility(View.VISIBLE);
   }

   /**
    * The constructor calls this for the default chevron, and each call also makes the chevron
    * visible.
    */
   public final void setChevron(int chevronRes) {
      ((ImageView)this.findCachedView(com.obrivia.app.R.id.img_chevron)).setImageResource(chevronRes);
      ImageView chevronView = (ImageView)this.findCachedView(com.obrivia.app.R.id.img_chevron);
      Intrinsics.checkExpressionValueIsNotNull(chevronView, "img_chevron");
      chevronView.setVisibility(View.VISIBLE);
   }
}
