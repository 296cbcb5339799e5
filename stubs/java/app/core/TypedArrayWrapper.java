// Stand-in for the support library's TintTypedArray as the tree names it (the served one has no public constructor): only the members ProgressBarHelper calls.
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

class TypedArrayWrapper {
    final Context context;
    final TypedArray typedArray;

    TypedArrayWrapper(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    Drawable getDrawable(int index) {
        return typedArray.getDrawable(index);
    }
}
