package app.core;

public interface Operator<Upstream, Downstream> {
    /**
     * Converts an Observable of one element type into a Single of another.
     */
    Single<Downstream> apply(Observable<Upstream> observable);
}
