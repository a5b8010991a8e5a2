// Stand-in for an SDK event listener pair (events.EventHub in the code): the listener each event is handed to.
package events;

public final class EventHub {
    public interface Listener {
        void forwardToBoth(Event event);
    }
}
