/*
 * Value holder pairing an int tab title with a nullable tab name, with equals, hashCode and
 * toString all built from both fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class VoucherTab {
   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         VoucherTab otherTab;
         if(other instanceof VoucherTab) {
            otherTab = (VoucherTab)other;
            // Titles compare by int value and names through a null-aware check, so two tabs with
            // the same title and null names are equal.
            if(this.tabTitle == otherTab.tabTitle && Intrinsics.areEqual(this.tabName, otherTab.tabName)) {
               result = true;
            } else {
               result = false;
            }
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // The hash is title times 31 plus the name's hash, with 0 for a null name. For example,
      // title 2 with a null name gives 62.
      int titleHash = this.tabTitle * 31;
      String name = this.tabName;
      int nameHash;
      if(name != null) {
         nameHash = name.hashCode();
      } else {
         nameHash = 0;
      }

      return nameHash + titleHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("GoPayVoucherTab(tabTitle=");
      builder.append(this.tabTitle);
      builder.append(", tabName=");
      builder.append(this.tabName);
      builder.append(")");
      return builder.toString();
   }

   public int tabTitle;
   public String tabName;

}
