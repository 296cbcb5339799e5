package app.core;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.obrivia.app.R;

/**
 * Launcher row whose item carries pager items: shows them in the row's pager and reports the
 * picked page to the click listener.
 */
public final class LauncherPagerViewHolder extends BaseLauncherViewHolder {
    final LauncherClickListener clickListener;

    public LauncherPagerViewHolder(View itemView, LauncherClickListener clickListener) {
        super(itemView, (byte) 0);
        this.clickListener = clickListener;
    }

    @Override
    public final void bind(final LauncherItem launcherItem) {
        ViewPager pager = (ViewPager) this.itemView.findViewById(R.id.launcherPager);
        pager.setAdapter(new LauncherPagerAdapter(launcherItem.pagerItems, new IndexSelectedListener() {
            @Override
            public void onIndexSelected(int index) {
                clickListener.onItemClick(launcherItem.pagerItems.get(index), index);
            }
        }));
    }
}
