package com.obvaria.app.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base fragment of the wallet screens: a support Fragment whose view can be required once created.
 */
public class GojekFragmentBase extends Fragment {

    /** The fragment's root view; throws if called before onCreateView returned a view or after onDestroyView. */
    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }
}
