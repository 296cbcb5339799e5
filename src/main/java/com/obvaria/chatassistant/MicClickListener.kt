/*
 * A debounced handler for the mic button. It starts speech recognition when RECORD_AUDIO is
 * already granted, or when the device runs below Android 6, where runtime permission checks do not
 * apply. Otherwise it asks for the permission and does not start recognition in this call.
 */
package com.obvaria.chatassistant

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.Toast

import com.obvaria.asphalt.utils.DebounceClickListener

import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat

internal class MicClickListener(val activity: ChatAssistantHomeActivity) : DebounceClickListener() {
    override fun doClick(v: View) {
        // Checking Marshmallow specific scenarios
        val speechToText = activity.speechToText
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && ContextCompat.checkSelfPermission(
                speechToText.activity,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED) {
            // Package permission required for speech to text
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    speechToText.activity,
                    Manifest.permission.RECORD_AUDIO
                )
            ) {
                // The toast appears only when the system reports that a rationale should be shown;
                // the request below is made either way.
                Toast.makeText(
                    speechToText.activity,
                    "App required access to audio",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
            // The result is delivered to the activity's onRequestPermissionsResult under request
            // code 1211, so any handler there must match this number.
            ActivityCompat.requestPermissions(
                speechToText.activity,
                arrayOf(Manifest.permission.RECORD_AUDIO),
                1211
            )
        } else {
            // Permission has already been granted
            speechToText.startRecognition()
        }
    }
}
