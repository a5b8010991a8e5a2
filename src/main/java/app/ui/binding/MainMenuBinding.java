/*
 * Binds a language-choice screen: an included header, a text view, an icon and a list, driven by a
 * LanguageSettingsModel set as variable 4. executeBindings uses the model's showBack flag to
 * choose header visibility and a start drawable on the text, observes the model's language list
 * and title LiveData, and pushes their values into the list and the text. Two ClickListener
 * callbacks send taps on the text (id 1) and the icon (id 2) to onClick. Dirty bits are 0x1
 * header, 0x2 list LiveData, 0x4 title LiveData, 0x8 model and 0x10 full rebind.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import strings.StringDecoder;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.health.app.obvalin.view.page.AppStartingScreen;
import com.health.app.obvalin.view.page.HeartLeadScreen;

import java.util.List;

import app.health.viewmodel.LanguageSettingsModel;
import types.SelectableItem;

public final class MainMenuBinding extends RecyclerTextBinding implements ClickListener.ClickHandler {

    /**
     * Declares one include under the root, bound into slot 4 of the five-slot array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    static {
        sIncludes.setIncludes(0,
            new String[] {strings.StringDecoder.decode("")},
            new int[] {4},
            new int[] {R.layout.view_svga_card});
    }

    public long mDirtyFlags = -1L;

    @NonNull
    public final AppCompatImageView iconView;

    @Nullable
    public final ClickListener mCallback1;

    @Nullable
    public final ClickListener mCallback2;

    public MainMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No view-id map is passed, so slots come only from the tagged views and the include.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private MainMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearContainerBinding) bindings[4], (RecyclerView) bindings[3],
                (AppCompatTextView) bindings[1]);
        setContainedBinding(headerBar);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconView = (AppCompatImageView) bindings[2];
        this.iconView.setTag(null);
        this.itemList.setTag(null);
        this.emptyText.setTag(null);
        // marks the root view as bound to this binding
        root.setTag(R.id.dataBinding, this);
        // The callbacks are built before invalidateAll, so the first pass, which has bit 0x10 set,
        // can attach them.
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        headerBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // Setting the model sets bit 0x8, which reruns every model-derived value, including both
        // LiveData registrations.
        if (4 == variableId) {
            this.mModel = (LanguageSettingsModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(4);
            requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 is the header, 1 the language list LiveData and 2 the title LiveData,
        // matching the ids given to updateLiveDataRegistration; a change of field id 0 on any of
        // them sets its own bit and returns true.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                androidx.lifecycle.MutableLiveData modelTitleLiveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            androidx.lifecycle.MutableLiveData modelLanguagesLiveData = (androidx.lifecycle.MutableLiveData) object;
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        LinearContainerBinding header = (LinearContainerBinding) object;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LanguageSettingsModel model = mModel;
        String modelTitleLiveDataGetValue = null;
        int headerVisibility;
        Drawable titleDrawable;
        List modelLanguagesLiveDataGetValue;

        // 0x1e covers every bit except the header's 0x1, so a header-only change skips all model
        // reads and uses the defaults below.
        if ((dirtyFlags & 0x1eL) != 0) {
            long modelDirty = dirtyFlags & 0x18L;
            if (modelDirty != 0) {
                boolean backEnabled;
                // A null model is treated as showBack false.
                if (model != null) {
                    backEnabled = model.showBack;
                } else {
                    backEnabled = false;
                }
                if (modelDirty != 0) {
                    if (backEnabled) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }
                // With showBack true the header is visible and the text gets no start drawable;
                // with false the header is gone and the selected-mark drawable is loaded through
                // the text's context.
                headerVisibility = backEnabled ? View.VISIBLE : View.GONE;
                if (!backEnabled) {
                    titleDrawable = AppCompatResources.getDrawable(this.emptyText.getContext(), R.drawable.ic_selected_mark);
                } else {
                    titleDrawable = null;
                }
            } else {
                // These defaults apply only when neither the model bit nor the full-rebind bit is
                // set, and the views they feed are then not written.
                headerVisibility = 0;
                titleDrawable = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData modelLanguagesLiveData;
                if (model != null) {
                    modelLanguagesLiveData = model.languagesLiveData;
                } else {
                    modelLanguagesLiveData = null;
                }
                // Re-registering on each model change moves observation to the current model's
                // LiveData, or drops it when the model or the LiveData is null.
                updateLiveDataRegistration(1, modelLanguagesLiveData);
                if (modelLanguagesLiveData != null) {
                    modelLanguagesLiveDataGetValue = (List) modelLanguagesLiveData.getValue();
                } else {
                    modelLanguagesLiveDataGetValue = null;
                }
            } else {
                modelLanguagesLiveDataGetValue = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData modelTitleLiveData;
                if (model != null) {
                    modelTitleLiveData = model.titleLiveData;
                } else {
                    modelTitleLiveData = null;
                }
                updateLiveDataRegistration(2, modelTitleLiveData);
                // When the LiveData is missing the value stays null, which clears the text.
                if (modelTitleLiveData != null) {
                    modelTitleLiveDataGetValue = (String) modelTitleLiveData.getValue();
                }
            }
        } else {
            modelTitleLiveDataGetValue = null;
            titleDrawable = null;
            modelLanguagesLiveDataGetValue = null;
            headerVisibility = 0;
        }
        // For example, flags 0x4 (title changed) give 0x4 & 0x18 = 0, so visibility and the
        // drawable stay as they are and only the title text is written below.
        if ((dirtyFlags & 0x18L) != 0) {
            headerBar.containerLayout.setVisibility(headerVisibility);
            AppCompatTextView emptyText = this.emptyText;
            if (titleDrawable != null) {
                // Relative compound drawables need bounds, so the drawable's intrinsic size is
                // used.
                titleDrawable.setBounds(0, 0, titleDrawable.getIntrinsicWidth(), titleDrawable.getIntrinsicHeight());
            }
            // Only the start drawable is replaced; top, end and bottom are kept from the view.
            Drawable[] compoundDrawablesRelative = emptyText.getCompoundDrawablesRelative();
            emptyText.setCompoundDrawablesRelative(titleDrawable, compoundDrawablesRelative[1],
                    compoundDrawablesRelative[2], compoundDrawablesRelative[3]);
        }
        // Listeners are attached only on a full rebind; they do not depend on the model, which
        // onClick reads at tap time.
        if ((dirtyFlags & 0x10L) != 0) {
            iconView.setOnClickListener(this.mCallback2);
            this.emptyText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            CommonBindings.setItems(itemList, modelLanguagesLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, modelTitleLiveDataGetValue);
        }
        // The header's pending bindings run last, after this binding has written its own views.
        headerBar.executePendingBindings();
    }

    @Override
    public final void onClick(int callbackId) {
        // Id 1 comes from the text view and id 2 from the icon, as wired in executeBindings; a
        // null model makes either tap do nothing.
        if (callbackId != 1) {
            if (callbackId == 2) {
                LanguageSettingsModel model = mModel;
                if (model != null) {
                    String eventName = strings.StringDecoder.decode("");
                    analytics.EventCategory category = analytics.EventCategory.BUTTON;
                    analytics.EventAction type = analytics.EventAction.CLICK;
                    analytics.EventLabel params = model.eventParams();
                    analytics.EventLogger.log(eventName, category, type, params);
                    Intent intent = new Intent();
                    intent.putExtra(strings.StringDecoder.decode(""), model.themeKind);
                    // With showBack the next screen opens with the prepared intent; otherwise the
                    // selected language is applied first and the start screen opens in a new task
                    // that replaces the current one.
                    if (model.showBack) {
                        model.startScreen(intent, HeartLeadScreen.class, true);
                    } else {
                        SelectableItem selectedItem = model.selectedLanguage;
                        // A null selection passes null to setLanguage.
                        model.setLanguage(selectedItem != null ? selectedItem.text : null);
                        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                        intent.setFlags(268468224);
                        model.startScreen(intent, AppStartingScreen.class, true);
                    }
                }
            }
        } else {
            LanguageSettingsModel model = mModel;
            // Tapping the text closes the screen only when showBack is false.
            if (model != null && !model.showBack) {
                model.closeScreen(null);
            }
        }
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The header gets the same owner, so its LiveData observation follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerBar.setLifecycleOwner(lifecycleOwner);
    }
}
