/*
 * Stores device contacts: insert, read all or only unsynced ones, list ids, delete by ids, count.
 */
package app.core;

import java.util.List;

public interface DeviceContactDataSource {
    void insertContacts(List<DeviceContact> list);

    List<DeviceContact> getUnsyncedDeviceContacts();

    List<DeviceContact> getAll();

    List<String> getAllContactIds();

    int deleteDeviceContacts(List<String> list);

    int countDeviceContacts();
}
