// Stand-in for the Google Places SDK (not served by any registry): only what this app names; shows no autocomplete UI.
package com.google.android.gms.location.places.ui;

import android.support.v4.app.Fragment;

/** Base of the app's place search fragment; without the Places service it has no view of its own. */
public class SupportPlaceAutocompleteFragment extends Fragment {
}
