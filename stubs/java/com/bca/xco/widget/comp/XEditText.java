// Stand-in for the BCA XCO widget library (no public coordinate): only the members this app calls.
package com.bca.xco.widget.comp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The widget's text input field. */
public class XEditText extends EditText {
    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
