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

    /** The unit's name, as its readings show it. */
    public String label() {
        return common.AppContext.getString(this == MMOL_L ? com.health.app.obvalin.R.string.bs_unit_mmol_l
                : com.health.app.obvalin.R.string.bs_unit_mg_dl).trim();
    }
}
