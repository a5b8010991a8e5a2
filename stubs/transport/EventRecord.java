// Stand-in for the Google datatransport runtime's event (transport.EventRecord in the code).
package transport;

public final class EventRecord {
}
