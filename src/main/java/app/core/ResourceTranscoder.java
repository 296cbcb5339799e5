/*
 * Converts a resource of type Z into one of type R and names the conversion with an id.
 */
package app.core;

import com.bumptech.glide.load.engine.Resource;

interface ImageTranscoder<Z, R> {
    String getId();

    Resource<R> transcode(Resource<Z> imageResource);
}
