/*
 * Fragment that shows the reorder empty-state layout and keeps no state of its own.
 */
package com.obvaria.food.ui.reorder;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvaria.food.R;

public final class ReorderEmptyPage extends Fragment {

    public ReorderEmptyPage() {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.go_food_layout_reorder_empty_page, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

}
