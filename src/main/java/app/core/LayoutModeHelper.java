/*
 * Picks, once at class load, a layout-mode strategy by SDK level, and getLayoutMode delegates to
 * it. On API 18 and above the group's own layout mode is read; older devices always get 0.
 */
package app.core;

import android.os.Build;
import android.view.ViewGroup;

public final class LayoutModeHelper {
   static LayoutModeHelper.LayoutModeBase layoutModeImpl;

   static {
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         layoutModeImpl = new LayoutModeHelper.LayoutModeApi21();
      } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
         layoutModeImpl = new LayoutModeHelper.LayoutModeApi18();
      } else {
         layoutModeImpl = new LayoutModeHelper.LayoutModeBase();
      }
   }

   public static int getLayoutMode(ViewGroup group) {
      return layoutModeImpl.getLayoutMode(group);
   }

   /**
    * Adds nothing, so API 21 and above behave exactly like API 18.
    */
   static class LayoutModeApi21 extends LayoutModeHelper.LayoutModeApi18 {
   }

   static class LayoutModeApi18 extends LayoutModeHelper.LayoutModeBase {
      @Override
      public int getLayoutMode(ViewGroup group) {
         return group.getLayoutMode();
      }
   }

   static class LayoutModeBase {
      public int getLayoutMode(ViewGroup group) {
         return 0;
      }
   }
}
