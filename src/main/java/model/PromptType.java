package model;

/**
 * The two kinds of confirm prompt (AdPromptDialog): SAVE asks about unsaved changes, DELETE about
 * removing a record. The values match app.constants.MeasureStatus (DISCARD 0, DELETE 1), which
 * the measurement screen turns into these prompts.
 */
public enum PromptType {
    SAVE(0),
    DELETE(1);

    /**
     * The kind whose prompt also shows a native ad. The code only names it by an obfuscated
     * constant; the unsaved-changes prompt is a guess.
     */
    public static final PromptType WITH_AD = SAVE;

    public final int value;

    PromptType(int value) {
        this.value = value;
    }
}
