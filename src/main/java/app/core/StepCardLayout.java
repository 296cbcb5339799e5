/*
 * A frame layout for a journey step card. It inflates its layout when constructed, caches child
 * lookups by id, and offers static checks on a Step's type and service types. itemClickListener is
 * a public callback that takes two strings.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obvaria.journeycommon.model.Step;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.HashMap;
import java.util.List;

public final class StepCardLayout extends FrameLayout {

    @NotNull
    public Function2<? super String, ? super String, Unit> itemClickListener;
    private HashMap viewCache;

    public static final String getFirstServiceType(@NotNull Step step) {
        List<String> items = step.serviceTypes;
        // Returns null when the list is missing or empty, otherwise the first entry, so a step
        // with ["RIDE", "FOOD"] gives "RIDE".
        return items != null && !items.isEmpty() ? items.get(0) : null;
    }

    public static boolean isMultiProduct(@NotNull Step step) {
        List<String> services = step.serviceTypes;

        String sType = step.stepType;
        // A null step type is treated as empty, so equalsIgnoreCase never runs on null; that step
        // then fails the match and is not multi-product.
        if (sType == null) {
            sType = "";
        }

        return sType.equalsIgnoreCase("MULTI_PRODUCT") && services != null && !services.isEmpty();
    }

    public final View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public final boolean isInEditMode() {
        return true;
    }

    public StepCardLayout(@NotNull Context context, @NotNull AttributeSet attrs) {

        super(context, attrs);

        View.inflate(context, 2131493511, this);
    }

}
