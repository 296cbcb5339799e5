/*
 * Builds and holds the providers for shared app services. The constructor wires them from the
 * bottom up: the context feeds the executor-backed channel manager, which feeds the remote source
 * and three call-handler buses, and the executor also feeds the auth task runner. The remote
 * source and the auth runner feed the trip session, which feeds the consumer trip manager. Callers
 * read the public provider fields after construction.
 */
package app.core;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import android.content.Context;
import android.content.res.TypedArray;

import com.google.android.libraries.ridesharing.consumer.managers.ConsumerTripManager;

import java.util.concurrent.ScheduledExecutorService;

/**
 * A DependencyGraph is responsible for tracking and injecting the dependencies to user.
 * Each dependency will be provided as a provider and each provider is responsible for depdency
 * creation.
 */
public final class DependencyGraph {

  private static final int[] THEME_ATTRS = {com.obvaria.asphalt.R.attr.colorPrimary};

    public Provider<CallHandler<VehicleSearchRequest, java.util.List<com.google.android.libraries.ridesharing.consumer.model.VehicleMatch>>> bookingBus;
    public Provider<CallHandler<unnamed.OrderingRequest, Snapshot>> messageBus;

    public Provider<CallHandler<unnamed.RouteRequest, Batch>> pushBus;

    /**
     * Leaves every provider field null; only the private constructor wires them.
     */
    DependencyGraph() {
  }

  public Provider<ContextService> locationSource;

  /**
   * Order matters here: each factory receives providers assigned on earlier lines, so moving a
   * line up would hand it a null provider.
   */
  private DependencyGraph(String name, Context context) {
    // Initialize name object.
    this.name = name;

    appContext = InstanceFactory.create(context);

    // DoubleCheck creates the instance lazily on the first get() and then returns that one
    // instance under locking. The SingleCheck providers below also memoize, but they may create
    // more than once under concurrent first access.
    executor = DoubleCheck.provider(ExecutorHolder.create());

    dataStore = DoubleCheck.provider(new ContextExecutorProvider(
        appContext, executor));

    remoteSource = new RemoteSourceProvider(dataStore);

    authProvider = DoubleCheck.provider(
        new AuthProviderFactory(executor));

    tripCache = SingleCheck.provider(
        new UserSessionFactory(remoteSource, authProvider));

    tripManager = DoubleCheck.provider(new TripManagerProvider(tripCache));

    locationSource = SingleCheck.provider(new ContextServiceProvider(appContext));

    bookingBus = SingleCheck.provider(new BookingBusProvider(dataStore));

    pushBus = SingleCheck.provider(new PushBusProvider(dataStore));

    messageBus = SingleCheck.provider(new MessageBusProvider(dataStore));
  }

  public String name;

  private Provider<Context> appContext;
  public Provider<ScheduledExecutorService> executor;

  public Provider<GrpcChannelManager> dataStore;

  private Provider<RemoteSource.Client> remoteSource;
    private Provider<TripSession> tripCache;
  public Provider<ConsumerTripManager> tripManager;

    public Provider<TaskRunner> authProvider;

  public static void checkAppCompatTheme(Context context) {
    TypedArray a = context.obtainStyledAttributes(THEME_ATTRS);
    boolean failed = !a.hasValue(0);
    a.recycle();
    if (failed) {
      throw new IllegalArgumentException("You need to use a Theme.AppCompat theme "
          + "(or descendant) with the design library.");
    }
  }

  public DependencyGraph(String name, Context context, byte b) {
    this(name, context);
  }
}
