// Stand-in for Firebase JobDispatcher (not served by any registry): only the members this app calls; jobs run in process.
package com.firebase.jobdispatcher;

import java.util.ArrayList;
import java.util.List;

/** Checks jobs and retry strategies and throws ValidationException when something is wrong. */
public class ValidationEnforcer {
    static final int MIN_INITIAL_BACKOFF = 30;
    static final int MIN_MAXIMUM_BACKOFF = 300;

    public List<String> validate(JobParameters job) {
        List<String> errors = new ArrayList<>();
        if (job.getService() == null || job.getService().isEmpty()) {
            errors.add("Service can't be empty");
        }
        String tag = job.getTag();
        if (tag == null || tag.isEmpty()) {
            errors.add("Tag can't be empty");
        } else if (tag.length() > 100) {
            errors.add("Tag must be shorter than 100");
        }
        if (job.getRetryStrategy() != null) {
            List<String> retryErrors = validate(job.getRetryStrategy());
            if (retryErrors != null) {
                errors.addAll(retryErrors);
            }
        }
        return errors.isEmpty() ? null : errors;
    }

    public List<String> validate(RetryStrategy retryStrategy) {
        List<String> errors = new ArrayList<>();
        int policy = retryStrategy.getPolicy();
        if (policy != RetryStrategy.RETRY_POLICY_EXPONENTIAL && policy != RetryStrategy.RETRY_POLICY_LINEAR) {
            errors.add("Unknown retry policy provided");
        }
        if (retryStrategy.getInitialBackoff() < MIN_INITIAL_BACKOFF) {
            errors.add("Initial backoff must be at least " + MIN_INITIAL_BACKOFF + "s");
        }
        if (retryStrategy.getMaximumBackoff() < MIN_MAXIMUM_BACKOFF) {
            errors.add("Maximum backoff must be at least " + MIN_MAXIMUM_BACKOFF + "s");
        }
        if (retryStrategy.getMaximumBackoff() < retryStrategy.getInitialBackoff()) {
            errors.add("Maximum backoff must be greater than or equal to initial backoff");
        }
        return errors.isEmpty() ? null : errors;
    }

    public final boolean isValid(JobParameters job) {
        return validate(job) == null;
    }

    public final void ensureValid(JobParameters job) {
        ensureNoErrors(validate(job));
    }

    public final void ensureValid(RetryStrategy retryStrategy) {
        ensureNoErrors(validate(retryStrategy));
    }

    private static void ensureNoErrors(List<String> errors) {
        if (errors != null) {
            throw new ValidationException("JobParameters is invalid", errors);
        }
    }

    public static final class ValidationException extends RuntimeException {
        private final List<String> errors;

        public ValidationException(String msg, List<String> errors) {
            super(msg + ": " + errors);
            this.errors = errors;
        }

        public List<String> getErrors() {
            return errors;
        }
    }
}
