/*
 * Binds a text field two ways to the message LiveData of a StatusViewModel, and sends the text
 * when submit is tapped. Typing runs inputListener, which copies the text into message. The
 * registration made in executeBindings then reports the change to onFieldChange, which sets dirty
 * bit 1 and triggers a pass that writes the text back. setVariable with id 4 sets bit 2 and
 * invalidateAll sets bit 4. onClick either sends a DeviceRequest and closes the screen, or shows a
 * toast when the text is empty.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.health.app.obvalin.helper.AppHelper;

import app.analytics.EventLogger;
import app.analytics.LoggingCallback;
import app.analytics.ResultListener;
import common.AppContext;
import app.base.Navigator;
import app.network.DeviceRequest;
import model.ResultInfo;
import app.health.viewmodel.StatusViewModel;

public final class InputBinding extends EditTextBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Runs on each edit; does nothing when viewModel or its message is null, so text typed before
     * a view model is set is not stored.
     */
    public InverseBindingListener inputListener;
    public long dirtyFlags;
    @Nullable
    public final ClickListener submitClick;

    public InputBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Takes the views found by a single mapBindings pass.
    private InputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With body_text mapped to 3, the array holds the root LinearLayout at 0, the edit field
        // at 1, the button at 2 and the hint view at 3; the casts rely on that order.
        super(bindingComponent, root,
                (AppCompatButton) bindings[2],
                (AppCompatEditText) bindings[1],
                (AppCompatTextView) bindings[3]);
        this.inputListener = new InverseBindingListener() {
            @Override
            public final void onChange() {
                String message = ((TextView) InputBinding.this.editText).getText().toString();
                StatusViewModel statusViewModel = InputBinding.this.viewModel;
                if(statusViewModel != null) {
                    MutableLiveData<String> rawVar = statusViewModel.message;
                    if (rawVar != null) {
                        rawVar.setValue(message);
                    }
                }
            }
        };
        this.dirtyFlags = -1;
        this.submitButton.setTag(null);
        this.editText.setTag(null);
        ((LinearLayout) bindings[0])
                .setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.submitClick = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String message = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StatusViewModel statusViewModel = this.viewModel;
        // Any of bits 1, 2 or 4 re-reads message. Example: after setVariable the flags are 2, and
        // 2 & 7 = 2, so the new view model's LiveData is observed and shown, while 2 & 4 = 0
        // leaves the listeners alone.
        if ((dirtyFlags & 7) != 0) {
            MutableLiveData<String> rawLiveData = null;
            if (statusViewModel != null) {
                rawLiveData = statusViewModel.message;
            }
            // Observes slot 0, the id onFieldChange checks, so later message changes set bit 1.
            updateLiveDataRegistration(0, rawLiveData);
            if (rawLiveData != null) {
                message = rawLiveData.getValue();
            }
        }
        // Only invalidateAll sets bit 4, so the listeners are attached on a full invalidate, not
        // on every text change.
        if ((dirtyFlags & 4) != 0) {
            this.submitButton.setOnClickListener(this.submitClick);
            TextViewBindingAdapter.setTextWatcher(this.editText, this.inputListener);
        }
        if ((dirtyFlags & 7) != 0) {
            // A null view model or empty LiveData gives null text. TextViewBindingAdapter.setText
            // skips unchanged contents, which ends the loop of typing, setValue and rebinding.
            TextViewBindingAdapter.setText(this.editText, message);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // A change to the observed message arrives as local id 0 with field id 0;
                // returning true makes the base class request a rebind.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (4 == variableId) {
            this.viewModel = (StatusViewModel) value;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onClick(int viewId) {
        StatusViewModel statusViewModel = this.viewModel;
        if(statusViewModel != null) {
            // Reads the LiveData value rather than the EditText, so it sees only text that
            // inputListener has already copied.
            String message = statusViewModel.message.getValue();
            boolean hasMessage = !(message == null || message.length() == 0);
            // Null or zero-length text shows the toast; a string of spaces counts as text and is
            // sent.
            if (hasMessage) {
                EventLogger eventLogger = AppHelper.Holder.getInstance().eventLogger;
                ResultListener listener = new ResultListener() {
                    @Override
                    public void onFailure(String failure, ResultInfo info) {
                    }

                    @Override
                    public void onResult(ResultInfo info) {
                    }
                };
                // Both listener methods are empty, and closeScreen(null) runs right after execute
                // returns, with no check of the outcome.
                DeviceRequest request = new DeviceRequest(eventLogger.httpClient, message);
                request.execute(new LoggingCallback(eventLogger, listener));
                statusViewModel.closeScreen(null);
            } else {
                Context context = AppContext.getContext();
                Toast.makeText(context, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
            }
        }
    }
    static {
        // Runs at class load, before any constructor, so sViewsWithIds is ready for mapBindings
        // despite its place at the end of the class.
        SparseIntArray sparseIntArray2 = new SparseIntArray();
        sViewsWithIds = sparseIntArray2;
        sparseIntArray2.put(R.id.body_text, 3);
    }
}
