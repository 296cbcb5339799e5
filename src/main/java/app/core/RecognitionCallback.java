/*
 * Speech-recognition listener that forwards recognizer events to the SpeechListener of its owning
 * VoiceRecognizer. Speech start shows the listening state, and speech end stops animation and
 * sound level, hides listening and clears results. Final results and their confidence scores are
 * collected from the bundle and given to the owner's selectBestResult, and the first non-blank
 * partial hypothesis is forwarded as it arrives.
 */
package app.core;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.EmptyList;

public final class RecognitionCallback extends SpeechResult {
    private VoiceRecognizer owner;

    @Override
    public final void onBeginningOfSpeech() {
        super.onBeginningOfSpeech();
        VoiceRecognizer.getListener(this.owner).onSpeechStart();
        VoiceRecognizer.getListener(this.owner).showListening();
    }

    @Override
    public final void onEndOfSpeech() {
        super.onEndOfSpeech();
        VoiceRecognizer.getListener(this.owner).stopAnimation();
        VoiceRecognizer.getListener(this.owner).stopSoundLevel();
        VoiceRecognizer.getListener(this.owner).hideListening();
        VoiceRecognizer.getListener(this.owner).clearResults();
    }

    /**
     * Package-private; VoiceRecognizer creates a new one for each recognizer it starts.
     */
    RecognitionCallback(VoiceRecognizer voiceRecognizer) {
        this.owner = voiceRecognizer;
    }

    @Override
    public final void onResults(Bundle bundle) {
        ArrayList<String> stringArrayList;
        // Earlier results are cleared before the new ones are shown.
        VoiceRecognizer.getListener(this.owner).clearResults();
        // A missing bundle or key is turned into an empty list, so later code always has a list.
        if (bundle == null || (stringArrayList = bundle.getStringArrayList("results_recognition")) == null) {
            stringArrayList = new ArrayList<>();
        }
        // Stays null when there is no bundle or no confidence array, and selectBestResult then
        // falls back to the first result.
        List list = null;
        if (bundle != null) {
            float[] floatArray = bundle.getFloatArray("confidence_scores");
            if (floatArray != null) {
                Intrinsics.checkParameterIsNotNull(floatArray, "$this$toList");
                // Float array to List: length 0 gives an empty list, 1 gives a singleton, and more
                // gives a mutable copy in the same order, so list index i matches result i.
                switch (floatArray.length) {
                    case 0:
                        list = EmptyList.INSTANCE;
                        break;
                    case 1:
                        list = Collections.singletonList(floatArray[0]);
                        Intrinsics.checkExpressionValueIsNotNull(list, "java.util.Collections.singletonList(element)");
                        break;
                    default:
                        list = kotlin.collections.ArraysKt.toMutableList(floatArray);
                        break;
                }
            }
        }
        if (stringArrayList != null) {
            VoiceRecognizer voiceRecognizer = this.owner;
            voiceRecognizer.selectBestResult(list, stringArrayList);
            return;
        }
        Toast.makeText(VoiceRecognizer.getActivity(this.owner).getApplicationContext(), "No voice results found", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onPartialResults(Bundle bundle) {
        ArrayList<String> stringArrayList;
        String str;
        super.onPartialResults(bundle);
        // Uses the same recognition-results key as final results; a missing one becomes an empty
        // list.
        if (bundle == null || (stringArrayList = bundle.getStringArrayList("results_recognition")) == null) {
            stringArrayList = new ArrayList<>();
        }
        // Only the top hypothesis is forwarded: ["hel", "hell"] sends "hel", while [" "] or an
        // empty list sends nothing.
        if (stringArrayList != null && !stringArrayList.isEmpty()) {
            str = stringArrayList.get(0);
            if (str != null) {
                Intrinsics.checkExpressionValueIsNotNull(str, "it");
                if (!StringsKt.isBlank(str)) {
                    VoiceRecognizer.getListener(this.owner).onPartialResult(str);
                }
            }
        }
    }
}
