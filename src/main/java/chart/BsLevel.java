package chart;

/** The levels of a blood-sugar reading against its condition's bounds: low, normal, mildly high, high. */
public enum BsLevel {
    LOW,
    NORMAL,
    MILD_HIGH,
    HIGH
}
