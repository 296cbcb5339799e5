/*
 * Holds the FoodRepository it receives through injection in a public final field; the constructor
 * rejects a null repository.
 */
package app.core;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;

public final class CuisineViewModel {
    public final PoiMetadataAdapter.FoodRepository repository;

    @Inject
    public CuisineViewModel(PoiMetadataAdapter.FoodRepository poiRepository) {
        Intrinsics.checkParameterIsNotNull(poiRepository, "repository");
        this.repository = poiRepository;
    }
}
