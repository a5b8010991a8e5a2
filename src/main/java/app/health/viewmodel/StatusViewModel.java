package app.health.viewmodel;

import androidx.lifecycle.Raw_2;
import base.Navigator;

public final class StatusViewModel extends Navigator {
    public Raw_2<String> message = new Raw_2<>();
}
