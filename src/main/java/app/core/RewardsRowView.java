/*
 * Renders a row with a title, a description, an optional icon and an optional chevron, configured
 * from XML attributes and later by setters. The constructor reads the attributes, then inflates
 * the layout and shows whichever icon or chevron was given; otherwise the children keep the
 * visibility set in the layout. Setters find children through a per-view id cache.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

public final class RewardsRowView extends RelativeLayout {
  private String title;
  private String description;
  private Drawable icon;
  private Drawable chevron;
  private boolean showDivider;
  private HashMap viewCache;

  public RewardsRowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(attrs, "attrs");
    // Reads this view's attributes with no default style; the finally block recycles the
    // TypedArray even if a read throws.
    TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, Constants.Styleable.resourceIdsAll, 0, 0);

    try {
      this.title = typedArray.getString(Constants.Styleable.title);
      this.description = typedArray.getString(Constants.Styleable.description);
      // -1 marks an absent icon attribute, which leaves icon null so the icon view keeps its
      // layout visibility.
      int iconId = typedArray.getResourceId(Constants.Styleable.icon, -1);
      if (iconId != -1) {
        this.icon = DrawableUtils.getDrawable(context, iconId);
      }

      this.showDivider = typedArray.getBoolean(Constants.Styleable.showDivider, false);
      // Returns null when the chevron attribute is absent, so the chevron view is left as the
      // layout sets it.
      this.chevron = typedArray.getDrawable(Constants.Styleable.chevron);
    } finally {
      typedArray.recycle();
    }

    // Inflation must come before any child lookup: the child views exist only afterwards, and a
    // lookup made earlier would find nothing.
    inflate(context, 2131493588, this);
    setTitleDescription(this.title, this.description);
    ImageView imageView;
    if (this.icon != null) {
       imageView = (ImageView)this.findCachedView(com.obrivia.app.R.id.rv_icon);
       imageView.setImageDrawable(this.icon);
       imageView.setVisibility(VISIBLE);
    }

    if (this.chevron != null) {
       imageView = (ImageView)this.findCachedView(com.obrivia.app.R.id.rv_chevron);
       imageView.setImageDrawable(this.chevron);
       imageView.setVisibility(VISIBLE);
    }

  }

  /**
   * A null argument leaves its current text unchanged, so one field can be updated alone.
   */
  public final void setTitleDescription(String title, String description) {
    if (title != null) {
      TextView titleView = (TextView)this.findCachedView(com.obrivia.app.R.id.rv_title);
      Intrinsics.checkExpressionValueIsNotNull(titleView, "rv_title");
      titleView.setText((CharSequence)title);
    }

    if (description != null) {
      TextView descriptionView = (TextView)this.findCachedView(com.obrivia.app.R.id.rv_description);
      Intrinsics.checkExpressionValueIsNotNull(descriptionView, "rv_description");
      descriptionView.setText((CharSequence)description);
    }

  }

  /**
   * A null id is ignored; otherwise the icon is set and made visible, overriding an earlier
   * setIconVisibility(GONE).
   */
  public final void setIconRes(Integer icon) {
    if (icon != null) {
      ((ImageView)this.findCachedView(com.obrivia.app.R.id.rv_icon)).setImageResource(icon.intValue());
      ImageView iconView = (ImageView)this.findCachedView(com.obrivia.app.R.id.rv_icon);
      Intrinsics.checkExpressionValueIsNotNull(iconView, "rv_icon");
      iconView.setVisibility(VISIBLE);
    }

  }

  public final void setChevron(Integer chevronRes) {
    if (chevronRes != null) {
      ((ImageView)this.findCachedView(com.obrivia.app.R.id.rv_chevron)).setImageResource(chevronRes.intValue());
      ImageView chevronView = (ImageView)this.findCachedView(com.obrivia.app.R.id.rv_chevron);
      Intrinsics.checkExpressionValueIsNotNull(chevronView, "rv_chevron");
      chevronView.setVisibility(VISIBLE);
    }

  }

  /**
   * Applies any View visibility constant, whether or not an icon was ever set.
   */
  public final void setIconVisibility(int visibility) {
    ImageView iconView = (ImageView)this.findCachedView(com.obrivia.app.R.id.rv_icon);
    Intrinsics.checkExpressionValueIsNotNull(iconView, "rv_icon");
    iconView.setVisibility(visibility);
  }

  public final void setChevronVisibility(int visibility) {
    ImageView chevronView = (ImageView)this.findCachedView(com.obrivia.app.R.id.rv_chevron);
    Intrinsics.checkExpressionValueIsNotNull(chevronView, "rv_chevron");
    chevronView.setVisibility(visibility);
  }

  /**
   * Caches child lookups by id; a null result counts as a miss and is searched for again on the
   * next call.
   */
  private View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }
    return view;
  }
}
