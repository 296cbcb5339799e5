/*
 * Walks Android view hierarchies to find views by class, by class-name prefix or by id, and to
 * locate the deepest view under a screen point. It also picks a readable label for a view and
 * hands out view ids. buildViewTree turns a list of root views into a nested ProfileImageSource
 * JSON tree, recursing through buildViewNode. Along the way it drops nodes that are hidden or lie
 * outside the screen rectangle, masks selected text, and collects visible text into a set the
 * caller supplies. The id counter is the only shared state, and compare-and-set keeps concurrent
 * increments from being lost.
 */
package app.core;

import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvaria.food.ui.restaurantprofile.RestaurantProfileContract;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;

public final class ViewTreeUtils {
   /**
    * Starts at 1; generateId uses it only below API 17.
    */
   private static final AtomicInteger idCounter = new AtomicInteger(1);

   /**
    * Depth-first and pre-order: the view passed in is tested too, and a matching parent is added
    * before its descendants.
    */
   private static List collectByClass(View view, Class type, List acc) {
      if (type.isInstance(view)) {
         acc.add(view);
      }

      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup)view;
         int childCount = group.getChildCount();

         for(int i = 0; i < childCount; ++i) {
            View child = group.getChildAt(i);
            collectByClass(child, type, acc);
         }
      }

      return acc;
   }

   public static List findViewsByClass(View view, Class type) {
      return collectByClass(view, type, new ArrayList());
   }

   private static List collectByClassName(View view, String type, List acc) {
      // Matches on a prefix of the fully qualified name, so a package name matches every class in
      // that package.
      if (view.getClass().getName().startsWith(type)) {
         acc.add(view);
      }

      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup)view;
         int childCount = group.getChildCount();

         for(int i = 0; i < childCount; ++i) {
            collectByClassName(group.getChildAt(i), type, acc);
         }
      }

      return acc;
   }

   public static List findViewsByClassName(View view, String type) {
      return collectByClassName(view, type, new ArrayList());
   }

   /**
    * Assumes the parent is a ViewGroup: the cast fails for other parents, and a null parent
    * throws. Returns 0 when the view is not found, which looks the same as being the first child.
    */
   public static int indexInParent(View view) {
      ViewGroup parent = (ViewGroup)view.getParent();
      int childCount = parent.getChildCount();

      for(int i = 0; i < childCount; ++i) {
         if (parent.getChildAt(i) == view) {
            return i;
         }
      }

      return 0;
   }

   /**
    * Every view in the subtree with an equal getId is returned, in pre-order.
    */
   public static List findViewsById(View view, int id) {
      ArrayList result = new ArrayList();
      collectById(view, id, result);
      return result;
   }

   private static List collectById(View view, int id, List acc) {
      if (view.getId() == id) {
         acc.add(view);
      }

      if (view instanceof ViewGroup) {
         ViewGroup group = (ViewGroup)view;

         for(int i = 0; i < group.getChildCount(); ++i) {
            View child = group.getChildAt(i);
            collectById(child, id, acc);
         }
      }

      return acc;
   }

   /**
    * The root node gets the name "app" and the screen size. Each root view is built and kept only
    * if it is visible and overlaps the rectangle (0,0,width,height).
    */
   public static ProfileImageSource buildViewTree(List rootViews, RestaurantProfileContract.View.PendingActions pendingActions, int width, int height, Set outText) {
      Rect screen = new Rect(0, 0, width, height);
      ProfileImageSource root = new ProfileImageSource();

      try {
         root.put("name", "app");
      } catch (JSONException e) {
         Log.d(Constants.TAG, "ViewNode error", e);
      }

      try {
         root.put("width", width);
      } catch (JSONException e) {
         Log.d(Constants.TAG, "ViewNode error", e);
      }

      try {
         root.put("height", height);
      } catch (JSONException e) {
         Log.d(Constants.TAG, "ViewNode error", e);
      }

      Iterator iterator = rootViews.iterator();

      while(iterator.hasNext()) {
         View view = (View)iterator.next();

         boolean keep;
         // An exception while building one root view is swallowed, so only that view is skipped
         // and the other roots are still captured.
         try {
            ProfileImageSource child = buildViewNode(view, pendingActions, screen, outText);
            if (child.isVisible() && child.intersectsRect(screen)) {
               keep = true;
            } else {
               keep = false;
            }

            if (keep) {
               root.addChild(child);
            }
         } catch (Exception e) {
         }
      }

      return root;
   }

   private static ProfileImageSource buildViewNode(View v, RestaurantProfileContract.View.PendingActions pendingActions, Rect frame, Set outText) {
      ProfileImageSource node = new ProfileImageSource();
      // Class.toString gives the "class " prefix followed by the fully qualified name.
      String name = v.getClass().toString();

      try {
         node.put("name", name);
      } catch (JSONException e) {
         Log.d(Constants.TAG, "ViewNode error", e);
      }

      int vis = v.getVisibility();

      try {
         // An unmapped visibility value stores null, which JSONObject.put treats as removing the
         // key. isVisible then counts the node as visible.
         node.put("visibility", node.visibilityNames.get(vis));
      } catch (JSONException e) {
         Log.d(Constants.TAG, "ViewNode error", e);
      }

      int[] location = new int[2];
      // The position is in screen coordinates, matching the screen Rect used for filtering.
      v.getLocationOnScreen(location);
      int value = location[0];

      try {
         node.put("x", value);
      } catch (JSONException e) {
         Log.d(Constants.TAG, "ViewNode error", e);
      }

      value = location[1];

      try {
         node.put("y", value);
      } catch (JSONException e) {
         Log.d(Constants.TAG, "ViewNode error", e);
      }

      // The measured size is recorded, so a view that has not been measured reports 0 by 0.
      value = v.getMeasuredWidth();

      try {
         node.put("width", value);
      } catch (JSONException e) {
         Log.d(Constants.TAG, "ViewNode error", e);
      }

      value = v.getMeasuredHeight();

      try {
         node.put("height", value);
      } catch (JSONException e) {
         Log.d(Constants.TAG, "ViewNode error", e);
      }

      String description = v.getContentDescription() == null ? "" : v.getContentDescription().toString();

      try {
         node.put("contentDescription", description);
      } catch (JSONException e) {
         Log.d(Constants.TAG, "ViewNode error", e);
      }

      value = v.getId();

      try {
         node.put("id", value);
      } catch (JSONException e) {
         Log.d(Constants.TAG, "ViewNode error", e);
      }

      float alpha = 1.0F;
      // Before ICE_CREAM_SANDWICH, alpha is recorded as 1.0.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
         alpha = v.getAlpha();
      }

      try {
         node.put("alpha", alpha);
      } catch (JSONException e) {
         Log.d(Constants.TAG, "ViewNode error", e);
      }

      boolean focusable = v.isFocusable();

      try {
         node.put("focusable", focusable);
      } catch (JSONException e) {
         Log.d(Constants.TAG, "ViewNode error", e);
      }

      // The focusable variable is reused to hold the enabled flag.
      focusable = v.isEnabled();

      try {
         node.put("enabled", focusable);
      } catch (JSONException e) {
         Log.d(Constants.TAG, "ViewNode error", e);
      }

      boolean keep;
      if (v instanceof TextView) {
         TextView textView = (TextView)v;
         // Text of listed views and password fields is masked.
         boolean masked;
         // Masking applies when the view's id is in pendingActions.items or when the input type
         // has every bit of 129 set. For example, an input type of 129 or 225 is masked, but 1 is
         // not.
         if (!pendingActions.items.contains(v.getId()) && (textView.getInputType() & 129) != 129) {
            masked = false;
         } else {
            masked = true;
         }

         String text;
         // Masked text is never added to outText.
         if (masked) {
            text = "*****";

            try {
               node.put("text", text);
            } catch (JSONException e) {
               Log.d(Constants.TAG, "ViewNode error", e);
            }
         } else {
            text = textView.getText() == null ? "" : textView.getText().toString();

            try {
               node.put("text", text);
            } catch (JSONException e) {
               Log.d(Constants.TAG, "ViewNode error", e);
            }

            // Only the text of a node that is visible and overlaps frame is collected. Because
            // outText is a Set, repeated strings collapse into one entry.
            if (textView.getText() != null && node.isVisible() && node.intersectsRect(frame)) {
               keep = true;
            } else {
               keep = false;
            }

            if (keep) {
               outText.add(textView.getText().toString());
            }
         }
      }

      if (v instanceof ViewGroup) {
         ViewGroup group = (ViewGroup)v;

         for(int i = 0; i < group.getChildCount(); ++i) {
            View childView = group.getChildAt(i);
            // A child whose id is listed is dropped together with its whole subtree. A listed view
            // passed in directly is still built, only with masked text.
            if (!pendingActions.items.contains(childView.getId())) {
               ProfileImageSource child = buildViewNode(childView, pendingActions, frame, outText);
               // A child filtered out here takes all its descendants with it, even descendants
               // that would be on screen.
               if (child.isVisible() && child.intersectsRect(frame)) {
                  keep = true;
               } else {
                  keep = false;
               }

               if (keep) {
                  node.addChild(child);
               }
            }
         }
      }

      return node;
   }

   private static boolean isPointInView(View v, int x, int y) {
      int[] loc = new int[2];
      v.getLocationOnScreen(loc);
      int screenX = loc[0];
      int screenY = loc[1];
      // The right and bottom edges are exclusive: a view at x=0 with width 100 contains x=99 but
      // not x=100.
      if (x >= screenX && y >= screenY && x < v.getMeasuredWidth() + loc[0] && y < screenY + v.getMeasuredHeight()) {
         return true;
      } else {
         return false;
      }
   }

   // Returns the deepest view containing the point, or null if the root does not contain it.
   public static View findViewAt(View root, int x, int y) {
      View current = root;

      View result;
      search:
      while(true) {
         if (isPointInView(current, x, y)) {
            if (current instanceof ViewGroup) {
               ViewGroup group = (ViewGroup)current;
               int childCount = group.getChildCount();

               // Children are tried in index order, and the first one containing the point wins
               // even when later siblings overlap it. The search then continues from that child.
               for(int i = 0; i < childCount; ++i) {
                  result = group.getChildAt(i);
                  if (isPointInView(result, x, y)) {
                     current = result;
                     continue search;
                  }
               }

               // No child contains the point, so the group itself is the deepest match.
               result = current;
            } else {
               result = current;
            }
         } else {
            result = null;
         }

         return result;
      }

   }

   /**
    * Prefers non-empty TextView text, then a non-empty content description. Empty strings count as
    * absent, and null is returned when neither exists or the view is null.
    */
   public static String getViewText(View view) {
      String result;
      if (view != null) {
         CharSequence text = null;
         if (view instanceof TextView) {
            text = ((TextView)view).getText();
            if (text != null && text.length() == 0) {
               text = null;
            }
         }

         CharSequence label = text;
         if (text == null) {
            label = view.getContentDescription();
            if (label != null && label.length() == 0) {
               label = null;
            }
         }

         if (label != null) {
            result = label.toString();
         } else {
            result = null;
         }
      } else {
         result = null;
      }

      return result;
   }

   /**
    * Below API 17 the counter advances with compare-and-set retries and wraps from 16777215 back
    * to 1. From API 17 the platform generator is used and the counter is left untouched.
    */
   public static int generateId() {
      int next;
      int current;
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
         do {
            current = idCounter.get();
            next = current + 1;
            if (next > 16777215) {
               next = 1;
            }
         } while(!idCounter.compareAndSet(current, next));
      } else {
         next = View.generateViewId();
      }

      return next;
   }
}
