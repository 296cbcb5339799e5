package app.core;

import rx.subjects.PublishSubject;

public abstract class SubjectHolder<T> {
    public final SubjectWrapper<T, T> subject;

    private SubjectHolder() {
        // Each holder gets its own PublishSubject, so subscribers only receive items emitted after
        // they subscribe.
        this.subject = new SubjectWrapper<>((SubjectBase) PublishSubject.create());
    }

    /**
     * The byte argument is unused. It only gives subclasses a way to call the private constructor.
     */
    public SubjectHolder(byte b) {
        this();
    }
}
