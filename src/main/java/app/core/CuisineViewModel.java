package app.core;

public final class CuisineViewModel {
    public final PoiRepositories.PoiRepository repository;

    @MR
    public CuisineViewModel(PoiRepositories.PoiRepository poiRepository) {
        OS.ˋ(poiRepository, "repository");
        this.repository = poiRepository;
    }
}
