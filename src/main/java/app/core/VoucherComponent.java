package app.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Component that builds the shuffle feature from the values given to its builder.
 */
public interface VoucherComponent {

    interface ComponentBuilder {

        ComponentBuilder setActivity(Activity activity);

        ComponentBuilder setUserContext(NetworkClient voucherConfig);

        ComponentBuilder setCardView(ShuffleListener shuffleListener);

        ComponentBuilder setDelegate(LocationComponentApi locationComponentApi);

        ComponentBuilder setViewHelper(IntentResolver intentResolver);

        ComponentBuilder setPreferenceConfig(PreferenceConfig preferenceConfig);

        ComponentBuilder setApiConfig(AppModule2 appModule);

        ComponentBuilder setApi(RemoteConfigDelegate remoteConfigDelegate);

        ComponentBuilder setContainer(ViewGroup viewGroup);

        ComponentBuilder setHeaders(ArrayList<View> headerViews);

        /**
         * Despite the name, this takes the list of scroll states.
         */
        ComponentBuilder setVouchers(List<ShuffleTheme.ScrollState> scrollListeners);

        VoucherComponent build();
    }

    /**
     * Each call asks the provider, which decides whether the instance is new or shared.
     */
    ShuffleFeature getComponent();
}
