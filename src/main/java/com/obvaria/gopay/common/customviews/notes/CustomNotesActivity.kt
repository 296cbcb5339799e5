/*
 * Shows a note editor, filling its title, hint and text from the launching Intent's extras, and
 * returns the typed note to the caller as the "custom_note" extra with RESULT_OK, or
 * RESULT_CANCELED when closed. The activity is also its presenter's view: onCreate copies the
 * extras into the presenter and then calls the view methods back on itself. Each text change runs
 * onNoteChanged, which counts against a 160-character limit and switches the confirm button,
 * delete link and counter. The nested BufferingSource reads a Source through an in-memory Buffer,
 * refilling up to 8192 bytes at a time.
 */
package com.obvaria.gopay.common.customviews.notes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.obvaria.app.kilatrewrite.R
import com.obvaria.gopay.common.base.GoPayBaseActivity

import java.io.EOFException
import java.io.IOException

import okio.BufferedSource
import okio.Buffer
import app.core.AppUtils
import app.core.CustomNotesPresenter
import app.core.CustomNotesView
import android.support.v4.content.ContextCompat
import app.core.Inject
import app.core.ScreenCallbacks
import app.core.Source

import kotlinx.android.synthetic.main.layout_go_pay_custom_note.*

import okio.ByteString

/**
 * Activity that lets the user write a custom note and returns it as the "custom_note" result.
 */
class CustomNotesActivity : GoPayBaseActivity(), ScreenCallbacks, CustomNotesView {

	@Inject lateinit var customNotesPresenter: CustomNotesPresenter

	private var customNote: String = ""
	private var receiverName: String = ""
	private var customNoteTitle: String = ""
	private var customNoteHint: String = ""
	private var shouldCloseOnDelete: Boolean = false

	override fun onCreate(savedinstancestate: Bundle?) {
		super.onCreate(savedinstancestate)

		// Must be assigned before the run block below, since reading an unset lateinit field
		// throws UninitializedPropertyAccessException.
		customNotesPresenter = CustomNotesPresenter()

		setContentView(R.layout.layout_go_pay_custom_note)

		 intent.apply {
			// A missing key gives null, which orEmpty turns into "", so the emptiness checks below
			// treat absent and blank extras alike.
			customNote = extras.getString("custom_note").orEmpty()
			receiverName = extras.getString("receiver_name").orEmpty()
			customNoteTitle = extras.getString("custom_note_title").orEmpty()
			customNoteHint = extras.getString("custom_note_hint").orEmpty()
			shouldCloseOnDelete = extras.getBoolean("should_close_custom_note_on_delete",false)
		}

		customNotesPresenter.run {
			view = this@CustomNotesActivity

			subtitle = customNote
			title = receiverName
			message = customNoteTitle
			buttonText = customNoteHint
			isChecked = shouldCloseOnDelete

			// With no receiver name the title falls back to the fixed text set in onDone.
			if(receiverName.isNotEmpty())view.showTitle(receiverName)
			else view.onDone()

			if(customNoteHint.isNotEmpty())view.showError(customNoteHint)

			// A prefilled note goes into the editor with the cursor at its end; with none, the
			// screen starts with confirm disabled, delete hidden and the counter at 160.
			if(customNote.isNotEmpty()) {
				view.showMessage(customNote)
			}
			else {
				view.showLoader()
			}
		}
		img_close.setOnClickListener {
			setResult(RESULT_CANCELED)
			finish()
		}

		txt_delete.setOnClickListener {
			edit_text_note.text.clear()
			// When the flag is set, clearing also ends the screen with RESULT_OK and an empty note
			// rather than a cancel.
			if(shouldCloseCustomNoteOnDelete(this)) {
				finishWithNote(this, "")
			}
		}

		confirm_button.setOnClickListener {
			// The text is returned as typed, not trimmed.
			finishWithNote(this@CustomNotesActivity, edit_text_note.text.toString())
		}
		AppUtils.addTextChangedCallback(edit_text_note) { s -> onNoteChanged(this, s) }

	}


	override fun showTitle(receiverName : String) {
		txt_title.text = getString(R.string.go_pay_add_custom_note_title, receiverName)
	}

	override fun onDone() {
		txt_title.text = "Send a note"
	}

	override fun showLoader() {
		confirm_button.isEnabled = false;
		txt_delete.visibility = View.GONE
		// An empty note has all 160 characters left, so only the bare limit is shown.
		limit_text.text = "160"
		limit_text.setTextColor(ContextCompat.getColor(this, com.obvaria.asphalt.R.color.asphalt_text_inactive))
	}

	override fun showError(customNoteHint : String) {
		edit_text_note.hint = customNoteHint
	}

	override fun showMessage(customNote : String) {
		edit_text_note.setText(customNote)
		edit_text_note.setSelection(edit_text_note.text.length)
	}

	override fun hideLoader() {
		confirm_button.isEnabled = true;
		limit_text.setTextColor(ContextCompat.getColor(this, com.obvaria.asphalt.R.color.asphalt_text_inactive))
	}

	override fun onBack() {
		confirm_button.isEnabled = false;
		limit_text.setTextColor(ContextCompat.getColor(this, com.obvaria.asphalt.R.color.asphalt_text_error))
	}

	// The shared screen callbacks this screen does not act on.
	override fun onConfirm() {}

	override fun onCancel() {}

	override fun onDismiss() {}

	override fun onRetry() {}

	override fun showInfo(message: String) {}

	override fun onResult(requestCode: Int) {}

	override fun showMessageRes(messageRes: Int) {
		txt_delete.visibility = View.VISIBLE
		// messageRes is the remaining count, so a 40-character note shows "120/160" and a
		// 170-character note "-10/160".
		limit_text.text = "$messageRes/160"
	}

	companion object {
		@JvmStatic
		private fun finishWithNote(activity: CustomNotesActivity, note: String) {
			activity.setResult(Activity.RESULT_OK, Intent().apply {
				putExtra("custom_note", note)
			})
			activity.finish()
		}

		@JvmStatic fun shouldCloseCustomNoteOnDelete(activity: CustomNotesActivity) = activity.shouldCloseOnDelete

		/**
		 * Exactly 160 characters gives remaining 0, which still enables confirm; 161 gives -1,
		 * which disables it and turns the counter to the error colour. The view calls reach this
		 * activity because onCreate set it as the presenter's view.
		 */
		@JvmStatic fun onNoteChanged(activity: CustomNotesActivity, note: String){

			if(note.isEmpty()) {
				activity.showLoader()
			}
			else {
				val customNotesPresenter = activity.customNotesPresenter

				val limit = 160
				val remaining = limit - note.length

				if(remaining < 0) {
					customNotesPresenter.view.onBack()
				}
				else {
					customNotesPresenter.view.hideLoader()
				}

				customNotesPresenter.view.showMessageRes(remaining)
			}
		}
	}

	/**
	 * Reads from a [Source] through an in-memory [Buffer], filling it in chunks of 8192 bytes.
	 */
	// Only the reads below are written here; the rest of okio's BufferedSource is left to subclasses.
	abstract class BufferingSource(source: Source?) : BufferedSource {
		/**
		 * Checked by read, exhausted, require and skip, so those calls fail after close.
		 */
		private var closed: Boolean = false
		private val buffer: Buffer = Buffer()
		private val source: Source

		init {
			if (source == null) {
				throw NullPointerException("source == null")
			}
			this.source = source
		}

		override fun buffer(): Buffer = buffer

		@Throws(IOException::class)
		override fun read(sink: Buffer?, byteCount: Long): Long {
			// Refills at most once, then returns min(byteCount, buffered): with 100 bytes buffered
			// and byteCount 500 it returns 100. It returns -1 only when the buffer is empty and
			// the refill reports end of stream.
			var result = -1L
			if (sink == null) {
				throw IllegalArgumentException("sink == null")
			}
			if (byteCount < 0L) {
				throw IllegalArgumentException("byteCount < 0: $byteCount")
			}
			if (closed) {
				throw IllegalStateException("closed")
			}
			if (buffer.size() != 0L || source.read(buffer, 8192L) != -1L) {
				val toRead = Math.min(byteCount, buffer.size())
				result = buffer.read(sink, toRead)
			}
			return result
		}

		@Throws(IOException::class)
		override fun exhausted(): Boolean {
			if (closed) {
				throw IllegalStateException("closed")
			}
			// A refill made here stays in the buffer for the next read, so checking consumes
			// nothing.
			return buffer.size() == 0L && source.read(buffer, 8192L) == -1L
		}

		@Throws(IOException::class)
		override fun require(byteCount: Long) {
			if (byteCount < 0L) {
				throw IllegalArgumentException("byteCount < 0: $byteCount")
			}
			if (closed) {
				throw IllegalStateException("closed")
			}
			var available: Boolean
			// Refills until enough bytes are buffered; if each refill adds 8192 bytes,
			// require(20000) from empty takes three reads. On EOFException the bytes already
			// pulled stay buffered.
			while (true) {
				if (buffer.size() >= byteCount) {
					available = true
					break
				}
				if (source.read(buffer, 8192L) == -1L) {
					available = false
					break
				}
			}
			if (!available) {
				throw EOFException()
			}
		}

		@Throws(IOException::class)
		override fun readByte(): Byte {
			// require guarantees the buffer holds the bytes, so the Buffer read cannot run short;
			// the typed reads use okio's big-endian order.
			require(1L)
			return buffer.readByte()
		}

		@Throws(IOException::class)
		override fun readByteString(byteCount: Long): ByteString {
			require(byteCount)
			return ByteString.of(*buffer.readByteArray(byteCount))
		}

		@Throws(IOException::class)
		override fun readByteArray(byteCount: Long): ByteArray {
			require(byteCount)
			return buffer.readByteArray(byteCount)
		}

		@Throws(IOException::class)
		override fun readShort(): Short {
			require(2L)
			return buffer.readShort()
		}

		@Throws(IOException::class)
		override fun readInt(): Int {
			require(4L)
			return buffer.readInt()
		}

		@Throws(IOException::class)
		override fun skip(byteCount: Long) {
			if (closed) {
				throw IllegalStateException("closed")
			}
			// Zero or negative counts skip nothing. If the source ends part-way, the bytes already
			// skipped stay consumed when EOFException is thrown.
			var remaining = byteCount
			while (remaining > 0L) {
				if (buffer.size() == 0L && source.read(buffer, 8192L) == -1L) {
					throw EOFException()
				}
				val toSkip = Math.min(remaining, buffer.size())
				buffer.skip(toSkip)
				remaining -= toSkip
			}
		}

		@Throws(IOException::class)
		override fun close() {
			// The closed flag makes repeated calls no-ops. Skipping exactly buffer.size() cannot run
			// short, so an EOFException here is treated as impossible.
			if (!closed) {
				// Set before closing the source, so a second close is a no-op even if source.close
				// throws.
				closed = true
				source.close()
				try {
					buffer.skip(buffer.size())
				} catch (e: EOFException) {
					throw AssertionError(e)
				}
			}
		}

		override fun toString(): String = "buffer($source)"
	}
}
