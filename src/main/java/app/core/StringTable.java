/*
 * Keeps string constants stored in letter-rotated form and restores them with decode while the
 * class initializes. Also provides a helper that cuts error text to its first line, plus readable
 * aliases that point at the restored keys.
 */
package app.core;

public final class StringTable {
    /**
     * Rotates each ASCII letter 13 places within its own case, so 'a' becomes 'n', 'n' becomes 'a'
     * and 'Z' becomes 'M'. Digits, dots, slashes, spaces and other characters pass through
     * unchanged. Applying decode twice returns the input.
     */
    private static String decode(String src)
    {
        final int alphabetLength = 26;
        final int half = alphabetLength / 2;
        StringBuilder sb = new StringBuilder(src.length());
        for (int i = 0; i < src.length(); i++) {
            char c = src.charAt(i);
            // Letters a to m (and A to M) move up 13. The later branches move n to z (and N to Z)
            // down 13. The four ranges do not overlap, so at most one branch changes a character.
            if (c >= 'a' && c <= 'a' + half - 1)
                c += half;
            else if (c >= 'A' && c <= 'A' + half - 1)
                c += half;
            else if (c >= 'a' + half && c <= 'z')
                c -= half;
            else if (c >= 'A' + half && c <= 'Z')
                c -= half;
            // Any character outside the four letter ranges is appended as is.
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * A null input becomes the text "(null)" rather than null, so callers can always print the
     * result.
     */
    public static String firstLineOrNull(String error)
    {
        if (error == null) {
            error = "(null)";
        } else {
            // The text is cut at the first "\n": "abc\ndef" gives "abc", text without a newline
            // comes back unchanged, and a leading newline gives an empty string. A "\r" just
            // before the newline is kept.
            int p = error.indexOf("\n");
            if (p != -1)
                error = error.substring(0, p);
        }

        return error;
    }

    /**
     * Each value is computed by a decode call when the class initializes, in the order written.
     * The aliases further down read these fields, so they must stay below them or they would see
     * null.
     */
    public static final String stringKey01 = decode("grfgsnvel.frffvba.nqqRiragf");
    public static final String stringKey02 = decode("grfgsnvel.frffvba.nqqFperrafubg");
    public static final String stringKey03 = decode("grfgsnvel.frffvba.nqqRapelcgrqFperrafubg");
    public static final String stringKey04 = decode("grfgsnvel.frffvba.nqqOhvyqVasb");
    public static final String stringKey05 = decode("grfgsnvel.frffvba.nqqPenfuErcbeg");
    public static final String stringKey06 = decode("grfgsnvel.frffvba.nqqHfreSrrqonpx");
    public static final String stringKey07 = decode("grfgsnvel.frffvba.nqqNabalzbhfHfreSrrqonpx");
    public static final String stringKey08 = decode("grfgsnvel.frffvba.fgnegFrffvba");
    public static final String stringKey09 = decode("grfgsnvel.frffvba.frgHfreQngn");
    public static final String stringKey10 = decode("grfgsnvel.frffvba.nqqNabalzbhfPenfu");
    public static final String stringKey11 = decode("grfgsnvel.frffvba.pybfrCerivbhfFrffvba");
    /**
     * decode leaves the slashes, spaces and hyphen in this entry untouched, so only its letters
     * differ from the stored form.
     */
    public static final String stringKey12 = decode("/flfgrz/ova/ybtpng -i gvzr");
    public static final String stringKey13 = decode("Srrqonpx");
    public static final String stringKey14 = decode("Jbhyq lbh yvxr gb cebivqr srrqonpx ?");
    public static final String stringKey15 = decode("pbz.grfgsnvel.vagrag.rkgen.gvzrfgnzc");
    public static final String stringKey16 = decode("pbz.grfgsnvel.vagrag.rkgen.hgpgvzrfgnzc");
    public static final String stringKey17 = decode("pbz.grfgsnvel.vagrag.rkgen.srrqonpxBcgvbaf");
    public static final String stringKey18 = decode("com.lanviza.intent.extra.disableFooter");
    public static final String stringKey19 = decode("pbz.grfgsnvel.vagrag.rkgen.nggevohgrf");
    public static final String stringKey20 = decode("pbz.grfgsnvel.vagrag.rkgen.frffvbaGbxra");
    public static final String stringKey21 = decode("pbz.grfgsnvel.vagrag.rkgen.hfreVq");
    public static final String stringKey22 = decode("pbz.grfgsnvel.vagrag.rkgen.fperraAnzr");
    public static final String stringKey23 = decode("pbz.grfgsnvel.vagrag.rkgen.fperrafubgOvgznc");
    public static final String stringKey24 = decode("pbz.grfgsnvel.vagrag.rkgen.srrqonpxOhaqyrVq");
    public static final String stringKey25 = decode("pbz.grfgsnvel.vagrag.rkgen.erfgPyvrag");
    public static final String stringKey26 = decode("pbz.grfgsnvel.vagrag.rkgen.nccGbxra");
    public static final String stringKey27 = decode("pbz.grfgsnvel.vagrag.rkgen.ohaqyr.irefvba");
    public static final String stringKey28 = decode("pbz.grfgsnvel.vagrag.rkgen.ohaqyr.fubegIrefvba");
    public static final String stringKey29 = decode("pbz.grfgsnvel.vagrag.rkgen.ohaqyr.qvfcynlAnzr");
    public static final String stringKey30 = decode("pbz.grfgsnvel.vagrag.rkgen.ohaqyr.vqragvsvre");
    public static final String stringKey31 = decode("pbz.grfgsnvel.vagrag.rkgen.grfgreVq");
    public static final String stringKey32 = decode("pbz.grfgsnvel.vagrag.rkgen.qrivprQngn");
    public static final String stringKey33 = decode("pbz.grfgsnvel.vagrag.rkgen.cyngsbez");
    public static final String stringKey34 = decode("pbz.grfgsnvel.vagrag.rkgen.svyrfQveCngu");
    public static final String stringKey35 = decode("Fubjvat Cebivqr-Srrqonpx qvnybt");
    public static final String stringKey36 = decode("Srrqonpx frag fhpprffshyyl");
    public static final String stringKey37 = decode("Srrqonpx pnapryyrq");
    public static final String stringKey38 = decode("pbz.nqbor.nve.NVEJvaqbjFhesnprIvrj");
    public static final String stringKey39 = decode("pbz.nafpn.pbeban.bcraty.PbebanTYFhesnprIvrj");
    public static final String stringKey40 = decode("Pnhtug bhg bs zrzbel reebe va fraqFperrafubg");
    public static final String stringKey41 = decode("gbxra");
    public static final String stringKey42 = decode("fgnegGvzr");
    public static final String stringKey43 = decode("senzrjbexf");
    public static final String stringKey44 = decode("qrivprQngn");
    public static final String stringKey45 = decode("vafgnyyreCnpxntrAnzr");
    public static final String stringKey46 = decode("jvsv");
    public static final String stringKey47 = decode("vqragvgl");
    public static final String stringKey48 = decode("qvqYnfgFrffvbaPenfu");
    public static final String stringKey49 = decode("gvzrFvaprYnfgPenfu");
    public static final String stringKey50 = decode("zrgevpf");
    public static final String stringKey51 = decode("pregvsvpngrFvtangher");
    public static final String stringKey52 = decode("ntragIrefvba");
    public static final String stringKey53 = decode("irefvba");
    public static final String stringKey54 = decode("Oynpx fperrafubg, vtabevat..");
    public static final String stringKey55 = decode("npgvivglAnzr");
    public static final String stringKey56 = decode("pbz.tbbtyr.nqf.NqIvrj");
    public static final String stringKey57 = decode("pbz.havgl3q.cynlre.HavglCynlre");
    public static final String stringKey58 = decode("wnin.hgvy.pbapheerag.PbapheeragYvaxrqDhrhr");
    public static final String stringKey59 = decode("zFhesnprUbyqre");
    public static final String stringKey60 = decode("Pbairegvat zFhesnprUbyqre gb bhe bja pynff sbe gur svefg gvzr");
    public static final String stringKey61 = decode("NveJvaqbjFhesnprIvrj vf abj cngpurq: ");
    public static final String stringKey62 = decode("Pbhyq abg nyybpngr fperrafubg ovgznc, bhg bs zrzbel reebe");
    public static final String stringKey63 = decode("grfgsnvel.erqverpg.hey");
    public static final String stringKey64 = decode("grfgsnvel.erqverpg.rkcvengvba");
    public static final String stringKey65 = decode("ybpngvba");
    public static final String stringKey66 = decode("rkcvengvba");

    // Names the session controller reads these constants under.
    public static final String METHOD_CRASH_REPORT = stringKey05;
    /**
     * Each alias holds the same String instance as the key it names; several keys have no alias.
     */
    public static final String METHOD_START_SESSION = stringKey08;
    public static final String userData = stringKey09;
    public static final String METHOD_END_SESSION = stringKey11;
    public static final String KEY_START_TIME = stringKey42;
    public static final String KEY_DETECTED_SDKS = stringKey43;
    public static final String KEY_DEVICE_DATA = stringKey44;
    public static final String KEY_INSTALLER = stringKey45;
    public static final String KEY_WIFI = stringKey46;
    public static final String KEY_IDENTITY = stringKey47;
    public static final String KEY_CRASH_FLAG = stringKey48;
    public static final String KEY_LAST_CRASH_AGE = stringKey49;
    public static final String KEY_FORWARDED_OPTION = stringKey50;
    public static final String KEY_PACKAGE_DETAILS = stringKey51;
    public static final String KEY_VERSION_PARAM = stringKey53;
    /**
     * KEY_TOKEN and KEY_AGENT_VERSION alias keys 41 and 52, out of the numeric order of the keys
     * above them.
     */
    public static final String KEY_TOKEN = stringKey41;
    public static final String KEY_AGENT_VERSION = stringKey52;
    /**
     * The two PREF_ names alias keys 63 and 64, while the JSON_ names alias the different keys 65
     * and 66, so preference names and JSON field names are separate strings.
     */
    public static final String PREF_ENDPOINT = stringKey63;
    public static final String PREF_ENDPOINT_VALID_UNTIL = stringKey64;
    public static final String JSON_ENDPOINT = stringKey65;
    public static final String JSON_ENDPOINT_VALID_UNTIL = stringKey66;
}
