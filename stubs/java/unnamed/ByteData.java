// Stand-in for the protobuf runtime's ByteString (renamed copy, not served in this form): only what this app uses.
package unnamed;

public abstract class ByteData {
}
