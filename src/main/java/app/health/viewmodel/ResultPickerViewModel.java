/*
 * Picker state for a measurement result. It holds two lists of choices, a confirmed flag that
 * starts false, and openResultManager, which sends ActionKind.BMI.value and the selected
 * BodyProfile to ResultManagerScreen through an Intent.
 */
package app.health.viewmodel;
import app.model.BodyProfile;
import types.ActionKind;
import app.base.Navigator;

import androidx.lifecycle.MutableLiveData;

import android.content.Intent;

import com.health.app.obvalin.view.page.ResultManagerScreen;
import strings.StringDecoder;

import java.util.ArrayList;

public final class ResultPickerViewModel extends Navigator {
    public boolean navigated;
    public ArrayList primaryValues;
    public ArrayList secondaryValues;
    public MutableLiveData<Boolean> confirmed;
    public MutableLiveData<BodyProfile> selectedResult = new MutableLiveData<>();
    public MutableLiveData<Boolean> visible = new MutableLiveData<>();

    public ResultPickerViewModel() {
        ArrayList arrayList = new ArrayList();
        // The bound 301 is exclusive, so each list holds the 300 strings "1" through "300".
        for (int i = 1; i < 301; i++) {
            arrayList.add(String.valueOf(i));
        }
        this.primaryValues = arrayList;
        ArrayList arrayList2 = new ArrayList();
        for (int i2 = 1; i2 < 301; i2++) {
            arrayList2.add(String.valueOf(i2));
        }
        this.secondaryValues = arrayList2;
        MutableLiveData<Boolean> confirmedState = new MutableLiveData<>();
        // confirmed starts as FALSE rather than null, so observers read a definite value from the
        // start.
        confirmedState.setValue(Boolean.FALSE);
        this.confirmed = confirmedState;
    }

    public final void openResultManager() {
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.decode(""), ActionKind.BMI.value);
        // The current selection is sent as it stands, which is null if nothing has been set.
        intent.putExtra(StringDecoder.decode(""), this.selectedResult.getValue());
        // Navigator's startScreen opens ResultManagerScreen with this intent's extras.
        startScreen(intent, ResultManagerScreen.class, true);
    }
}
