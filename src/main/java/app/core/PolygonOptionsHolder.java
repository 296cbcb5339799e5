/*
 * Holds map polygon options in observable LiveData that lifecycle-aware observers can watch.
 */
package app.core;

import android.arch.lifecycle.MutableLiveData;

import com.google.android.gms.maps.model.PolygonOptions;

public final class PolygonOptionsHolder {
    public final MutableLiveData<PolygonOptions> polygonOptions = new MutableLiveData<PolygonOptions>();
}
