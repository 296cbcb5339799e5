/*
 * View for picking a language: it inflates its layout and receives injected auth services when
 * built, while separate listeners read its child views, listener and dialog card.
 */
package com.obvaria.app.authui.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.core.AuthApp
import app.core.AuthData
import app.core.CoreAuthService
import app.core.Inject
import app.core.LanguageSelectionListener
import com.obvaria.asphalt.dialog.DialogCard

internal class AuthLanguagePickComponent : FrameLayout {

    @Inject lateinit var coreAuth: CoreAuthService
    @Inject lateinit var authData: AuthData

    /**
     * Must be set before a language is chosen in the dialog, or reading it throws.
     */
    lateinit var listener: LanguageSelectionListener

    var card: DialogCard? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        AuthApp.getAuthFacade().inject(this)
        // language pick layout
        View.inflate(context, 2131493058, this)
    }
}
