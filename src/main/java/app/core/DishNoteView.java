/*
 * A FrameLayout that inflates its layout into itself and shows a note icon for a dish, turning
 * clicks into ActionEditNote values. onEditNoteClick first sets the icon, then returns the click
 * stream mapped to edit-note actions. setEditNoteIcon picks one of two drawables depending on
 * whether the dish's note is empty, and caches the image view lookup.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

import rx.Observable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obvaria.food.viewmodels.DishListItem;

import java.util.HashMap;

public final class DishNoteView extends FrameLayout {

    /**
     * Lazily created map from view id to the found view, so a present view is looked up with
     * findViewById only once.
     */
    private HashMap viewCache;

    public DishNoteView(Context context) {
        // Mask 6 has bit 2 set, so the private constructor drops the attribute set; mask 4 has
        // that bit clear and keeps the caller's attributes.
        this(context, null, 6, (byte) 0);
    }

    public DishNoteView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, (byte) 0);
    }

    private DishNoteView(Context context, AttributeSet attributeSet, int n, byte b) {
        this(context, (n & 0x2) != 0 ? null : attributeSet, 0);
    }

    public DishNoteView(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        Intrinsics.checkParameterIsNotNull(context, "context");

        // The inflated layout is attached to this view, so the image view looked up later is one
        // of its children.
        LayoutInflater.from(context).inflate(2131493248, this, true);
    }

    public final Observable<UserAction> onEditNoteClick(DishListItem.DishItem dish) {
        Intrinsics.checkParameterIsNotNull(dish, "dish");
        setEditNoteIcon(dish);
        // The click mapping captures this dish; its note field is read at each click, not when the
        // stream is built.
        final DishListItem.DishItem dishd = dish;

        Observable<UserAction> a = ViewUtils.rxClick(this)
                .map(new Func1() {

                         @Override
                         public final Object call(Object o) {
                             final DishListItem.DishItem dish = dishd;
                             return new DishAction.ActionEditNote(dish, dish.note);
                         }
                     });
        // A null result from map fails the Kotlin expression check.
        Intrinsics.checkExpressionValueIsNotNull(a, "rxClick().map { EditNote(dish, dish.note) }");

        return a;
    }

    public final void setEditNoteIcon(DishListItem.DishItem dish) {
        Intrinsics.checkParameterIsNotNull(dish, "dish");

        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // The int id is boxed as the key. A lookup that finds nothing is stored as null and
        // repeated on the next call.
        View view = (View) this.viewCache.get(com.obrivia.app.R.id.imgNotes);
        if (view == null) {
            view = this.findViewById(com.obrivia.app.R.id.imgNotes);
            this.viewCache.put(com.obrivia.app.R.id.imgNotes, view);
        }

        ((ImageView) view).setImageResource(StringUtils.isEmpty(dish.note) ? 2131231581 : 2131231582);
    }
}
