package app.core;

import java.lang.ref.ReferenceQueue;

/**
 * A map entry's reference to its value: read, cleared, and copied for another entry.
 */
public interface ValueReference {
    void clear();

    Object get();

    ValueReference copy(ReferenceQueue referenceQueue, ReferenceEntry entry);

    ReferenceEntry getEntry();
}
