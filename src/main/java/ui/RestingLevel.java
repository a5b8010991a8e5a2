package ui;

/** The levels of a resting heart rate: below 60 bpm, 60 to 100, above 100. */
public enum RestingLevel {
    SLOW,
    NORMAL,
    FAST;

    public static RestingLevel of(int bpm) {
        return bpm < 60 ? SLOW : bpm <= 100 ? NORMAL : FAST;
    }
}
