/*
 * Declares member-injection entry points for three Send classes; whatever implements it supplies
 * their dependencies.
 */
package com.obvaria.app.kilatrewrite.deps;

import com.obvaria.app.kilatrewrite.SendActivity;
import com.obvaria.app.kilatrewrite.SendOrderHandler;
import com.obvaria.app.kilatrewrite.notification.SendRewriteNotificationHandler;

public interface SendDeps {
	void inject(SendActivity sendActivity);

	void inject(SendOrderHandler sendOrderHandler);

	void inject(SendRewriteNotificationHandler sendRewriteNotificationHandler);
}
