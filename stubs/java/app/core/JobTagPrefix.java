// Stand-in for the job-tag coder of the outside job-dispatcher code that the tree bundles (JobParameters, RetryPolicy2,
// FirebaseJobTags) but does not hold; Firebase JobDispatcher is not served. Only the constructor is called.
package app.core;

/** The prefix put before the keys of a job's tags. */
public final class JobTagPrefix {
    final String prefix;

    public JobTagPrefix(String prefix) {
        this.prefix = prefix;
    }
}
