package com.obvaria.conversationsui.contacts;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.obrivia.jobs.SignedInLink;
import com.obrivia.stubserver.LocalServer;
import com.obrivia.stubserver.StandInServer;
import com.obvaria.conversations.ConversationsRepository;
import com.obvaria.conversations.database.ConversationsDatabase;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.core.ContactRecord;
import app.core.DeviceContact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contacts picker, from the program's start: the contacts screen's search opens the picker, which lists the app contacts and narrows them as the user types. */
@RunWith(RobolectricTestRunner.class)
public class ContactsPickerTest {
    static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.create();
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void searchNarrowsTheAppContacts() throws Exception {
        SignedInLink.signIn(false);
        ConversationsDatabase db = ConversationsRepository.Companion.getInstance().getConversationsDatabase();
        Executors.newSingleThreadExecutor().submit(() -> {
            db.deviceContactDao().insertContacts(Arrays.asList(new DeviceContact("Budi", "", "+62811"), new DeviceContact("Sari", "", "+62822")));
            db.contactDao().insertContacts(Arrays.asList(new ContactRecord("P-2", "+62811", "+62", "budi", "", "+62811"),
                    new ContactRecord("P-3", "+62822", "+62", "sari", "", "+62822")));
        }).get();

        ConversationsContactsFullScreenActivity contacts = Robolectric.buildActivity(ConversationsContactsFullScreenActivity.class).setup().get();
        contacts.findViewById(com.obrivia.app.R.id.view_search).performClick();
        ConversationsContactsSearchActivity activity = Robolectric.buildActivity(ConversationsContactsSearchActivity.class,
                shadowOf(contacts).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView list = activity.findViewById(com.obrivia.app.R.id.recycler_list_contacts);
        await(() -> list.getAdapter().getItemCount() == 2);
        ((EditText) activity.findViewById(com.obrivia.app.R.id.text_search_contact)).setText("sar");
        await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("Sari", ((TextView) list.getChildAt(0).findViewById(com.obrivia.app.R.id.text_contact_name)).getText().toString());
    }
}
