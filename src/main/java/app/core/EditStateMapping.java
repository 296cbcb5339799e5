/*
 * Builds ordinal-indexed lookup tables for switching on EDIT_STATE and gRPC Status.Code. Each
 * array is sized by its enum's value count, so every ordinal is a valid index. The listed
 * constants map to case numbers 1 to 3 and 1 to 4. Any other constant stays 0, so it matches no
 * listed case.
 */
package app.core;

import com.obvaria.app.ride.driver_otw.edit_destination.EDIT_STATE;

import io.grpc.Status;

public final class EditStateMapping {
    public static final int[] $SwitchMap$com$gojek$app$ride$driver_otw$edit_destination$EDIT_STATE = new int[EDIT_STATE.values().length];
    public static final int[] $SwitchMap$io$grpc$Status$Code;

    static {
        $SwitchMap$com$gojek$app$ride$driver_otw$edit_destination$EDIT_STATE[EDIT_STATE.INVISIBLE.ordinal()] = 1;
        $SwitchMap$com$gojek$app$ride$driver_otw$edit_destination$EDIT_STATE[EDIT_STATE.VISIBLE_AND_ENABLED.ordinal()] = 2;
        $SwitchMap$com$gojek$app$ride$driver_otw$edit_destination$EDIT_STATE[EDIT_STATE.VISIBLE_AND_DISABLED.ordinal()] = 3;
        $SwitchMap$io$grpc$Status$Code = new int[Status.Code.values().length];
        $SwitchMap$io$grpc$Status$Code[Status.Code.UNAVAILABLE.ordinal()] = 1;
        $SwitchMap$io$grpc$Status$Code[Status.Code.ABORTED.ordinal()] = 2;
        $SwitchMap$io$grpc$Status$Code[Status.Code.DEADLINE_EXCEEDED.ordinal()] = 3;
        $SwitchMap$io$grpc$Status$Code[Status.Code.CANCELLED.ordinal()] = 4;
    }
}
