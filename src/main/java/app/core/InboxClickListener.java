/*
 * Click handler for an inbox message view that passes each click on to the inbox list fragment.
 * The four-argument constructor sets a view pager, and clicks then report the current page. The
 * five-argument constructor sets a button label and link content, and clicks then copy text to the
 * clipboard when the link type is copy. With neither set, the click is reported with the position
 * only.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import com.clevertap.android.sdk.CTInboxListViewFragment;
import com.clevertap.android.sdk.CTInboxMessage;
import com.clevertap.android.sdk.CTInboxMessageContent;

import org.json.JSONObject;

final class InboxClickListener implements View.OnClickListener {
    private CTInboxMessage message;
    private int position;
    private CTInboxListViewFragment inboxFragment;
    private String label;
    private JSONObject content;
    private ViewPager viewPager;

    InboxClickListener(int position, CTInboxMessage message, String label, JSONObject content, CTInboxListViewFragment inboxFragment) {
        this.position = position;
        this.message = message;
        this.label = label;
        this.inboxFragment = inboxFragment;
        this.content = content;
    }

    InboxClickListener(int position, CTInboxMessage message, CTInboxListViewFragment inboxFragment, ViewPager viewPager) {
        this.position = position;
        this.message = message;
        this.label = null;
        this.inboxFragment = inboxFragment;
        this.viewPager = viewPager;
    }


    @Override
    public final void onClick(View v) {
        // The pager branch always wins when a pager was given, since that constructor leaves label
        // and content null.
        if(viewPager != null){
            if(inboxFragment != null){
                inboxFragment.handleViewPagerClick(position, viewPager.getCurrentItem());
            }
        }else if(label != null && content != null){
            if(inboxFragment != null){
                message.inboxMessageContents.get(0);
                // The link type is matched ignoring case, so "COPY" and "copy" both trigger the
                // copy.
                if(CTInboxMessageContent.getLinktype(content).equalsIgnoreCase("copy")){
                    // A null activity means the fragment is not attached, so the copy and the
                    // toast are skipped; the click is still reported below.
                    if(inboxFragment.getActivity() != null) {
                        Context appContext = inboxFragment.getActivity();
                        ClipboardManager clipboard = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        String clipLabel = label;
                        message.inboxMessageContents.get(0);
                        ClipData clip = ClipData.newPlainText(clipLabel, CTInboxMessageContent.getLinkCopyText(content));
                        if (clipboard != null) {
                            clipboard.setPrimaryClip(clip);
                            Toast.makeText(appContext, "Text Copied to Clipboard", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // Runs for every click that has a label and content, whether or not text was
                // copied.
                inboxFragment.handleClick(position, label, content);
            }

        }else if(inboxFragment != null){
            inboxFragment.handleClick(position, null, null);
        }
    }
}
