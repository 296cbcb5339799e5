package app.core;

import com.google.android.libraries.ridesharing.consumer.model.AccessPoint;
import com.google.android.libraries.ridesharing.consumer.model.TerminalPoint;

import unnamed.ImmutableList;

/** Terminal point whose access points are held as an immutable list. */
public abstract class BaseTerminalPoint extends TerminalPoint {
    public abstract ImmutableList<AccessPoint> getAccessPointList();
}
