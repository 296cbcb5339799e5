// Stand-in for the Nanorep widget SDK's form field model (formSDK), which no registry serves: only the members this app reads.
package welrolix.nanowidget.Components.formSDK.model;

public class FormFields {
    public int inputType;
    public String fieldLabel;
}
