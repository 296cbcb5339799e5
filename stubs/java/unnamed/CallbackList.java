// Stand-in for the obfuscated outside library's CallbackList (package 'unnamed'): only the members this app calls.
package unnamed;

import java.util.ArrayList;

/** The callbacks registered with a session, in the order they were added. */
public final class CallbackList extends ArrayList<Object> {
    public CallbackList() {
    }
}
