package app.core;

import java.util.List;

/**
 * Storage for device contacts, with pending and full reads, id lookups and counts.
 */
public interface DeviceContactDataSource {
    void saveMessages(List<DeviceContact> list);

    List<DeviceContact> getPendingMessages();

    List<DeviceContact> getMessages();

    List<String> getAllIds();

    int countByIds(List<String> list);

    int getMessageCount();
}
