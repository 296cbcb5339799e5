// Stand-in for the BCA XCO widget's card registration view (its classes sit in app.core): only the members this app calls.
package app.core;

import android.content.Context;
import android.widget.FrameLayout;

public class BcaAddCardView extends FrameLayout {
    protected String environment;
    protected BcaViewListener listener;

    public BcaAddCardView(Context context, String environment) {
        super(context);
        this.environment = environment;
    }

    public void setUserDetails(String accessToken, String apiKey, String apiSeed, String customerIdMerchant,
            String merchantId) {
    }

    public void setListener(BcaViewListener listener) {
        this.listener = listener;
    }
}
