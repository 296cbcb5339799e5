// Stand-in for a piece of the protobuf-lite runtime, which the app bundles under renamed classes (not served in this form): only the members this app calls.
package app.core;

/** Shared constants of the lite message runtime. */
public final class Internal {
    /** The dispatch operation that makes a new builder. */
    public static final int VERSION = Result3.MethodToInvoke.NEW_BUILDER;

    private Internal() {
    }
}
