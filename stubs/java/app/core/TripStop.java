// Stand-in for the element of ViewState2's stop list, a class of the outside job-dispatcher code that the tree
// bundles (JobParameters, RetryPolicy2) but does not hold; that library is not served. Only the type is used.
package app.core;

public final class TripStop {
}
