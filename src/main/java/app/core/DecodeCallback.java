package app.core;

/**
 * Either onFailure or onSuccess reports how a resource decode ended.
 */
public interface DecodeCallback {
    void onFailure(Exception exception);

    void onSuccess(DecodedResource<?> decodedResource);
}
