package app.base;

import android.content.Intent;
import android.os.Looper;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import analytics.EventLabel;
import com.health.app.obvalin.helper.ActivityHelper;
import navigation.NavigationEvent;
import strings.StringDecoder;
import types.ThemeKind;

/** The base view model: its screen (BaseScreen, BaseFragment) carries out what resultEvent asks. */
public class Navigator extends ViewModel {
    public final MutableLiveData<NavigationEvent> resultEvent = new MutableLiveData<>();
    /** Where the screen was opened from (a ThemeKind value), read from its intent. */
    public int themeKind;

    public void startScreen(Intent intent, Class<?> cls, boolean finish) {
        send(new NavigationEvent(intent, cls, finish, null));
    }

    public void closeScreen(ActivityResult result) {
        send(new NavigationEvent(null, null, true, result));
    }

    /** The screen's intent, at its start and on each new intent. */
    public void onNewIntent(Intent intent) {
        themeKind = intent.getIntExtra(StringDecoder.decode(""), themeKind);
    }

    /** The analytics label of where the screen was opened from. */
    public EventLabel eventParams() {
        return themeKind == ThemeKind.LAUNCHER.value || themeKind == ThemeKind.RESTART.value
                ? EventLabel.FROM_LAUNCHER : EventLabel.FROM_OTHER;
    }

    /** The analytics label of how the app was running when the screen opened: started by it, or already open. */
    public EventLabel getLaunchState() {
        return ActivityHelper.getInstance().count() <= 1 ? EventLabel.START : EventLabel.ACTIVE;
    }

    private void send(NavigationEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            resultEvent.setValue(event);
        } else {
            resultEvent.postValue(event);
        }
    }

    /** startScreen with Kotlin's default finish = false (mask: the defaulted parameters). */
    public static void navigate(Navigator model, Intent intent, Class<?> cls, int mask) {
        model.startScreen(intent, cls, false);
    }
}
