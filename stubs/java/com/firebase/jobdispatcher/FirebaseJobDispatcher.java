// Stand-in for Firebase JobDispatcher (not served by any registry): only the members this app calls; jobs run in process.
package com.firebase.jobdispatcher;

/** Schedules jobs through a Driver. */
public final class FirebaseJobDispatcher {
    public static final int SCHEDULE_RESULT_SUCCESS = 0;
    public static final int CANCEL_RESULT_SUCCESS = 0;

    private final Driver driver;
    private final ValidationEnforcer validator;

    public FirebaseJobDispatcher(Driver driver) {
        this.driver = driver;
        this.validator = driver.getValidator();
    }

    public int schedule(Job job) {
        if (!driver.isAvailable()) {
            return 2; // SCHEDULE_RESULT_NO_DRIVER_AVAILABLE
        }
        return driver.schedule(job);
    }

    public int cancel(String tag) {
        return driver.cancel(tag);
    }

    public int cancelAll() {
        return driver.cancelAll();
    }

    public Job.Builder newJobBuilder() {
        return new Job.Builder(validator);
    }

    /** Builds a retry strategy; throws ValidationEnforcer.ValidationException if it is invalid. */
    public RetryStrategy newRetryStrategy(int policy, int initialBackoff, int maximumBackoff) {
        RetryStrategy retryStrategy = new RetryStrategy(policy, initialBackoff, maximumBackoff);
        validator.ensureValid(retryStrategy);
        return retryStrategy;
    }

    public ValidationEnforcer getValidator() {
        return validator;
    }
}
