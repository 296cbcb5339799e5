package com.obvaria.conversationsui.contacts;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.obrivia.jobs.SignedInLink;
import com.obvaria.conversations.ConversationsRepository;
import com.obvaria.conversations.database.ConversationsDatabase;

import com.obrivia.jobs.StandInServerRule;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.ContactRecord;
import app.core.DeviceContact;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Contacts picker, from the program's start: the contacts screen's search opens the picker, which lists the app contacts and narrows them as the user types. */
@RunWith(RobolectricTestRunner.class)
public class ContactsPickerTest {
    @ClassRule
    public static final StandInServerRule server = new StandInServerRule();

    /** The io scheduler's one thread: the screens' loading and filtering run there in order. */
    private static final ExecutorService io = Executors.newSingleThreadExecutor();

    /** Waits for what the io scheduler was given so far, then runs what it posted to the main looper. */
    private static void settle() throws Exception {
        io.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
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

        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.from(io));
        ConversationsContactsFullScreenActivity contacts = Robolectric.buildActivity(ConversationsContactsFullScreenActivity.class).setup().get();
        contacts.findViewById(com.obrivia.app.R.id.view_search).performClick();
        ConversationsContactsSearchActivity activity = Robolectric.buildActivity(ConversationsContactsSearchActivity.class,
                shadowOf(contacts).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView list = activity.findViewById(com.obrivia.app.R.id.recycler_list_contacts);
        settle();
        assertEquals(2, list.getAdapter().getItemCount());
        ((EditText) activity.findViewById(com.obrivia.app.R.id.text_search_contact)).setText("sar");
        settle();
        RxJavaHooks.setOnIOScheduler(null);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("Sari", ((TextView) list.getChildAt(0).findViewById(com.obrivia.app.R.id.text_contact_name)).getText().toString());
    }
}
