/*
 * Adds and removes a dimming overlay with a loading indicator over the activity's content
 * container, looking up the container by id on each call.
 */
package com.obvaria.app.kilatrewrite.finding_driver.instant;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvaria.app.kilatrewrite.R;

import kotlin.jvm.internal.Intrinsics;

public final class DimViewLoaderDisplayer {
    private final Activity activity;

    public DimViewLoaderDisplayer(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final View show() {
        // With attachToRoot set to true, inflate adds the layout to the container and returns the
        // container itself, not the inflated overlay; each call adds another overlay.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.send_rewrite_finding_driver_dim_view_with_loading_layout, (ViewGroup) this.activity.findViewById(R.id.send_activity_content_container), true);
        if (view == null) {
            Intrinsics.throwNpe();
        }
        return view;
    }

    public final void hide() {
        ViewGroup viewGroup = (ViewGroup) this.activity.findViewById(R.id.send_activity_content_container);
        Activity hostActivity = this.activity;
        // findViewById returns the first matching view, so one hide removes only one overlay even
        // after several calls to show.
        viewGroup.removeView(hostActivity.findViewById(R.id.finding_driver_dim_view_with_loading));
    }
}
