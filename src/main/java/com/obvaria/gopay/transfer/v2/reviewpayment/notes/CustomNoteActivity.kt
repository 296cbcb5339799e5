/*
 * Lets the user write a note of up to 160 characters and returns it to the caller as the
 * "custom_note" result extra. onCreate reads the starting note, title, hint and delete behaviour
 * from the intent extras and wires the buttons. A text listener calls onNoteChanged, which,
 * together with resetLimitViews, keeps the confirm button, delete label and counter in step with
 * the note's length.
 */
package com.obvaria.gopay.transfer.v2.reviewpayment.notes

import android.support.v4.content.ContextCompat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.core.addAfterTextChangedListener
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.gopay.common.base.GoPayBaseActivity
import com.obrivia.app.R

class CustomNoteActivity : GoPayBaseActivity() {
    companion object {
        private const val NOTE_MAX_LIMIT = 160

        /**
         * Uses the same "custom_note" key that onCreate reads the starting note from.
         */
        private fun finishWithNote(activity: CustomNoteActivity, note: String) {
            val result = Intent()
            result.putExtra("custom_note", note)
            activity.setResult(Activity.RESULT_OK, result)
            activity.finish()
        }

        /**
         * Companion helpers take the activity explicitly but can still call its private
         * resetLimitViews. remaining is 160 minus the length: 150 characters show "10/160" with
         * confirm enabled, 160 show "0/160" and stay enabled, and 170 show "-10/160" with confirm
         * disabled and the counter recoloured.
         */
        private fun onNoteChanged(activity: CustomNoteActivity, s: String) {
            if (s.isEmpty()) {
                activity.resetLimitViews()
            } else {
                val remaining = (NOTE_MAX_LIMIT - s.length)
                if (remaining >= 0) {
                    activity.findViewById<AsphaltButton>(R.id.confirm_button).isEnabled = true
                    activity.findViewById<TextView>(R.id.limit_text).setTextColor(
                        ContextCompat.getColor(
                            activity,
                            2131100088
                        )
                    )
                } else {
                    activity.findViewById<AsphaltButton>(R.id.confirm_button).isEnabled = false
                    activity.findViewById<TextView>(R.id.limit_text).setTextColor(
                        ContextCompat.getColor(
                            activity,
                            2131100114
                        )
                    )
                }

                // The delete label is visible whenever there is text, whether or not it is over
                // the limit.
                activity.findViewById<TextView>(R.id.txt_delete).visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.limit_text).text = "$remaining/$NOTE_MAX_LIMIT"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131493570)

        // Missing string extras become empty strings, which the checks below treat as not
        // supplied.
        val customNote = intent.extras!!.getString("custom_note") ?: ""
        val receiverName = intent.extras!!.getString("receiver_name") ?: ""
        val customNoteTitle = intent.extras!!.getString("custom_note_title") ?: ""
        val customNoteHint = intent.extras!!.getString("custom_note_hint") ?: ""
        val shouldCloseOnDelete =
            intent.extras!!.getBoolean("should_close_custom_note_on_delete", false)

        // The title comes from an explicit title first, then the formatted title with the
        // receiver's name, then the fixed default.
        when {
            customNoteTitle.isNotEmpty() -> findViewById<TextView>(R.id.txt_title).text =
                customNoteTitle
            receiverName.isNotEmpty() -> findViewById<TextView>(R.id.txt_title).text =
                getString(com.obvaria.app.kilatrewrite.R.string.go_pay_add_custom_note_title, receiverName)
            else -> findViewById<TextView>(R.id.txt_title).text = "Send a note"
        }

        findViewById<ImageView>(R.id.img_close).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // With shouldCloseOnDelete, deleting finishes at once with an empty note as RESULT_OK
        // rather than a cancel; otherwise the screen stays open.
        findViewById<TextView>(R.id.txt_delete).setOnClickListener {
            findViewById<EditText>(R.id.edit_text_note).text.clear()
            if (shouldCloseOnDelete) {
                finishWithNote(this, "")
            }
        }

        findViewById<AsphaltButton>(R.id.confirm_button).setOnClickListener {
            finishWithNote(this, findViewById<EditText>(R.id.edit_text_note).text.toString())
        }

        // The views start in the empty state before any text is set, and the listener is attached
        // before setText so the prefilled note takes the same onNoteChanged path as typed text.
        resetLimitViews()
        findViewById<EditText>(R.id.edit_text_note).addAfterTextChangedListener {
            onNoteChanged(this, it)
        }

        findViewById<EditText>(R.id.edit_text_note).setText(customNote)
        // Places the cursor after the prefilled note.
        findViewById<EditText>(R.id.edit_text_note).setSelection(
            findViewById<EditText>(R.id.edit_text_note).text.length
        )

        if (customNoteHint.isNotEmpty()) {
            findViewById<EditText>(R.id.edit_text_note).hint = customNoteHint
        }
    }

    /**
     * In the empty state the counter shows the bare limit with no slash, unlike the
     * "remaining/limit" form, and confirm is disabled.
     */
    private fun resetLimitViews() {
        findViewById<AsphaltButton>(R.id.confirm_button).isEnabled = false
        findViewById<TextView>(R.id.txt_delete).visibility = View.GONE
        findViewById<TextView>(R.id.limit_text).text = NOTE_MAX_LIMIT.toString()
        findViewById<TextView>(R.id.limit_text).setTextColor(
            ContextCompat.getColor(
                this,
                2131100088
            )
        )
    }
}
