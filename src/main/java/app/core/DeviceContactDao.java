/*
 * Reads and writes device contacts with SQL on the device_contact table, whose columns are
 * phone_number, name and photo_uri. Every public method first checks it is off the main thread.
 * Reads use pooled queries that are closed and released in finally blocks, and writes run inside a
 * transaction so a failure part-way is rolled back. getUnsyncedDeviceContacts also reads the
 * contact table to find device numbers with no entry there.
 */
package app.core;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.support.v4.util.ArrayMap;
import android.database.Cursor;


import java.util.ArrayList;
import java.util.List;

// Room-backed access to the device_contact table.
public final class DeviceContactDao implements DeviceContactDataSource
{
	private final RoomDatabase roomDatabase;
	private final EntityInsertionAdapter insertionAdapter;
	private final EntityDeletionOrUpdateAdapter deletionAdapter;
	
	public DeviceContactDao(RoomDatabase database) {
		roomDatabase = database;
		insertionAdapter = new EntityInsertionAdapter(database) {
			@Override
			public final void bind(SupportSQLiteStatement statement, Object entity) {
				DeviceContact contact = (DeviceContact) entity;
				if (contact.phone == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, contact.phone);
				}
				if (contact.name == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, contact.name);
				}
				if (contact.photoUri == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, contact.photoUri);
				}
			}
			
			@Override
			public final String createQuery() {
				// OR REPLACE makes a row that collides with an existing one on a unique key
				// overwrite it instead of failing.
				return "INSERT OR REPLACE INTO `device_contact`(`phone_number`,`name`,`photo_uri`) VALUES (?,?,?)";
			}
		};
		deletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
			@Override
			public final void bind(SupportSQLiteStatement statement, Object entity) {
				// Only the phone number is bound, for the single placeholder of the DELETE below.
				DeviceContact contact = (DeviceContact) entity;
				if (contact.phone == null) {
					statement.bindNull(1);
				} else {
					statement.bindString(1, contact.phone);
				}
			}
			
			@Override
			public final String createQuery() {
				return "DELETE FROM `device_contact` WHERE `phone_number` = ?";
			}
		};
	}
	
	@Override
	public final void insertContacts(List<DeviceContact> list) {
		RoomDatabase database = roomDatabase;
		// Room forbids database work on the main thread unless explicitly allowed
		database.assertNotMainThread();
		// setTransactionSuccessful is reached only if every insert succeeds; otherwise
		// endTransaction in finally rolls back all rows of this call.
		database.beginTransaction();
		try {
			insertionAdapter.insert(list);
			roomDatabase.setTransactionSuccessful();
		} finally {
			roomDatabase.endTransaction();
		}
	}
	
	@Override
	public final List<DeviceContact> getAll() {
		// Takes zero bind arguments; the pooled query must be released after use, which the
		// finally block does even if reading throws.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM device_contact", 0);
		RoomDatabase database = roomDatabase;
		database.assertNotMainThread();
		Cursor cursor = database.query(query);
		List<DeviceContact> list;
		try {
			// Indices are looked up by name once, so the loop does not rely on column order; a
			// missing column throws.
			int phoneNumberIndex = cursor.getColumnIndexOrThrow("phone_number");
			int nameIndex = cursor.getColumnIndexOrThrow("name");
			int photoUriIndex = cursor.getColumnIndexOrThrow("photo_uri");
			// Sized to the row count; an empty table gives an empty list.
			list = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				String phoneNumber = cursor.getString(phoneNumberIndex);
				String name = cursor.getString(nameIndex);
				String photoUri = cursor.getString(photoUriIndex);
				// The constructor takes name, photoUri, phoneNumber, which is not the column
				// order.
				list.add(new DeviceContact(name, photoUri, phoneNumber));
			}
		} finally {
			cursor.close();
			query.release();
		}
		return list;
	}
	
	@Override
	public final int countDeviceContacts() {
		int count = 0;
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM device_contact", 0);
		RoomDatabase database = roomDatabase;
		database.assertNotMainThread();
		Cursor cursor = database.query(query);
		try {
			// COUNT(*) yields one row; the 0 fallback covers a cursor that has none.
			return cursor.moveToFirst() ? cursor.getInt(0) : count;
		} finally {
			cursor.close();
			query.release();
		}
	}
	
	@Override
	public final List<DeviceContact> getUnsyncedDeviceContacts() {
		// Under SQL rules, a NULL among device_phone_number makes NOT IN match nothing, and a row
		// with a NULL phone_number is never returned.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM device_contact WHERE phone_number NOT IN (SELECT device_phone_number FROM contact)",
				0);
		RoomDatabase database = roomDatabase;
		database.assertNotMainThread();
		Cursor cursor = database.query(query);
		List<DeviceContact> list;
		try {
			int phoneNumberIndex = cursor.getColumnIndexOrThrow("phone_number");
			int nameIndex = cursor.getColumnIndexOrThrow("name");
			int photoUriIndex = cursor.getColumnIndexOrThrow("photo_uri");
			list = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				String phoneNumber = cursor.getString(phoneNumberIndex);
				String name = cursor.getString(nameIndex);
				String photoUri = cursor.getString(photoUriIndex);
				list.add(new DeviceContact(name, photoUri, phoneNumber));
			}
		} finally {
			cursor.close();
			query.release();
		}
		return list;
	}
	
	@Override
	public final List<String> getAllContactIds() {
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT phone_number FROM device_contact", 0);
		RoomDatabase database = roomDatabase;
		database.assertNotMainThread();
		Cursor cursor = database.query(query);
		List<String> list;
		try {
			list = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				// Column 0 is phone_number, the only selected column.
				list.add(cursor.getString(0));
			}
		} finally {
			cursor.close();
			query.release();
		}
		return list;
	}
	
	@Override
	public final int deleteDeviceContacts(List<String> phoneNumbers) {
		StringBuilder builder = new StringBuilder();
		builder.append("DELETE FROM device_contact where phone_number IN (");
		// Adds one comma-separated ? per number, so three numbers give IN (?,?,?).
		StringUtil.appendPlaceholders(builder, phoneNumbers.size());
		String sql = builder.append(")").toString();
		RoomDatabase database = roomDatabase;
		database.assertNotMainThread();
		SupportSQLiteStatement statement = database.compileStatement(sql);
		// Bind positions start at 1 and follow the placeholders in list order.
		int index = 1;
		for (String phoneNumber : phoneNumbers) {
			if (phoneNumber == null) {
				statement.bindNull(index);
			} else {
				statement.bindString(index, phoneNumber);
			}
			index++;
		}
		roomDatabase.beginTransaction();
		int deletedRows;
		try {
			// Returns the number of rows removed; numbers absent from the table add nothing.
			deletedRows = statement.executeUpdateDelete();
			roomDatabase.setTransactionSuccessful();
		} finally {
			roomDatabase.endTransaction();
		}
		return deletedRows;
	}
}
