/*
 * Declares a scoped component that exposes the SendDeps bindings plus a notification handler; its
 * Builder takes a base AppComponent3 and the pin and voucher config modules before build() creates
 * it.
 */
package com.obvaria.app.kilatrewrite;

import com.obvaria.app.kilatrewrite.deps.SendDeps;
import com.obvaria.app.kilatrewrite.notification.SendRewriteNotificationHandler;
import com.obvaria.gopay.sdk.pin.deps.GoPinConfigModule;
import com.talrirel.voucher.deps.VoucherSdkConfigModule;

import app.core.ComponentScope;
import app.core.AppComponent3;

@ComponentScope
public interface SendCompatDaggerComponent extends SendDeps {

    public interface Builder {
        Builder baseCompatComponent(AppComponent3 baseCompatComponent);

        SendCompatDaggerComponent build();

        /**
         * Each setter returns the Builder, so the calls chain in any order before build().
         */
        Builder pinConfigModule(GoPinConfigModule goPinConfigModule);

        Builder voucherSdkConfigModule(VoucherSdkConfigModule voucherSdkConfigModule);
    }

    SendRewriteNotificationHandler notificationHandler();
}
