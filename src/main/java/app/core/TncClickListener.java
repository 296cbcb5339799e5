/*
 * Opens a web screen titled "PayLater" from the attached view's context when clicked. The address
 * is chosen by comparing the SDK level against a threshold picked by the parity of a static
 * counter: at or below it a fixed address is used, otherwise the text returned by decryptString.
 * The static counters are shared by all instances and advanced during clicks and decoding.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Build;
import android.view.View;

public final class TncClickListener implements View.OnClickListener {
    // Counters advanced on every call; they only steer which branch runs.
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;
    private static long decryptKey = 4618358970716188699L;
    private PayLaterTncView view;

    @Override
    public final void onClick(View view) {
        String str;
        PayLaterTncView payLaterTncView;
        boolean useDefaultUrl;
        int i = primaryCounter + 99;
        secondaryCounter = i % 128;
        // With primaryCounter at 0, i is 99, which is odd, so the threshold of 23 applies.
        if (i % 2 == 0) {
            payLaterTncView = this.view;
            useDefaultUrl = Build.VERSION.SDK_INT <= 55;
        } else {
            payLaterTncView = this.view;
            useDefaultUrl = Build.VERSION.SDK_INT <= 23;
        }
        if (useDefaultUrl) {
            str = "http://www.paylater-provider.example/mobile/tnc";
        } else {
            int i2 = secondaryCounter + 87;
            primaryCounter = i2 % 128;
            str = decryptString(new char[]{}).intern();
            if (i2 % 2 != 0) {
                int i3 = 48 / 0;
            }
        }
        Context context = payLaterTncView.getContext();
        WebIntents.Companion builder = WebIntents.companion;
        Context context2 = payLaterTncView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context2, "context");
        // These checks only assert non-null values and do not change the chosen title or address.
        Intrinsics.checkExpressionValueIsNotNull(payLaterTncView.getContext(), "context");
        Intrinsics.checkExpressionValueIsNotNull("PayLater", "context.resources.getString(R.string.gf_paylater)");
        // The activity is started from the view's own context, so it opens over whatever screen
        // hosts the view.
        context.startActivity(WebIntents.Companion.createWebIntent(context2, "PayLater", str));
        int i3 = primaryCounter + 69;
        secondaryCounter = i3 % 128;
    }

    /**
     * Each output char is the input char at index i XORed with i times the first char and with
     * decryptKey, cut to 16 bits; the first char acts only as the multiplier, so the result is one
     * char shorter than the input.
     */
    private static String decryptString(char[] cArr) {
        int i = primaryCounter + 47;
        secondaryCounter = i % 128;
        char c = cArr[0];
        char[] cArr2 = new char[(cArr.length - 1)];
        int i3 = primaryCounter + 25;
        secondaryCounter = i3 % 128;
        int i4 = 1;
        while (i4 < cArr.length) {
            cArr2[i4 - 1] = (char) (int) (cArr[i4] ^ i4 * c ^ decryptKey);
            i4++;
            int i5 = primaryCounter + 25;
            secondaryCounter = i5 % 128;
        }
        return new String(cArr2);
    }

    /**
     * The view is kept so each click can read its context for the launch.
     */
    public TncClickListener(PayLaterTncView payLaterTncView) {
        this.view = payLaterTncView;
    }
}
