/*
 * Wraps a step with its position and two display flags so it can be passed between Android
 * components as a Parcelable. The parcel constructor and writeToParcel must keep the same field
 * order, and equals, hashCode and toString all work over the same four fields.
 */
package com.obvaria.journey.details.multiproduct.unordered;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvaria.journeycommon.model.Step;

import app.core.CodeProvider;

public final class StepViewDataModel implements CodeProvider, Parcelable {
    public static final StepViewDataModelCreator CREATOR = new StepViewDataModelCreator();
    public final boolean isPreviousStepCompleted;
    public final Step step;
    public final int stepPosition;
    public final boolean shouldShowCta;

    public StepViewDataModel(Step step, int stepPosition, boolean isPreviousStepCompleted, boolean shouldShowCta) {
        this.step = step;
        this.stepPosition = stepPosition;
        this.isPreviousStepCompleted = isPreviousStepCompleted;
        this.shouldShowCta = shouldShowCta;
    }

    public StepViewDataModel(Parcel parcel) {
        // Java evaluates arguments left to right, so the step, the position and the two flag bytes
        // are read in the order writeToParcel writes them; any nonzero byte reads as true.
        this((Step) parcel.readParcelable(Step.class.getClassLoader()), parcel.readInt(), parcel.readByte() != 0, parcel.readByte() != 0);
    }

    @Override
    public final int getCode() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.step, i);
        parcel.writeInt(this.stepPosition);
        // Booleans travel as single bytes: 1 for true and 0 for false.
        parcel.writeByte((byte) (this.isPreviousStepCompleted ? 1 : 0));
        parcel.writeByte((byte) (this.shouldShowCta ? 1 : 0));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StepViewDataModel) {
                StepViewDataModel stepViewDataModel = (StepViewDataModel) obj;
                if (Intrinsics.areEqual(this.step, stepViewDataModel.step) && this.stepPosition == stepViewDataModel.stepPosition && this.isPreviousStepCompleted == stepViewDataModel.isPreviousStepCompleted && this.shouldShowCta == stepViewDataModel.shouldShowCta) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Step step = this.step;
        // Uses the 31-multiplier pattern over the step, the position and both flags, with a null
        // step counted as 0; for example, a null step at position 2 with the previous step
        // completed and no CTA gives ((0*31+2)*31+1)*31+0 = 1953.
        int i = (((step != null ? step.hashCode() : 0) * 31) + this.stepPosition) * 31;
        boolean flag = this.isPreviousStepCompleted;
        if (flag) {
            flag = true;
        }
        i = (i + (flag ? 1 : 0)) * 31;
        flag = this.shouldShowCta;
        return i + (flag ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "StepViewDataModel(step=" + this.step + ", stepPosition=" + this.stepPosition + ", isPreviousStepCompleted=" + this.isPreviousStepCompleted + ", shouldShowCta=" + this.shouldShowCta + ")";
    }

    public static final class StepViewDataModelCreator implements Creator {
        private StepViewDataModelCreator() {
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Throws at once if the platform passes a null parcel.
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new StepViewDataModel(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            return new StepViewDataModel[i];
        }
    }
}
