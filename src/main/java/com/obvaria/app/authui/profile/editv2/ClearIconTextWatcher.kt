/*
 * Keeps an EditText's right-end drawable in step with its text. After each edit it shows the clear
 * icon when text is present.
 */
package com.obvaria.app.authui.profile.editv2

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class ClearIconTextWatcher(private val editText: EditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {

        // show the clear icon only while the field has text
        val clearIconResId = if (s!= null && s!!.length > 0) 2131231146 else 0
        // Resource id 0 means no drawable, so an empty field also loses any left, top and bottom
        // drawables.
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, clearIconResId, 0)
    }

}
