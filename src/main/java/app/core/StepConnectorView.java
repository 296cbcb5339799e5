/*
 * Draws the line between two reward steps: it inflates its own layout and gives the separator one
 * of three backgrounds, chosen from the journey status and whether the goal was reached.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obrivia.app.R;

import java.util.HashMap;

public final class StepConnectorView extends FrameLayout {

    /**
     * Inflates the step separator layout.
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    public StepConnectorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View.inflate(context, 2131493661, this);
    }

    @Override
    public final boolean isInEditMode() {
        return true;
    }

    /**
     * Reached and EXPIRED gets its own background, reached with any other status a second one, and
     * not reached a third whatever the status; a null status throws first.
     */
    public final void updateSeparator(String journeyStatus, boolean goalReached) {
        Intrinsics.checkParameterIsNotNull(journeyStatus, "journeyStatus");
        View separatorView;
        if (goalReached && (Intrinsics.areEqual(journeyStatus, "EXPIRED"))) {
            separatorView = StepConnectorView.this.getSeparatorView();
            separatorView.setBackgroundResource(2131231360);
        } else if (goalReached) {
            separatorView = StepConnectorView.this.getSeparatorView();
            separatorView.setBackgroundResource(2131231838);
        } else {
            separatorView = StepConnectorView.this.getSeparatorView();
            separatorView.setBackgroundResource(2131233108);
        }
    }

    private HashMap viewCache;

    /**
     * Caches the separator under its id after the first lookup; a view that is not found stays
     * uncached and is searched again.
     */
    private View getSeparatorView() {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(R.id.step_separator));
        if (view == null) {
            view = findViewById(R.id.step_separator);
            viewCache.put(Integer.valueOf(R.id.step_separator), view);
        }
        return view;
    }
}
