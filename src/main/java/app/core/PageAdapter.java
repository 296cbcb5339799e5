/*
 * Base pager adapter for subclasses to complete: getCount and isViewFromObject are abstract,
 * instantiateItem and destroyItem throw UnsupportedOperationException unless overridden, and the
 * other hooks do nothing or return null or -1. mObservable and mViewPagerObserver hold the
 * registered data-set observers.
 */
package app.core;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PageAdapter extends android.support.v4.view.PagerAdapter {
    public final DataSetObservable mObservable = new DataSetObservable();
    public DataSetObserver mViewPagerObserver;

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object obj);

    public void startUpdate(ViewGroup viewGroup) {
    }

    public Object instantiateItem(ViewGroup viewGroup, int i) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public void onItemChanged(Object obj) {
    }

    public void notifyDataSetChanged() {
    }

    public Parcelable saveState() {
        return null;
    }

    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    public int getItemPosition(Object obj) {
        // -1 equals PagerAdapter.POSITION_UNCHANGED, so by default the pager keeps every existing
        // item where it is.
        return -1;
    }

    public CharSequence getPageTitle(int i) {
        return null;
    }
}
