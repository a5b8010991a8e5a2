/*
 * Binds a settings layout to a BPRecordModel. The constructor finds 26 views, creates nine
 * ClickListener instances that each carry a listener id, and requests a first rebind.
 * executeBindings reads two LiveData values from the view model, isSaving for the checkbox and
 * savedRecord for the unit text, and registers them as local fields 0 and 1 so that later changes
 * reach onFieldChange. onFieldChange and setVariable record what changed as bits in pendingFlags,
 * which executeBindings takes and clears to decide which views to update. Clicks come back through
 * onClick, which dispatches on the listener id.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import app.base.Navigator;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import strings.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.health.viewmodel.BPRecordModel;

import com.health.app.obvalin.view.page.AboutScreen;
import com.health.app.obvalin.view.page.BSRangeScreen;
import com.health.app.obvalin.view.page.BSUnitScreen;
import com.health.app.obvalin.view.page.DisclaimersScreen;
import com.health.app.obvalin.view.page.FeedbackScreen;
import com.health.app.obvalin.view.page.HeartClockScreen;
import com.health.app.obvalin.view.page.LanguageScreen;

/**
 * Settings screen.
 *
 * <p>Listener ids handled in {@link #onClick(int)}; each handler does nothing
 * while no view model is set:
 * <ul>
 *   <li>1 — {@link LanguageScreen}</li>
 *   <li>2 — flips a stored flag and publishes it to the view model</li>
 *   <li>3 — logs an event, then {@link BSRangeScreen}</li>
 *   <li>4 — logs an event, then {@link BSUnitScreen}</li>
 *   <li>5 — {@link HeartClockScreen}</li>
 *   <li>6 — {@link DisclaimersScreen}</li>
 *   <li>7 — starts an external activity with a text extra</li>
 *   <li>8 — {@link FeedbackScreen}</li>
 *   <li>9 — {@link AboutScreen}</li>
 * </ul>
 */
public final class SettingsScreenBinding extends BaseSettingsBinding implements ClickListener.ClickHandler {
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Dirty bits: 0x1 means isSaving changed, 0x2 means savedRecord changed, 0x4 means the view
     * model was replaced, and 0x8 means full invalidation. The field starts at -1, and the
     * constructor's invalidateAll sets it to 8. Every read and write shown here happens under
     * synchronized (this).
     */
    public long pendingFlags = -1L;
    /**
     * The nine listeners are created once in the constructor with ids 1 to 9. They are attached
     * only when bit 0x8 is set, and they read viewModel at click time, so a new view model does
     * not require reattaching them.
     */
    @Nullable
    public final ClickListener heartClockListener;
    /**
     * Shows the settings_unit string formatted with the label of savedRecord's value. This class
     * takes it from slot 6 itself instead of receiving it through the base class.
     */
    @NonNull
    public final AppCompatTextView versionText;
    @Nullable
    public final ClickListener rangeListener;
    @Nullable
    public final ClickListener languageListener;
    @Nullable
    public final ClickListener aboutListener;
    @Nullable
    public final ClickListener feedbackListener;
    @Nullable
    public final ClickListener disclaimersListener;
    @Nullable
    public final ClickListener unitListener;
    @Nullable
    public final ClickListener toggleListener;
    @Nullable
    public final ClickListener shareListener;

    public SettingsScreenBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View dataBinding) {
        // The array has 26 slots, but viewIdMap covers only slots 12 to 25, so slots 0 to 11 must
        // be found through the layout's binding tags.
        this(bindingComponent, dataBinding, ViewDataBinding.mapBindings(bindingComponent, dataBinding, 26, (ViewDataBinding.IncludedLayouts)null, SettingsScreenBinding.viewIdMap));
    }

    private SettingsScreenBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View dataBinding, final Object[] viewIdMapValue) {
        // The base constructor receives slots 3, 8, 7, 11, 2, 4, 5, 10, 15, 1, 21 and 9 in that
        // order. Reordering these arguments would hand views to the wrong base fields or fail the
        // casts.
        super(bindingComponent, dataBinding, (AppCompatCheckBox)viewIdMapValue[3], (RelativeLayout)viewIdMapValue[8], (RelativeLayout)viewIdMapValue[7], (RelativeLayout)viewIdMapValue[11], (RelativeLayout)viewIdMapValue[2], (RelativeLayout)viewIdMapValue[4], (RelativeLayout)viewIdMapValue[5], (RelativeLayout)viewIdMapValue[10], (RelativeLayout)viewIdMapValue[15], (RelativeLayout)viewIdMapValue[1], (RelativeLayout)viewIdMapValue[21], (RelativeLayout)viewIdMapValue[9]);
        final AppCompatImageView iconView25 = (AppCompatImageView)viewIdMapValue[25];
        final AppCompatImageView iconView14 = (AppCompatImageView)viewIdMapValue[14];
        final AppCompatImageView iconView17 = (AppCompatImageView)viewIdMapValue[17];
        final AppCompatImageView iconView16 = (AppCompatImageView)viewIdMapValue[16];
        final AppCompatImageView iconView20 = (AppCompatImageView)viewIdMapValue[20];
        final AppCompatImageView iconView24 = (AppCompatImageView)viewIdMapValue[24];
        final AppCompatImageView iconView18 = (AppCompatImageView)viewIdMapValue[18];
        final AppCompatImageView iconView13 = (AppCompatImageView)viewIdMapValue[13];
        final AppCompatImageView iconView22 = (AppCompatImageView)viewIdMapValue[22];
        final AppCompatImageView iconView19 = (AppCompatImageView)viewIdMapValue[19];
        final AppCompatImageView iconView23 = (AppCompatImageView)viewIdMapValue[23];
        final AppCompatTextView textView12 = (AppCompatTextView)viewIdMapValue[12];
        // After mapping, the tags that let mapBindings find each bound view are cleared, so the
        // views carry no leftover binding tag.
        this.toggleCheckBox.setTag((Object) null);
        ((ConstraintLayout)viewIdMapValue[0]).setTag((Object) null);
        // versionText belongs to this class rather than the base, so it must be assigned here
        // before its tag can be cleared.
        this.versionText = (AppCompatTextView)viewIdMapValue[6];
        this.versionText.setTag((Object) null);
        this.disclaimersView.setTag((Object) null);
        this.heartClockView.setTag((Object) null);
        this.aboutView.setTag((Object) null);
        this.toggleRow.setTag((Object) null);
        this.rangeView.setTag((Object) null);
        this.unitView.setTag((Object) null);
        this.feedbackView.setTag((Object) null);
        this.languageView.setTag((Object) null);
        this.shareView.setTag((Object) null);
        // Storing the binding on the root view under R.id.dataBinding lets it be found from that
        // view later.
        dataBinding.setTag(R.id.dataBinding, (Object)this);
        // Each id given here must match a case in onClick. For example, heartClockListener carries
        // 5, and case 5 opens HeartClockScreen, so changing an id here silently rewires that row.
        this.heartClockListener = new ClickListener(this, 5);
        this.rangeListener = new ClickListener(this, 3);
        this.languageListener = new ClickListener(this, 1);
        this.aboutListener = new ClickListener(this, 9);
        this.feedbackListener = new ClickListener(this, 8);
        this.disclaimersListener = new ClickListener(this, 6);
        this.unitListener = new ClickListener(this, 4);
        this.toggleListener = new ClickListener(this, 2);
        this.shareListener = new ClickListener(this, 7);
        // Sets pendingFlags to 8 and requests a rebind. Because 8 falls inside both the 0xD and
        // 0xE masks, the first executeBindings attaches the listeners and also fills the checkbox
        // and the unit text.
        this.invalidateAll();
    }

    /**
     * Reached through onFieldChange for local field 0, which is isSaving. Only field id 0 sets bit
     * 0x1 and returns true, which tells the framework to rebind. Any other id is ignored and
     * returns false.
     */
    private boolean onChangeViewModelDelayEnabledFlag(final androidx.lifecycle.MutableLiveData ld, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as for isSaving, but for local field 1 (savedRecord), and it sets bit 0x2.
     */
    private boolean onChangeViewModelSavedRecord(final androidx.lifecycle.MutableLiveData ld, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.pendingFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }

    /**
     * Assigns rather than ORs the flags, so any bits pending before this call are replaced.
     * Nothing is lost, because bit 8 alone triggers every update path in executeBindings.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the id that executeBindings passed to updateLiveDataRegistration: 0 for
        // isSaving and 1 for savedRecord. Any other id returns false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                return this.onChangeViewModelSavedRecord((androidx.lifecycle.MutableLiveData)object, fieldId);
            }
            case 0: {
                return this.onChangeViewModelDelayEnabledFlag((androidx.lifecycle.MutableLiveData)object, fieldId);
            }
        }
    }

    @Override
    public final void onClick(final int listenerId) {
        // Every case copies viewModel into a local before checking it, so the null check and the
        // use refer to the same object even if setVariable replaces the field in between. Unknown
        // ids reach default and do nothing.
        switch (listenerId) {
            default: {
                break;
            }
            case 9: {
                final BPRecordModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getClass();
                    // Cases that navigate without extras pass null and 5 as the last two
                    // arguments. Cases 1 and 5, which build their own Intent, pass 4 instead.
                    Navigator.navigate(viewModel, (Intent)null, AboutScreen.class, 5);
                }
                break;
            }
            case 8: {
                final BPRecordModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getClass();
                    Navigator.navigate(viewModel, (Intent)null, FeedbackScreen.class, 5);
                }
                break;
            }
            case 7: {
                final BPRecordModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getClass();
                    final String text = strings.StringDecoder.decode("");
                    // Any exception raised while getting the context or starting the activity is
                    // caught and printed, so a missing matching activity leaves the click without
                    // effect instead of crashing the screen.
                    try {
                        common.AppContext.AppContextHolder.getClass();
                        final Context context = common.AppContext.getContext();
                        final Intent intent = new Intent(strings.StringDecoder.decode(""));
                        intent.setFlags(268468224);
                        intent.setType(strings.StringDecoder.decode(""));
                        intent.putExtra(strings.StringDecoder.decode(""), "");
                        intent.putExtra(strings.StringDecoder.decode(""), text);
                        context.startActivity(intent);
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            }
            case 6: {
                final BPRecordModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getClass();
                    Navigator.navigate(viewModel, (Intent)null, DisclaimersScreen.class, 5);
                }
                break;
            }
            case 5: {
                final BPRecordModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getClass();
                    // A fresh Intent carries this integer extra, set to 0, into the navigation to
                    // HeartClockScreen.
                    final Intent intent = new Intent();
                    intent.putExtra(strings.StringDecoder.decode(""), 0);
                    Navigator.navigate(viewModel, intent, HeartClockScreen.class, 4);
                }
                break;
            }
            case 4: {
                final BPRecordModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getClass();
                    // The event is logged before navigating, so an exception thrown by the logger
                    // would prevent the navigation.
                    analytics.EventLogger.log(analytics.EventCategory.SETTINGS, analytics.EventAction.CLICK, strings.StringDecoder.decode(""), null);
                    Navigator.navigate(viewModel, (Intent)null, BSUnitScreen.class, 5);
                }
                break;
            }
            case 3: {
                final BPRecordModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getClass();
                    analytics.EventLogger.log(analytics.EventCategory.SETTINGS, analytics.EventAction.CLICK, strings.StringDecoder.decode(""), null);
                    Navigator.navigate(viewModel, (Intent)null, BSRangeScreen.class, 5);
                }
                break;
            }
            case 2: {
                final BPRecordModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getClass();
                    final core.CachedValue preference = core.CachedValue.create(common.AppContext.AppContextHolder, strings.StringDecoder.decode(""), Boolean.TRUE);
                    final kotlin.reflect.KProperty<Object>[] properties = BPRecordModel.delegatedProperties;
                    final kotlin.reflect.KProperty<Object> property = properties[0];
                    // The preference is read, negated and written back. For example, if getValue
                    // returns true, false is written.
                    final boolean toggled = !(Boolean) preference.getValue();
                    final kotlin.reflect.KProperty<Object> propertyBeforeSet = properties[0];
                    preference.setValue(toggled, propertyBeforeSet);
                    // isSaving then receives whatever the preference returns after the write.
                    // Because executeBindings observes isSaving as local field 0, publishing it
                    // sets bit 0x1 and the checkbox is rebound to the new value.
                    final androidx.lifecycle.MutableLiveData<Boolean> isSaving = viewModel.isSaving;
                    final kotlin.reflect.KProperty<Object> propertyBeforePublish = properties[0];
                    isSaving.setValue(((Boolean) preference.getValue()).booleanValue());
                }
                break;
            }
            case 1: {
                final BPRecordModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.getClass();
                    final Intent intent = new Intent();
                    intent.putExtra(app.health.viewmodel.LanguageSettingsModel.EXTRA_FLAG, true);
                    Navigator.navigate(viewModel, intent, LanguageScreen.class, 4);
                }
                break;
            }
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object value) {
        final boolean variable = true;
        // Only variable id 4, the view model, is handled here. Any other id returns false, so the
        // caller knows this binding did not accept it.
        if (variableId != 4) {
            return false;
        }
        // Replacing the view model sets bit 0x4, which both masks in executeBindings include. The
        // next rebind therefore registers the new model's isSaving and savedRecord in place of the
        // old ones and refreshes both views.
        this.viewModel = (BPRecordModel)value;
        synchronized (this) {
            this.pendingFlags |= 0x4L;
        }
        this.notifyPropertyChanged(4);
        this.requestRebind();
        return variable;
    }

    @Override
    public final void executeBindings() {
        final long pendingFlags;
        synchronized (this) {
            // The flags are copied and cleared in one synchronized block. A change arriving while
            // the views are being updated sets fresh bits for the next pass instead of being lost.
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        final BPRecordModel viewModel = this.viewModel;
        boolean checked = false;
        String string = null;
        // 0xF covers all four bits. 0xD (0x1, 0x4 and 0x8) recomputes the checkbox, and 0xE (0x2,
        // 0x4 and 0x8) recomputes the unit text. For example, if only savedRecord changed, the
        // flags are 0x2, so 0x2 & 0xD is 0 and only the text path runs.
        if ((0xF & pendingFlags) != 0x0L) {
            if ((pendingFlags & 0xDL) != 0x0L) {
                LiveData isSaving;
                if (viewModel != null) {
                    isSaving = viewModel.isSaving;
                }
                else {
                    isSaving = null;
                }
                // With no view model, registering null drops any earlier registration for field 0.
                // safeUnbox then turns the missing value into false, which leaves the checkbox
                // unchecked.
                this.updateLiveDataRegistration(0, isSaving);
                checked = ViewDataBinding.safeUnbox(isSaving != null ? (Boolean) isSaving.getValue() : null);
            }
            if ((pendingFlags & 0xEL) != 0x0L) {
                LiveData savedRecord;
                if (viewModel != null) {
                    savedRecord = viewModel.savedRecord;
                }
                else {
                    savedRecord = null;
                }
                // Registering savedRecord as field 1 is what routes its later changes through
                // onFieldChange into bit 0x2. Passing null drops the old registration when there
                // is no view model.
                this.updateLiveDataRegistration(1, savedRecord);
                config.UnitSystem tabState;
                if (savedRecord != null) {
                    tabState = (config.UnitSystem) savedRecord.getValue();
                }
                else {
                    tabState = null;
                }
                String label;
                if (tabState != null) {
                    label = tabState.label();
                }
                else {
                    label = null;
                }
                // When there is no view model or no saved value, label is null and is still passed
                // to settings_unit as the format argument.
                string = this.versionText.getResources().getString(R.string.settings_unit, new Object[] { label });
            }
        }
        if ((pendingFlags & 0xDL) != 0x0L) {
            // The checkbox is written only when one of its bits is set, so a change to savedRecord
            // alone leaves its state untouched.
            CompoundButtonBindingAdapter.setChecked(this.toggleCheckBox, checked);
        }
        if ((pendingFlags & 0xEL) != 0x0L) {
            TextViewBindingAdapter.setText(this.versionText, string);
        }
        // Listeners are attached only on full invalidation (bit 0x8), which here comes from
        // invalidateAll. setVariable and LiveData changes never reattach them.
        if ((pendingFlags & 0x8L) != 0x0L) {
            this.disclaimersView.setOnClickListener(this.disclaimersListener);
            this.heartClockView.setOnClickListener(this.heartClockListener);
            this.aboutView.setOnClickListener(this.aboutListener);
            this.toggleRow.setOnClickListener(this.toggleListener);
            this.rangeView.setOnClickListener(this.rangeListener);
            this.unitView.setOnClickListener(this.unitListener);
            this.feedbackView.setOnClickListener(this.feedbackListener);
            this.languageView.setOnClickListener(this.languageListener);
            this.shareView.setOnClickListener(this.shareListener);
        }
    }

    static {
        // Slots 12 to 25 are looked up by view id. Slots 0 to 11 are absent from this map and come
        // from the layout's binding tags, as the 26-slot mapBindings call in the constructor
        // expects.
        SettingsScreenBinding.viewIdMap.put(R.id.body_text, 12);
        SettingsScreenBinding.viewIdMap.put(R.id.icon_view13, 13);
        SettingsScreenBinding.viewIdMap.put(R.id.icon_view14, 14);
        SettingsScreenBinding.viewIdMap.put(R.id.view_486, 15);
        SettingsScreenBinding.viewIdMap.put(R.id.icon_view16, 16);
        SettingsScreenBinding.viewIdMap.put(R.id.icon_view17, 17);
        SettingsScreenBinding.viewIdMap.put(R.id.icon_view18, 18);
        SettingsScreenBinding.viewIdMap.put(R.id.icon_view19, 19);
        SettingsScreenBinding.viewIdMap.put(R.id.icon_view20, 20);
        SettingsScreenBinding.viewIdMap.put(R.id.view_488, 21);
        SettingsScreenBinding.viewIdMap.put(R.id.hero_image, 22);
        SettingsScreenBinding.viewIdMap.put(R.id.icon_view23, 23);
        SettingsScreenBinding.viewIdMap.put(R.id.icon_view24, 24);
        SettingsScreenBinding.viewIdMap.put(R.id.icon_view25, 25);
    }
}
