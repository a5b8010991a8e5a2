package config;

/** The two units of blood sugar. Values are kept in the unit they were entered in. */
public enum UnitSystem {
    MG_DL(0, "(18-630)"),
    MMOL_L(1, "(1.0-35.0)");

    public static final UnitSystem DEFAULT = MG_DL;

    public final int id;
    /** The range a reading in this unit may take. */
    public final String suffix;

    UnitSystem(int id, String suffix) {
        this.id = id;
        this.suffix = suffix;
    }

    /** The unit's name, as its readings show it. */
    public String label() {
        return common.AppContext.getString(this == MMOL_L ? com.health.app.obvalin.R.string.bs_unit_mmol_l
                : com.health.app.obvalin.R.string.bs_unit_mg_dl).trim();
    }
}
