/*
 * Maps layout and binding ids for Android data binding, but with empty tables. The tag-required
 * table starts empty and the shown code adds nothing, so both getDataBinder overloads find 0,
 * never throw and return null. getLayoutId gives 0 for any tag, and only binding id 0 has a name.
 * Lookups beyond these go to the base adapters mapper returned by collectDependencies.
 */
package com.obvaria.widgets;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * A SparseIntArray returns 0 for a missing key, so the tag checks below fail for every layout
     * id.
     */
    private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        if (tagRequiredIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0 || tagRequiredIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Returns 0 for a null tag and for any tag absent from layoutIds, which is every tag here.
     */
    public int getLayoutId(String tag) {
        int i = 0;
        if (tag == null) {
            return 0;
        }
        if (LayoutIdHolder.layoutIds.get(tag) != null) {
            i = LayoutIdHolder.layoutIds.get(tag).intValue();
        }
        return i;
    }

    public String convertBrIdToString(int localId) {
        // Returns "_all" for id 0 and null for any other id, since SparseArray.get returns null
        // for missing keys.
        return BrIdHolder.brNames.get(localId);
    }

    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList(1);
        // Lets the data binding library also ask the base adapters mapper for layouts this one
        // does not know.
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    static final class LayoutIdHolder {
        static final HashMap<String, Integer> layoutIds = new HashMap(0);
    }

    static final class BrIdHolder {
        static final SparseArray<String> brNames = new SparseArray(2);

        static {
            brNames.put(0, "_all");
        }
    }
}
