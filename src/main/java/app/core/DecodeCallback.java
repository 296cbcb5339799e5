/*
 * Callback interface that gets either a decoded Glide resource or the exception from a failed
 * decode.
 */
package app.core;

import com.bumptech.glide.load.engine.Resource;

public interface DecodeCallback {
    void onFailure(Exception exception);

    void onSuccess(Resource<?> decodedResource);
}
