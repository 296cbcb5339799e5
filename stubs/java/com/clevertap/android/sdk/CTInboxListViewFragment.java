// Stand-in for the CleverTap SDK (not served by any registry): only the members this app calls.
package com.clevertap.android.sdk;

import android.support.v4.app.Fragment;

import org.json.JSONObject;

/** The inbox list screen; with no inbox service there are no messages whose clicks to report. */
public class CTInboxListViewFragment extends Fragment {
    /** view pager item clicked */
    public void handleViewPagerClick(int position, int viewPagerPosition) {
    }

    /** message or button clicked */
    public void handleClick(int position, String buttonText, JSONObject link) {
    }
}
