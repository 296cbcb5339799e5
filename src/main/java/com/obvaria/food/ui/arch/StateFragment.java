/*
 * Fragment that keeps one integer, currentDestId, across recreation by writing it to the
 * instance-state bundle and reading it back under the same key; on a fresh start it stays 0.
 */
package com.obvaria.food.ui.arch;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public final class StateFragment extends Fragment {
    public int currentDestId;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            this.currentDestId = bundle.getInt("currentDestId");
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // A null bundle throws rather than skipping the save.
        if (bundle == null) {
            Intrinsics.throwNpe();
        }
        bundle.putInt("currentDestId", this.currentDestId);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
