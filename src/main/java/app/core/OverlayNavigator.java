/*
 * Navigator registered as "overlay_fragment" that shows each destination as a fragment replacing
 * the content of one container. Every navigation also swaps in a tagged StateFragment holding the
 * destination id within the same transaction, so after a pop the remaining StateFragment tells the
 * back-stack listener which destination is now showing. The listener compares the back stack size
 * with backStackIndex to tell growth from shrinkage and reports both through
 * dispatchBackStackChanged.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import androidx.navigation.fragment.FragmentNavigator;

import com.obvaria.food.ui.arch.StateFragment;

@Navigator.Name(value = "overlay_fragment")
public final class OverlayNavigator extends Navigator {
    private final FragmentManager.OnBackStackChangedListener backStackChangedListener;
    final FragmentManager fragmentManager;
    private final int containerId;
    /**
     * Last back stack size the listener saw; only the listener updates it.
     */
    int backStackIndex;
    private final Context context;


    @Override
    public final NavDestination createDestination() {
        return (NavDestination) new FragmentNavigator.Destination((Navigator) this);
    }

    @Override
    public final void navigate(NavDestination navDestination, Bundle bundle, NavigationCallback callback) {
        FragmentNavigator.Destination destination = (FragmentNavigator.Destination) navDestination;
        Intrinsics.checkParameterIsNotNull(destination, "destination");
        Fragment fragment = destination.createFragment(bundle);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, fragment);
        int id = destination.getId();
        // The old StateFragment is removed and a new one added inside the same back-stack
        // transaction, so popping this entry restores the old one and its destination id.
        StateFragment previousFragment = (StateFragment) fragmentManager.findFragmentByTag("gofood:OverlayFragmentNavigator.StateFragment");
        if (previousFragment != null) {
            transaction.remove((Fragment) previousFragment);
        }
        StateFragment stateFragment = new StateFragment();
        stateFragment.destinationId = id;
        transaction.add((Fragment) stateFragment, "gofood:OverlayFragmentNavigator.StateFragment");
        // When the manager already holds fragments, the transaction joins the back stack under the
        // destination's resource name; otherwise it becomes the root, which cannot be popped.
        if (!fragmentManager.getFragments().isEmpty()) {
            transaction.addToBackStack(getResourceName(id));
        } else {
            // first fragment: report the navigation once the commit has run
            transaction.runOnCommit(new BackStackRunnable(this, id));
        }

        transaction.commit();
        // Runs the commit synchronously, so the new fragment is in place and its navigation has
        // been reported before navigate returns.
        fragmentManager.executePendingTransactions();
    }

    @Override
    public final boolean popBackStack() {
        return this.fragmentManager.popBackStackImmediate();
    }

    public OverlayNavigator(Context context, FragmentManager manager, int containerId) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(manager, "manager");
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
        this.backStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
            @Override
            public final void onBackStackChanged() {
                int count = fragmentManager.getBackStackEntryCount();
                // 2 when the back stack shrank, 1 when it grew, 0 when unchanged
                int direction = count < backStackIndex ? 2 : count > backStackIndex ? 1 : 0;
                backStackIndex = count;
                StateFragment stateFragment = (StateFragment) fragmentManager.findFragmentByTag("gofood:OverlayFragmentNavigator.StateFragment");
                // 0 is reported when no StateFragment is present.
                int destinationId = stateFragment != null ? stateFragment.destinationId : 0;
                dispatchBackStackChanged(destinationId, direction);
            }
        };
        this.fragmentManager.addOnBackStackChangedListener(this.backStackChangedListener);
    }

    /**
     * Falls back to the decimal id, so an id of 42 with no resource entry gives "42".
     */
    private final String getResourceName(int id) {
        String resourceName;
        try {
            resourceName = this.context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            resourceName = Integer.toString(id);
        }
        return resourceName;
    }
}
