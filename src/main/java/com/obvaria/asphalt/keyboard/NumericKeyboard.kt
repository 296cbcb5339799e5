/*
 * Wraps an inflated keypad layout in a FrameLayout and turns clicks on its sixteen key views into
 * Key values passed to one caller-supplied callback. Each constructor inflates the layout and
 * registers this view as the click listener on every key. After that, show() must run before any
 * click, because it sets the keyboard type and callback that onClick reads. The keyboard type
 * decides what key_10 and key_11 display and emit, and whether the operator column is visible.
 * Pressing an operator highlights it and resets the other three, so at most one operator looks
 * selected until unhighlightAllOperators() clears them all.
 */
package com.obvaria.asphalt.keyboard

import android.support.v4.content.ContextCompat

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.obvaria.asphalt.R
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeVisible

/**
 * The NumericKeyboard makes it easy to list a keyboard view in your custom view
 * without actually implementing multiple button click listeners yourself. You can provide the
 * KeyboardType of keyboard and click listener directly and do your tasks in handler directly.
 * The NumericKeyboard is made up of a mix of buttons and relative layouts.
 */
class NumericKeyboard : FrameLayout, View.OnClickListener {

    /**
     * Every clickable key view, digits first, then delete and the four operator containers; it is
     * used only by init() to attach the shared click listener to each.
     */
    private lateinit var allKeys: Array<View>
    /**
     * Assigned by show(), and onClick calls it. A key click that arrives before show() has run
     * finds this lateinit property uninitialized and throws.
     */
    private lateinit var keyPressedListener: (Key) -> Unit
    /**
     * Also assigned by show(). onClick and the dynamic-key setup both read it to decide what
     * key_10 and key_11 show and emit.
     */
    private lateinit var keyboardType: KeyboardType

    /**
     * All three constructors end in init(), so the layout and listeners exist whether the view is
     * built in code or inflated from XML.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        // Inflates with this view as the root, so the keys become children of this FrameLayout and
        // the findViewById calls below can find them.
        inflate(context, R.layout.asphalt_numeric_keyboard, this)
        // The casts expect the digit keys to be Buttons and the delete and operator keys to be
        // RelativeLayout containers. A layout whose ids resolve to other widget types throws
        // ClassCastException here.
        allKeys = arrayOf(
            findViewById<View>(R.id.key_1) as Button,
            findViewById<View>(R.id.key_2) as Button,
            findViewById<View>(R.id.key_3) as Button,
            findViewById<View>(R.id.key_4) as Button,
            findViewById<View>(R.id.key_5) as Button,
            findViewById<View>(R.id.key_6) as Button,
            findViewById<View>(R.id.key_7) as Button,
            findViewById<View>(R.id.key_8) as Button,
            findViewById<View>(R.id.key_9) as Button,
            findViewById<View>(R.id.key_10) as Button,
            findViewById<View>(R.id.key_11) as Button,
            findViewById<View>(R.id.key_del) as RelativeLayout,
            findViewById<View>(R.id.operator_plus_container) as RelativeLayout,
            findViewById<View>(R.id.operator_minus_container) as RelativeLayout,
            findViewById<View>(R.id.operator_divide_container) as RelativeLayout,
            findViewById<View>(R.id.operator_multiply_container) as RelativeLayout
        )

        // One listener serves every key; onClick tells the keys apart by view id.
        for (button in allKeys) {
            button.setOnClickListener(this)
        }
    }

    /**
     * Show keyboard on your UI.
     *
     * @param keyboardType type of the keyboard, which decides the dynamic keys and whether the operators are shown.
     * @param keyPressedListener callback which handles each key of the custom keyboard.
     * @param deleteKeyLongPressListener the callback which is called when delete key is pressed long on keyboard
     */
    fun show(
        keyboardType: KeyboardType,
        keyPressedListener: (Key) -> Unit,
        deleteKeyLongPressListener: (() -> Unit)?
    ) {
        // Reveals the keyboard's root container before the keys are configured for the requested
        // type.
        findViewById<LinearLayout>(R.id.keyboard_root_container).makeVisible()
        this.keyboardType = keyboardType
        this.keyPressedListener = keyPressedListener
        // The long-click handler is replaced on every show() call. Returning true consumes the
        // long press, so a normal click is not also delivered, even when no long-press callback
        // was given.
        findViewById<RelativeLayout>(R.id.key_del).setOnLongClickListener(object : OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                deleteKeyLongPressListener?.invoke()
                return true
            }
        })
        // Both of these helpers read keyboardType, so the assignment above must come first.
        enableCalculatorModeIfRequired()
        initDynamicKeys()
    }

    override fun onClick(view: View?) {
        // A null view, or any id not listed here, matches no branch, so no callback is made.
        when (view?.id) {
            R.id.key_1 -> keyPressedListener.invoke(Key.KEY_1)
            R.id.key_2 -> keyPressedListener.invoke(Key.KEY_2)
            R.id.key_3 -> keyPressedListener.invoke(Key.KEY_3)
            R.id.key_4 -> keyPressedListener.invoke(Key.KEY_4)
            R.id.key_5 -> keyPressedListener.invoke(Key.KEY_5)
            R.id.key_6 -> keyPressedListener.invoke(Key.KEY_6)
            R.id.key_7 -> keyPressedListener.invoke(Key.KEY_7)
            R.id.key_8 -> keyPressedListener.invoke(Key.KEY_8)
            R.id.key_9 -> keyPressedListener.invoke(Key.KEY_9)
            // key_10 emits a plus sign for phone numbers and 0 for every other type. It is
            // disabled in PIN mode, so clicks from it do not reach this branch there.
            R.id.key_10 -> {
                if (keyboardType == KeyboardType.PHONE_NUMBER) {
                    keyPressedListener.invoke(Key.KEY_PLUS)
                } else {
                    keyPressedListener.invoke(Key.KEY_0)
                }
            }
            // key_11 emits KEY_000 for both amount types. For example, pressing 5 and then key_11
            // gives KEY_5 followed by KEY_000. PIN, phone number and any other type get a single
            // KEY_0.
            R.id.key_11 -> {
                when (keyboardType) {
                    KeyboardType.AMOUNT,
                    KeyboardType.AMOUNT_WITH_CALCULATOR -> keyPressedListener.invoke(Key.KEY_000)
                    else -> keyPressedListener.invoke(Key.KEY_0)
                }
            }
            R.id.key_del -> keyPressedListener.invoke(Key.KEY_DELETE)
            // Each operator branch first reports its key, then highlights its own background and
            // label and resets the other three. The visible selection therefore always matches the
            // last operator pressed.
            R.id.operator_plus_container -> {
                keyPressedListener.invoke(Key.KEY_OPERATOR_PLUS)
                highlightOperator(findViewById(R.id.operator_plus_background), findViewById(R.id.operator_plus))
                unhighlightOperator(findViewById(R.id.operator_minus_background), findViewById(R.id.operator_minus))
                unhighlightOperator(findViewById(R.id.operator_divide_background), findViewById(R.id.operator_divide))
                unhighlightOperator(findViewById(R.id.operator_multiply_background), findViewById(R.id.operator_multiply))
            }
            R.id.operator_minus_container -> {
                keyPressedListener.invoke(Key.KEY_OPERATOR_MINUS)
                highlightOperator(findViewById(R.id.operator_minus_background), findViewById(R.id.operator_minus))
                unhighlightOperator(findViewById(R.id.operator_plus_background), findViewById(R.id.operator_plus))
                unhighlightOperator(findViewById(R.id.operator_divide_background), findViewById(R.id.operator_divide))
                unhighlightOperator(findViewById(R.id.operator_multiply_background), findViewById(R.id.operator_multiply))
            }
            R.id.operator_divide_container -> {
                keyPressedListener.invoke(Key.KEY_OPERATOR_DIVIDE)
                highlightOperator(findViewById(R.id.operator_divide_background), findViewById(R.id.operator_divide))
                unhighlightOperator(findViewById(R.id.operator_minus_background), findViewById(R.id.operator_minus))
                unhighlightOperator(findViewById(R.id.operator_plus_background), findViewById(R.id.operator_plus))
                unhighlightOperator(findViewById(R.id.operator_multiply_background), findViewById(R.id.operator_multiply))
            }
            R.id.operator_multiply_container -> {
                keyPressedListener.invoke(Key.KEY_OPERATOR_MULTIPLY)
                highlightOperator(findViewById(R.id.operator_multiply_background), findViewById(R.id.operator_multiply))
                unhighlightOperator(findViewById(R.id.operator_minus_background), findViewById(R.id.operator_minus))
                unhighlightOperator(findViewById(R.id.operator_divide_background), findViewById(R.id.operator_divide))
                unhighlightOperator(findViewById(R.id.operator_plus_background), findViewById(R.id.operator_plus))
            }
        }
    }

    /**
     * Takes an operator's background view and its label Button, swaps the background to the
     * selected drawable and recolours the label.
     */
    private fun highlightOperator(view: View, button: Button) {
        view.setBackgroundResource(R.drawable.asphalt_numeric_keyboard_operator_selected)
        button.setTextColor(ContextCompat.getColor(context, R.color.operator_disabled))
    }

    private fun unhighlightOperator(view: View, button: Button) {
        view.setBackgroundResource(R.drawable.asphalt_numeric_keyboard_operator_unselected)
        button.setTextColor(ContextCompat.getColor(context, R.color.operator_selected))
    }

    /**
     * Public so callers can return all four operators to the unselected look; nothing in this
     * class calls it.
     */
    fun unhighlightAllOperators() {
        unhighlightOperator(findViewById(R.id.operator_plus_background), findViewById(R.id.operator_plus))
        unhighlightOperator(findViewById(R.id.operator_minus_background), findViewById(R.id.operator_minus))
        unhighlightOperator(findViewById(R.id.operator_divide_background), findViewById(R.id.operator_divide))
        unhighlightOperator(findViewById(R.id.operator_multiply_background), findViewById(R.id.operator_multiply))
    }
    
    @SuppressLint("SetTextI18n")
    private fun initDynamicKeys() {
        findViewById<Button>(R.id.key_10).isEnabled = keyboardType != KeyboardType.PIN
        when (keyboardType) {
            KeyboardType.AMOUNT_WITH_CALCULATOR,
            KeyboardType.AMOUNT -> {
                // These labels must stay in step with what onClick emits for key_10 and key_11,
                // because the labels and the emitted keys are each decided separately from the
                // same keyboardType.
                findViewById<TextView>(R.id.key_10).text = "0"
                findViewById<TextView>(R.id.key_11).text = "000"
            }
            // PIN leaves key_10 blank and disabled, so 0 is entered through key_11. key_10 is
            // enabled again above for every other type, so a later show() on the same view
            // restores it.
            KeyboardType.PIN -> {
                findViewById<Button>(R.id.key_10).isEnabled = false
                findViewById<TextView>(R.id.key_10).text = ""
                findViewById<TextView>(R.id.key_11).text = "0"
            }
            KeyboardType.PHONE_NUMBER -> {
                findViewById<TextView>(R.id.key_10).text = "+"
                findViewById<TextView>(R.id.key_11).text = "0"
            }
            else -> {
                //Do nothing
            }
        }
    }

    // check if we need to show the operators panel or not
    private fun enableCalculatorModeIfRequired() {
        // Only AMOUNT_WITH_CALCULATOR shows the operator column. Every other type hides it, so a
        // later show() with another type on the same view hides the column again.
        when (keyboardType) {
            KeyboardType.AMOUNT_WITH_CALCULATOR -> {
                findViewById<LinearLayout>(R.id.operators_column).makeVisible()
            }
            else -> {
                findViewById<LinearLayout>(R.id.operators_column).makeGone()
            }
        }
    }
}
