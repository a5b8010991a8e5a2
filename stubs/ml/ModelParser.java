// Stand-in for the Facebook SDK's model parser (ml.ModelParser in the code), the crash shield's key.
package ml;

public final class ModelParser {
}
