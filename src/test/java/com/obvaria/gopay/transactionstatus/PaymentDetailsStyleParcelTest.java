package com.obvaria.gopay.transactionstatus;

import android.os.Parcel;

import com.obrivia.jobs.StandInServerRule;
import com.obvaria.gopay.transactionstatus.customviews.paymentDetails.GoPaySpannableTextStyle;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The payment detail styles come back from a parcel (as from saved instance state) as they were written. */
@RunWith(RobolectricTestRunner.class)
public class PaymentDetailsStyleParcelTest {
    @ClassRule
    public static final StandInServerRule server = new StandInServerRule();

    @Test
    public void spannableStyleKeepsItsValuesThroughAParcel() {
        GoPaySpannableTextStyle style = new GoPaySpannableTextStyle(1, 2, 3, 4, 5, 0);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(style, 0);
        parcel.setDataPosition(0);
        assertEquals(style, parcel.readParcelable(GoPaySpannableTextStyle.class.getClassLoader()));
        parcel.recycle();
    }
}
