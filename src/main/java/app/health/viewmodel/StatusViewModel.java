/*
 * Navigator that exposes one observable message string, starting with no value.
 */
package app.health.viewmodel;
import app.base.Navigator;

import androidx.lifecycle.MutableLiveData;


public final class StatusViewModel extends Navigator {
    public MutableLiveData<String> message = new MutableLiveData<>();
}
