/*
 * Pager adapter backed by two parallel lists, one of pages and one of tab titles; the page at a
 * position uses the title at the same position. Pages are added through addFragment, and getCount
 * reports the page list's size.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

public final class TabFragmentAdapter extends BaseFragmentPagerAdapter {
    public final ArrayList<Fragment> fragmentList;
    public final ArrayList<String> fragTitleList;

    @Override
    public final CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException for a position that has no title, so a title must be
        // added alongside each page.
        Object obj = this.fragTitleList.get(position);
        Intrinsics.checkExpressionValueIsNotNull(obj, "fragTitleList[position]");
        return (CharSequence) obj;
    }

    @Override
    public final Fragment getItem(int position) {
        Object obj = this.fragmentList.get(position);
        Intrinsics.checkExpressionValueIsNotNull(obj, "fragmentList[position]");
        return (Fragment) obj;
    }

    @Override
    public final int getCount() {
        return this.fragmentList.size();
    }

    @Override
    public final int getItemPosition(Object obj) {
        Intrinsics.checkParameterIsNotNull(obj, "object");
        // Returns -2, PagerAdapter's POSITION_NONE, for every object, so after a data-set change
        // the pager treats every current page as removed.
        return -2;
    }

    /** Adds a page with its tab title; both lists grow together. */
    public final void addFragment(Fragment fragment, String title) {
        this.fragmentList.add(fragment);
        this.fragTitleList.add(title);
    }

    public TabFragmentAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        Intrinsics.checkParameterIsNotNull(fragmentManager, "manager");
        this.fragmentList = new ArrayList<>();
        this.fragTitleList = new ArrayList<>();
    }
}
