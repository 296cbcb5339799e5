/*
 * Declares one inject overload for each of three filter page types (content, full and shimmer);
 * the argument's static type picks the overload.
 */
package app.core;

import com.obvaria.food.ui.filter.FilterContentPage;
import com.obvaria.food.ui.filter.FilterShimmerPage;
import com.obvaria.food.ui.filter.FullFilterPage;

public interface FilterPageCallback {
    public void inject(FilterContentPage pageContent);

    public void inject(FullFilterPage fullFilterPage);

    public void inject(FilterShimmerPage shimmerPage);
}
