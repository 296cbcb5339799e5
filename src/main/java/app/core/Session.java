/*
 * Pairs a callback list made at construction with a mutable shape-edge state, both reached through
 * static accessors; the byte constructor argument is ignored.
 */
package app.core;

import unnamed.CallbackList;

public final class Session {

    private Session() {

        this.callbacks = new CallbackList();
    }

    public Session(byte b) {
        this();
    }

    private final
    CallbackList callbacks;

    private RunningSum.ShapeEdge state;

    public
    static RunningSum.ShapeEdge setState(Session session, RunningSum.ShapeEdge state) {

        // Returns the value just assigned, so the call can be used as an expression.
        return session.state
                = state;
    }

    public
    static CallbackList getCallbacks(Session session) {

        return session.callbacks;
    }

    public
    static RunningSum.ShapeEdge getState(Session session) {

        return session.state;
    }
}
