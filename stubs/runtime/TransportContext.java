// Stand-in for the Google datatransport runtime's transport context (runtime.TransportContext in the code).
package runtime;

public final class TransportContext {
}
