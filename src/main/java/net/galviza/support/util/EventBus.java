package net.galviza.support.util;

import rx.Observable;

public class EventBus {

    private static EventBus instance;

    /** Instance of {@link rx.subjects.Subject} that can be used for subscribing observers and publishing events. */
    private final rx.subjects.Subject<Object, Object> subject = new rx.subjects.SerializedSubject<>(rx.subjects.PublishSubject.create());

    /**
     * Private so getInstance() is the only way to get an instance.
     */
    private EventBus() {}

    /**
     * @return Instance of {@link EventBus} that can be used for publishing and subscribing {@link Object} instances.
     */
    public static synchronized EventBus getInstance() {
        // Lazy creation under a static synchronized method, so concurrent first callers still
        // share one instance.
        if (instance == null)
            instance = new EventBus();

        return instance;
    }

    /**
     * Passes the given object to {@link rx.subjects.Subject#onNext(Object)} of {@link #subject}.
     *
     * @param o Object to be published.
     */
    public void post(Object o) {
        subject.onNext(o);
    }

    /**
     * @return {@link #subject} itself.
     */
    public Observable<Object> observe() {
        // Returns the same subject that post() feeds, not a separate stream.
        return subject;
    }

    /**
     * @return Whether {@link #subject} has observers.
     */
    public boolean hasObservers() {
        return subject.hasObservers();
    }
}
