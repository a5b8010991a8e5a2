package app.health.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.Navigator;

/** The guide pages' view model: the page shown, its button's text, and whether the guide is done. */
public final class StatsViewModel extends Navigator {
    public final MutableLiveData<Integer> countLive = new MutableLiveData<>(0);
    public final MutableLiveData<String> labelLive = new MutableLiveData<>();
    public final MutableLiveData<Boolean> flagLive = new MutableLiveData<>(Boolean.FALSE);
}
