package app.core;

import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatTextView;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Shows a distance with its unit.
 */
public final class DistanceTextView extends AppCompatTextView {
    /**
     * Shows the distance with its unit, colored by whether it is deliverable
     *
     * @param distanceViewModel the distance and its unit
     */
    public final void setDistance(final DistanceViewModel distanceViewModel) {
        Intrinsics.checkParameterIsNotNull(distanceViewModel, "distanceViewModel");
        // Joins distance and unit with one space, e.g. "2.5" and "km" give "2.5 km".
        setText(new StringBuilder().append(distanceViewModel.distance).append(' ').append(distanceViewModel.unit).toString());
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The text color is picked from one of two color resources by the deliverable flag.
        setTextColor(ColorResolver.resolveColor(context, distanceViewModel.isDeliverable ? 2131099998 : 2131100043));
    }

    public DistanceTextView(final Context context) {
        this(context, null, 0, 6);
        // Mask 6 drops the attribute set and uses the default text style.
    }

    public DistanceTextView(final Context context, final AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4);
    }

    private DistanceTextView(final Context context, final AttributeSet attributeSet, final int defStyleAttr, final int mask) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
        if ((mask & 4) != 0) {
            TextViewCompat.setTextAppearance(this, com.obvaria.asphalt.R.style.AsphaltText_B5_Default);
        }
        // Bit 2 nulls the attributes and bit 4 applies the default text style in place of the given
        // style argument.
    }

    public DistanceTextView(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }
}
