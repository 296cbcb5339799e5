/*
 * Builds the parts of a tooltip window. It inflates the tooltip layout, finds its message
 * TextView, and prepares window layout parameters titled with the class name and tied to the app's
 * package.
 */
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

final class TooltipPopup {
    final int[] anchorLocation = new int[2];
    final Rect bounds = new Rect();
    final Context context;
    final View contentView;
    final TextView messageView;
    final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    final int[] screenLocation = new int[2];

    TooltipPopup(Context context2) {
        this.context = context2;
        this.contentView = LayoutInflater.from(this.context).inflate(com.obvaria.asphalt.R.layout.tooltip, (ViewGroup) null);
        this.messageView = (TextView) this.contentView.findViewById(com.obrivia.app.R.id.message);
        this.layoutParams.setTitle(getClass().getSimpleName());
        this.layoutParams.packageName = this.context.getPackageName();
        this.layoutParams.type = 1002;
        // -2 is WRAP_CONTENT, so the window sizes itself to the tooltip content in both
        // directions.
        this.layoutParams.width = -2;
        this.layoutParams.height = -2;
        this.layoutParams.format = -3;
        this.layoutParams.windowAnimations = com.obvaria.asphalt.R.style.Animation_AppCompat_Tooltip;
        // The window type, pixel format and flags above are raw WindowManager and PixelFormat
        // constant values, all set once here.
        this.layoutParams.flags = 24;
    }
}
