/*
 * Data-binding mapper for a module that maps no layouts of its own: both binder lookups end by
 * returning null, the layout lookup falls back to 0, and the only binding id it names is 0.
 * Binding for other layouts comes from the two mappers that collectDependencies lists.
 */
package com.obvaria.compat;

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
  private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a missing key, and tagRequiredIds holds no entries, so i is
    // 0 here and the tag check does not throw.
    int i = tagRequiredIds.get(layoutId);
    if (i > 0 && view.getTag() == null)
      throw new RuntimeException("view must have a tag");
    return null;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    ViewDataBinding viewDataBinding = null;
    if (views != null) {
      // The length test runs first, so views[0] is read only when the array has an element; a null
      // or empty array goes straight to returning null.
      if (views.length != 0 && tagRequiredIds.get(layoutId) > 0 && views[0].getTag() == null)
        throw new RuntimeException("view must have a tag");
    } 
    return viewDataBinding;
  }
  
  @Override
  public int getLayoutId(String tag) {
    // 0 is the result for a null tag and for any tag missing from layoutIds, which starts empty.
    int i = 0;
    if (tag != null) {
      Integer integer = (Integer)com.obvaria.compat.DataBinderMapperImpl.LayoutIdMap.layoutIds.get(tag);
      if (integer != null)
        i = integer.intValue(); 
    } 
    return i;
  }
  
  @Override
  public String convertBrIdToString(int id) {
    // Yields "_all" for id 0 and null for every other id, since SparseArray.get returns null for a
    // missing key.
    return (String)com.obvaria.compat.DataBinderMapperImpl.BrIdNames.brIdNames.get(id);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds fresh mapper instances, and the capacity of 2 matches the two entries
    // added.
    ArrayList<DataBinderMapper> arrayList = new ArrayList<>(2);
    arrayList.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    arrayList.add(new com.obvaria.types.services.DataBinderMapperImpl());
    return arrayList;
  }
  
  static final class BrIdNames {
    static final SparseArray<String> brIdNames = new SparseArray(2);
    
    static {
      brIdNames.put(0, "_all");
    }
  }
  
  static final class LayoutIdMap {
    static final HashMap<String, Integer> layoutIds = new HashMap(0);
  }
}
