/*
 * Contract for listing and registering DeepLinkDispatch Parser instances and exposing an
 * IntentResolver.
 */
package app.core;

import com.airbnb.deeplinkdispatch.Parser;

import java.util.List;

public interface DeepLinkRegistry {
    IntentResolver getDispatcher();

    List<Parser> getParsers();

    void registerParser(Parser parser);
}
