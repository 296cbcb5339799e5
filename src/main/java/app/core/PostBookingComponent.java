/*
 * Declares the injection entry points that fill the post-booking activity's and page's
 * dependencies.
 */
package app.core;

import com.obvaria.food.ui.postbooking.PostBookingActivity;
import com.obvaria.food.ui.postbooking.PostBookingPage;

public interface PostBookingComponent {
    void injectActivity(PostBookingActivity postBookingActivity);

    void injectPage(PostBookingPage postBookingPage);
}
