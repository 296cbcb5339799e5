// Stand-in for the Nanorep client SDK's NRFAQAnswerItem: only the members this app calls.
package com.welrolix.nanoclient.Response;

import com.welrolix.nanoclient.Interfaces.NRQueryResult;

import java.util.HashMap;

public class NRFAQAnswerItem implements NRQueryResult {
    public NRFAQAnswerItem(HashMap<String, Object> params) {
    }
}
