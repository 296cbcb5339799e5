/*
 * A rewards row with an extra expiry-balance text, which the constructor shows or hides once
 * according to the showExpiry attribute. setTitleDescription always overwrites the expiry text,
 * while the title and description change only when non-null. Children are found through a per-view
 * id cache.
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

public final class RewardsRowWithExpiryView extends RelativeLayout {
  private HashMap viewCache;

  private String title;

  private String description;

  private Drawable icon;

  private boolean showDivider;
  private Drawable chevron;
  private boolean showExpiry;

  public RewardsRowWithExpiryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(attrs, "attrs");
    // The finally block recycles the TypedArray even if a read throws; all reads finish before the
    // layout is inflated.
    TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, Constants.Styleable.resourceIdsAll, 0, 0);

    try {
      this.title = typedArray.getString(Constants.Styleable.title);
      this.description = typedArray.getString(Constants.Styleable.description);
      // -1 marks an absent icon attribute and leaves icon null.
      int iconId= typedArray.getResourceId(Constants.Styleable.icon, -1);
      if (iconId != -1) {
        this.icon = DrawableUtils.getDrawable(context, iconId);
      }
      this.showDivider = typedArray.getBoolean(Constants.Styleable.showDivider, false);
      this.chevron = typedArray.getDrawable(Constants.Styleable.chevron);
      this.showExpiry = typedArray.getBoolean(Constants.Styleable.showExpiry, false);
    } finally {
      typedArray.recycle();
    }

    inflate(context, 2131493589, this);
    // Passes an empty expiry text, so the expiry view starts blank until a caller supplies one.
    setTitleDescription(this.title, this.description, "");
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

    // Both branches set the expiry visibility, so the layout's own setting never decides it, and
    // nothing in this class changes it later.
    if (this.showExpiry) {
      TextView expiryView = (TextView)this.findCachedView(com.obrivia.app.R.id.txt_expiry_balance);
      Intrinsics.checkExpressionValueIsNotNull(expiryView, "txt_expiry_balance");
      expiryView.setVisibility(VISIBLE);
    } else {
      TextView expiryView = (TextView)this.findCachedView(com.obrivia.app.R.id.txt_expiry_balance);
      Intrinsics.checkExpressionValueIsNotNull(expiryView, "txt_expiry_balance");
      expiryView.setVisibility(GONE);
    }

  }

  /**
   * expiryBalance must be non-null or the check throws before any text changes; for example,
   * setTitleDescription(null, null, "") keeps the title and description but blanks the expiry
   * text.
   */
  public final void setTitleDescription(String title, String description, String expiryBalance) {
    Intrinsics.checkParameterIsNotNull(expiryBalance, "expiryBalance");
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

    TextView expiryView = (TextView)this.findCachedView(com.obrivia.app.R.id.txt_expiry_balance);
    Intrinsics.checkExpressionValueIsNotNull(expiryView, "txt_expiry_balance");
    expiryView.setText((CharSequence)expiryBalance);
  }


  /**
   * Caches child lookups by id; a null result counts as a miss and is searched for again next
   * time.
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
