// Stands in for androidx.databinding.DataBindingComponent (data-binding runtime, not served): the app declares no adapter instances, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
