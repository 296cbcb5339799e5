package app.core;

import com.firebase.jobdispatcher.ValidationEnforcer;

/**
 * Immutable set of three delay values; DEFAULT uses 1, 30 and 3600. The fields are
 * package-private, so only app.core code reads them.
 */
public final class RetryPolicy2 {
    public static final RetryPolicy2 DEFAULT = new RetryPolicy2(1, 30, 3600);
    final int initialDelay;
    final int retryDelay;
    final int maxDelay;

    public RetryPolicy2(int initialDelay, int retryDelay, int maxDelay){
        this.initialDelay = initialDelay;
        this.retryDelay = retryDelay;
        this.maxDelay = maxDelay;
    }

    /**
     * Only keeps the ValidationEnforcer passed to it and adds no behaviour.
     */
    public static final class EnforcerHolder {
        public final ValidationEnforcer enforcer;

        public EnforcerHolder(ValidationEnforcer validationEnforcer) {
            this.enforcer = validationEnforcer;
        }
    }
}
