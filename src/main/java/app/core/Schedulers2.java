/*
 * Holds shared scheduler singletons of type LocationResult. Each singleton lives in a holder class
 * and is reached through a Callable supplier, which the static block passes to
 * Plugins.initScheduler. The static block keeps only the io and single results, and the getters
 * return them. The trampoline and computation suppliers are still invoked, so their instances are
 * built during class initialization.
 */
package app.core;

import com.google.android.gms.location.LocationResult;
import dagger.internal.Preconditions;

import java.util.concurrent.Callable;

public final class Schedulers2 {
    /**
     * Set once in the static block; initScheduler rejects null, so this is non-null after class
     * initialization.
     */
    private static LocationResult io;
    private static LocationResult single;

    public static LocationResult getIo() {
        return io;
    }

    public static LocationResult getSingle() {
        return single;
    }

    static final class IoSupplier implements Callable {
        /**
         * Reading IoHolder.INSTANCE first initializes IoHolder, so the scheduler is built on the
         * first call() rather than when the supplier is created.
         */
        @Override
        public final Object call() throws Exception {
            return IoHolder.INSTANCE;
        }

        IoSupplier() {
        }
    }

    static final class TrampolineSupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return TrampolineHolder.INSTANCE;
        }

        TrampolineSupplier() {
        }
    }

    static final class ComputationSupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return ComputationHolder.INSTANCE;
        }

        ComputationSupplier() {
        }
    }

    static final class SingleSupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return SingleHolder.INSTANCE;
        }

        SingleSupplier() {
        }
    }

    /**
     * The JVM initializes each holder on first access to INSTANCE, which gives lazy construction
     * with thread-safe publication.
     */
    static final class ComputationHolder {
        static final LocationResult INSTANCE = new ComputationLocationResult();
    }

    static final class SingleHolder {
        static final LocationResult INSTANCE = new SingleLocationResult();
    }

    static final class IoHolder {
        static final LocationResult INSTANCE = new IoLocationResult();
    }

    static final class TrampolineHolder {
        static final LocationResult INSTANCE = new TrampolineLocationResult();
    }

    static {
        // Supplier order sets construction order: trampoline, io, single, then computation. Any
        // constructor failure surfaces as an unchecked throw from this initializer.
        TrampolineSupplier trampolineSupplier = new TrampolineSupplier();
        Preconditions.checkNotNull(trampolineSupplier, "Scheduler Callable can't be null");
        Plugins.initScheduler(trampolineSupplier);
        IoSupplier ioSupplier = new IoSupplier();
        Preconditions.checkNotNull(ioSupplier, "Scheduler Callable can't be null");
        io = Plugins.initScheduler(ioSupplier);
        SingleSupplier singleSupplier = new SingleSupplier();
        Preconditions.checkNotNull(singleSupplier, "Scheduler Callable can't be null");
        single = Plugins.initScheduler(singleSupplier);
        // Called for its side effect of initializing TrampolineScheduler and its eager INSTANCE
        // within this initializer.
        TrampolineScheduler.getInstance();
        ComputationSupplier computationSupplier = new ComputationSupplier();
        Preconditions.checkNotNull(computationSupplier, "Scheduler Callable can't be null");
        Plugins.initScheduler(computationSupplier);
    }
}
