/*
 * Makes the ConsentSheetSdk by reading ten providers and handing their values to the module's
 * providePayLaterHomeUseCaseBase. Its inputs mirror PresenterProviderFactory one for one, and
 * PayLaterComponent feeds both from the same cached providers, so the two products receive one
 * interactor and the same PathSource values. Each get() here calls the module again;
 * single-instance behaviour comes from the DoubleCheck wrapper in the component.
 */
package app.core;

import com.obvaria.gofinance.sdk.deps.modules.GoFinanceSdkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelProviderFactory implements Factory {
    /**
     * Providers are held rather than values, so nothing is resolved until get() runs.
     */
    private final Provider<Dismissable> dismissableProvider;
    private final Provider<ImageLoader2> imageLoaderProvider;
    private final GoFinanceSdkModule module;
    private final Provider<PayLaterInteractor> payLaterInteractorProvider;
    /**
     * The five PathSource slots are positional: provider3 through provider7 map to
     * pathSourceProvider1 through pathSourceProvider5. PayLaterComponent fills them, in that
     * order, from the WhitelistedToggle, IconHiddenToggle, EligibleNonKycToggle, PricingToggle and
     * HometileToggle factory chains.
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
        // Arguments are fetched left to right, so the first get() of a cached provider here may
        // build its whole chain, for example the interactor's repository and migration.
        ConsentSheetSdk providePayLaterHomeUseCaseBase =
                this.module.providePayLaterHomeUseCaseBase(this.payLaterInteractorProvider.get(),
                        this.imageLoaderProvider.get(), this.pathSourceProvider1.get(),
                        this.pathSourceProvider2.get(), this.pathSourceProvider3.get(),
                        this.pathSourceProvider4.get(), this.pathSourceProvider5.get(),
                        this.dismissableProvider.get(), this.repositoryHolderProvider.get(),
                        this.readableProvider.get());
        // A null from the module is not passed on; the caller gets a NullPointerException instead.
        if (providePayLaterHomeUseCaseBase != null) {
            return providePayLaterHomeUseCaseBase;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Only create() calls this constructor. Every provider must be non-null, which the asserts
     * check only when assertions are enabled.
     */
    private ViewModelProviderFactory(GoFinanceSdkModule goFinanceSdkModule, Provider<PayLaterInteractor> provider,
                                     Provider<ImageLoader2> provider2, Provider<PathSource> provider3, Provider<PathSource> provider4,
                                     Provider<PathSource> provider5, Provider<PathSource> provider6, Provider<PathSource> provider7,
                                     Provider<Dismissable> provider8, Provider<PayLaterFlags.RepositoryHolder> provider9, Provider<Readable> provider10) {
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

    public static Factory<ConsentSheetSdk> create(GoFinanceSdkModule goFinanceSdkModule,
                                                  Provider<PayLaterInteractor> provider, Provider<ImageLoader2> provider2,
                                                  Provider<PathSource> provider3, Provider<PathSource> provider4, Provider<PathSource> provider5,
                                                  Provider<PathSource> provider6, Provider<PathSource> provider7, Provider<Dismissable> provider8,
                                                  Provider<PayLaterFlags.RepositoryHolder> provider9, Provider<Readable> provider10) {
        return new ViewModelProviderFactory(goFinanceSdkModule, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10);
    }
}
