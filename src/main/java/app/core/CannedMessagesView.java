/*
 * Horizontal strip of canned messages. The constructor inflates the layout into this LinearLayout,
 * finds the RecyclerView, and gives it a horizontal LinearLayoutManager, visibility and a spacing
 * decoration. The adapter is built later, in setUpCannedMessageClickListener, from the click
 * callback, so the list has no adapter until that call. Every RecyclerView step is skipped when
 * the lookup returned null, which leaves the view empty rather than failing.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class CannedMessagesView extends LinearLayout {
    public CannedMessagesAdapter cannedMessagesAdapter;
    private RecyclerView recyclerView;

    public final void setUpCannedMessageClickListener(StringCallback3 stringCallback3) {
        Intrinsics.checkParameterIsNotNull(stringCallback3, "cannedMessageClickListener");
        // Each call builds a fresh adapter, replacing any earlier one along with its listener.
        this.cannedMessagesAdapter = new CannedMessagesAdapter(stringCallback3);
        RecyclerView recyclerView2 = this.recyclerView;
        // If the layout had no recycler, the adapter is still stored but never attached.
        if (recyclerView2 != null) {
            CannedMessagesAdapter cannedMessagesAdapter2 = this.cannedMessagesAdapter;
            if (cannedMessagesAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cannedMessagesAdapter");
            }
            recyclerView2.setAdapter(cannedMessagesAdapter2);
        }
    }

    // Default-arguments bridge: bit 2 of the mask drops the attribute set.
    private CannedMessagesView(Context context, AttributeSet attributeSet, int i, byte b) {
        this(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    public CannedMessagesView(Context context) {
        // Mask 6 has bit 2 set, so the attribute set becomes null; defStyleAttr is 0 either way.
        this(context, null, 6, (byte) 0);
    }

    public CannedMessagesView(Context context, AttributeSet attributeSet) {
        // Mask 4 leaves bit 2 clear, so the given attribute set is kept.
        this(context, attributeSet, 4, (byte) 0);
    }

    public CannedMessagesView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        View.inflate(context, com.obvaria.app.kilatrewrite.R.layout.layout_conversations_canned_message, this);
        this.recyclerView = (RecyclerView) findViewById(com.obrivia.app.R.id.recycler_canned_messages);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false means items are not laid out
        // in reverse.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, 0, false);
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(linearLayoutManager);
        }
        RecyclerView recyclerView3 = this.recyclerView;
        if (recyclerView3 != null) {
            recyclerView3.setVisibility(View.VISIBLE);
        }
        // getDimension returns pixels as a float and the cast truncates, so 12.75 becomes 12.
        int dimension = (int) getResources().getDimension(com.obvaria.app.kilatrewrite.R.dimen.conversations_canned_message_spacing);
        RecyclerView recyclerView4 = this.recyclerView;
        if (recyclerView4 != null) {
            recyclerView4.addItemDecoration(new SpacingItemDecoration(dimension));
        }
    }
}
