/*
 * Edits a BodyProfile's height and weight with two wheels, where a wheel index maps to value index
 * + 1. The profile from the intent, or a new one, is stored in selectedResult, and each wheel
 * change writes back into it. When confirmed turns true, the result page opens once, guarded by
 * the navigated flag.
 */
package com.health.app.obvalin.view.page;

import java.io.Serializable;

import app.health.viewmodel.ResultPickerViewModel;
import app.model.BodyProfile;
import app.ui.binding.WheelPickerBinding;
import base.BaseScreen;
import com.health.app.obvalin.R;
import strings.StringDecoder;
import wheel.ScrollListener;

/**
 * A BMI record: height on the left wheel, weight on the right (1 to 300, the view model's values);
 * the record comes with the intent or starts from the defaults. The binding saves it (confirm),
 * after which its result page opens.
 */
public final class BMIRecordScreen extends BaseScreen<WheelPickerBinding, ResultPickerViewModel> {
    public BMIRecordScreen() {
        super(ResultPickerViewModel.class, R.layout.activity_detail_page2, 4);
    }

    @Override
    public final void initViews() {
        Serializable extra = getIntent().getSerializableExtra(StringDecoder.decode(""));
        BodyProfile profile = extra instanceof BodyProfile ? (BodyProfile) extra : new BodyProfile();
        viewModel.selectedResult.setValue(profile);

        binding.leftWheel.setEntries(viewModel.primaryValues);
        // The wheel index is the value minus one, and max with 0 keeps a zero or negative stored
        // value at the first entry. For example, height 170 selects index 169, and height 0
        // selects index 0.
        binding.leftWheel.setCurrentIndex(Math.max(profile.height - 1, 0));
        binding.leftWheel.setOnWheelChangedListener(new ScrollListener() {
            @Override
            public final void onIndexChanged(int index) {
                // The same profile object is changed and set again, so observers of selectedResult
                // are notified. Nothing happens while the value is null.
                BodyProfile current = viewModel.selectedResult.getValue();
                if (current != null) {
                    current.height = index + 1;
                    viewModel.selectedResult.setValue(current);
                }
            }
        });
        binding.rightWheel.setEntries(viewModel.secondaryValues);
        binding.rightWheel.setCurrentIndex(Math.max(profile.weight - 1, 0));
        binding.rightWheel.setOnWheelChangedListener(new ScrollListener() {
            @Override
            public final void onIndexChanged(int index) {
                BodyProfile current = viewModel.selectedResult.getValue();
                if (current != null) {
                    current.weight = index + 1;
                    viewModel.selectedResult.setValue(current);
                }
            }
        });

        viewModel.confirmed.observe(this, saved -> {
            // navigated lives on the view model, so a true value delivered again to a re-created
            // screen does not open the result page twice.
            if (Boolean.TRUE.equals(saved) && !viewModel.navigated) {
                viewModel.navigated = true;
                viewModel.openResultManager();
            }
        });
    }
}
