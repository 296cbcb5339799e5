/*
 * Declares the injection entry points that fill the subscriptions activity's and page's
 * dependencies.
 */
package app.core;

import com.obvaria.food.ui.subscriptions.SubscriptionsActivity;
import com.obvaria.food.ui.subscriptions.content.SubscriptionsPage;

public interface SubscriptionsComponent {
    void injectActivity(SubscriptionsActivity subscriptionsActivity);

    void injectPage(SubscriptionsPage subscriptionsPage);
}
