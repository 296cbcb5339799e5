package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * A list that cannot be changed after it is made; it holds no nulls.
 */
public final class ImmutableList<E> extends AbstractList<E> implements RandomAccess {
    private final Object[] elements;

    private ImmutableList(Object[] elements) {
        for (Object element : elements) {
            if (element == null) {
                throw new NullPointerException();
            }
        }
        this.elements = elements;
    }

    public static <E> ImmutableList<E> copyOf(Collection<? extends E> elements) {
        if (elements instanceof ImmutableList) {
            return (ImmutableList<E>) elements;
        }
        return new ImmutableList<>(elements.toArray());
    }

    @SafeVarargs
    public static <E> ImmutableList<E> of(E... elements) {
        return new ImmutableList<>(elements.clone());
    }

    /** The first {@code size} elements of the array, which the list takes over without copying. */
    public static <E> ImmutableList<E> asImmutableList(Object[] elements, int size) {
        return new ImmutableList<>(size == elements.length ? elements : Arrays.copyOf(elements, size));
    }

    public static <E> ImmutableList<E> fromArray(Object[] elements, int size) {
        return asImmutableList(elements, size);
    }

    @Override
    public E get(int index) {
        return (E) elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
