package app.core;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The fare the ride estimate card shows: free at zero, a range for service type 19, else one amount. */
@RunWith(RobolectricTestRunner.class)
public class FareFormatterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private FareFormatter withRangeThreshold(int percent) {
        return new FareFormatter(app, new LocalizedStringProvider(new RemoteConfig() {
            public long getLong(String key, long defValue) { return defValue; }
            public int getInt(String key, int defValue) { return "bluebird_range_threshold".equals(key) ? percent : defValue; }
            public String getString(String key, String defValue) { return defValue; }
            public boolean getBoolean(String key, boolean defValue) { return defValue; }
        }));
    }

    @Test
    public void aFareOfZeroOrLessIsFreeAndOtherServicesShowOneAmount() {
        FareFormatter fares = withRangeThreshold(20);
        String free = app.getString(com.obvaria.app.initgps.R.string.ride_free);
        assertEquals(free, fares.formatFare(app, 0.0, 24, "IDR"));
        assertEquals(free, fares.formatFare(app, -500.0, 19, "IDR"));
        assertEquals(fares.getFormatter().formatCurrency(15000.0, "IDR"), fares.formatFare(app, 15000.0, 24, "IDR"));
    }

    @Test
    public void bluebirdShowsARangeBelowTheFareRoundedUpToAThousand() {
        assertEquals("12rb - 15rb", withRangeThreshold(20).formatFare(app, 15000.0, 19, "IDR"));
    }

    @Test
    public void rangeForServiceType19KeepsTheFareHundreds() {
        assertEquals("13rb - 15.5rb", withRangeThreshold(20).formatFare(app, 15500.0, 19, "IDR"));
    }

    @Test
    public void bluebirdShowsOneAmountWithNoThresholdOrWhenTheRangeRoundsBackToTheFare() {
        FareFormatter off = withRangeThreshold(0);
        assertEquals(off.getFormatter().formatCurrency(15500.0, "IDR"), off.formatFare(app, 15500.0, 19, "IDR"));
        FareFormatter narrow = withRangeThreshold(1);
        assertEquals(narrow.getFormatter().formatCurrency(15000.0, "IDR"), narrow.formatFare(app, 15000.0, 19, "IDR"));
    }
}
