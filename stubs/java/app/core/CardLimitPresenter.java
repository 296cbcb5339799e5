// Stand-in for the BCA XCO widget's card limit view (its classes sit in app.core): only the members this app calls.
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardLimitPresenter extends FrameLayout {
    public final Config config = new Config();
    protected String action;
    protected String environment;
    protected BcaViewListener listener;

    public CardLimitPresenter(Context context) {
        super(context);
    }

    public CardLimitPresenter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardLimitPresenter(Context context, String environment) {
        super(context);
        this.environment = environment;
    }

    public CardLimitPresenter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setUserDetailsWithCard(String accessToken, String apiKey, String apiSeed, String customerIdMerchant,
            String merchantId, String cardId) {
    }

    public void setListener(BcaViewListener listener) {
        this.listener = listener;
    }

    public void submitLimit(String cardNumber, String limit, int credentialType) {
    }

    public void setStatus(int status) {
    }

    public void onInfoClick() {
    }

    /** Closes the widget: the host is told to close its screen. */
    public void finish() {
        if (listener != null) {
            listener.closeScreen();
        }
    }

    public static class Config {
        public String trackingName;
    }
}
