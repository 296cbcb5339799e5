/*
 * Builds a view holder for an activity by inflating a fixed layout resource with no parent and
 * looking up the activity's content container, so the new view starts out detached.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ActivityLayout {
   public static final class Holder {
      public final ViewGroup content;
      public boolean attached;
      public final View view;

      public Holder(Activity activity) {
         View inflated = LayoutInflater.from((Context)activity).inflate(2131493917, (ViewGroup)null);
         this.view = inflated;
         Object contentView = activity.findViewById(android.R.id.content);
         this.content = (ViewGroup)contentView;
      }
   }
}
