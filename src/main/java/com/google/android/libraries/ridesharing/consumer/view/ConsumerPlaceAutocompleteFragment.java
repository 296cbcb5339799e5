package com.google.android.libraries.ridesharing.consumer.view;

import com.google.android.gms.location.places.ui.SupportPlaceAutocompleteFragment;

/**
 * Consumer placeholder for the SupportPlaceAutocompleteFragment.
 */
public class ConsumerPlaceAutocompleteFragment extends SupportPlaceAutocompleteFragment {

}
