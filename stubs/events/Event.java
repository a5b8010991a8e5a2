// Stand-in for an SDK event (events.Event in the code).
package events;

public final class Event {
}
