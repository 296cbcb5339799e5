// Stand-in for navigation-fragment's NavHostFragment (the served 2.3.5 is built on androidx fragments and needs
// what support library 28 lacks; no support-library build of it is served): only the members this app calls.
package androidx.navigation.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.core.NavHostNavigator;
import app.core.NavSupport;

/**
 * A support fragment holding a {@link NavController}; its view carries the fragment's id, so that the
 * navigators given its child fragment manager and id put their pages in it. A graph named in the layout
 * (navGraph) is set once the view is made, with the fragment navigator over its child fragments.
 */
public class NavHostFragment extends Fragment implements NavSupport.NavHost {
    private NavController navController;
    private int graphId;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        TypedArray a = context.obtainStyledAttributes(attrs, androidx.navigation.R.styleable.NavHost);
        graphId = a.getResourceId(androidx.navigation.R.styleable.NavHost_navGraph, 0);
        a.recycle();
    }

    @Override
    public NavController getNavController() {
        if (navController == null) {
            navController = new NavController(requireContext());
        }
        return navController;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setId(getId());
        Navigation.setViewNavController(view, getNavController());
        if (graphId != 0) {
            getNavController().getNavigatorProvider().addNavigator(
                    new NavHostNavigator(requireContext(), getChildFragmentManager(), getId()));
            getNavController().setGraph(graphId);
        }
        return view;
    }
}
