// Stand-in for the data binding adapters library (android.databinding.adapters, not served by any registry): only the members this app calls.
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
