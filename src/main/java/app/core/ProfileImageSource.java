/*
 * A JSON object that describes one view node and holds its nested nodes in a "children" array. The
 * constructor seeds an empty children array so addChild can always append to it. isVisible and
 * intersectsRect read back the visibility and bounds keys a caller has written, and decide whether
 * the node is kept in a tree.
 */
package app.core;

import android.graphics.Rect;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileImageSource extends JSONObject {
   /**
    * Maps the View visibility constants 0, 8 and 4 to their names; any other value maps to null.
    */
   HashMap visibilityNames;

   public ProfileImageSource() {
      this.visibilityNames = new HashMap() {
         {
            this.put(0, "VISIBLE");
            this.put(8, "GONE");
            this.put(4, "INVISIBLE");
         }
      };

      try {
         this.put("children", new JSONArray());
      } catch (JSONException e) {
         Log.d(Constants.TAG, "ViewNode error", e);
      }

   }

   // A node without a readable visibility counts as visible.
   public final boolean isVisible() {
      boolean visible = true;

      try {
         String visibility = this.getString("visibility");
         // Only the name VISIBLE, in any letter case, keeps the node; GONE and INVISIBLE return
         // false.
         if (visibility != null && visibility.equalsIgnoreCase("VISIBLE")) {
            return visible;
         }

         visible = false;
      } catch (JSONException e) {
      }

      return visible;
   }

   // A node without complete bounds counts as intersecting.
   public final boolean intersectsRect(Rect rect) {
      boolean result = true;

      try {
         // The bounds become a Rect that starts at x,y and extends by width and height. For
         // example, x=10, y=20, width=30, height=40 gives the Rect (10,20,40,60).
         if (this.has("x") && this.has("y") && this.has("width") && this.has("height")) {
            int x = this.getInt("x");
            int y = this.getInt("y");
            int height = this.getInt("height");
            int width = this.getInt("width");
            Rect bounds = new Rect(x, y, x + width, y + height);
            boolean contained = rect.contains(bounds);
            boolean intersects = Rect.intersects(rect, bounds);
            boolean contains = bounds.contains(rect);
            // The node is rejected only when it neither overlaps rect, nor lies inside it, nor
            // contains it.
            if (!contained && !intersects && !contains) {
               result = false;
            }
         }
      } catch (JSONException e) {
      }

      return result;
   }

   public final void addChild(JSONObject child) {
      try {
         JSONArray children = this.getJSONArray("children");
         children.put(child);
         // The array was already changed in place, so putting it back only rebinds the same
         // object.
         this.put("children", children);
      } catch (JSONException e) {
         Log.d(Constants.TAG, "ViewNode error", e);
      }

   }
}
