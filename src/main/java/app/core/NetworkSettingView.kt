package app.core

import android.content.Context
import android.support.v7.widget.AppCompatButton
import android.util.AttributeSet

/** The "settings" button of the offline states: a tap opens the device settings. */
class NetworkSettingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : AppCompatButton(context, attrs) {

    init {
        setOnClickListener { CurrencyFormatter3.openSettings(context) }
    }
}
