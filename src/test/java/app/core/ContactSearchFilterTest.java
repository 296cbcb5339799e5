package app.core;

import com.obvaria.conversations.database.contacts.ContactDetailsForList;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The contacts search keeps a contact whose name (any case) or phone number holds the query. */
public class ContactSearchFilterTest {
    private static boolean matches(String query, String name, String phone) {
        return (Boolean) new ContactFilter<Object, Object>(query).call(new ContactDetailsForList("P-1", name, "", phone));
    }

    @Test
    public void nameMatchesIgnoringCase() {
        assertTrue(matches("SAR", "Sari", "+62822"));
    }

    @Test
    public void phoneNumberMatchesWhenTheNameDoesNot() {
        assertTrue(matches("822", "Sari", "+62822"));
    }

    @Test
    public void neitherNameNorNumberDropsTheContact() {
        assertFalse(matches("budi", "Sari", "+62822"));
    }

    @Test
    public void aContactWithoutNameFails() {
        try {
            matches("sar", null, "+62822");
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
