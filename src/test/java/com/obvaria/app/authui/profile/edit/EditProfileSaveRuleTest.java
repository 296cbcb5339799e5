package com.obvaria.app.authui.profile.edit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.obrivia.app.R;
import com.obrivia.jobs.SignedInLink;

import com.obrivia.jobs.StandInServerRule;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** When edit profile lets a changed phone number be saved (stored profile: Rina, rina@example.com, +62 8111). */
@RunWith(RobolectricTestRunner.class)
public class EditProfileSaveRuleTest {
    @ClassRule
    public static final StandInServerRule server = new StandInServerRule();

    @Test
    public void aNewNumberIsSavableOnlyWhenNotBlankNotTheStoredOneAndNameAndEmailAreValid() {
        SignedInLink.signIn(false);
        Intent edit = new Intent("ACTION_EDIT_PROFILE").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Robolectric.buildActivity(EditProfileActivity.class, edit).setup().get();
        EditText phone = screen.findViewById(R.id.input_phone_number);
        assertEquals("8111", phone.getText().toString());

        phone.setText("81234567");
        assertTrue(screen.findViewById(R.id.save_button).isEnabled());
        phone.setText("8111");
        assertFalse("the stored number", screen.findViewById(R.id.save_button).isEnabled());
        phone.setText(" ");
        assertFalse("a blank number", screen.findViewById(R.id.save_button).isEnabled());

        ((EditText) screen.findViewById(R.id.input_user_email)).setText("rina@example");
        phone.setText("81234567");
        assertFalse("an email without a domain ending", screen.findViewById(R.id.save_button).isEnabled());
        ((EditText) screen.findViewById(R.id.input_user_email)).setText("rina@example.com");
        ((EditText) screen.findViewById(R.id.input_user_name)).setText(" ");
        phone.setText("81234568");
        assertFalse("a blank name", screen.findViewById(R.id.save_button).isEnabled());
    }

    @Test
    public void aValidNewNumberShowsNoPhoneError() {
        SignedInLink.signIn(false);
        Intent edit = new Intent("ACTION_EDIT_PROFILE").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Robolectric.buildActivity(EditProfileActivity.class, edit).setup().get();
        ((EditText) screen.findViewById(R.id.input_phone_number)).setText("81234567");
        assertEquals(View.GONE, screen.findViewById(R.id.text_error_phone).getVisibility());
        ((EditText) screen.findViewById(R.id.input_phone_number)).setText("8123");
        assertEquals("a number too short", View.VISIBLE, screen.findViewById(R.id.text_error_phone).getVisibility());
    }
}
