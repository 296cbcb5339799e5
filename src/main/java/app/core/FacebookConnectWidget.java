/*
 * Widget that builds an FbConnectController for a given container, handing it the CoreAuthService
 * supplied at construction.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

public final class FacebookConnectWidget extends Widget {
    private CoreAuthService coreAuth;

    public FacebookConnectWidget() {
        super("FACEBOOK_CONNECT_WIDGET", (byte) 0);
    }

    /**
     * After the no-argument constructor, coreAuth stays null and the controller receives null.
     */
    @Override
    public final JourneyWidget2 createWidget(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "container");
        return new FbConnectController(viewGroup, this.coreAuth);
    }

    public FacebookConnectWidget(CoreAuthService coreAuth) {
        this();
        Intrinsics.checkParameterIsNotNull(coreAuth, "coreAuth");
        this.coreAuth = coreAuth;
    }
}
