package net.galviza.support.util;

import c.h_2;

public class EventBus {

    private static EventBus instance;

    /** Instance of {@link c.h.d} that can be used for subscribing observers and publishing events. */
    private final c.h.d<Object, Object> subject = new c.h.b_2<>(c.h.a_2.c());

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
     * Passes the given object to {@link c.h.d#onNext(Object)} of {@link #subject}.
     *
     * @param o Object to be published.
     */
    public void post(Object o) {
        subject.onNext(o);
    }

    /**
     * @return {@link #subject} itself.
     */
    public h_2<Object> observe() {
        // Returns the same subject that post() feeds, not a separate stream.
        return subject;
    }

    /**
     * @return Whether {@link #subject} has observers.
     */
    public boolean hasObservers() {
        return subject.d();
    }
}
