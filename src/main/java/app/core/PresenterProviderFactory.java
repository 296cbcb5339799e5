/*
 * Builds a PayLaterHomeTilePresenter by fetching ten dependencies from providers and passing them
 * to the module's providePayLaterHomeUseCase. The factory itself calls the module on every get().
 * PayLaterComponent wraps it in DoubleCheck, so there the module runs once per component. The five
 * PathSource providers are told apart only by position, so create() arguments, constructor
 * parameters and get() arguments must stay aligned.
 */
package app.core;

import com.obvaria.gofinance.sdk.deps.modules.GoFinanceSdkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * All fields are final and set once in the constructor; the factory holds providers only, never a
 * produced value.
 */
public final class PresenterProviderFactory implements Factory {
    private final Provider<Dismissable> dismissableProvider;
    private final Provider<ImageLoader2> imageLoaderProvider;
    private final GoFinanceSdkModule module;
    private final Provider<PayLaterInteractor> payLaterInteractorProvider;
    /**
     * The numbering is offset by two from the parameters: provider3 becomes pathSourceProvider1
     * and provider7 becomes pathSourceProvider5.
     */
    private final Provider<PathSource> pathSourceProvider1;
    private final Provider<PathSource> pathSourceProvider2;
    private final Provider<PathSource> pathSourceProvider3;
    private final Provider<PathSource> pathSourceProvider4;
    private final Provider<PathSource> pathSourceProvider5;
    private final Provider<Readable> readableProvider;
    private final Provider<PayLaterFlags.RepositoryHolder> repositoryHolderProvider;

    @Override
    public final Object get() {
        // Java evaluates the arguments left to right, so on a first build the interactor is
        // requested first and the Readable last. A provider that throws stops the chain, and no
        // presenter is made.
        PayLaterHomeTilePresenter providePayLaterHomeUseCase =
                this.module.providePayLaterHomeUseCase(this.payLaterInteractorProvider.get(),
                        this.imageLoaderProvider.get(), this.pathSourceProvider1.get(),
                        this.pathSourceProvider2.get(), this.pathSourceProvider3.get(),
                        this.pathSourceProvider4.get(), this.pathSourceProvider5.get(),
                        this.dismissableProvider.get(), this.repositoryHolderProvider.get(),
                        this.readableProvider.get());
        // A null from the module is reported as a NullPointerException citing the non-nullable
        // contract instead of being returned.
        if (providePayLaterHomeUseCase != null) {
            return providePayLaterHomeUseCase;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The constructor is private, so instances come only through create(). The ten providers are
     * required and stay fixed for the factory's life.
     */
    private PresenterProviderFactory(GoFinanceSdkModule goFinanceSdkModule, Provider<PayLaterInteractor> provider,
                                     Provider<ImageLoader2> provider2, Provider<PathSource> provider3, Provider<PathSource> provider4,
                                     Provider<PathSource> provider5, Provider<PathSource> provider6, Provider<PathSource> provider7,
                                     Provider<Dismissable> provider8, Provider<PayLaterFlags.RepositoryHolder> provider9, Provider<Readable> provider10) {
        // These asserts run only with assertions enabled. Without them a null provider is stored
        // and fails once get() dereferences it.
        assert goFinanceSdkModule != null;
        this.module = goFinanceSdkModule;
        assert provider != null;
        this.payLaterInteractorProvider = provider;
        assert provider2 != null;
        this.imageLoaderProvider = provider2;
        assert provider3 != null;
        this.pathSourceProvider1 = provider3;
        assert provider4 != null;
        this.pathSourceProvider2 = provider4;
        assert provider5 != null;
        this.pathSourceProvider3 = provider5;
        assert provider6 != null;
        this.pathSourceProvider4 = provider6;
        assert provider7 != null;
        this.pathSourceProvider5 = provider7;
        assert provider8 != null;
        this.dismissableProvider = provider8;
        assert provider9 != null;
        this.repositoryHolderProvider = provider9;
        assert provider10 != null;
        this.readableProvider = provider10;
    }

    public static Factory<PayLaterHomeTilePresenter> create(GoFinanceSdkModule goFinanceSdkModule,
                                                            Provider<PayLaterInteractor> provider, Provider<ImageLoader2> provider2,
                                                            Provider<PathSource> provider3, Provider<PathSource> provider4, Provider<PathSource> provider5,
                                                            Provider<PathSource> provider6, Provider<PathSource> provider7, Provider<Dismissable> provider8,
                                                            Provider<PayLaterFlags.RepositoryHolder> provider9, Provider<Readable> provider10) {
        return new PresenterProviderFactory(goFinanceSdkModule, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10);
    }
}
