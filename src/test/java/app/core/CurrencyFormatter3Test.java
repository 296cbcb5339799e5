package app.core;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

/** The points and voucher texts: balances and prices grouped by '.', expiry times read with their offset and shown in the device's zone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CurrencyFormatter3Test {
    private TimeZone zone;
    private Locale locale;

    @Before
    public void fixZoneAndLocale() {
        zone = TimeZone.getDefault();
        locale = Locale.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Locale.setDefault(Locale.US);
    }

    @After
    public void restoreZoneAndLocale() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    @Test
    public void expiryTimestampIsReadWithItsOffsetAndShownInTheDeviceZone() {
        assertEquals("06 March 2026", CurrencyFormatter3.INSTANCE.formatTimestamp("2026-03-05T23:30:00.000-02:00", "dd MMMM yyyy"));
    }

    @Test
    public void unreadableExpiryIsShownAsGivenAndNoneAsEmpty() {
        assertEquals("soon", CurrencyFormatter3.INSTANCE.formatTimestamp("soon", "dd MMMM yyyy"));
        assertEquals("", CurrencyFormatter3.INSTANCE.formatTimestamp(null, "dd MMMM yyyy"));
    }

    @Test
    public void numericTextIsGroupedByDotsOtherTextKept() {
        assertEquals("1.234.567", CurrencyFormatter3.INSTANCE.formatNumericString("1234567"));
        assertEquals("12a", CurrencyFormatter3.INSTANCE.formatNumericString("12a"));
        assertEquals("", CurrencyFormatter3.INSTANCE.formatNumericString(""));
    }

    @Test
    public void numericTextGroupedInTheDeviceLocaleIsRegroupedByDots() {
        assertEquals("1.234", CurrencyFormatter3.INSTANCE.formatNumericString("1,234"));
    }

    @Test
    public void pointBalanceTakesItsLabelZeroTheFixedOneNoneIsEmpty() {
        assertEquals("1.500 Point label", CurrencyFormatter3.INSTANCE.formatPointBalance(RuntimeEnvironment.getApplication(), 1500L).toString());
        assertEquals("0 point", CurrencyFormatter3.INSTANCE.formatPointBalance(RuntimeEnvironment.getApplication(), 0L).toString());
        assertEquals("", CurrencyFormatter3.INSTANCE.formatPointBalance(RuntimeEnvironment.getApplication(), null).toString());
    }
}
