/*
 * Observable row model for one selectable method. It holds the method's id, name and selection
 * state, plus an optional title and description; each item starts enabled and visible.
 */
package app.core;

import android.content.Context;
import android.databinding.BaseObservable;

public final class PinMethodItem extends BaseObservable {
    public final String methodId;
    public final String methodName;
    public String title;
    public String description;
    public boolean selected;
    public boolean enabled;
    public boolean visible;
    private Context context;

    public PinMethodItem(Context context, String methodId, String name, boolean selected) {
        this.enabled = true;
        this.context = context;
        this.methodId = methodId;
        this.methodName = name;
        this.selected = selected;
        this.visible = true;
    }
}
