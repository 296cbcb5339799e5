package com.obvaria.gopay.withdraw.input;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obrivia.app.R;
import com.obvaria.gopay.withdraw.GoPayWithdrawActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

import app.core.WithdrawView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The withdraw amount's checks on submit: not over the balance, not under the minimum (Rp10.000 by default), then confirmation. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawAmountCheckTest {
    private GoPayWithdrawActivity activity;
    private GoPayWithdrawInputFragment input;
    /** The amount the input hands on to the confirmation, if it did. */
    private Long confirmedAmount;

    @Before
    public void showAmountInputWithBalance50000() {
        RuntimeEnvironment.getApplication().getSharedPreferences("gopayPref", 0).edit()
                .putString("kyc_detail_status", "APPROVED").putBoolean("is_wallet_pin_set", true).commit();
        activity = Robolectric.buildActivity(GoPayWithdrawActivity.class).setup().get();
        activity.showProgress();
        shadowOf(Looper.getMainLooper()).idle();
        input = (GoPayWithdrawInputFragment) activity.getSupportFragmentManager().findFragmentByTag(GoPayWithdrawInputFragment.class.getName());
        input.presenter.balance = 50000L;
        input.setWithdrawNavigator((WithdrawView) Proxy.newProxyInstance(WithdrawView.class.getClassLoader(), new Class<?>[]{WithdrawView.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("showConfirmation")) confirmedAmount = (Long) args[0];
                    return null;
                }));
    }

    private String submit(String amount) {
        ((EditText) input.getView().findViewById(R.id.input_withdraw_amount)).setText(amount);
        View submit = input.getView().findViewById(R.id.button_submit);
        assertTrue(submit.isEnabled());
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView snackbar = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return snackbar == null ? null : snackbar.getText().toString();
    }


    @Test
    public void zeroKeepsSubmitDisabled() {
        ((EditText) input.getView().findViewById(R.id.input_withdraw_amount)).setText("0");
        assertFalse(input.getView().findViewById(R.id.button_submit).isEnabled());
    }

    @Test
    public void aLeadingZeroIsDroppedAndTheRestOfTheAmountKept() {
        assertNull(submit("010000"));
        assertEquals(Long.valueOf(10000L), confirmedAmount);
    }

    @Test
    public void anAmountOverTheBalanceIsRefused() {
        assertEquals("You're withdrawing more than your GoPay balance.", submit("50001"));
        assertNull(confirmedAmount);
    }

    @Test
    public void anAmountUnderTheMinimumShowsTheMinimum() {
        String message = submit("9999");
        assertNotNull(message);
        assertTrue(message, message.contains("Rp10.000"));
        assertNull(confirmedAmount);
    }

    @Test
    public void theMinimumWithinTheBalanceGoesToConfirmation() {
        assertNull(submit("10000"));
        assertEquals(Long.valueOf(10000L), confirmedAmount);
    }
}
