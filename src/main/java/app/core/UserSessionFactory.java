/*
 * Builds a new TripSession on every get from a remote client and a task runner, each taken from
 * its own provider.
 */
package app.core;

public final class UserSessionFactory implements javax.inject.Provider<TripSession> {

    private final javax.inject.Provider<TaskRunner> secondProvider;
    private final javax.inject.Provider<RemoteSource.Client> firstProvider;

    /**
     * Nothing is cached; the client provider is asked first, then the runner provider.
     */
    public TripSession get() {
        RemoteSource.Client data = firstProvider.get();
        TaskRunner dependency = secondProvider.get();
        return new TripSession(data, dependency);
    }


    public UserSessionFactory(javax.inject.Provider<RemoteSource.Client> firstProvider, javax.inject.Provider<TaskRunner> secondProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }
}
