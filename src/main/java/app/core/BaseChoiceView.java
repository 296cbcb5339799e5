/*
 * Abstract base for views that show one filter section: each subclass turns a FilterSection into
 * an Observable of Action3 values through bindSection. Chosen actions are routed through
 * invokeAction to whatever function was last passed to setChoiceClickListener. findCachedView
 * memoizes findViewById results in a map that is created on first use.
 */
package app.core;

import rx.Observable;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;

public abstract class BaseChoiceView extends LinearLayout {
    private HashMap viewCache;
    /**
     * Null until setChoiceClickListener is called; invokeAction checks for that, so actions before
     * then are ignored.
     */
    public Function1<? super Action3, Unit> choiceClickListener;

    /**
     * Subclasses return the stream of actions their choices produce for the given section.
     */
    public abstract Observable<? extends Action3> bindSection(FilterSection filterSection);

    public BaseChoiceView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public final void setChoiceClickListener(Function1<? super Action3, Unit> listener) {
        this.choiceClickListener = listener;
    }

    /** Hands a choice's action to the current click listener; with none set it is dropped. */
    public final void invokeAction(Action3 action) {
        if (this.choiceClickListener != null) {
            this.choiceClickListener.invoke(action);
        }
    }

    // Looks up a child view once and keeps it by id.
    public View findCachedView(int id) {
        // The map is created lazily, so views that never look up children allocate nothing.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        // A null result is stored too, but a stored null reads as a miss, so an absent id is
        // searched again on every call.
        this.viewCache.put(id, findViewById);
        return findViewById;
    }
}
