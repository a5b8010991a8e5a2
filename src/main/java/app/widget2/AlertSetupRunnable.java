/*
 * Runnable that holds an AlertController with a content view and a button panel. When run, it
 * passes them, together with the controller's HHk field, to the static AlertController.q6MTj.
 */
package app.widget2;

import android.view.View;

import androidx.appcompat.app.AlertController;

/**
 * 对话框设置完成回调
 */
public final class AlertSetupRunnable implements Runnable {
    public final AlertController alertController;
    public final View contentView;
    public final View buttonPanel;

    public AlertSetupRunnable(AlertController alertController, View contentView, View buttonPanel) {
        this.alertController = alertController;
        this.contentView = contentView;
        this.buttonPanel = buttonPanel;
    }

    @Override
    public void run() {
        AlertController.q6MTj(alertController.HHk, contentView, buttonPanel);
    }
}
