package uistate;

/** The prompts the blood-sugar record screen is asked to show: replace the readings at the same time, discard the changes, the reading's range info. */
public enum ScreenEvent {
    CONFIRM_REPLACE,
    CONFIRM_DISCARD,
    SHOW_TREND_INFO
}
