package com.health.app.obvalin.view.page;

import app.health.viewmodel.StatusViewModel;
import app.ui.binding.EditTextBinding;
import base.BaseScreen;
import com.health.app.obvalin.R;

/** Feedback: a text field and a send button, both handled by the binding with the view model's message. */
public final class FeedbackScreen extends BaseScreen<EditTextBinding, StatusViewModel> {
    public FeedbackScreen() {
        super(StatusViewModel.class, R.layout.activity_input, 4);
    }

    @Override
    public final void initViews() {
    }
}
