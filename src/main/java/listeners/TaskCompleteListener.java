package listeners;

import alert.ScheduleGate;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import strings.StringDecoder;

/**
 * Runs when Remote Config's fetch ends (AlertCardManager.startSync): the alert rules are read from
 * it and stored (ScheduleGate.parseRules). Their key is hidden like the app's other keys.
 */
public final class TaskCompleteListener implements OnCompleteListener<Boolean> {
    public final ScheduleGate gate;
    public final int kind;

    public TaskCompleteListener(ScheduleGate gate, int kind) {
        this.gate = gate;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        ScheduleGate.parseRules(FirebaseRemoteConfig.getInstance().getString(StringDecoder.decode("")));
    }
}
