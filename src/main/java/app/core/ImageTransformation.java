/*
 * Transforms a Glide Resource to a requested width and height; getId returns a String naming the
 * transformation.
 */
package app.core;

import com.bumptech.glide.load.engine.Resource;

public interface ImageTransformation<T> {

    Resource<T> transform(Resource<T> imageResource, int width, int height);

    String getId();

}
