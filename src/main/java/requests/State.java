package requests;

/** The state of a Request: whether it is enabled. */
public class State {
    public boolean enabled;

    public void reset() {
        enabled = false;
    }
}
