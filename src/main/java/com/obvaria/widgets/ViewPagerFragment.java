/*
 * Calls onFirstVisible once the fragment both has its view and has been marked visible to the
 * user, whichever of the two arrives second. onDestroyView clears both flags, so the call can
 * happen again after the view is rebuilt.
 */
package com.obvaria.widgets;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;


public class ViewPagerFragment extends Fragment {
    private boolean userVisible;

    private boolean viewCreated;

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a change from not visible to visible counts, and a later false hint does not clear
        // the flag, so repeated true hints do not call onFirstVisible again.
        if (!this.userVisible && isVisibleToUser) {
            this.userVisible = true;
            if (this.userVisible && this.viewCreated) {
                getView();
                onFirstVisible();
            }
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.viewCreated = true;
        if (this.userVisible && this.viewCreated) {
            getView();
            onFirstVisible();
        }
    }

    // Called once the fragment is both visible to the user and has its view created
    protected void onFirstVisible() {
    }

    public void onDestroyView() {
        super.onDestroyView();
        this.viewCreated = false;
        this.userVisible = false;
    }
}
