/*
 * Lists the actions the presenter performs on the OTW card's host: adding and removing views,
 * showing the pill, refreshing, collapsing and reading the card's current state.
 */
package app.core;

import android.view.View;
import android.widget.FrameLayout;

import com.obvaria.asphalt.snapcard.STATE;

public interface OtwShuffleHelper {

  public void addView2(View view, FrameLayout.LayoutParams params);

  public void removeView2(View view);

  public void showPill();

  public void refresh();


  /**
   * Collapse/Expand OTW card.
   */
  public void collapse();

  /**
   * Current state of OTW Card
   */
  public STATE getState();
}
