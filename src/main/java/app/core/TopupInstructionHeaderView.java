package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obrivia.app.R;

import java.util.HashMap;

/**
 * Built only from code with a title, so the usual XML-inflation constructor is absent.
 */
@SuppressLint({"ViewConstructor"})
public final class TopupInstructionHeaderView extends FrameLayout {
    private HashMap viewCache;
    private final String title;

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The layout is inflated on the first attach only, so repeated attaches reuse it.
        if (this.getChildCount() == 0) {
            inflate(this.getContext(), 2131493755, this);
        }
        // The cache is created on first attach and maps view ids to views that were looked up.
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        // Look the heading up once and keep it in the cache
        View headingView = (View) viewCache.get(R.id.topupInstructionOptionHeading);
        if (headingView == null) {
            headingView = this.findViewById(R.id.topupInstructionOptionHeading);
            viewCache.put(R.id.topupInstructionOptionHeading, headingView);
        }

        // The cast fails if the heading id does not resolve to a TextView.
        TextView heading = (TextView)headingView;
        heading.setText(title);
    }

    public TopupInstructionHeaderView(Context context, String title) {
        super(context);
        this.title = title;
    }
}
