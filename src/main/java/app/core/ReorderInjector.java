/*
 * Declares injection entry points for the two reorder page types.
 */
package app.core;

import com.obvaria.food.ui.reorder.ReorderPage;
import com.obvaria.food.ui.reorder.ReorderShimmerPage;

public interface ReorderInjector {
  void injectReorderPage(ReorderPage reorderPage);

  void injectReorderShimmerPage(ReorderShimmerPage reorderShimmerPage);
}
