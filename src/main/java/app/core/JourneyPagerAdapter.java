/*
 * Supplies a view pager with three journey list pages (new, ongoing and past), each paired by
 * index with its tab title. The fragments are built once in the constructor, and every getItem
 * call returns those same instances.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.obvaria.journey.base.BaseJourneyFragment;
import com.obvaria.journey.home.history.HistoryJourneyListFragment;
import com.obvaria.journey.home.newjourneys.NewJourneysListFragment;
import com.obvaria.journey.home.ongoingjourneys.OngoingJourneysListFragment;

import java.util.ArrayList;

public final class JourneyPagerAdapter extends BaseFragmentPagerAdapter {

    private final FragmentManager fragmentManager;

    /**
     * fragmentList and titles are parallel lists: index 0 is new journeys with "New", 1 is ongoing
     * with "In progress", and 2 is history with "Past", so keep them aligned when adding pages.
     */
    private ArrayList<BaseJourneyFragment> fragmentList;
    private ArrayList<String> titles;
    private final Context context;

    public JourneyPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        Intrinsics.checkParameterIsNotNull(fragmentManager, "manager");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.fragmentManager = fragmentManager;
        this.context = context;
        fragmentList = new ArrayList<BaseJourneyFragment>();
        titles = new ArrayList<String>();
        fragmentList.add(new NewJourneysListFragment());
        fragmentList.add(new OngoingJourneysListFragment());
        fragmentList.add(new HistoryJourneyListFragment());
        titles.add("New");
        titles.add("In progress");
        titles.add("Past");
    }

    @Override
    public final Fragment getItem(int position) {
        Object journeyFragment = fragmentList.get(position);
        Intrinsics.checkExpressionValueIsNotNull(journeyFragment, "fragmentList[position]");
        return (Fragment) journeyFragment;
    }

    @Override
    public final int getCount() {
        // The count comes from titles, so both lists must have the same length for getItem to
        // succeed at every position.
        return titles.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
