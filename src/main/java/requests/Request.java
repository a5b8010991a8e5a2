package requests;

/** A request with its state, as AppUtilsKt.enableAndReset reads it (its only use). */
public class Request {
    public final State state = new State();
}
