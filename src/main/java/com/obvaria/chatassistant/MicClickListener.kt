package com.obvaria.chatassistant

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.Toast

import com.obvaria.asphalt.utils.DebounceClickListener

import app.core.u25c
import app.core.u501

internal class MicClickListener(val activity: ChatAssistantHomeActivity) : DebounceClickListener() {
    override fun doClick(v: View) {
        // Checking Marshmallow specific scenarios
        val speechToText = activity.speechToText
        // Runtime permission checks apply only from Marshmallow upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && u501.ˋ(
                speechToText.activity,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED) {
            // Package permission required for speech to text
            if (u25c.ˎ(
                    speechToText.activity,
                    Manifest.permission.RECORD_AUDIO
                )
            ) {
                Toast.makeText(
                    speechToText.activity,
                    "App required access to audio",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
            // The result arrives with request code 1211, and the activity must match that code.
            u25c.ˋ(
                speechToText.activity,
                arrayOf(Manifest.permission.RECORD_AUDIO),
                1211
            )
        } else {
            // Permission has already been granted
            speechToText.listener.onError()
        }
    }
}
