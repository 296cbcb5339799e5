/*
 * A vertical LinearLayout that inflates its own layout at construction and shows a dish section
 * title. bindSection writes the section's title into the txtName view and returns an observable
 * that never emits, so this row yields no user actions. Child views are found once and then cached
 * by id in viewCache. sectionType is read once, when the class loads, from DishType.SECTION.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvaria.food.viewmodels.DishListItem;
import com.obvaria.foodcomponent.common.DishType;

import java.util.HashMap;

public final class DishSectionView extends LinearLayout {

    public static final DishSectionView.Companion Companion = new DishSectionView.Companion((byte) 0);
    private static final int sectionType;
    private HashMap viewCache;

    public final Observable<UserAction> bindSection(DishListItem.SectionItem section) {
        Intrinsics.checkParameterIsNotNull(section, "section");
        // The cache is created lazily on the first bind. Later binds reuse the stored view instead
        // of calling findViewById again.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(com.obrivia.app.R.id.txtName);
        // A null result from findViewById is stored as well, and the not-null check below then
        // throws.
        if (view == null) {
            view = findViewById(com.obrivia.app.R.id.txtName);
            viewCache.put(com.obrivia.app.R.id.txtName, view);
        }

        TextView txtName = (TextView) view;
        Intrinsics.checkExpressionValueIsNotNull(txtName, "txtName");
        txtName.setText(section.sectionTitle);
        // Observable.never neither emits nor completes, so subscribers to a section row receive no
        // actions.
        Observable<UserAction> observable = Observable.never();
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.never<UserAction>()");
        return observable;
    }

    public DishSectionView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.setOrientation(LinearLayout.VERTICAL);
        this.setLayoutParams(this.generateDefaultLayoutParams());
        // -1 is the ARGB int for opaque white.
        this.setBackgroundColor(-1);
        // With attachToRoot set to true, the inflated children become children of this layout,
        // which is where txtName is looked up later.
        LayoutInflater.from(context).inflate(2131493246, this, true);
    }

    public static final int getSectionType() {
        return sectionType;
    }

    static {
        sectionType = DishType.SECTION.getType();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
