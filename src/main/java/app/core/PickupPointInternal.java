/*
 * Immutable value holding a pickup point's distance, walking ETA, terminal point and vehicle
 * matches, exposed through the AbstractPickupPoint getters. equals and hashCode cover all four
 * fields. equals accepts any AbstractPickupPoint and compares through its getters, so it does not
 * require this exact class.
 */
package app.core;

import unnamed.ImmutableList;

import com.google.android.libraries.ridesharing.consumer.model.TerminalPoint;
import com.google.android.libraries.ridesharing.consumer.model.VehicleMatch;

import java.util.List;


public final class PickupPointInternal extends AbstractPickupPoint {
    private final int distanceMeters;
    private final TerminalPoint terminalPoint;
    private final ImmutableList<VehicleMatch> vehicleMatches;
    private final long walkingEta;

    private PickupPointInternal(int distanceMeters, long walkingEta, TerminalPoint terminalPoint, ImmutableList<VehicleMatch> vehicleMatches) {
        this.distanceMeters = distanceMeters;
        this.walkingEta = walkingEta;
        this.terminalPoint = terminalPoint;
        this.vehicleMatches = vehicleMatches;
    }

    @Override
    public final int getDistanceMeters() {
        return this.distanceMeters;
    }

    @Override
    public final long getWalkingEta() {
        return this.walkingEta;
    }

    @Override
    public final TerminalPoint getTerminalPoint() {
        return this.terminalPoint;
    }

    @Override
    public final ImmutableList<VehicleMatch> vehicleMatchList() {
        return this.vehicleMatches;
    }

    @Override
    public final String toString() {
        int distanceMeters = this.distanceMeters;
        long walkingEta = this.walkingEta;
        String terminalPointText = String.valueOf(this.terminalPoint);
        String matchesText = String.valueOf(this.vehicleMatches);
        // The initial capacity of 113 is the 82 characters of fixed text appended below, plus 11
        // for the longest int and 20 for the longest long, so only the two string lengths need
        // adding.
        StringBuilder stringBuilder = new StringBuilder(((113 + String.valueOf(terminalPointText).length()) + String.valueOf(matchesText).length()));
        stringBuilder.append("PickupPointInternal{distanceMeters=");
        stringBuilder.append(distanceMeters);
        stringBuilder.append(", walkingEta=");
        stringBuilder.append(walkingEta);
        stringBuilder.append(", terminalPoint=");
        stringBuilder.append(terminalPointText);
        stringBuilder.append(", vehicleMatches=");
        stringBuilder.append(matchesText);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractPickupPoint) {
            AbstractPickupPoint abstractPickupPoint = (AbstractPickupPoint) obj;
            // Distance, ETA and terminal point are compared first; terminalPoint is dereferenced
            // here, so this comparison requires it to be non-null.
            if (this.distanceMeters != abstractPickupPoint.getDistanceMeters() || this.walkingEta != abstractPickupPoint.getWalkingEta() || !this.terminalPoint.equals(abstractPickupPoint.getTerminalPoint())) {
                return false;
            }
            ImmutableList<VehicleMatch> ownMatches = this.vehicleMatches;
            ImmutableList otherMatches = (ImmutableList) abstractPickupPoint.getVehicleMatches();
            // The match lists are compared null-safely: two nulls are equal, but one null and one
            // list are not.
            if (ownMatches != null) {
                return ownMatches.equals(otherMatches);
            }
            if (otherMatches != null) {
                z = false;
            }
            return z;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in the same order as equals, using the multiplier 1_000_003 and XOR and
        // letting int overflow wrap. walkingEta is folded to 32 bits by XORing its high and low
        // halves, so 1L << 32 contributes 1.
        int hashCode = (((((this.distanceMeters ^ 1_000_003) * 1_000_003) ^ ((int) (this.walkingEta ^ (this.walkingEta >>> 32)))) * 1_000_003) ^ this.terminalPoint.hashCode()) * 1_000_003;
        ImmutableList<VehicleMatch> matches = this.vehicleMatches;
        // A null match list hashes as 0, which keeps hashCode consistent with the null-safe
        // equals.
        return hashCode ^ (matches == null ? 0 : matches.hashCode());
    }

    @Override
    public final List getVehicleMatches() {
        // Returns the same list as vehicleMatchList, so the two accessors always agree.
        return vehicleMatchList();
    }

    /**
     * The byte argument is ignored; this constructor delegates to the private one and is the only
     * public way to create an instance.
     */
    public PickupPointInternal(int distanceMeters, long walkingEta, TerminalPoint terminalPoint, ImmutableList vehicleMatches, byte b) {
        this(distanceMeters, walkingEta, terminalPoint, vehicleMatches);
    }
}
