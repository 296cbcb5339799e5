/*
 * Callbacks through which VoiceRecognizer and RecognitionCallback drive the speech UI.
 * getLanguagePair returning null means recognition is unavailable; otherwise its second value goes
 * to isLanguageSupported, and both values go to onLanguageUnsupported.
 */
package app.core;

import kotlin.Pair;

public interface SpeechListener {
    void clearResults();

    void hideListening();

    boolean isLanguageSupported(String str);

    void onError();

    void onLanguageUnsupported(String str, String str2);

    void onPartialResult(String str);

    void onRecognitionStart();

    void onRecognitionUnavailable();

    void onResult(String str);

    void onSpeechStart();

    void showListening();

    void stopAnimation();

    void stopSoundLevel();

    Pair<String, String> getLanguagePair();
}
