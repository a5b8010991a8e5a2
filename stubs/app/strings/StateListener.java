// Stand-in for the ad SDK's listener of an opened link: told when the link was opened (triggered) or not.
package app.strings;

public interface StateListener {
    void onStateChanged(State state);

    enum State {
        TRIGGERED, NOT_TRIGGERED
    }
}
