/*
 * Compound input field: it inflates a layout holding an edit text, a clear button and an edit
 * button, styles them from XML attributes in init, then wires them up each time the view is
 * attached. Every text change flows from an RxBinding subscription through ToStringMapper into
 * onTextChanged. That method toggles the clear button, swaps the edit icon, shows or hides the
 * optional end drawable and forwards the text to the caller's listener. Listener fields are read
 * only when events fire, so the setters may be called before or after attachment. The subscription
 * lives from attach to detach.
 */
package app.core

import afu.org.checkerframework.checker.regex.RegexUtil
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.support.transition.Explode
import android.support.transition.TransitionManager
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.jakewharton.rxbinding.widget.RxTextView
import rx.Subscription
import rx.lang.kotlin.filterNotNull

class EditFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Icon for the edit button while the text is non-blank; 0 means none was given, and
     * onTextChanged then keeps editIconRes.
     */
    private var activeIconRes: Int = 0

    private var editIconRes: Int = 0

    private var textSubscription: Subscription? = null

    private var leftActionListener: Function0<Unit>? = null

    private var textChangedListener: Function1<String, Unit>? = null

    private var textClearedListener: Function0<Unit>? = null

    /**
     * Optional drawable shown at the end of the edit text while it is blank; when null,
     * postEndDrawable and hideEndDrawable do nothing.
     */
    private var endDrawable: Drawable? = null

    /**
     * Right padding from the layout attributes, captured before postEndDrawable overwrites it so
     * that hideEndDrawable can restore it.
     */
    private var baseRightPadding: Int = 0

    init {
        setOrientation(LinearLayout.HORIZONTAL)
        setBackgroundResource(2131231490)
        View.inflate(context, 2131493249, this)
        if (attrs != null) {
            // Index 0 of the returned array is textAppearance; both attribute arrays are recycled
            // in finally blocks even if reading fails.
            val textAttributes = getContext().obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textAppearance, android.R.attr.maxLines), 0, 0)
            try {
                val resourceId = textAttributes.getResourceId(0, -1)
                // -1 signals that the attribute was absent, which leaves the layout's own text
                // appearance in place.
                val textAppearance: Int? = if (resourceId == -1) null else resourceId
                if (textAppearance != null) {
                    val editText = findViewById<EditText>(com.obrivia.app.R.id.editText)
                    // setTextAppearance(int) exists only from API 23; older devices need the
                    // variant that takes a Context.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        editText.setTextAppearance(textAppearance)
                    } else {
                        editText.setTextAppearance(editText.context, textAppearance)
                    }
                }
            } finally {
                textAttributes.recycle()
            }
            val styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.GfEditText, 0, 0)
            try {
                val editText = findViewById<EditText>(com.obrivia.app.R.id.editText)
                editText.hint = styledAttributes.getString(R.styleable.GfEditText_hint) ?: ""
                editIconRes = styledAttributes.getResourceId(R.styleable.GfEditText_editIcon, 2131231552)
                activeIconRes = styledAttributes.getResourceId(R.styleable.GfEditText_activeIcon, 0)
                val endDrawableRes = styledAttributes.getResourceId(R.styleable.GfEditText_endDrawable, 0)
                endDrawable = if (endDrawableRes == 0) null else ContextCompat.getDrawable(getContext(), endDrawableRes)
                // Must run before postEndDrawable on the next line, because that call replaces the
                // right padding.
                baseRightPadding = getPaddingRight()
                postEndDrawable()
                findViewById<ImageButton>(com.obrivia.app.R.id.btnEdit).setImageResource(editIconRes)
                val showEditButton = styledAttributes.getBoolean(R.styleable.GfEditText_showEditButton, true)
                findViewById<ImageButton>(com.obrivia.app.R.id.btnEdit).visibility = if (showEditButton) View.VISIBLE else View.GONE
                // When false, the layout's own line settings are left untouched.
                val singleLine = styledAttributes.getBoolean(R.styleable.GfEditText_singleLine, false)
                if (singleLine) {
                    findViewById<EditText>(com.obrivia.app.R.id.editText).setSingleLine(singleLine)
                    findViewById<EditText>(com.obrivia.app.R.id.editText).maxLines = 1
                }
            } finally {
                styledAttributes.recycle()
            }
        }
    }

    public fun setTextChangedListener(listener: (String) -> Unit) {
        this.textChangedListener = listener
    }

    public fun setTextClearedListener(listener: () -> Unit) {
        this.textClearedListener = listener
    }

    public fun setLeftActionListener(listener: () -> Unit) {
        this.leftActionListener = listener
    }

    /**
     * Click listeners and the text subscription are set up on each attachment, so a view
     * re-attached after detach gets a fresh subscription.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewById<ImageButton>(com.obrivia.app.R.id.btnClear).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                this@EditFieldView.findViewById<EditText>(com.obrivia.app.R.id.editText).text.clear()
                textClearedListener?.invoke()
            }
        })
        findViewById<EditText>(com.obrivia.app.R.id.editText).setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                val text = this@EditFieldView.findViewById<EditText>(com.obrivia.app.R.id.editText).text
                // Blank text leaves the clear button as onTextChanged set it, which is hidden.
                if (text.isNotBlank()) {
                    this@EditFieldView.findViewById<ImageButton>(com.obrivia.app.R.id.btnClear).visibility = if (hasFocus) View.VISIBLE else View.GONE
                }
            }
        })
        findViewById<ImageButton>(com.obrivia.app.R.id.btnEdit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                leftActionListener?.invoke()
            }
        })
        // RxBinding emits the current text right on subscribe, so onTextChanged also runs once at
        // attach to sync the buttons and drawable with any existing text.
        textSubscription = RxTextView
            .textChanges(findViewById<EditText>(com.obrivia.app.R.id.editText))
            .filterNotNull()
            .map(ToStringMapper)
            .subscribe(this::onTextChanged)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        textSubscription?.unsubscribe()
    }

    public fun setText(text: String) {
        findViewById<EditText>(com.obrivia.app.R.id.editText).setText(text, TextView.BufferType.EDITABLE)
        // Puts the cursor after the last character, e.g. "abc" gives position 3.
        findViewById<EditText>(com.obrivia.app.R.id.editText).setSelection(text.length)
    }

    /**
     * position must lie between 0 and the current text length.
     */
    public fun setSelection(position: Int) {
        findViewById<EditText>(com.obrivia.app.R.id.editText).requestFocus()
        findViewById<EditText>(com.obrivia.app.R.id.editText).setSelection(position)
    }

    public fun setInputConnection() {
        BaseInputConnection(findViewById<EditText>(com.obrivia.app.R.id.editText), true).sendKeyEvent(KeyEvent(0, 66))
    }

    internal fun postEndDrawable() {
        if (endDrawable != null) {
            val left: Int = getPaddingLeft()
            val top: Int = getPaddingTop()
            // 10dp of right padding to make room for the end drawable
            val right: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt()
            val bottom: Int = getPaddingBottom()
            // Right padding is set to a fixed value rather than added, so repeated calls while the
            // text stays blank do not grow it.
            setPadding(left, top, right, bottom)
            // The drawable appears after 200 ms, and only if the text is still blank then, so
            // typing during the delay keeps it hidden.
            findViewById<EditText>(com.obrivia.app.R.id.editText).postDelayed(object : Runnable {
                override fun run() {
                    val editText = this@EditFieldView.findViewById<EditText>(com.obrivia.app.R.id.editText)
                    if (editText.text.isBlank()) {
                        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, endDrawable, null)
                    }
                }
            }, 200L)
        }
    }

    internal fun hideEndDrawable() {
        if (endDrawable != null) {
            // Restores the right padding that was in place before postEndDrawable added its own.
            setPadding(getPaddingLeft(), getPaddingTop(), baseRightPadding, getPaddingBottom())
            findViewById<EditText>(com.obrivia.app.R.id.editText)
                .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    private fun onTextChanged(text: String) {
        // Started before the visibility and icon changes below so they animate as one Explode
        // transition.
        TransitionManager.beginDelayedTransition(this, Explode())
        findViewById<ImageButton>(com.obrivia.app.R.id.btnClear).visibility = if (text.isNotBlank()) View.VISIBLE else View.GONE
        // Picks the end-drawable action by whether the text is blank
        (if (text.isBlank()) ShowEndDrawableAction(
            this
        ) else HideEndDrawableAction(
            this
        )).invoke()
        // Selected state follows non-blank text; e.g. for "  ", which is blank, the clear button
        // is gone, the end drawable is posted and the edit button is unselected with editIconRes.
        findViewById<ImageButton>(com.obrivia.app.R.id.btnEdit).isSelected = text.isNotBlank()
        if (text.isNotBlank() && this.activeIconRes != 0) {
            findViewById<ImageButton>(com.obrivia.app.R.id.btnEdit).setImageResource(this.activeIconRes)
        } else {
            findViewById<ImageButton>(com.obrivia.app.R.id.btnEdit).setImageResource(this.editIconRes)
        }
        // The listener runs last, after the view has been updated for the new text.
        textChangedListener?.invoke(text)
    }
}
