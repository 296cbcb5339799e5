package app.core;

/**
 * The POI search component, built on the shared base component; it injects the search API into
 * search cards.
 */
public interface POISearchCompatDaggerComponent extends SearchCardCallback {

    interface Builder {
        Builder baseCompatComponent(AppComponent3 appComponent);

        POISearchCompatDaggerComponent build();
    }
}
