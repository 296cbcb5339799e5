/*
 * Runs speech recognition for an activity and reports to a SpeechListener. startRecognition checks
 * the listener's language pair, starts the recognize-speech activity, and starts a
 * SpeechRecognizer whose RecognitionCallback sends events back through the static accessors. That
 * callback calls selectBestResult, which picks a hypothesis by confidence, and cancelRecognition
 * stops and frees the recognizer and resets the listener's UI.
 */
package app.core;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.speech.SpeechRecognizer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;

public final class VoiceRecognizer {
    public final Activity activity;
    public final SpeechListener listener;
    private int requestCode = 1211;
    /**
     * Holds the current recognizer, or null before the first start and after cancelRecognition.
     */
    private SpeechRecognizer speechRecognizer;

    public VoiceRecognizer(Activity activity, SpeechListener speechListener) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(speechListener, "listener");
        this.activity = activity;
        this.listener = speechListener;
    }

    /**
     * Static accessors for RecognitionCallback, which reaches the owner's fields through them.
     */
    public static final Activity getActivity(VoiceRecognizer voiceRecognizer) {
        return voiceRecognizer.activity;
    }

    public static final SpeechListener getListener(VoiceRecognizer voiceRecognizer) {
        return voiceRecognizer.listener;
    }

    /**
     * Clears results first. A null pair reports unavailable, and an unsupported language reports
     * the pair back; otherwise recognition starts.
     */
    public final void startRecognition() {
        this.listener.clearResults();
        try {
            Pair<String, String> languagePair = this.listener.getLanguagePair();
            if (languagePair != null) {
                if (this.listener.isLanguageSupported(languagePair.getSecond())) {
                    this.listener.onRecognitionStart();
                    // The same intent starts the system recognition activity and is later passed
                    // to startListening.
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    Context applicationContext = this.activity.getApplicationContext();
                    Intrinsics.checkExpressionValueIsNotNull(applicationContext, "activity.applicationContext");
                    intent.putExtra("calling_package", applicationContext.getPackageName());
                    intent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
                    // At most three hypotheses are requested; partial results feed
                    // RecognitionCallback.onPartialResults.
                    intent.putExtra("android.speech.extra.MAX_RESULTS", 3);
                    intent.putExtra("android.speech.extra.EXTRA_ADDITIONAL_LANGUAGES", new Serializable[]{Locale.US, "id_ID"});
                    // If no activity handles the intent, the ActivityNotFoundException skips
                    // recognizer creation and is reported as unavailable below.
                    this.activity.startActivity(intent);
                    // A new recognizer is created on each start; the earlier one is destroyed
                    // before the field is replaced.
                    if (this.speechRecognizer != null) {
                        this.speechRecognizer.destroy();
                    }
                    this.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this.activity.getApplicationContext());
                    SpeechRecognizer speechRecognizer = this.speechRecognizer;
                    if (speechRecognizer != null) {
                        // A new callback bound to this instance is attached before listening
                        // begins, so no events are missed.
                        speechRecognizer.setRecognitionListener(new RecognitionCallback(this));
                    }
                    SpeechRecognizer speechRecognizer2 = this.speechRecognizer;
                    if (speechRecognizer2 != null) {
                        speechRecognizer2.startListening(intent);
                    }
                } else {
                    this.listener.onLanguageUnsupported(languagePair.getFirst(), languagePair.getSecond());
                }
            } else {
                this.listener.onRecognitionUnavailable();
            }
        } catch (ActivityNotFoundException unused) {
            this.listener.onRecognitionUnavailable();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * cancel comes before destroy, and clearing the field makes a second call skip this block. The
     * listener reset below runs even when no recognizer exists.
     */
    public final void cancelRecognition() {
        SpeechRecognizer speechRecognizer = this.speechRecognizer;
        if (speechRecognizer != null) {
            speechRecognizer.cancel();
            speechRecognizer.destroy();
            this.speechRecognizer = null;
        }
        this.listener.hideListening();
        this.listener.stopSoundLevel();
        this.listener.stopAnimation();
        this.listener.clearResults();
    }

    // Takes the first result with a confidence of exactly 1, else the one closest to 1, else the first result.
    public final void selectBestResult(List<Float> list, ArrayList<String> arrayList) {
        int bestIndex = -1;
        Intrinsics.checkParameterIsNotNull(arrayList, "voiceResults");
        if (list != null) {
            // Example: confidences [0.4, 0.9, 0.7] give distances 0.6, 0.1 and 0.3, so index 1
            // wins. Ties keep the earlier index because the comparison is strict.
            float bestDistance = Float.MAX_VALUE;
            int size = list.size();
            for (int i2 = 0; i2 < size; i2++) {
                if (((Number) list.get(i2)).floatValue() == 1.0f) {
                    bestIndex = i2;
                    break;
                }
                float abs = Math.abs(1.0f - ((Number) list.get(i2)).floatValue());
                if (abs < bestDistance) {
                    bestIndex = i2;
                    bestDistance = abs;
                }
            }
        }
        // An empty or null confidence list leaves -1, which falls back to index 0.
        if (bestIndex != -1) {
            this.listener.onResult(arrayList.get(bestIndex));
        } else {
            this.listener.onResult(arrayList.get(0));
        }
    }

    /**
     * Injectable switch whose update returns the experiment's isEnabled result for the given flag.
     */
    public static final class ExperimentSwitch implements PathSource {
        private CardModule.AnalyticsTracker2 experiment;

        private ExperimentSwitch() {
        }

        @Override
        public final boolean update(boolean z) {
            return this.experiment.isEnabled(z);
        }

        @Inject
        public ExperimentSwitch(CardModule.AnalyticsTracker2 analyticsTracker2) {
            Intrinsics.checkParameterIsNotNull(analyticsTracker2, "experiment");
            this.experiment = analyticsTracker2;
        }
    }
}
