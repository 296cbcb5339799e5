/*
 * Share target for one installed app: shareText sends plain text directly to the package given at
 * construction, while the icon, identifier and name go to AppInfo.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

public final class TextShareItem extends AppInfo {
    private final String packageName;

    public TextShareItem(String packageName, Drawable icon, String identifier, String name) {
        super(icon, identifier, name);
        Intrinsics.checkParameterIsNotNull(packageName, "packageName");
        Intrinsics.checkParameterIsNotNull(icon, "icon");
        Intrinsics.checkParameterIsNotNull(identifier, "identifier");
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.packageName = packageName;
    }

    @Override
    public final void shareText(Context context, String message) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(message, "message");
        // A standard send intent pinned to one package skips the system chooser. If that package
        // cannot handle it, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.setPackage(this.packageName);
        intent.putExtra("android.intent.extra.TEXT", message);
        context.startActivity(intent);
    }
}
