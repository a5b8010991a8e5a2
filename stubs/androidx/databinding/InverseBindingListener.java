// Stands in for androidx.databinding.InverseBindingListener (data-binding runtime, not served): told when a two-way bound view's value changed.
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
