/*
 * Choice view for a section that has no choices: binding any FilterSection yields an Observable
 * that completes at once without emitting. It keeps its own id-to-view cache, separate from the
 * base class map, so lookups through this class fill only this one.
 */
package app.core;

import rx.Observable;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

public final class EmptySectionView extends BaseChoiceView {
    private HashMap cachedViews;

    public EmptySectionView(Context context) {
        // Delegates with no attributes and style 0, for creating the view in code.
        this(context, (AttributeSet) null, 0);
    }

    public EmptySectionView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    // This section has no choices, so it never emits clicks.
    @Override
    public final Observable<? extends Action3> bindSection(FilterSection filterSection) {
        // A null section is rejected here with an exception even though its content is never read.
        Intrinsics.checkParameterIsNotNull(filterSection, "model");
        Observable<Action3> empty = Observable.empty();
        Intrinsics.checkExpressionValueIsNotNull(empty, "Observable.empty()");
        return empty;
    }

    @Override
    public final View findCachedView(int id) {
        // Same lazy lookup as the base class, but it fills cachedViews, so the base viewCache
        // stays empty for this class.
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(id);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.cachedViews.put(id, findViewById);
        return findViewById;
    }
}
