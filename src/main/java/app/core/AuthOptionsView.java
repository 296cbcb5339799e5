/*
 * A RelativeLayout that inflates its own layout and, once attached, wires two buttons to send auth
 * actions through the injected component's dispatcher, then disposes the component's state holder
 * on detach. The component must be set through setComponent or onResult before a button is clicked
 * or the view is detached; otherwise an uninitialized-property exception is thrown. Button lookups
 * go through a lazily built id-to-view cache, and each click builds a new action from the country
 * code.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.obvaria.app.authui.login.AuthenticationActivity;

import java.util.HashMap;

public final class AuthOptionsView extends RelativeLayout implements ResultCallback4, View.OnClickListener {
    /**
     * Created on first lookup; maps view ids to found views.
     */
    private HashMap viewCache;
    /**
     * Null until setComponent or onResult runs; each user reads it at call time, so a later
     * replacement takes effect.
     */
    public FbOptionComponent component;

    public final void setComponent(FbOptionComponent component) {
        Intrinsics.checkParameterIsNotNull(component, "<set-?>");
        this.component = component;
    }

    // Kotlin default-arguments constructor: bit 2 of the mask means no attribute set was passed.
    public AuthOptionsView(Context context, AttributeSet attributeSet, int defaultsMask, byte marker) {
        // Mask 6 from the one-argument constructor sets bit 2, so a null attribute set is kept;
        // mask 4 from the two-argument one has bit 2 set as well. In both cases defStyleAttr is 0.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, 0);
    }

    @Override
    public final void onResult(FbOptionComponent fbOptionComponent) {
        Intrinsics.checkParameterIsNotNull(fbOptionComponent, "fbOptionComponent");
        this.component = fbOptionComponent;
    }

    protected final void onAttachedToWindow() {
        // Listeners are set on every attach: create-account uses this view's onClick, while
        // have-account uses the anonymous listener below, which sends Navigate instead of
        // SignInRequested.
        super.onAttachedToWindow();
        ((Button) findCachedView(com.obrivia.app.R.id.btn_create_account)).setOnClickListener(this);
        ((Button) findCachedView(com.obrivia.app.R.id.btn_have_account)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Reads the outer field at click time, not at attach time.
                FbOptionComponent component = AuthOptionsView.this.component;
                if (component == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("component");
                }
                Intrinsics.checkExpressionValueIsNotNull(AuthOptionsView.this.getContext(), "context");
                String countryCode = "+84";
                Intrinsics.checkExpressionValueIsNotNull(countryCode, "context.resources.getStr…ing.default_country_code)");
                Intrinsics.checkParameterIsNotNull(countryCode, "countryCode");
                // The component's own actionCreator must also be initialized, or the click throws.
                AuthActionDispatcher actionCreator = component.actionCreator;
                if (actionCreator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("actionCreator");
                }
                // Navigate carries the target activity class and the country code.
                actionCreator.dispatch(new Action6.Navigate(AuthenticationActivity.class, countryCode));
            }
        });
    }

    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        FbOptionComponent component = this.component;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("component");
        }
        // A detach before any component is set throws at the check above, before dispose is
        // reached.
        component.stateHolder.dispose();
    }

    public final void onClick(View view) {
        FbOptionComponent component = this.component;
        if (component == null) {
            Intrinsics.throwUninitializedPropertyAccessException("component");
        }
        Intrinsics.checkExpressionValueIsNotNull(getContext(), "context");
        String countryCode = "+84";
        Intrinsics.checkExpressionValueIsNotNull(countryCode, "context.resources.getStr…ing.default_country_code)");
        Intrinsics.checkParameterIsNotNull(countryCode, "countryCode");
        AuthActionDispatcher actionCreator = component.actionCreator;
        if (actionCreator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("actionCreator");
        }
        // SignInRequested takes the same activity and country code, plus 4 as its third argument.
        actionCreator.dispatch(new Action6.SignInRequested(AuthenticationActivity.class, countryCode, 4));
    }

    public AuthOptionsView(Context context) {
        this(context, null, 6, (byte) 0);
    }

    public AuthOptionsView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, (byte) 0);
    }

    public AuthOptionsView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // The layout is inflated after super so that its views become children of this layout.
        super(context, attributeSet, defStyleAttr);
        // layout resource of this view
        RelativeLayout.inflate(context, 2131493057, this);
    }

    /**
     * Caches each findViewById result by id. A null result is also stored, but because get then
     * returns null, that id is looked up again on the next call.
     */
    private final View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
