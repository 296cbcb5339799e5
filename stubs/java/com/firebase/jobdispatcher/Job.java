// Stand-in for Firebase JobDispatcher (not served by any registry): only the members this app calls; jobs run in process.
package com.firebase.jobdispatcher;

import android.os.Bundle;

/** A job description: which JobService runs it, its tag, constraints and retry strategy. */
public final class Job implements JobParameters {
    private final String service;
    private final String tag;
    private final int[] constraints;
    private final RetryStrategy retryStrategy;
    private final boolean recurring;
    private final boolean replaceCurrent;
    private final Bundle extras;

    private Job(Builder builder) {
        service = builder.service;
        tag = builder.tag;
        constraints = builder.constraints;
        retryStrategy = builder.retryStrategy;
        recurring = builder.recurring;
        replaceCurrent = builder.replaceCurrent;
        extras = builder.extras;
    }

    @Override
    public String getService() {
        return service;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public int[] getConstraints() {
        return constraints;
    }

    @Override
    public RetryStrategy getRetryStrategy() {
        return retryStrategy;
    }

    @Override
    public boolean isRecurring() {
        return recurring;
    }

    @Override
    public boolean shouldReplaceCurrent() {
        return replaceCurrent;
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    public static final class Builder {
        private final ValidationEnforcer validator;
        private String service;
        private String tag;
        private int[] constraints = new int[0];
        private RetryStrategy retryStrategy = RetryStrategy.DEFAULT_EXPONENTIAL;
        private boolean recurring;
        private boolean replaceCurrent;
        private Bundle extras;

        Builder(ValidationEnforcer validator) {
            this.validator = validator;
        }

        public Builder setService(Class<? extends JobService> serviceClass) {
            this.service = serviceClass == null ? null : serviceClass.getName();
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setConstraints(int... constraints) {
            this.constraints = constraints;
            return this;
        }

        public Builder setRetryStrategy(RetryStrategy retryStrategy) {
            this.retryStrategy = retryStrategy;
            return this;
        }

        public Builder setRecurring(boolean recurring) {
            this.recurring = recurring;
            return this;
        }

        public Builder setReplaceCurrent(boolean replaceCurrent) {
            this.replaceCurrent = replaceCurrent;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        /** Builds the job; throws ValidationEnforcer.ValidationException if it is invalid. */
        public Job build() {
            Job job = new Job(this);
            validator.ensureValid(job);
            return job;
        }
    }
}
