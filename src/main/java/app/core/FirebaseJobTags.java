/*
 * Holds one JobTagPrefix built from the Firebase job dispatcher package prefix.
 */
package app.core;

final class FirebaseJobTags {
    final JobTagPrefix tags = new JobTagPrefix("com.firebase.jobdispatcher.");
}
