/*
 * Fragment pager adapter backed by a list of tab descriptors, from which the page count, each
 * page's fragment and each page's title come directly. A separate list of the tabs' tabName values
 * is built once in the constructor.
 */
package app.core;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.obvaria.food.ui.components.destinationLocation.DeliveryLocationSelectorContract;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RewardsPagerAdapter extends BaseFragmentPagerAdapter {

    public final List<DeliveryLocationSelectorContract.View.TabInfo> tabs;
    /**
     * Computed only at construction, so it misses later changes to the tabs list, while getCount
     * and getItem read the live list.
     */
    public final List<String> titles;

    public RewardsPagerAdapter(FragmentManager fragmentManager, List<DeliveryLocationSelectorContract.View.TabInfo> rewardsTabs) {
        super(fragmentManager);
        Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
        Intrinsics.checkParameterIsNotNull(rewardsTabs, "rewardsTabs");
        this.tabs = rewardsTabs;
        Iterable<DeliveryLocationSelectorContract.View.TabInfo> tabIterable = this.tabs;
        Intrinsics.checkParameterIsNotNull(tabIterable, "$this$collectionSizeOrDefault");
        // Because tabs is a List, the Collection branch applies and the capacity equals the tab
        // count.
        int initialCapacity = tabIterable instanceof Collection ? ((Collection) tabIterable).size() : 10;
        Collection<String> tabNames = new ArrayList<>(initialCapacity);

        for (DeliveryLocationSelectorContract.View.TabInfo tab : tabIterable) {
            tabNames.add(tab.tabName);
        }

        this.titles = (List<String>) tabNames;
    }

    @Override
    public final int getCount() {
        return this.tabs.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return this.tabs.get(position).fragment;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Returns the tab's title field, not the tabName kept in titles. An out-of-range position
        // throws from List.get.
        return this.tabs.get(position).title;
    }
}
