package app.core;

import com.obvaria.emoji.EmojiComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies the sticker repository and the remote config to an EmojiComponent.
 */
public final class EmojiComponentMembersInjector implements MembersInjector<EmojiComponent> {
    private final Provider<CustomojiRepository> repositoryProvider;
    private final Provider<LocalizedStringProvider> remoteConfigProvider;

    private EmojiComponentMembersInjector(Provider<CustomojiRepository> repositoryProvider, Provider<LocalizedStringProvider> remoteConfigProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert remoteConfigProvider != null;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    public static MembersInjector<EmojiComponent> create(Provider<CustomojiRepository> repositoryProvider, Provider<LocalizedStringProvider> remoteConfigProvider) {
        return new EmojiComponentMembersInjector(repositoryProvider, remoteConfigProvider);
    }

    @Override
    public final void injectMembers(EmojiComponent instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.remoteConfigService = this.remoteConfigProvider.get();
        instance.customojiNetworkServices = this.repositoryProvider.get();
    }
}
