// Stand-in for the protobuf runtime's MessageLite (renamed copy, not served in this form): only what this app uses.
package app.core;

public interface Message {
}
