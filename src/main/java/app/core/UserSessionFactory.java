package app.core;

/**
 * Builds a new TripSession on every get from the two providers' current values.
 */
public final class UserSessionFactory implements Provider2 {

    private final Provider2<SessionDependency> secondProvider;
    private final Provider2<SessionSource.Data> firstProvider;

    public TripSession get() {
        // The data provider is read before the dependency provider.
        SessionSource.Data data = (SessionSource.Data) firstProvider.get();
        SessionDependency dependency = (SessionDependency) secondProvider.get();
        return (TripSession) (new TripSession(data, dependency));
    }


    public UserSessionFactory(Provider2<SessionSource.Data> firstProvider, Provider2<SessionDependency> secondProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }
}
