package app.core;

import android.os.Looper;

import com.obvaria.app.authui.profile.countrypicker.model.Country;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The country picker's search: a name that starts with the query (any case) or a dial code holding it. */
@RunWith(RobolectricTestRunner.class)
public class CountrySearchRuleTest {
    private final List<String> shown = new ArrayList<>();

    private final CountryPickerCallbacks picker = new CountryPickerCallbacks() {
        public void hideProgress() { shown.add("no match"); }
        public void showCountries(List<Country> list) { for (Country c : list) shown.add(c.name); }
        public void showProgress() { shown.add("no query"); }
        public void showSearchResults(List<CountryItem> list) { }
        public void showSelectedCountry(Country country) { }
    };

    private static Country country(String name, String dialCode) {
        Country country = new Country();
        country.name = name;
        country.dialCode = dialCode;
        return country;
    }

    private List<String> search(String query) {
        shown.clear();
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        new CountryFilter(picker).filterCountries(Arrays.asList(country("Indonesia", "+62"), country("Singapore", "+65"),
                country("Malaysia", "+60")), query);
        RxJavaHooks.setOnIOScheduler(null);
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    @Test
    public void aNameMatchesByItsStartInAnyCase() {
        assertEquals(Arrays.asList("Singapore"), search("sIN"));
        assertEquals(Arrays.asList("no match"), search("apore"));
    }

    @Test
    public void aDialCodeMatchesAnywhereInIt() {
        assertEquals(Arrays.asList("Singapore"), search("5"));
    }

    @Test
    public void anEmptyQueryFiltersNothing() {
        assertEquals(Arrays.asList("no query"), search(""));
        assertEquals(Arrays.asList("no query"), search(null));
    }
}
