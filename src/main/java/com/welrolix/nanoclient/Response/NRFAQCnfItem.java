/*
 * Wraps a parsed FAQ configuration map, reading title and behavior straight from it and wrapping
 * each entry of its "data" list as an NRFAQGroupItem.
 */
package com.welrolix.nanoclient.Response;

import java.util.ArrayList;
import java.util.HashMap;

public class NRFAQCnfItem {

    private HashMap<String, Object> mParams;
    private ArrayList<NRFAQGroupItem> mData;

    public NRFAQCnfItem (HashMap<String, Object> params) {
        mParams = params;
    }

    public String getTitle() {
        return (String) mParams.get("title");
    }

    public Number getBehavior() { return (Number) mParams.get("behavior"); }

    public ArrayList<NRFAQGroupItem> getData() {

        ArrayList<HashMap<String, Object>> data = (ArrayList<HashMap<String, Object>>)mParams.get("data");

        // The wrappers are built once and cached in mData; an empty "data" list leaves mData null,
        // so each call returns null and checks again.
        if(mData == null && data.size() > 0) {

            ArrayList<NRFAQGroupItem> temp = new ArrayList<>();

            for (HashMap<String, Object> item : data) {
                temp.add(new NRFAQGroupItem(item));
            }

            mData = new ArrayList<>(temp);

        }

        return mData;
    }
}
