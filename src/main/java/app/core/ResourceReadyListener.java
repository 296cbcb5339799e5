package app.core;

public interface ResourceReadyListener<T, R> {
    /**
     * Called when a load fails; isFirstResource marks the first resource for this target.
     */
    boolean onException(Exception exception, T model, ResourceTarget<R> target, boolean isFirstResource);

    /**
     * Called when a load succeeds; the flags report a memory-cache hit and whether this is the
     * first resource.
     */
    boolean onResourceReady(R resource, T model, ResourceTarget<R> target, boolean isFromMemoryCache, boolean isFirstResource);
}
