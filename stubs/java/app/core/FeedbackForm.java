// Stand-in for the LanviZa session-recording SDK's feedback form (its class sits in app.core; no registry serves it): only the members this app calls.
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanviza.FeedbackOptions;

/** The form beside the drawing board: a preview of the screenshot and a text input; it sends nothing. */
public class FeedbackForm extends LinearLayout {
    public final ImageView previewView;
    public final EditText inputView;

    public FeedbackForm(Context context, String configDescription, FeedbackOptions options, Bitmap bitmap, FeedbackViewListener listener, int backgroundColor) {
        super(context);
        previewView = new ImageView(context);
        previewView.setImageBitmap(bitmap);
        inputView = new EditText(context);
        addView(previewView);
        addView(inputView);
    }
}
