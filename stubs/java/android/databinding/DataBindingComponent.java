// Stand-in for the data binding library (android.databinding, not served by any registry): normally generated; this app's adapters are all static, so it has no getters.
package android.databinding;

public interface DataBindingComponent {
}
