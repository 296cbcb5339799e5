package app.core;

/**
 * Converts a resource of type Z into one of type R; getId identifies the conversion.
 */
interface ImageTranscoder<Z, R> {
    String getId();

    ImageResource<R> transcode(ImageResource<Z> imageResource);
}
