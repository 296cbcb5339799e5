/*
 * Wires chat into the app when constructed with a launcher and a chat component. It registers the
 * contacts job creator, installs a chat notification handler built from the current session
 * tokens, and subscribes chat analytics to the event bus. All of this work happens in the
 * two-argument constructor; the no-argument one leaves both fields null.
 */
package app.core;

import com.evernote.android.job.JobManager;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

public final class ChatBootstrap {

    private Launcher launcher;
    private ChatConnectionManager chatScreen;

    public ChatBootstrap() {
    }

    public ChatBootstrap(Launcher launcher, ChatComponent chatComponent) {
        Intrinsics.checkParameterIsNotNull(launcher, "launcher");
        Intrinsics.checkParameterIsNotNull(chatComponent, "chatComponent");
        this.launcher = launcher;
        this.chatScreen = chatComponent.getPresenter();
        Launcher launcher2 = this.launcher;
        Context context = launcher2.getApplication();
        // The contacts jobs (ContactsFetchingJob, ContactsVerifyingJob) are created by tag through this creator.
        JobManager.create(context).addJobCreator(new ContactsJobCreator());
        // Both tokens are read once here and handed to the notification handler below as plain
        // strings.
        String accessToken = launcher2.getAuthDataSource().getSessionCache().getAccessToken();
        String refreshToken = launcher2.getAuthDataSource().getSessionCache().getRefreshToken();
        ChatConnectionManager chatManager = this.chatScreen;
        Intrinsics.checkExpressionValueIsNotNull(chatManager, "goChat");
        this.launcher.setHandler(new GoChatNotificationHandler(context, 2131231795, accessToken, refreshToken, chatManager));
        EventBus eventBus = this.launcher.getAnalyticsTracker().eventBus;
        Intrinsics.checkExpressionValueIsNotNull(eventBus, "launcher.analyticsComponent.eventBus");
        ChatAnalyticsSubscriber subscriber = chatComponent.chatAnalyticsSubscriber;
        Intrinsics.checkParameterIsNotNull(eventBus, "$this$safeRegister");
        Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
        // greenrobot EventBus throws if the same subscriber is registered twice, so this check
        // keeps a repeated bootstrap from failing.
        if (!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber);
        }
    }

}
