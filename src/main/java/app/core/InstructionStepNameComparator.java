/*
 * Orders objects by their InstructionStep name with null names first; each argument is cast, so an
 * element that is not a step throws ClassCastException.
 */
package app.core;

import com.obvaria.gopay.instructions.model.InstructionStep;

import java.util.Comparator;

public final class InstructionStepNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        Comparable comparable = ((InstructionStep) t).name;
        Comparable comparable2 = ((InstructionStep) t2).name;
        // Example: a null name against "Bank" gives -1; two null names, or one shared name object,
        // give 0.
        return comparable == comparable2 ? 0 : comparable == null ? -1 : comparable2 == null ? 1 : comparable.compareTo(comparable2);
    }
}
