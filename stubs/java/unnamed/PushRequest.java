// Stand-in for the ridesharing consumer SDK's PushRequest: only the members this app calls.
package unnamed;

public class PushRequest {
}
