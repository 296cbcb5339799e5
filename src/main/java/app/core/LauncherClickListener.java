/*
 * Click hooks for launcher rows and for single pager banners with their position.
 */
package app.core;

public interface LauncherClickListener {
    void onActionClick(LauncherItem launcherItem);

    void onItemClick(GoPayLauncherPagerItem goPayLauncherPagerItem, int position);
}
