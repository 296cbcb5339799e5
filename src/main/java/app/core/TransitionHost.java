/*
 * Host contract exposing an item count, a target view and the index of a view for a given Job.
 */
package app.core;

import com.firebase.jobdispatcher.Job;

public interface TransitionHost {
    int getCount();

    TransitionTarget getTargetView();

    int getViewIndex(Job submitKycDocumentsJob);
}
