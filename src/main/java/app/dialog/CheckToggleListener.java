package app.dialog;

import android.view.View;

import app.alarm.Alarm;
import app.ui.binding.WheelBaseBinding;

public final class CheckToggleListener implements View.OnClickListener {

    public final int action;
    public final AlarmEditDialog holder;


    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Alarm alarm = holder.alarm;
                if (alarm != null) {
                    AlarmEditDialog.Listener listener = holder.listener;
                    if (listener != null) {
                        listener.onAlarmConfirmed(alarm);
                    }
                }
                return;
            }
            default:
                ((WheelBaseBinding) holder.getBinding()).
                        checkBox.setChecked(!((WheelBaseBinding) holder.getBinding()).
                                checkBox.isChecked());
                if (holder.alarm != null) {
                    holder.alarm.checked = ((WheelBaseBinding) holder.getBinding()).
                            checkBox.isChecked();
                }
                return;
        }
    }

    public CheckToggleListener(AlarmEditDialog holder, int action) {
        this.action = action;
        this.holder = holder;
    }

}
