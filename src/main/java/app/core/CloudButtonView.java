/*
 * Wraps a single cloud button in a relative layout and passes its clicks on to a listener set by
 * the owner. The constructor inflates the layout into this view, which fires onViewAdded, where
 * the button is looked up and wired.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.obrivia.app.R;

public final class CloudButtonView extends RelativeLayout {

    public CloudButtonView(Context context) {
        super(context);

        LayoutInflater.from(context)
                .inflate(2131493146, this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);

        // The inflated layout root arrives here as child, so the button is searched for inside it
        // rather than in this view.
        this.cloudButton =
                child.findViewById(R.id.buttonCloud);

        this.cloudButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // setListener must have been called before the button can be clicked.
                        listener.onCloudClick();
                    }
                }
        );
    }

    OnCloudClickListener listener;

    public void setListener(OnCloudClickListener listener) {
        this.listener = listener;
    }

    public interface OnCloudClickListener {
        void onCloudClick();
    }

    private Button cloudButton;

}
