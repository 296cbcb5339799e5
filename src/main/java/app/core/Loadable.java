/*
 * Contract for paged list sources: empty and loading checks, load completion, reset, retry,
 * refresh and a more-pages check.
 */
package app.core;

public interface Loadable {
    boolean isEmpty();

    boolean isLoading();

    void onLoadComplete();

    void reset();

    void retry();

    void onRefresh();

    boolean hasMore();
}
