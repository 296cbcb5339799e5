/*
 * Chains image transformations so each step's output feeds the next. Its id is the ids of the
 * steps concatenated in order. The step list is fixed at construction and must not be empty.
 */
package app.core;

import com.bumptech.glide.load.engine.Resource;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public final class MultiTransformation<T> implements ImageTransformation<T> {
    private final Collection<? extends ImageTransformation<T>> transformations;
    private String cachedId;

    @SafeVarargs
    public MultiTransformation(ImageTransformation<T>... transformations) {
        if (transformations.length <= 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public Resource<T> transform(Resource<T> resource, int outWidth, int outHeight) {
        Resource<T> previous = resource;
        Resource<T> transformed = null;
        Iterator<? extends ImageTransformation<T>> iterator = transformations.iterator();
        while (iterator.hasNext()) {
            ImageTransformation<T> transformation = iterator.next();
            transformed = transformation.transform(previous, outWidth, outHeight);
            // Frees intermediate results only: never the caller's input, and not when the next
            // step returned the same resource. Example: A gives r1 and B gives r2, so r1 is
            // recycled and r2 is returned.
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
                previous.recycle();
            }
            previous = transformed;
        }
        return transformed;
    }

    @Override
    public String getId() {
        // Built on the first call and reused afterward.
        if (cachedId == null) {
            StringBuilder result = new StringBuilder();
            for (ImageTransformation<T> imageTransformation : transformations) {
                result.append(imageTransformation.getId());
            }
            cachedId = result.toString();
        }
        return cachedId;
    }
}
