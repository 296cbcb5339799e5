// Stand-in for the ridesharing consumer SDK's MessageResult: only the members this app calls.
package app.core;

public class MessageResult {
}
