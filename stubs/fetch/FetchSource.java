// Stand-in for the Facebook SDK's model fetch source (fetch.FetchSource in the code).
package fetch;

public final class FetchSource {
}
