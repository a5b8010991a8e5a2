package app.health.viewmodel;

import app.base.Navigator;

/** The automatic heart-rate measurement screen's view model. */
public final class ProgressModel extends Navigator {
}
