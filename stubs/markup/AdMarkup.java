// Stand-in for the ad SDK's ad markup (a bid's ad): its format version.
package markup;

public interface AdMarkup {
    int getVersion();
}
