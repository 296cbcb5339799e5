package app.core;

import android.content.Context;

public final class EventCounter extends SessionListener {

    @Override
    public final void initialize(Context context) {
        this.count = 0;
    }
    private int count;

    public EventCounter(ProfileData data){
        this.session = data;
        count = 0;
    }
    private final ProfileData session;
}
