package app.core;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Binding of the social screen layout: its pager of favourites and feed pages, and the screen's
 * params as the bound view model.
 */
public abstract class ActivityFoodSocialBinding extends android.databinding.ViewDataBinding {
  public final ViewPager viewPager;

  protected SocialFeedParams viewModel;

  protected ActivityFoodSocialBinding(Object bindingComponent, View root, ViewPager viewPager) {
    super(bindingComponent, root, 0);
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(SocialFeedParams viewModel);
}
