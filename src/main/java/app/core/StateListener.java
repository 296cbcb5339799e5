package app.core;

import com.obvaria.app.authui.NavigationTransformer;

/**
 * A screen registered on the AuthSession; told the navigation of every new auth state.
 */
public interface StateListener {
    void navigate(NavigationTransformer navigationTransformer);
}
