/*
 * TextView that adds backward-compatible background tinting and text auto-sizing through two
 * support-library helpers. Every constructor leads to the three-argument one, which wraps the
 * context and then builds both helpers and loads them from the XML attributes. Background setters,
 * text-appearance changes, drawable-state changes and layout are passed to the helpers after the
 * platform call. The auto-size setters and getters use the platform TextView on API 26 and above,
 * and the text helper below it.
 */
package app.core;

import android.support.v7.widget.ThemeUtils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.AppCompatBackgroundHelper;
import android.support.v7.widget.AppCompatTextHelper;
import android.util.AttributeSet;
import android.widget.TextView;

public class CompatTextView extends TextView implements TintableBackgroundView {
	  private final AppCompatBackgroundHelper mBackgroundTintHelper;
	  private final AppCompatTextHelper mTextHelper;

	  public CompatTextView(Context context) {
	    // Passes null attributes, so only the default style applies.
	    this(context, (AttributeSet)null);
	  }

	  public CompatTextView(Context context, AttributeSet attrs) {
	    // Uses the platform textViewStyle attribute as the default style, as a plain TextView
	    // does.
	    this(context, attrs, android.R.attr.textViewStyle);
	  }

	  public CompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
	    super(ThemeUtils.wrapContext(context), attrs, defStyleAttr);
	    // Both helpers are assigned only after super() returns, so any override the TextView
	    // constructor calls sees them as null.
	    this.mBackgroundTintHelper = new AppCompatBackgroundHelper(this);
	    this.mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
	    this.mTextHelper = AppCompatTextHelper.create(this);
	    this.mTextHelper.loadFromAttributes(attrs, defStyleAttr);
	    // Applies the compound drawable tints once at construction; drawableStateChanged applies
	    // them again on each state change.
	    this.mTextHelper.applyCompoundDrawablesTints();
	  }

	  @Override
	  public void setBackgroundResource(int resId) {
	    super.setBackgroundResource(resId);
	    // This field is still null while the superclass constructor runs, and that constructor can
	    // set a background, so the check skips the helper in that case.
	    if(this.mBackgroundTintHelper != null) {
	      this.mBackgroundTintHelper.onSetBackgroundResource(resId);
	    }

	  }

	  @Override
	  public void setBackgroundDrawable(Drawable background) {
	    super.setBackgroundDrawable(background);
	    if(this.mBackgroundTintHelper != null) {
	      this.mBackgroundTintHelper.onSetBackgroundDrawable(background);
	    }

	  }

	  @Override
	  public void setSupportBackgroundTintList(ColorStateList tint) {
	    // Without a helper the tint is dropped, and the matching getter returns null.
	    if(this.mBackgroundTintHelper != null) {
	      this.mBackgroundTintHelper.setSupportBackgroundTintList(tint);
	    }

	  }

	  @Override
	  public ColorStateList getSupportBackgroundTintList() {
	    return this.mBackgroundTintHelper != null?this.mBackgroundTintHelper.getSupportBackgroundTintList():null;
	  }

	  @Override
	  public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
	    if(this.mBackgroundTintHelper != null) {
	      this.mBackgroundTintHelper.setSupportBackgroundTintMode(tintMode);
	    }

	  }

	  @Override
	  public PorterDuff.Mode getSupportBackgroundTintMode() {
	    return this.mBackgroundTintHelper != null?this.mBackgroundTintHelper.getSupportBackgroundTintMode():null;
	  }

	  @Override
	  public void setTextAppearance(Context context, int resId) {
	    // The platform applies the appearance first, and the helper then receives the same context
	    // and resource.
	    super.setTextAppearance(context, resId);
	    if(this.mTextHelper != null) {
	      this.mTextHelper.onSetTextAppearance(context, resId);
	    }

	  }

	  @Override
	  protected void drawableStateChanged() {
	    // Re-applies the background and compound drawable tints after every state change, such as
	    // pressed or focused, so the tints follow the current state.
	    super.drawableStateChanged();
	    if(this.mBackgroundTintHelper != null) {
	      this.mBackgroundTintHelper.applySupportBackgroundTint();
	    }

	    if(this.mTextHelper != null) {
	      this.mTextHelper.applyCompoundDrawablesTints();
	    }

	  }

	  @Override
	  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
	    super.onLayout(changed, left, top, right, bottom);
	    if(this.mTextHelper != null) {
	      this.mTextHelper.onLayout(changed, left, top, right, bottom);
	    }

	  }

	  @Override
	  public void setTextSize(int unit, float size) {
	    // On API 26 and above the platform sets the size directly. Below that the helper sets it,
	    // and with no helper the call does nothing.
	    if(Build.VERSION.SDK_INT >= 26) {
	      super.setTextSize(unit, size);
	    } else if(this.mTextHelper != null) {
	      this.mTextHelper.setTextSize(unit, size);
	    }

	  }

	  @Override
	  protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
	    super.onTextChanged(text, start, lengthBefore, lengthAfter);
	    // Below API 26, a text change re-runs auto-sizing only while the helper reports it
	    // enabled; on 26 and above the platform handles resizing itself.
	    if(this.mTextHelper != null && Build.VERSION.SDK_INT < 26 && this.mTextHelper.isAutoSizeEnabled()) {
	      this.mTextHelper.autoSizeText();
	    }

	  }

	  @Override
	  public void setAutoSizeTextTypeWithDefaults(int autoSizeTextType) {
	    if(Build.VERSION.SDK_INT >= 26) {
	      super.setAutoSizeTextTypeWithDefaults(autoSizeTextType);
	    } else if(this.mTextHelper != null) {
	      this.mTextHelper.setAutoSizeTextTypeWithDefaults(autoSizeTextType);
	    }

	  }

	  @Override
	  public void setAutoSizeTextTypeUniformWithConfiguration(int autoSizeMinTextSize, int autoSizeMaxTextSize, int autoSizeStepGranularity, int unit) throws IllegalArgumentException {
	    if(Build.VERSION.SDK_INT >= 26) {
	      super.setAutoSizeTextTypeUniformWithConfiguration(autoSizeMinTextSize, autoSizeMaxTextSize, autoSizeStepGranularity, unit);
	    } else if(this.mTextHelper != null) {
	      this.mTextHelper.setAutoSizeTextTypeUniformWithConfiguration(autoSizeMinTextSize, autoSizeMaxTextSize, autoSizeStepGranularity, unit);
	    }

	  }

	  @Override
	  public void setAutoSizeTextTypeUniformWithPresetSizes(int[] presetSizes, int unit) throws IllegalArgumentException {
	    if(Build.VERSION.SDK_INT >= 26) {
	      super.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, unit);
	    } else if(this.mTextHelper != null) {
	      this.mTextHelper.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, unit);
	    }

	  }

	  @Override
	  public int getAutoSizeTextType() {
	    // On API 26 and above, a platform type of 1 stays 1 and any other value is reported as 0.
	    // Below that the helper's type is returned, or 0 when there is no helper.
	    return Build.VERSION.SDK_INT >= 26?(super.getAutoSizeTextType() == 1?1:0):(this.mTextHelper != null?this.mTextHelper.getAutoSizeTextType():0);
	  }

	  @Override
	  public int getAutoSizeStepGranularity() {
	    // Below API 26 with no helper, the granularity, minimum and maximum getters each report
	    // -1.
	    return Build.VERSION.SDK_INT >= 26?super.getAutoSizeStepGranularity():(this.mTextHelper != null?this.mTextHelper.getAutoSizeStepGranularity():-1);
	  }

	  @Override
	  public int getAutoSizeMinTextSize() {
	    return Build.VERSION.SDK_INT >= 26?super.getAutoSizeMinTextSize():(this.mTextHelper != null?this.mTextHelper.getAutoSizeMinTextSize():-1);
	  }

	  @Override
	  public int getAutoSizeMaxTextSize() {
	    return Build.VERSION.SDK_INT >= 26?super.getAutoSizeMaxTextSize():(this.mTextHelper != null?this.mTextHelper.getAutoSizeMaxTextSize():-1);
	  }

	  @Override
	  public int[] getAutoSizeTextAvailableSizes() {
	    // Below API 26 with no helper, this returns an empty array rather than null.
	    return Build.VERSION.SDK_INT >= 26?super.getAutoSizeTextAvailableSizes():(this.mTextHelper != null?this.mTextHelper.getAutoSizeTextAvailableSizes():new int[0]);
	  }

}
