/*
 * A ComponentScope-bound component that inherits ConversationsMessagesInjector's injection
 * methods. Its Builder collects a Context and a ConversationsUiModule, each setter returning the
 * builder for chaining, and build() then creates the component.
 */
package app.core;

import android.content.Context;

import com.obvaria.conversationsui.deps.ConversationsUiModule;

@ComponentScope
public interface ConversationsUiComponent extends ConversationsMessagesInjector{

    /**
     * Builder through which a {@link ConversationsUiComponent} is created.
     */
    interface Builder {

        Builder context(Context context);

        Builder conversationsUiModule(ConversationsUiModule module);

        ConversationsUiComponent build();

    }

}
