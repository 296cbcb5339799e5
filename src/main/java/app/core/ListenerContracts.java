/*
 * Groups two callback interfaces. One receives item changes and start, end and cancel events. The
 * other receives the loaded items, per-item service responses, and completion, error, cancel and
 * finish signals of a sync.
 */
package app.core;

import java.util.List;

import org.json.JSONObject;

public final class ListenerContracts {
  public interface ItemListener {
    void onItemChanged(int position, OrderDataItem newItem);

    void onCancel();

    void onEnd();

    void onStart();
  }

  public interface SyncListener {
    void onCancel();

    void onComplete();

    void onError();

    void onFinished(boolean isSuccess);

    void onItemsLoaded(List<OrderDataItem> items);

    void onResponse(OrderService service, OrderDataItem orderData, JSONObject response);
  }
}
