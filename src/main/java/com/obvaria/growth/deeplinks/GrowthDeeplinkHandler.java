/*
 * Builds the target for the promo deep link in three schemes: a back stack with the home screen
 * below VoucherActivity, so leaving the voucher screen returns to home.
 */
package com.obvaria.growth.deeplinks;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.TaskStackBuilder;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.obvaria.growth.voucher.VoucherActivity;

import app.core.HomeIntents;

public class GrowthDeeplinkHandler {
    @DeepLink(value = {"examplea://growth/promo", "exampleb://growth/promo", "examplec://growth/promo"})
    public static TaskStackBuilder registerPromoDeepLink(Context clientContext) {
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(clientContext);
        HomeIntents.Companion companion = HomeIntents.companion;
        Intent homeIntent = HomeIntents.Companion.createHomeIntent(clientContext, null);
        // Intents are added bottom to top, so home must come first; adding it after the voucher
        // Intent would put home on top.
        taskStackBuilder.addNextIntent(homeIntent);

        Intent voucherActivityIntent = new Intent(clientContext, VoucherActivity.class);
        taskStackBuilder.addNextIntent(voucherActivityIntent);
        // Returns the builder, which carries the whole stack rather than one Intent.
        return taskStackBuilder;
    }
}
