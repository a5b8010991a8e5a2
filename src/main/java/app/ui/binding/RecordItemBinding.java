/*
 * Abstract holder for one record row's icon, label, value and unit views, plus a BodyProfile view
 * state and a BPNoteModel item. Subclasses pass in the views and set the variables.
 */
package app.ui.binding;

import app.model.BodyProfile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.health.viewmodel.BPNoteModel;

public abstract class RecordItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final AppCompatTextView valueView;
    @NonNull
    public final TextView unitView;
    public BodyProfile viewState;
    public BPNoteModel recordItem;

    public RecordItemBinding(Object obj, View view, AppCompatImageView appCompatImageView, TextView textView, AppCompatTextView appCompatTextView, TextView textView2) {
        // 0 means no observable fields are tracked for viewState or recordItem.
        super(obj, view, 0);
        this.iconView = appCompatImageView;
        this.labelView = textView;
        this.valueView = appCompatTextView;
        this.unitView = textView2;
    }
}
