package config;

/** The two units of blood sugar. Values are kept in the unit they were entered in. */
public enum UnitSystem {
    MG_DL(0),
    MMOL_L(1);

    public static final UnitSystem DEFAULT = MG_DL;

    public final int id;

    UnitSystem(int id) {
        this.id = id;
    }
}
