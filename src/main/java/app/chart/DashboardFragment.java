/*
 * Sets up the dashboard screen with a vertical list and a horizontal list, both fed by the same
 * options view model, and on each resume decides whether to show a prompt dialog. setupViews gives
 * each RecyclerView in the binding a LinearLayoutManager and an adapter. It then asks the view
 * model to load items for the theme mode held by AlertCardManager. onResume logs a tracking event
 * and shows PromptDialog only for users who are not ad-free, when the stored last-click time is
 * off cooldown, prompts are enabled, and a second stored timestamp lies within the last 20
 * minutes.
 */
package app.chart;
import com.health.app.obvalin.R;
import app.base.BaseFragment;

import strings.StringDecoder;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import alert.AlertCardManager;
import app.dialog.PromptDialog;
import app.health.viewmodel.OptionsViewModel;
import app.prompt.PromptScheduler;
import app.recycler.GridBindingAdapter;
import app.recycler.PlainOptionsAdapter;
import app.ui.binding.ListBaseBinding;
import kotlin.reflect.KProperty;
import core.CachedValue;

public final class DashboardFragment extends BaseFragment<ListBaseBinding, OptionsViewModel> {

    /**
     * Passes the view model class and the layout resource to BaseFragment; the binding and
     * viewModel fields used below are inherited from it.
     */
    public DashboardFragment() {
        super(OptionsViewModel.class, R.layout.fragment_list_content);
    }

    @Override
    public final void setupViews() {
        OptionsViewModel viewModel;
        ListBaseBinding byt = binding;

        if (byt != null) {
            // 1 is LinearLayoutManager.VERTICAL, and with reverseLayout false the first item is
            // drawn at the top.
            int i = 1;
            RecyclerView recyclerView = byt.verticalList;

            if (recyclerView != null) {
                Context context = recyclerView.getContext();

                recyclerView.setLayoutManager(new LinearLayoutManager(context, i, false));

                viewModel = this.viewModel;
                // Both adapters receive the same view model instance, so the two lists draw from
                // one source.
                PlainOptionsAdapter adapter = new PlainOptionsAdapter(viewModel);
                recyclerView.setAdapter(adapter);
            }
        }

        ListBaseBinding byt2 = binding;

        if (byt2 != null) {
            // 0 is LinearLayoutManager.HORIZONTAL, so this list scrolls sideways.
            int i2 = 0;
            RecyclerView recyclerView2 = byt2.horizontalList;

            if (recyclerView2 != null) {
                Context context = recyclerView2.getContext();

                recyclerView2.setLayoutManager(new LinearLayoutManager(context, i2, false));

                viewModel = this.viewModel;
                GridBindingAdapter adapter = new GridBindingAdapter(viewModel);
                recyclerView2.setAdapter(adapter);
            }
        }

        viewModel = this.viewModel;
        if (viewModel != null) {
            // The theme mode comes from the AlertCardManager holder, and a null mode is replaced
            // by DEFAULT, so loadModeItems never receives null.
            types.ThemeMode mode = AlertCardManager.instanceHolder.getValue().themeMode;

            if (mode != null) {
                viewModel.loadModeItems(mode);
            } else {
                types.ThemeMode fallbackMode = types.ThemeMode.DEFAULT;
                viewModel.loadModeItems(fallbackMode);
            }
        }
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        String screen = strings.StringDecoder.decode("");
        analytics.EventCategory eventCategory = analytics.EventCategory.APP;
        analytics.EventAction action = analytics.EventAction.TRACK;


        analytics.EventLogger.logEvent(eventCategory, action, screen, null);
        PromptScheduler.Companion.getInstance().getClass();

        common.AppContext context = common.AppContext.AppContextHolder;
        String key = strings.StringDecoder.decode("");
        // With a default of 0, a last-click time that was never stored reads as 0.
        Long defaultValue = 0L;

        CachedValue cachedVal = CachedValue.create(context, key, defaultValue);
        boolean showDialog = false;

        // When the user is ad-free, showDialog stays false and no dialog is shown.
        boolean isAdFree = PromptScheduler.isAdFree();

        if (!isAdFree) {
            long lastClick = ((Number) cachedVal.get()).longValue();

            boolean onCooldown = PromptScheduler.isOnCooldown(lastClick);
            if (!onCooldown && PromptScheduler.isEnabled()) {
                // This second value holds the reference timestamp and is built without the
                // context. Its default is also 0, so a missing value gives a difference as large
                // as the current epoch time, far above 1200000, and needsPrompt is false.
                CachedValue firstVal = new CachedValue<>(strings.StringDecoder.decode(""), defaultValue);
                long currentTime = System.currentTimeMillis();

                // 1200000 毫秒即 20 分钟
                boolean needsPrompt = currentTime - ((Number) firstVal.get()).longValue() <= 1200000L;
                if (needsPrompt) {
                    long now = System.currentTimeMillis();
                    // Storing the current time makes the next resume read it as lastClick in the
                    // isOnCooldown check.
                    cachedVal.set(now);
                    showDialog = true;
                }
            }
        }

        if (showDialog) {
            PromptDialog dialog = new PromptDialog();
            // Exceptions raised while showing the dialog are caught and printed, so onResume
            // completes either way.
            try {
                boolean isVisible = dialog.isAdded();

                if (isVisible) {
                    dialog = null;
                }

                if (dialog != null) {
                    // The child fragment manager attaches the dialog to this fragment rather than
                    // to its activity.
                    FragmentManager fragmentManager = getChildFragmentManager();
                    dialog.show(fragmentManager, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
