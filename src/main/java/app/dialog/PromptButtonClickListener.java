/*
 * Click handler for DateTimePickerDialog: kind 0 dismisses the dialog, and every other kind,
 * including 1 and 2, calls the dialog's handleAction.
 */
package app.dialog;

import android.view.View;

// 按钮点击监听器
// 实现View.OnClickListener接口，处理弹窗按钮点击事件
public final class PromptButtonClickListener implements View.OnClickListener {

    public final DateTimePickerDialog owner;

    public final int kind;

    public PromptButtonClickListener(DateTimePickerDialog ad, int i) {
        this.kind = i;
        owner = ad;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                owner.dismissAllowingStateLoss();
                return;
            case 1:
                owner.handleAction();
                return;
            case 2:
                owner.handleAction();
                return;
            default:
                owner.handleAction();
                return;
        }
    }
}
