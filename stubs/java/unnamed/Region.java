// Stand-in for the i18n identifiers library's Region (CLDR region codes): only the members this app calls.
package unnamed;

import java.util.Arrays;
import java.util.Locale;

public final class Region {
    /** UN M.49 area 003 (North America), the value used when the region is unknown. */
    public static final Region UN003 = new Region("003");
    /** Unknown region. */
    public static final Region ZZ = new Region("ZZ");

    private final String code;

    private Region(String code) {
        this.code = code;
    }

    /** The region for an ISO 3166 alpha-2 code; ZZ when the code is not a known region. */
    public static Region forCode(String code) {
        if (code == null) {
            return ZZ;
        }
        String upper = code.toUpperCase(Locale.ROOT);
        return Arrays.asList(Locale.getISOCountries()).contains(upper) ? new Region(upper) : ZZ;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Region && ((Region) o).code.equals(code);
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }

    @Override
    public String toString() {
        return code;
    }
}
