/*
 * Maps this module's single data-binding layout and its binding property ids to generated code.
 * getDataBinder turns a layout resource id into an internal positive code through layoutTypes,
 * checks the root view's tag and builds a DialogGoPayOptionsBinding. getLayoutId does the reverse
 * lookup from a tag string to the layout id. convertBrIdToString resolves property ids to names.
 * The lookup tables are static and filled once, in static initializers, when their classes load.
 * collectDependencies lists the mappers of other modules.
 */
package com.obvaria.gopay;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.DialogGoPayOptionsBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

   /**
    * Internal codes must be positive, because SparseIntArray.get returns 0 for a missing key and 0
    * is read as "not this module's layout".
    */
   private static final int LAYOUT_DIALOGGOPAYOPTIONS = 1;

   private static final SparseIntArray layoutTypes = new SparseIntArray(1);

   static {
      layoutTypes.put(R.layout.dialog_go_pay_options, LAYOUT_DIALOGGOPAYOPTIONS);
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
      // An unregistered layoutId yields 0, which skips the whole block and returns null.
      int localizedLayoutId = layoutTypes.get(layoutId);
      if(localizedLayoutId > 0) {
         // The generated tag identifies which layout variant was inflated, so a registered layout
         // without one is a hard error rather than a null result.
         final Object tag = view.getTag();
         if(tag == null) {
            throw new RuntimeException("view must have a tag");
         }
         switch(localizedLayoutId) {
            case  LAYOUT_DIALOGGOPAYOPTIONS: {
               // Only the exact variant tag is accepted; any other non-null tag for this layout
               // throws instead of falling through to null.
               if ("layout/dialog_go_pay_options_0".equals(tag)) {
                  return new DialogGoPayOptionsBinding(mapperComponent, view);
               }
               throw new IllegalArgumentException("The tag for dialog_go_pay_options is invalid. Received: " + tag);
            }
         }
      }
      return null;
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
      if(views == null || views.length == 0) {
         return null;
      }
      int localizedLayoutId = layoutTypes.get(layoutId);
      if(localizedLayoutId > 0) {
         final Object tag = views[0].getTag();
         if(tag == null) {
            throw new RuntimeException("view must have a tag");
         }
      }
      return null;
   }

   @Override
   public int getLayoutId(String tag) {
      if (tag == null) {
         return 0;
      }
      // A null or unknown tag gives 0; for example, "layout/dialog_go_pay_options_0" gives
      // R.layout.dialog_go_pay_options.
      Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
      return tmpVal == null ? 0 : tmpVal;
   }

   @Override
   public String convertBrIdToString(int localId) {
      // Ids outside 0..19 return null from the SparseArray.
      String tmpVal = BrIdNameMap.brIdNames.get(localId);
      return tmpVal;
   }

   @Override
   public List<DataBinderMapper> collectDependencies() {
      // A new list is built on every call; the capacity of 5 matches the mappers added.
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
      result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new com.obvaria.compat.DataBinderMapperImpl());
      result.add(new com.obvaria.gopay.pin.DataBinderMapperImpl());
      result.add(new com.obvaria.types.services.DataBinderMapperImpl());
      result.add(new com.obvaria.widgets.DataBinderMapperImpl());
      return result;
   }

   static final class LayoutIdMap {
      static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(1);

      static {
         layoutIds.put("layout/dialog_go_pay_options_0", R.layout.dialog_go_pay_options);
      }
   }


   static final class BrIdNameMap {
      /**
       * Twenty entries are stored; id 0 is the "_all" entry and the rest are property names.
       */
      static final SparseArray<String> brIdNames = new SparseArray<String>(21);

      static {
         brIdNames.put(0, "_all");
         brIdNames.put(1, "formattedPhoneNumber");
         brIdNames.put(2, "resendOtpTimerText");
         brIdNames.put(3, "optionButtonText");
         brIdNames.put(4, "optionButtonVisible");
         brIdNames.put(5, "presenter");
         brIdNames.put(6, "errorMessageVisible");
         brIdNames.put(7, "negativeButtonVisible");
         brIdNames.put(8, "negativeButtonText");
         brIdNames.put(9, "descriptionVisible");
         brIdNames.put(10, "errorMessage");
         brIdNames.put(11, "titleVisible");
         brIdNames.put(12, "otpErrorMessageVisible");
         brIdNames.put(13, "title");
         brIdNames.put(14, "subTitleText");
         brIdNames.put(15, "positiveButtonText");
         brIdNames.put(16, "phoneNumber");
         brIdNames.put(17, "resendOtpTextVisible");
         brIdNames.put(18, "otpErrorTextMessage");
         brIdNames.put(19, "viewModel");
      }
   }
}
