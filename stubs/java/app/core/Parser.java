// Stand-in for a piece of the protobuf-lite runtime, which the app bundles under renamed classes (not served in this form): only the members this app calls.
package app.core;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import unnamed.InvalidMessageException;

/** Reads a message of type MessageType from a coded stream. */
public interface Parser<MessageType> {
    Object parse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidMessageException;
}
