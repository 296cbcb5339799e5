/*
 * An ImageTransformation that returns the resource it is given unchanged, whatever the width and
 * height. One shared instance is cast to serve every type T, since T is never used.
 */
package app.core;

import com.bumptech.glide.load.engine.Resource;

public final class NoTransformation<T> implements ImageTransformation<T> {
    private static final ImageTransformation<?> instance = new NoTransformation<>();

    public static <T> NoTransformation<T> getInstance() {
        return (NoTransformation) instance;
    }

    @Override
    public final Resource<T> transform(Resource<T> resource, int width, int height) {
        return resource;
    }

    @Override
    public final String getId() {
        return "";
    }
}
