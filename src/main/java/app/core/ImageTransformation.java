package app.core;

/**
 * A resize step whose id should identify its output, for example in cache keys.
 */
public interface ImageTransformation<T> {

    ImageResource<T> transform(ImageResource<T> imageResource, int width, int height);

    String getId();

}
