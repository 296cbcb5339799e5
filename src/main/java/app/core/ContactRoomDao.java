/*
 * Reads and writes the contact table through Room, joining it to device_contact to get names and
 * photos. List-based methods build their SQL by appending one ? per list element, then bind each
 * element at positions starting from 1. Each read method acquires a pooled RoomSQLiteQuery, reads
 * a Cursor and, in finally, closes the cursor and releases the query, so callers only ever hold
 * plain values. Every DAO method checks that it is off the main thread before touching the shared
 * RoomDatabase. The insert adapter built in the constructor supplies the statement that
 * insertContacts runs.
 */
package app.core;

import android.arch.persistence.room.RoomDatabase;
import android.database.Cursor;

import com.obvaria.conversations.database.contacts.ContactDetailsForList;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public final class ContactRoomDao implements ContactDao {
    /**
     * Shared database that every statement runs on; it also provides the transactions and the
     * main-thread check.
     */
    private final RoomDatabase database;
    /**
     * Created in the constructor; binds the six fields of a ContactRecord to the INSERT OR REPLACE
     * statement that insertContacts runs.
     */
    private final EntityInsertionAdapter insertAdapter;
    /**
     * Created in the constructor with a statement that deletes one contact row by profile_id.
     */
    private final EntityDeletionOrUpdateAdapter deleteAdapter;

    @Override
    public final void deleteContacts(List<String> addOrRemove) {
        // Builds IN (?,?,...) with one placeholder per element, so three numbers give IN (?,?,?);
        // the values are bound as parameters below, not pasted into the SQL.
        StringBuilder contacts = new StringBuilder();
        contacts.append("DELETE FROM contact where device_phone_number IN (");
        int placeholderCount = addOrRemove.size();
        StringUtil.appendPlaceholders(contacts, placeholderCount);
        contacts.append(")");
        String sql = contacts.toString();
        RoomDatabase database = this.database;
        // Room throws here when called on the main thread, unless the database was built to allow
        // main-thread queries.
        database.assertNotMainThread();
        SupportSQLiteStatement wrapper = database.compileStatement(sql);
        // SQLite parameters are 1-based, so the counter starts at 1 and goes up once per element,
        // always matching the placeholder position.
        int mindex = 1;

        for (String index : addOrRemove) {

            // A null element binds SQL NULL, which no device_phone_number matches under IN, so it
            // deletes nothing.
            if (index == null) {
                wrapper.bindNull(mindex);
            } else {
                wrapper.bindString(mindex, index);
            }

            ++mindex;
        }

        // setTransactionSuccessful is only reached if execute returns, so an exception makes
        // endTransaction roll the delete back.
        this.database.beginTransaction();
        try {
            wrapper.execute();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public final ContactDetailsForList getUserByProfileId(String profileId) {
        // An implicit inner join: a contact only appears when its device_phone_number equals some
        // device_contact.phone_number, so a profile with no matching device contact yields null.
        // The 1 is the bind-argument count.
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT contact.profile_id, device_contact.name, device_contact.photo_uri, contact.device_phone_number FROM contact, device_contact WHERE contact.profile_id = ? AND contact.device_phone_number = device_contact.phone_number", 1);
        // A null id binds NULL, and "= NULL" is never true in SQL, so the method then returns
        // null.
        if (profileId == null) {
            sql.bindNull(1);
        } else {
            sql.bindString(1, profileId);
        }

        final RoomDatabase db = database;
        db.assertNotMainThread();

        Cursor query = db.query(sql);

        ContactDetailsForList details;

        try {
            // Column positions are resolved by name; getColumnIndexOrThrow throws
            // IllegalArgumentException if a column is missing from the result.
            int columnProfileId = query.getColumnIndexOrThrow("profile_id");
            int columnName = query.getColumnIndexOrThrow("name");
            int columnPhotoUri = query.getColumnIndexOrThrow("photo_uri");
            int columnDevicePhoneNumber = query.getColumnIndexOrThrow("device_phone_number");
            // Only the first joined row is used; an empty result gives null.
            if (query.moveToFirst()) {
                String contact = query.getString(columnProfileId);
                final String contactName = query.getString(columnName);
                final String profileImageUrl = query.getString(columnPhotoUri);
                final String devicePhoneNumber = query.getString(columnDevicePhoneNumber);
                details = new ContactDetailsForList(contact, contactName, profileImageUrl, devicePhoneNumber);
            } else {
                details = null;
            }
        } finally {
            // The cursor is closed and the pooled query released even when reading throws; the
            // query object must not be used after release.
            query.close();
            sql.release();
        }

        return details;

    }

    @Override
    public final String getChatId(String profileId) {
        // Uses the same join as getUserByProfileId but selects only device_contact.name, so the
        // result is that contact's name, or null when no row joins.
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire("SELECT device_contact.name FROM contact, device_contact WHERE contact.profile_id = ? AND contact.device_phone_number = device_contact.phone_number", 1);
        int bindIndex = 1;
        if (profileId == null) {
            sql.bindNull(bindIndex);
        } else {
            sql.bindString(bindIndex, profileId);
        }

        final RoomDatabase db = database;
        db.assertNotMainThread();

        Cursor query = db.query(sql);
        String name = null;

        try {
            boolean hasRow = query.moveToFirst();
            if (hasRow) {
                 // Index 0 is the single selected column, name.
                 name = query.getString(0);
            }


        } finally {
            query.close();
            sql.release();
        }
        return name;

    }

    @Override
    public final int countGojekContacts() {
        // COUNT(*) over every contact row, with no bind arguments; the aggregate returns one row,
        // and the 0 default remains only if the cursor has no first row.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM contact", 0);
        final RoomDatabase db = database;
        db.assertNotMainThread();

        Cursor cursor = db.query(query);

        int count = 0;
        try {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return count;
    }

    @Override
    public final List<ContactDetailsForList> getContactsExcluding(List<String> arrayList) {
        StringBuilder builder = new StringBuilder();
        // Returns joined contacts whose profile_id is not in the list. GROUP BY profile_id leaves
        // one row per profile even if it joins several device contacts, and rows are sorted by
        // device_contact.name ascending.
        builder.append("SELECT DISTINCT contact.profile_id, device_contact.name, device_contact.photo_uri, contact.device_phone_number FROM contact, device_contact WHERE contact.device_phone_number = device_contact.phone_number AND contact.profile_id NOT IN (");
        int count = arrayList.size();
        StringUtil.appendPlaceholders(builder, count);
        builder.append(") GROUP BY contact.profile_id ORDER BY device_contact.name ASC");

        String queryText = builder.toString();
        // The argument count given to acquire must equal the number of placeholders appended; both
        // come from count.
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire(queryText, count);
        int index = 1;


        for (String argument : arrayList) {

            // Under SQL three-valued logic, NOT IN with a NULL member is never true, so a null
            // element makes this return an empty list.
            if (argument == null) {
                sql.bindNull(index);
            } else {
                sql.bindString(index, argument);
            }

            ++index;
        }

        final RoomDatabase db = database;
        db.assertNotMainThread();

        Cursor cursor = db.query(sql);

        List<ContactDetailsForList> list;

        try {
            int columnIndexProfileId = cursor.getColumnIndexOrThrow("profile_id");
            int columnIndexName = cursor.getColumnIndexOrThrow("name");
            int columnIndexPhotoUri = cursor.getColumnIndexOrThrow("photo_uri");
            int columnIndexDevicePhoneNumber = cursor.getColumnIndexOrThrow("device_phone_number");

            // getCount is the number of result rows, not columns; it only presizes the list.
            int columnCount = cursor.getCount();
            list = new ArrayList<>(columnCount);


            // The cursor starts before the first row, so moveToNext visits every row in query
            // order; no rows gives an empty, non-null list.
            while (cursor.moveToNext()) {
                String contactName = cursor.getString(columnIndexProfileId);
                String profileName = cursor.getString(columnIndexName);
                String profileImageUrl = cursor.getString(columnIndexPhotoUri);
                String callingPhoneNumber = cursor.getString(columnIndexDevicePhoneNumber);

                final ContactDetailsForList contactDetailsList = new ContactDetailsForList(contactName, profileName, profileImageUrl, callingPhoneNumber);

                list.add(contactDetailsList);
            }
        } finally {
            cursor.close();
            sql.release();
        }
        return list;
    }

    @Override
    public final List<ContactDetailsForList> getContacts(List<String> arrayList) {

        StringBuilder builder = new StringBuilder();
        // Filters on the contact's second stored phone column, the one the insert binds at
        // position 2, while the join still uses device_phone_number. There is no ORDER BY, so row
        // order is whatever SQLite returns.
        builder.append("SELECT contact.profile_id, device_contact.name, device_contact.photo_uri, contact.device_phone_number FROM contact, device_contact WHERE contact.device_phone_number = device_contact.phone_number AND contact.gojek_phone_number IN (");
        int count = arrayList.size();
        StringUtil.appendPlaceholders(builder, count);

        builder.append(")");
        final String queryText = builder.toString();

        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire(queryText, count);
        int index = 1;

        for (String argument : arrayList) {
            // A null element binds NULL, which matches no row under IN.
            if (argument == null) {
                sql.bindNull(index);
            } else {
                sql.bindString(index, argument);
            }
            index++;
        }

        final RoomDatabase db = database;
        db.assertNotMainThread();

        Cursor cursor = db.query(sql);

        List<ContactDetailsForList> list;

        try {
            int columnIndexProfileId = cursor.getColumnIndexOrThrow("profile_id");
            int columnIndexName = cursor.getColumnIndexOrThrow("name");
            int columnIndexPhotoUri = cursor.getColumnIndexOrThrow("photo_uri");
            int columnIndexDevicePhoneNumber = cursor.getColumnIndexOrThrow("device_phone_number");

            int columnCount = cursor.getCount();
            list = new ArrayList<>(columnCount);


            while (cursor.moveToNext()) {
                String contactName = cursor.getString(columnIndexProfileId);
                String profileName = cursor.getString(columnIndexName);
                String profileImageUrl = cursor.getString(columnIndexPhotoUri);
                String callingPhoneNumber = cursor.getString(columnIndexDevicePhoneNumber);

                ContactDetailsForList arrayListItem = new ContactDetailsForList(contactName, profileName, profileImageUrl, callingPhoneNumber);
                list.add(arrayListItem);
            }
        } finally {
            cursor.close();
            sql.release();
        }

        return list;
    }

    @Override
    public final List<ContactDetailsForList> getProfilesByIds(List<String> arrayList) {
        StringBuilder builder = new StringBuilder();
        // Same join and columns as getContacts, but filtering on profile_id. Repeated ids in the
        // list add no extra rows, since IN only tests membership, but a profile joined to several
        // device contacts returns one row for each.
        builder.append("SELECT contact.profile_id, device_contact.name, device_contact.photo_uri, contact.device_phone_number FROM contact, device_contact WHERE contact.device_phone_number = device_contact.phone_number AND contact.profile_id IN (");

        int count = arrayList.size();

        StringUtil.appendPlaceholders(builder, count);
        builder.append(")");
        final String queryText = builder.toString();
        final RoomSQLiteQuery sql = RoomSQLiteQuery.acquire(queryText, count);
        int index = 1;
        for (String argument : arrayList) {

            if (argument == null) {
                sql.bindNull(index);
            } else {
                sql.bindString(index, argument);
            }

            index++;
        }

        final RoomDatabase db = database;
        db.assertNotMainThread();

        Cursor cursor = db.query(sql);

        List<ContactDetailsForList> list;

        try {
            int columnIndexProfileId = cursor.getColumnIndexOrThrow("profile_id");
            int columnIndexName = cursor.getColumnIndexOrThrow("name");
            int columnIndexPhotoUri = cursor.getColumnIndexOrThrow("photo_uri");
            int columnIndexDevicePhoneNumber = cursor.getColumnIndexOrThrow("device_phone_number");

            int columnCount = cursor.getCount();
            list = new ArrayList<>(columnCount);


            while (cursor.moveToNext()) {
                String contactName = cursor.getString(columnIndexProfileId);
                String profileName = cursor.getString(columnIndexName);
                String profileImageUrl = cursor.getString(columnIndexPhotoUri);
                String callingPhoneNumber = cursor.getString(columnIndexDevicePhoneNumber);

                ContactDetailsForList contactDetailsList = new ContactDetailsForList(contactName, profileName, profileImageUrl, callingPhoneNumber);

                list.add(contactDetailsList);
            }
        } finally {
            cursor.close();
            sql.release();
        }
        return list;

    }

    @Override
    public final void insertContacts(List<ContactRecord> arrayList) {
        RoomDatabase db = database;
        db.assertNotMainThread();
        // beginTransaction syncs the tracking triggers before writing, so observers of the contact
        // table see the inserts.
        db.beginTransaction();
        try {
            // The adapter binds and runs the INSERT OR REPLACE once per record. Inside this
            // transaction, a failure on any record rolls back all of them, and a record that
            // conflicts on a unique constraint replaces the stored row.
            insertAdapter.insert(arrayList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

    }

    public ContactRoomDao(RoomDatabase database) {
        this.database = database;
        // Anonymous Room insertion adapter: createQuery supplies the SQL, and bind fills its six
        // placeholders for each record.
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final void bind(SupportSQLiteStatement statement, Object value) {

                ContactRecord record = (ContactRecord) value;
                // Values are bound in the column order of createQuery: profile_id 1, phone 2,
                // country code 3, handle 4, image_url 5, device_phone_number 6. Reordering one
                // side without the other writes values into the wrong columns.
                int index = 1;
                // Each null field binds SQL NULL instead of a string.
                if (record.profileId == null) {
                    statement.bindNull(index);
                } else {
                    statement.bindString(index, record.profileId);
                }

                ++index;
                if (record.gojekPhoneNumber == null) {
                    statement.bindNull(index);
                } else {
                    statement.bindString(index, record.gojekPhoneNumber);
                }
                ++index;
                if (record.gojekCountryCode == null) {
                    statement.bindNull(index);
                } else {
                    statement.bindString(index, record.gojekCountryCode);
                }

                ++index;
                if (record.handle == null) {
                    statement.bindNull(index);
                } else {
                    statement.bindString(index, record.handle);
                }

                ++index;
                if (record.imageUrl == null) {
                    statement.bindNull(index);
                } else {
                    statement.bindString(index, record.imageUrl);
                }

                ++index;
                if (record.devicePhoneNumber == null) {
                    statement.bindNull(index);
                } else {
                    statement.bindString(index, record.devicePhoneNumber);
                }
            }

            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `contact`(`profile_id`,`gojek_phone_number`,`gojek_country_code`,`handle`,`image_url`,`device_phone_number`) VALUES (?,?,?,?,?,?)";
            }
        };
        // Deletion adapter whose single placeholder receives the record's profile_id, so it
        // removes the contact row with that id.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public final void bind(SupportSQLiteStatement statement, Object o) {
                ContactRecord record = (ContactRecord) o;
                int index = 1;
                if (record.profileId == null) {
                    statement.bindNull(index);
                } else {
                    statement.bindString(index, record.profileId);
                }
            }

            @Override
            public final String createQuery() {
                return "DELETE FROM `contact` WHERE `profile_id` = ?";
            }
        };
    }
}
