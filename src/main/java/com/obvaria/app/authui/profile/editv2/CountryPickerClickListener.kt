/*
 * Turns any click into an OpenCountryPicker action tagged with EditProfileV2's class, and sends it
 * through the screen's dispatcher.
 */
package com.obvaria.app.authui.profile.editv2

import android.view.View
import app.core.Action6

internal class CountryPickerClickListener(private val profile: EditProfileV2) : View.OnClickListener {

    override fun onClick(view: View?) {
        profile.actionCreator.dispatch(Action6.OpenCountryPicker(EditProfileV2::class.java))
    }

}
