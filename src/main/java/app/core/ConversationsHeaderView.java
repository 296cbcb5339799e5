/*
 * LinearLayout that inflates the conversations messages header layout into itself when
 * constructed. All public constructors end in the three-argument one.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationsHeaderView extends LinearLayout {
    private ConversationsHeaderView(Context context, AttributeSet attributeSet, int i, byte b) {
        // This follows Kotlin default arguments. Bit 2 of the mask drops the attribute set to
        // null, and the style passed on is always 0. For example, the one-argument constructor
        // passes 6, so attrs becomes null, while the two-argument one passes 4 and keeps attrs.
        this(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    public ConversationsHeaderView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        inflate(context, com.obvaria.app.kilatrewrite.R.layout.layout_conversations_messages_header, this);
    }

    public ConversationsHeaderView(Context context) {
        this(context, null, 6, (byte) 0);
    }

    public ConversationsHeaderView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, (byte) 0);
    }
}
