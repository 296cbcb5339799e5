/*
 * Handles text-to-speech engine startup: on success it selects US English; on any other status it
 * clears the activity's engine reference to null.
 */
package com.obvaria.chatassistant

import android.speech.tts.TextToSpeech

import java.util.Locale

internal class TextToSpeechInitListener(val activity: ChatAssistantHomeActivity) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            activity.textToSpeech?.setLanguage(Locale.US)
        } else {
            activity.textToSpeech = null
        }
    }
}
