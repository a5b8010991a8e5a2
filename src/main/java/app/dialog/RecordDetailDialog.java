package app.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.io.Serializable;

import app.model.BodyProfile;
import strings.StringDecoder;

/**
 * A saved BMI record at a glance: its BMI and the category it falls in (the record comes in the
 * arguments, as BMIFragment hands it over after the record screen).
 */
public final class RecordDetailDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        Serializable record = arguments != null ? arguments.getSerializable(StringDecoder.decode("")) : null;
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        if (record instanceof BodyProfile) {
            BodyProfile profile = (BodyProfile) record;
            builder.setTitle(String.valueOf(profile.bmi()));
            builder.setMessage(profile.bmiCategory().label());
        }
        builder.setPositiveButton(android.R.string.ok, null);
        return builder.create();
    }
}
