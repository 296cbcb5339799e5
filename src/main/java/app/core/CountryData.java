package app.core;

import com.google.gson.reflect.TypeToken;
import com.obvaria.app.authui.profile.countrypicker.model.Country;

import java.util.List;

/**
 * The country list that the pickers read from the bundled country-code file.
 */
public final class CountryData {

    /** The Gson type of the country-code file: a list of countries. */
    public static final class ListType extends TypeToken<List<Country>> {
    }
}
