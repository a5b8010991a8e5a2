/*
 * Shows a two-button prompt built from a PromptContent passed in the arguments. When the prompt's
 * type equals PromptType.WITH_AD's value, it also logs analytics and asks DataSyncManager to sync
 * an ad into the included layout. Factory.newInstance puts the content into the arguments bundle
 * under argKey and sets the listener, and onCreate reads the content back before bindViews fills
 * in the title and buttons. onResume attaches the stored ValidatedSession to the included page,
 * but only while that session is within its window.
 */
package app.dialog;
import navigator.BaseDialogFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;


import java.io.Serializable;

import app.obvalin.chart.DataSyncManager;
import app.ads.ValidatedSession;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;
import app.ui.binding.HeaderButtonsBinding;
import model.PromptContent;
import model.PromptType;
import strings.StringDecoder;
import com.health.app.obvalin.R;

public final class AdPromptDialog extends BaseDialogFragment<HeaderButtonsBinding> {

    /**
     * Bundle key shared by Factory.newInstance, which writes the serialized PromptContent, and
     * onCreate, which reads it back.
     */
    public static final String argKey = StringDecoder.decode("");
    public static final Factory factory = new Factory();
    public PromptContent content;
    public PromptListener listener;
    /**
     * Ad session that onResume attaches to the included page; while it is null, nothing is
     * attached.
     */
    public ValidatedSession adView;
    /**
     * Mirrors the fragment's pause state: true after onPause until the next onResume.
     */
    public boolean paused;

    public AdPromptDialog() {
        super(R.layout.dialog_common);
    }

    @Override
    public final void bindViews() {
        // With no content (no arguments, or nothing stored under argKey), nothing is bound and the
        // layout keeps its defaults.
        PromptContent content1 = content;
        if (content1 != null) {
            if (content1.type == PromptType.WITH_AD.value) {
                // Analytics and the ad sync are wrapped so that a failure there is only printed,
                // and the text and buttons below are still bound.
                try {
                    EventLogger.logEvent(StringDecoder.decode(""),
                            EventCategory.DIALOG, EventAction.DIALOG, EventLabel.AD_PROMPT);
                    DataSyncManager manager = DataSyncManager.Holder.getInstance();
                    // A new SectionPresenter wrapping this dialog is passed to the sync as its
                    // callback.
                    DataSyncManager.sync(manager, requireActivity(), StringDecoder.decode(""),
                            new SectionPresenter(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (content1.type == PromptType.WITH_AD.value) {
                EventLogger.logShow(EventCategory.DIALOG, EventAction.DIALOG,
                        StringDecoder.decode(""), null);
            }
            // The included ad area is shown only for the ad type; any other type sets it to GONE,
            // so it takes no space in the layout.
            getBinding().includedLayout.getRoot().setVisibility(content1.type == PromptType.WITH_AD.value ? View.VISIBLE : View.GONE);
            getBinding().titleText.setText(content1.message);
            // Left: cancel (grey); right: confirm, coloured by the prompt's kind.
            AppCompatButton cancelButton = getBinding().leftButton;
            cancelButton.setText(content1.cancelText);
            cancelButton.setBackgroundResource(R.drawable.bg_prompt_cancel);
            cancelButton.setOnClickListener(new DialogClickListener(2, content1, this));
            AppCompatButton confirmButton = getBinding().rightButton;
            confirmButton.setText(content1.confirmText);
            confirmButton.setBackgroundResource(content1.confirmBackground);
            confirmButton.setOnClickListener(new DialogConfirmClickListener(1, content1, this));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = getArguments();
        if (args != null) {
            // The cast assumes the stored value is a PromptContent; a missing key yields null
            // content, which bindViews then skips.
            Serializable serializable = args.getSerializable(argKey);
            content = (PromptContent) serializable;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        paused = false;
        ValidatedSession adLoader;
        ValidatedSession session = adView;
        // The session is used only when isWithinWindow returns true; if there is no session or it
        // is outside the window, the page is left as it is.
        if (session != null && (adLoader = session.isWithinWindow() ? session : null) != null) {
            LinearLayout linearLayout = getBinding().includedLayout.llPage;
            DataSyncManager.Holder.getInstance();
            DataSyncManager.attach(DataSyncManager.Holder.getInstance(), adLoader, linearLayout, false);
        }
    }

    // 提示窗口监听器接口
    public interface PromptListener {
        // 确认回调方法
        void onConfirm();

        // 取消回调方法
        void onCancel();
    }

    // 工厂类，用于创建AdPromptDialog实例
    public static final class Factory {
        // 创建AdPromptDialog实例的方法
        public static AdPromptDialog newInstance(PromptContent content, PromptListener listener) {
            // The content travels in the arguments bundle, while the listener is only a plain
            // field set here and is not part of the bundle.
            AdPromptDialog dialog = new AdPromptDialog();
            Bundle bundle = new Bundle();
            bundle.putSerializable(argKey, content);
            dialog.setArguments(bundle);
            dialog.listener = listener;
            return dialog;
        }
    }
}
