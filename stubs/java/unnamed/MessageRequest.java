// Stand-in for the ridesharing consumer SDK's MessageRequest: only the members this app calls.
package unnamed;

public class MessageRequest {
}
