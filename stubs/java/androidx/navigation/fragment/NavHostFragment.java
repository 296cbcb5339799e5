// Stand-in for navigation-fragment's NavHostFragment (the served 2.3.5 is built on androidx fragments and needs
// what support library 28 lacks; no support-library build of it is served): only the members this app calls.
package androidx.navigation.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.navigation.NavController;
import androidx.navigation.NavHost;
import androidx.navigation.Navigation;

/**
 * A support fragment holding a {@link NavController}; its view carries the fragment's id, so that the
 * navigators given its child fragment manager and id put their pages in it.
 */
public class NavHostFragment extends Fragment implements NavHost {
    private NavController navController;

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
        return view;
    }
}
