/*
 * Tracks whether a floating action button acts as back or menu, and reports taps together with
 * that current role. The constructor finds the button in the activity's layout and starts in BACK.
 * setListener routes taps to a Listener. setButtonType changes both the stored type and the icon,
 * but only for one app type.
 */
package com.obvaria.app.ride;

import android.app.Activity;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import com.obrivia.app.R;

import app.core.AppType;
import kotlin.jvm.internal.Intrinsics;

public final class BackOrMenuButtonManager {

    public enum Type {
        BACK,
        MENU
    }

    private final AppType appType;
    public final FloatingActionButton fab;

    /**
     * Package-private so ButtonTypeAction can read it. It is read at tap time, so a type change
     * made after setListener still reaches the listener.
     */
    Type buttonType;

    public BackOrMenuButtonManager(Activity activity, AppType appType) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(appType, "appType");
        this.appType = appType;
        // The activity's layout must already contain fab_back_or_menu, otherwise the null check
        // below throws.
        View findViewById = activity.findViewById(R.id.fab_back_or_menu);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "activity.findViewById(R.id.fab_back_or_menu)");
        this.fab = (FloatingActionButton) findViewById;
        this.buttonType = Type.BACK;
    }

    /**
     * Receives a tap on the button together with the type it shows at that moment.
     */
    public interface Listener {
        void onClick(Type type);
    }

    /**
     * Taps on the button are passed to listener with the current button type.
     */
    public final void setListener(final Listener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(buttonType);
            }
        });
    }

    public final void setButtonType(Type type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        // For any other app type name the call does nothing: buttonType keeps its value, which
        // stays BACK since only this branch changes it, and this method leaves the icon untouched.
        if (Intrinsics.areEqual(this.appType.getName(), "GojekSingapore")) {
            this.buttonType = type;
            switch (type) {
                case BACK:
                    fab.setImageResource(com.obvaria.asphalt.R.drawable.asphalt_ic_back_button);
                    return;
                case MENU:
                    fab.setImageResource(com.obvaria.asphalt.R.drawable.asphalt_ic_menu);
                    return;
                default:
                    return;
            }
        }
    }
}
