/*
 * Binds a blood pressure measuring layout to a BPMeasureViewModel. executeBindings reads six
 * LiveData fields of the view model: systolic and diastolic text, a tag label, the current
 * DetailItem record, a loading flag and a save flag. It pushes them into the progress arc, input
 * field, level icon, labels and visibilities, and registers each LiveData so that a change sets
 * its dirty bit and schedules a rebind. In the other direction, textListener writes edits of the
 * input field back into the record's value. The two click listeners either set the DELETE status
 * or log a click and launch InsertDataCoroutine on the IO dispatcher.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import app.health.viewmodel.BPMeasureViewModel;
import app.health.viewmodel.InsertDataCoroutine;
import app.model.DetailItem;
import ui.LegendType;
import app.constants.MeasureStatus;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import strings.StringDecoder;

import com.health.app.obvalin.R;
import com.health.app.obvalin.libs.aide.view.HealthMateProgressArc;

public final class ProgressArcBinding extends ProgressEditBinding implements ClickListener.ClickHandler {

    /**
     * Maps four view ids to slots 12 to 15 of the sixteen-slot array that mapBindings fills, so
     * those views are found by id.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexMap;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final ClickListener firstClickListener;
    @Nullable
    public final ClickListener secondClickListener;
    /**
     * Bits 1 to 32 mark a changed LiveData (local field ids 0 to 5), bit 64 a new view model, and
     * bit 128 a full rebind.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final AppCompatImageView firstButton;
    @NonNull
    public final AppCompatTextView valueText;
    public InverseBindingListener textListener;

    public ProgressArcBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, null, viewIdIndexMap));
    }

    private ProgressArcBinding(DataBindingComponent component, View view, Object[] views) {
        super(component, view, (LinearLayout) views[15], (HealthMateProgressArc) views[3], (AppCompatButton) views[11], (AppCompatEditText) views[4], (AppCompatImageView) views[5], (LinearLayout) views[14], (LinearLayout) views[13],
                (LinearLayout) views[12], (AppCompatTextView) views[10], (AppCompatTextView) views[7], (AppCompatTextView) views[9], (AppCompatTextView) views[8], (AppCompatTextView) views[1]);
        // Runs on each text change of the input field: the text is parsed as an int and stored
        // straight into the DetailItem currently held by recordLiveData. Nothing happens if the
        // view model, the LiveData or its value is null.
        textListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String txt = ((TextView) ProgressArcBinding.this.inputField).getText().toString();
                BPMeasureViewModel vm = ProgressArcBinding.this.ruleHolder;
                if (vm != null) {
                    LiveData recordLive = vm.recordLiveData;
                    if (recordLive != null) {
                        DetailItem detail = (DetailItem) recordLive.getValue();
                        if (detail != null) {
                            int num = 0;
                            try {
                                Integer.parseInt(txt);
                            } catch (Exception ex) {
                            }
                            // input that is not a number is stored as 0
                            try {
                                // For example "120" stores 120 and "-5" stores -5, while an empty
                                // field or a number beyond the int range makes parseInt throw,
                                // which leaves 0.
                                num = Integer.parseInt(txt);
                            } catch (Exception ex) {
                            }
                            // The field is assigned directly and setValue is not called, so no
                            // observer, this binding included, sees the edit as a change.
                            detail.value = num;
                        }
                    }
                }
            }
        };
        this.progressArc.setTag(null);
        this.submitButton.setTag(null);
        this.inputField.setTag(null);
        this.iconView.setTag(null);
        // Slots 0, 2 and 6 hold views this class keeps itself; the other slots went to the
        // superclass constructor.
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.firstButton = (AppCompatImageView) views[2];
        this.firstButton.setTag(null);
        this.valueText = (AppCompatTextView) views[6];
        this.valueText.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);
        this.fifthLabel.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Id 1 belongs to firstButton and id 2 to submitButton, as wired in executeBindings;
        // onClick branches on these ids.
        this.firstClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    static {
        SparseIntArray idx = new SparseIntArray();
        viewIdIndexMap = idx;
        idx.put(R.id.trackLayout, 12);
        idx.put(R.id.inputLayout, 13);
        idx.put(R.id.actionsLayout, 14);
        idx.put(R.id.inputArea, 15);
    }

    @Override
    public final boolean setVariable(int id, @Nullable Object val) {
        // Only variable id 4 is accepted. Bit 64 is part of every section mask in executeBindings,
        // so a new view model rereads and re-registers all six LiveData fields.
        if (4 != id) {
            return false;
        } else {
            this.ruleHolder = (BPMeasureViewModel) val;
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 64L;
            }
            notifyPropertyChanged(4);
            requestRebind();
            return true;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 128 alone is enough for a full rebind, because every section mask includes it.
            this.dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int action) {
        BPMeasureViewModel vm;
        boolean ok;
        // Id 1, the first button, asks the view model to delete by setting its status LiveData to
        // DELETE. setValue must run on the main thread, where clicks arrive.
        if (action == 1) {
            vm = ProgressArcBinding.this.ruleHolder;
            if (vm == null) {
                ok = false;
            } else {
                ok = true;
            }
            if (ok) {
                vm.getClass();
                vm.statusLiveData.setValue(MeasureStatus.DELETE);
                return;
            }
            return;
        } else if (action == 2) {
            vm = ProgressArcBinding.this.ruleHolder;
            if (vm == null) {
                ok = false;
            } else {
                ok = true;
            }
            if (ok) {
                vm.getClass();
                EventLogger.log(EventCategory.USER_ACTION, EventAction.CLICK, StringDecoder.decode(""), null);
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InsertDataCoroutine(vm, null));
                return;
            }
            return;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a LiveData change that arrives
            // mid-pass sets a fresh bit for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final BPMeasureViewModel vm = this.ruleHolder;

        String systolicDisplay = null;
        String primaryLabel = null;
        String progressText = null;
        int progressValue = 0;
        int progressMax = 0;
        String enteredValue = null;
        String levelTitle = null;
        String levelDescription = null;
        int levelIcon = 0;
        int rootVisibility = 0;
        String diastolicDisplay = null;
        int firstButtonVisibility = 0;
        String fifthLabelText = null;

        // bits 0x01..0x20: the view model's LiveData fields, 0x40: the view model, 0x80: first bind
        if ((flags & 255L) != 0) {
            // Each mask is the LiveData's own bit plus 64 and 128. For example 193 = 128 + 64 + 1,
            // so the systolic text is reread on a full rebind, on a new view model, or on a change
            // of that LiveData alone.
            if ((flags & 193L) != 0) {
                LiveData systolicLive = vm != null ? vm.systolicText : null;
                // The index passed here is the localFieldId that onFieldChange later receives;
                // passing null, when there is no view model, drops any earlier registration for
                // that slot.
                updateLiveDataRegistration(0, systolicLive);
                if (systolicLive != null) {
                    systolicDisplay = (String) systolicLive.getValue();
                }
            }

            if ((flags & 194L) != 0) {
                LiveData labelLive = vm != null ? vm.tagLabel : null;
                updateLiveDataRegistration(1, labelLive);
                if (labelLive != null) {
                    primaryLabel = (String) labelLive.getValue();
                }
            }

            if ((flags & 196L) != 0) {
                LiveData recordLive = vm != null ? vm.recordLiveData : null;
                updateLiveDataRegistration(2, recordLive);
                // With no record, the arc gets 0 progress, 0 maximum and null text, and the input
                // field shows "0" because progressValue keeps its default.
                DetailItem item = recordLive != null ? (DetailItem) recordLive.getValue() : null;
                LegendType level = null;
                if (item != null) {
                    progressMax = item.maxValue;
                    progressText = item.getProgressText();
                    level = item.getLevel();
                    progressValue = item.value;
                }
                if (level != null) {
                    levelTitle = level.label();
                    levelIcon = level.iconRes;
                }
                enteredValue = String.valueOf(progressValue);
            }

            if ((flags & 200L) != 0) {
                LiveData loadingLive = vm != null ? vm.isLoading : null;
                updateLiveDataRegistration(3, loadingLive);
                // safeUnbox turns a null Boolean into false, so a loading flag that was never set
                // leaves the root visible.
                boolean busy = ViewDataBinding.safeUnbox(loadingLive != null ? (Boolean) loadingLive.getValue() : null);
                long mask = (busy) ? 8192L : 4096L;
                if ((flags & 200L) != 0) {
                    flags |= mask;
                }
                // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the layout keeps its space while
                // hidden during loading.
                rootVisibility = (busy) ? 4 : 0;
            }

            if ((flags & 208L) != 0) {
                LiveData diastolicLive = vm != null ? vm.diastolicText : null;
                updateLiveDataRegistration(4, diastolicLive);
                if (diastolicLive != null) {
                    diastolicDisplay = (String) diastolicLive.getValue();
                }
            }

            if ((flags & 224L) != 0) {
                LiveData canSaveLive = vm != null ? vm.canSave : null;
                updateLiveDataRegistration(5, canSaveLive);
                boolean saveAllowed = ViewDataBinding.safeUnbox(canSaveLive != null ? (Boolean) canSaveLive.getValue() : null);
                long mask = (saveAllowed) ? 2048L : 1024L;
                if ((flags & 224L) != 0) {
                    flags |= mask;
                }
                // When saving is allowed, the first button is hidden with View.GONE (8); otherwise
                // it shows and the fifth label gets the R.string.ph text.
                firstButtonVisibility = (saveAllowed) ? 8 : 0;
                long mask2 = (saveAllowed) ? 512L : 256L;
                if ((flags & 224L) != 0) {
                    flags |= mask2;
                }
                fifthLabelText = (saveAllowed) ? null : this.fifthLabel.getResources().getString(R.string.ph);
            }
        }

        // Each apply block below uses the same mask as the section that computed its values, so
        // views are touched only when their source changed.
        if ((flags & 196L) != 0) {
            this.progressArc.centerText = progressText;
            // The arc fields are plain assignments, so invalidate is called to make the arc redraw
            // with the new values.
            this.progressArc.invalidate();

            this.progressArc.progress = progressValue;
            this.progressArc.invalidate();

            this.progressArc.maxProgress = progressMax;
            this.progressArc.invalidate();

            TextViewBindingAdapter.setText(this.inputField, enteredValue);

            this.iconView.setImageResource(levelIcon);

            TextViewBindingAdapter.setText(this.valueText, levelTitle);

            TextViewBindingAdapter.setText(this.secondLabel, levelDescription);
        }

        // Listeners and the text watcher are attached only on a full rebind, as on the first pass
        // after the constructor's invalidateAll. Attaching textListener is what lets edits reach
        // the record.
        if ((flags & 128L) != 0) {
            this.submitButton.setOnClickListener(this.secondClickListener);
            TextViewBindingAdapter.setTextWatcher(this.inputField, textListener);
            this.firstButton.setOnClickListener(this.firstClickListener);
        }

        if ((flags & 200L) != 0) {
            this.rootLayout.setVisibility(rootVisibility);
        }

        if ((flags & 224L) != 0) {
            this.firstButton.setVisibility(firstButtonVisibility);
            TextViewBindingAdapter.setText(this.fifthLabel, fifthLabelText);

        }

        if ((flags & 208L) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, diastolicDisplay);

        }

        if ((flags & 194L) != 0) {
            TextViewBindingAdapter.setText(this.thirdLabel, primaryLabel);
        }
        if ((flags & 193L) != 0) {
            TextViewBindingAdapter.setText(this.fourthLabel, systolicDisplay);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration, so case n sets bit 1 <<
        // n. Returning true makes the library schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onSystolicTextChange((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onTagLabelChange((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2:
                return onRecordChange((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onLoadingChange((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onDiastolicTextChange((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5:
                return onCanSaveChange((androidx.lifecycle.MutableLiveData) object, fieldId);
        }

        return false;
    }

    private boolean onSystolicTextChange(androidx.lifecycle.MutableLiveData live, int fieldId) {
        // Only fieldId 0, which a LiveData change reports, is handled; any other id returns false
        // and leaves the flags unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 reruns the systolic section (mask 193) on the next pass.
            dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onTagLabelChange(androidx.lifecycle.MutableLiveData live, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 reruns the tag label section (mask 194).
            dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onRecordChange(androidx.lifecycle.MutableLiveData live, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 reruns the record section (mask 196), refreshing the arc, input field, icon
            // and level title.
            dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onLoadingChange(androidx.lifecycle.MutableLiveData live, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 reruns the loading section (mask 200) and the root visibility.
            dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onDiastolicTextChange(androidx.lifecycle.MutableLiveData live, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 16 reruns the diastolic section (mask 208).
            dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onCanSaveChange(androidx.lifecycle.MutableLiveData live, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 32 reruns the save section (mask 224), updating the first button's visibility
            // and the fifth label.
            dirtyFlags |= 32;
        }
        return true;
    }


}
