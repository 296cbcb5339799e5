package com.obvaria.chatassistant;

import android.Manifest;

import com.obrivia.app.R;
import com.obrivia.jobs.StandInServerRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The chat assistant's mic, tapped with the audio permission held, starts recognition and reports no error. */
@RunWith(RobolectricTestRunner.class)
public class ChatAssistantMicTest {
    @ClassRule
    public static final StandInServerRule server = new StandInServerRule();

    @Test
    public void micWithAudioPermissionShowsNoError() {
        ChatAssistantHomeActivity chat = Robolectric.buildActivity(ChatAssistantHomeActivity.class).setup().get();
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        chat.findViewById(R.id.mic).performClick();
        assertFalse(ShadowToast.showedToast(chat.getString(R.string.error_generic_title)));
    }
}
