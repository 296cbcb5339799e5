/*
 * Value holder describing a full-screen error: illustration, title and description resource ids, a
 * filled button model and an optional ghost button model. ErrorStubView reads these fields when it
 * binds its inflated layout.
 */
package app.core;

import java.util.Objects;

public final class ErrorStubModel {
    final ErrorStubButtonModel filledButtonModel;
    final ErrorStubButtonModel ghostButtonModel;
    final int illustrationRes;
    final int titleRes;
    final int descriptionRes;

    /**
     * The four-argument form leaves the ghost button null, which makes ErrorStubView hide that
     * button.
     */
    public ErrorStubModel(int illustrationRes, int titleRes, int descriptionRes, ErrorStubButtonModel filledButtonModel) {
        this(illustrationRes, titleRes, descriptionRes, filledButtonModel, (ErrorStubButtonModel)null);
    }

    public ErrorStubModel(int illustrationRes, int titleRes, int descriptionRes, ErrorStubButtonModel filledButtonModel, ErrorStubButtonModel ghostButtonModel) {
        super();
        this.illustrationRes = illustrationRes;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.filledButtonModel = filledButtonModel;
        this.ghostButtonModel = ghostButtonModel;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        if (this != other) {
            if (!(other instanceof ErrorStubModel)) {
                return result;
            }

            ErrorStubModel that = (ErrorStubModel)other;
            // Equal only when all three resource ids match and both button models are equal by
            // Objects.equals, so two null ghost buttons match.
            if ((this.illustrationRes == that.illustrationRes) == true && (this.titleRes == that.titleRes) && (this.descriptionRes == that.descriptionRes) && Objects.equals(this.filledButtonModel, that.filledButtonModel) && Objects.equals(this.ghostButtonModel, that.ghostButtonModel)) {
                return true;
            }

            return result;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the ids with a factor of 31; for ids 1, 2 and 3 this prefix is ((1*31+2)*31+3)*31
        // = 1026*31 = 31806.
        int filledHash = ((this.illustrationRes * 31 + this.titleRes) * 31 + this.descriptionRes) * 31;
        ErrorStubButtonModel model;
        int hash = (((model = this.filledButtonModel) != null ? model.hashCode() : 0) + filledHash) * 31;
        // A null ghost model adds nothing, so it hashes the same as a ghost model whose hashCode
        // is 0.
        if ((model = this.ghostButtonModel) != null) {
            hash += model.hashCode();
        }

        return hash;
    }

    @Override
    public final String toString() {
        return "ErrorStubModel(illustrationRes=" + this.illustrationRes + ", title=" + this.titleRes + ", description=" + this.descriptionRes + ", filledButtonModel=" + this.filledButtonModel + ", ghostButtonModel=" + this.ghostButtonModel + ")";
    }
}
