// Stand-in for a piece of the protobuf-lite runtime, which the app bundles under renamed classes (not served in this form): only the members this app calls.
package app.core;

/** What every lite message is: the type parsers and the gRPC marshallers hand around. */
public interface MessageContract {
}
