package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class CuisineViewModel {
    public final PoiRepositories.PoiRepository repository;

    @Inject
    public CuisineViewModel(PoiRepositories.PoiRepository poiRepository) {
        Intrinsics.checkParameterIsNotNull(poiRepository, "repository");
        this.repository = poiRepository;
    }
}
