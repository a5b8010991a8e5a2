/*
 * Routes Handler messages to one of several screens or stores, using the fixed type given at
 * construction, which also fixes the class the target is cast to. Types 0 to 4 refresh alert
 * cards, clear a chart highlight, close loading dialogs or reset a picker level, and any other
 * type tears down the media player held by a ChartDataStore. Types 1 and 2 act only when msg.what
 * equals an id read from the target, while the other types ignore msg.what. A target that does not
 * match its type fails with ClassCastException on the first message.
 */
package alert;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.Fragment;

import app.ui.binding.ChartScreenBinding;

import app.chart.BaseLoadingFragment;
import app.chart.BloodPressureFragment;

import com.health.app.obvalin.view.page.HeartDataDetailsScreen;

import app.dialog.LoadingAnimationDialog;

import app.obvalin.chart.ChartDataStore;

import state.PressureLevel;

import app.health.viewmodel.RecordPickerModel;

import com.github.mikephil.charting.charts.CandleStickChart;

public final class CallbackHandler implements Handler.Callback {
    /**
     * Selects the branch in handleMessage, and with it the class target must have: 0
     * AlertCardManager, 1 BloodPressureFragment, 2 BaseLoadingFragment, 3 HeartDataDetailsScreen,
     * 4 RecordPickerModel, and any other value, negative included, ChartDataStore.
     */
    public final int type;
    public final Object target;

    public CallbackHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Every branch returns true, so Handler treats each message as consumed, including ones a
     * branch chose to ignore.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        switch (type) {
            case 0: {
                AlertCardManager cardManager = (AlertCardManager) target;
                if (ChartDataStore.Companion.getInstance().enabled) {
                    cardManager.refreshAlerts();
                }
                return true;
            }
            case 1: {
                BloodPressureFragment bloodPressureFragment = (BloodPressureFragment) target;
                // A message whose what differs from the fragment's refreshMessage is ignored, but
                // it is still reported as handled.
                if (msg.what == bloodPressureFragment.refreshMessage) {
                    ChartScreenBinding binding = bloodPressureFragment.binding;
                    if (binding != null) {
                        CandleStickChart candleChart = binding.candleChart;
                        if (candleChart != null) {
                            // Each link of binding and chart is null-checked first, so a message
                            // that arrives after the view is gone does nothing.
                            candleChart.highlightValue(null, false);
                        }
                    }
                }
                return true;
            }
            case 2: {
                BaseLoadingFragment loadingFragment = (BaseLoadingFragment) target;
                if (msg.what == loadingFragment.dismissMessage) {
                    Fragment dialogFragment = loadingFragment.loadingDialog;
                    // The dialog is closed only while it is attached; when isAdded is false, the
                    // dialog is left alone.
                    if (dialogFragment != null && dialogFragment.isAdded()) {
                        LoadingAnimationDialog loadingDialog = loadingFragment.loadingDialog;
                        if (loadingDialog != null) {
                            loadingDialog.close();
                        }
                    }
                }
                return true;
            }
            case 3: {
                HeartDataDetailsScreen screen = (HeartDataDetailsScreen) target;
                // Unlike type 2, this branch does not compare msg.what, so any message sent to
                // this handler closes the dialog.
                Fragment dialogFragment = screen.loadingDialog;
                if (dialogFragment != null && dialogFragment.isAdded()) {
                    LoadingAnimationDialog loadingDialog = screen.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.close();
                    }
                }
                return true;
            }
            case 4:
                ((RecordPickerModel) target).levelLiveData.setValue(PressureLevel.DEFAULT.value);
                return true;
            default: {
                ChartDataStore store = (ChartDataStore) target;
                MediaPlayer mediaPlayer = store.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    // Clearing the field after release stops a later message from calling stop on
                    // the released player, which throws IllegalStateException.
                    store.mediaPlayer = null;
                }
                // Called even when no player was held, so the release notice goes out on every
                // message of this type.
                ChartDataStore.onPlaybackReleased();
                return true;
            }
        }
    }
}
