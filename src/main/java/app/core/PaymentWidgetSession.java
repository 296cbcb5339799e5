package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class PaymentWidgetSession {
    private ContactsStore goPaySdk;
    private PayLaterHomeTilePresenter payLaterSdk;
    private RemoteConfigService remoteConfigService;
    private String appType;
    private List<String> allAppTypes;
    private List<String> gojekOnlyAppTypes;
    public SubscriptionBag promoBadge;

    public PaymentWidgetSession() {}

    /**
     * Only this constructor fills the fields; after the no-argument constructor,
     * refreshBalanceConfig throws NullPointerException on allAppTypes.
     */
    public PaymentWidgetSession(ContactsStore goPaySdk, PayLaterHomeTilePresenter payLaterSdk,
            RemoteConfigService remoteConfigService, String appType) {
        this.goPaySdk = goPaySdk;
        this.payLaterSdk = payLaterSdk;
        this.remoteConfigService = remoteConfigService;
        this.appType = appType;
        promoBadge = new SubscriptionBag();
        allAppTypes = Arrays.asList("Gojek", "Get");
        gojekOnlyAppTypes = Collections.singletonList("Gojek");
    }

    public void refreshBalanceConfig() {
        if (allAppTypes.contains(appType)) {
            // Polling interval comes from remote config, falling back to 10 when the key is
            // absent; the returned subscription is kept in promoBadge.
            promoBadge.add(goPaySdk.fetchBalance(remoteConfigService.firebaseConfig.provider.getInt("pay_config_balance_api_interval", 10), new ResponseHolder().callback));
        }
        // The pay-later fetch runs only for "Gojek", and only after the use case reports the user
        // can use it.
        if (gojekOnlyAppTypes.contains(appType) && payLaterSdk.getCanUserUsePayLaterlUseCase().update(false)) {
            payLaterSdk.fetchUser(null, null);
        }
    }
}
