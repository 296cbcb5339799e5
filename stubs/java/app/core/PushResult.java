// Stand-in for the ridesharing consumer SDK's PushResult: only the members this app calls.
package app.core;

public class PushResult {
}
