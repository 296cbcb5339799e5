package app.core;

import android.arch.lifecycle.Observer;

import com.google.android.libraries.ridesharing.consumer.model.Location;
import com.google.android.libraries.ridesharing.consumer.model.VehicleMatch;
import com.google.android.libraries.ridesharing.consumer.model.VehicleSearchOptions;

import java.util.List;

/**
 * Searches vehicles near a pickup location for the pickup map and publishes the matches: pending
 * when a search starts, then success or failure from the call run on the task runner.
 */
public final class VehicleSearchAccess {
    public final ResultLiveData<List<VehicleMatch>> vehicleMatchLiveData = new ResultLiveData<>();
    private final SourceLiveData<List<VehicleMatch>> searchRequest;
    private final CallHandler<VehicleSearchRequest, List<VehicleMatch>> searchHandler;
    private final String requestId;

    public VehicleSearchAccess(TaskRunner taskRunner, CallHandler<VehicleSearchRequest, List<VehicleMatch>> searchHandler, String requestId) {
        searchRequest = new SourceLiveData<>(taskRunner, (byte) 0);
        this.searchHandler = searchHandler;
        this.requestId = requestId;
        vehicleMatchLiveData.addSource(searchRequest, new Observer<TaskResult<List<VehicleMatch>>>() {
            @Override
            public void onChanged(TaskResult<List<VehicleMatch>> result) {
                vehicleMatchLiveData.setValue(result);
            }
        });
    }

    public final void search(Location pickupLocation, VehicleSearchOptions options) {
        // A null pickup sends nothing and leaves any earlier search running.
        if (pickupLocation == null) {
            return;
        }
        VehicleSearchRequest request = VehicleSearchRequest
                .newBuilderFrom(VehicleMappers.buildSearchRequest(pickupLocation, options))
                .setRequestId(requestId).build();
        Callable2<List<VehicleMatch>> call = searchHandler.handle(request);
        // Cancel and detach any search still in flight before attaching the new one.
        if (searchRequest.source != null) {
            searchRequest.setValue(TaskResult.<List<VehicleMatch>>cancelled());
            searchRequest.mediator.detach(searchRequest.source);
        }
        searchRequest.source = call;
        searchRequest.attach();
    }
}
