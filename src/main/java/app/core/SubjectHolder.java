/*
 * Base for classes that expose one serialized PublishSubject. Subscribers receive only the items
 * emitted after they subscribe, and calls from several threads are serialized.
 */
package app.core;

import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

public abstract class SubjectHolder<T> {
    public final SerializedSubject<T, T> subject;

    private SubjectHolder() {
        this.subject = new SerializedSubject<>(PublishSubject.create());
    }

    /**
     * The byte argument is ignored; it only gives subclasses a public way to reach the private
     * constructor.
     */
    public SubjectHolder(byte b) {
        this();
    }
}
