/*
 * A function object that speaks a string and flushes any speech already queued, using the text
 * itself as the utterance id; below Android 5.0 it does nothing.
 */
package com.obvaria.chatassistant

import android.os.Build
import android.speech.tts.TextToSpeech

internal object TextToSpeechSpeakListener : (String, TextToSpeech) -> Unit{
    override fun invoke(speechString: String, textToSpeech: TextToSpeech) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            textToSpeech.speak(speechString, TextToSpeech.QUEUE_FLUSH, null, speechString)
        }
    }
}
