/*
 * Contract for a holder that takes JourneyWidget2 widgets and exposes its ViewGroup.
 */
package app.core;

import android.view.ViewGroup;

public interface BannerContainer {
   void addView(JourneyWidget2 widget);
   ViewGroup getContainer();
}
