/*
 * Extends the AppCompat text helper with tints for the start and end compound drawables:
 * loadFromAttributes reads two drawable resource ids from the text view's style, and
 * applyCompoundDrawablesTints applies each stored tint after the base class's own tinting. A side
 * whose attribute is absent keeps a null tint.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextHelper;
import android.util.AttributeSet;
import android.widget.TextView;

public class TintedTextHelper extends AppCompatTextHelper
{

	private DrawableTintInfo startTint;

	private DrawableTintInfo endTint;

	public TintedTextHelper(TextView textView)
	{
		super(textView);
	}

	@Override
	public void loadFromAttributes(AttributeSet attrs, int defStyleAttr)
	{
		super.loadFromAttributes(attrs, defStyleAttr);

		Context context = mView.getContext();
		DrawableManager drawableManager = DrawableManager.get();

		TypedArray array = context.obtainStyledAttributes(attrs, AppResourceIds.ActionBarStyleable.AppCompatTextHelper, defStyleAttr, 0);

		// Index 5 feeds startTint and index 6 endTint; each is read only when set, so the 0
		// default is not passed on.
		if (array.hasValue(5))
		{
			startTint = createTintInfo(context, drawableManager, array.getResourceId(5, 0));
		}

		if (array.hasValue(6))
		{
			endTint = createTintInfo(context, drawableManager, array.getResourceId(6, 0));
		}
		array.recycle();
	}

	@Override
	public void applyCompoundDrawablesTints()
	{
		super.applyCompoundDrawablesTints();

		if (startTint != null || endTint != null)
		{
			// Relative drawables are ordered start, top, end, bottom, so slots 0 and 2 match
			// startTint and endTint in either layout direction.
			final Drawable[] compoundDrawables = mView.getCompoundDrawablesRelative();
			applyCompoundDrawableTint(compoundDrawables[0], startTint);
			applyCompoundDrawableTint(compoundDrawables[2], endTint);
		}
	}

}
