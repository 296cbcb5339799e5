/*
 * Wraps one parsed FAQ group map: the title falls back to "label", and the group id and answers
 * come from the first map in its "data" list. Answers are wrapped as NRFAQAnswerItem objects on
 * first request and cached in mData.
 */
package com.welrolix.nanoclient.Response;

import com.welrolix.nanoclient.Interfaces.NRQueryResult;

import java.util.ArrayList;
import java.util.HashMap;

public class NRFAQGroupItem {

    private HashMap<String, Object> mParams;
    private ArrayList<NRQueryResult> mData;

    public NRFAQGroupItem(HashMap<String, Object> params) {
        mParams = params;
    }

    /**
     * Returns null when "data" is absent or its first element is null; an empty list throws
     * IndexOutOfBoundsException, which the catch also turns into null.
     */
    private HashMap getFirstGroup() {
        HashMap retVal = null;
        try {
            retVal = (mParams.get("data") != null && ((ArrayList) mParams.get("data")).get(0) != null) ? (HashMap) ((ArrayList) mParams.get("data")).get(0) : null;
        } catch (Exception e) {
            // an empty or malformed group list yields no first group
        }
        return retVal;
    }

    public Integer getGroupId() {
        return (getFirstGroup() != null) ? ((Integer) getFirstGroup().get("id")) : null;
    }

    public String getTitle() {
        String str = (String) mParams.get("title");
        return (str == null) ? (String) mParams.get("label") : str;
    }

    public Integer getBehavior() {
        return (Integer) mParams.get("behavior");
    }

    public ArrayList<NRQueryResult> getAnswers() {

        ArrayList retVal = null;

        if (getFirstGroup() != null) {

            ArrayList<HashMap<String, Object>> data = (ArrayList<HashMap<String, Object>>) getFirstGroup().get("data");

            // If the first group's own "data" list is empty, mData stays null and null is
            // returned; once built, later calls reuse the cached list.
            if (mData == null && data.size() > 0) {

                ArrayList<NRQueryResult> temp = new ArrayList<>();

                for (HashMap<String, Object> item : data) {
                    temp.add(new NRFAQAnswerItem(item));
                }

                mData = new ArrayList<>(temp);
            }

            retVal = mData;
        }

        return retVal;
    }
}
