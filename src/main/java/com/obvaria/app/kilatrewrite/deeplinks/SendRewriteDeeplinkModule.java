/*
 * Empty class whose only role is to carry the DeepLinkDispatch module annotation.
 */
package com.obvaria.app.kilatrewrite.deeplinks;

import com.airbnb.deeplinkdispatch.DeepLinkModule;

@DeepLinkModule
public class SendRewriteDeeplinkModule {

}
