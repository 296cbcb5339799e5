package app.core;

import android.os.Bundle;

/**
 * Read-only view of a job: its retry policy, state, tag, name, extras, retry count, index array
 * and two boolean flags.
 */
public interface JobParameters {
    RetryPolicy2 getPolicy();
    
    boolean isActive();
    
    ViewState2 getState();
    
    String getTag();
    
    boolean isEnabled();
    
    String getName();
    
    Bundle getExtras();
    
    int getRetryCount();
    
    int[] getIndices();
}
