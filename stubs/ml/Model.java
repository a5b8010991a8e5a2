// Stand-in for the Facebook SDK's on-device model (ml.Model in the code): the tensors it is made of, and the renamed tensor keys (none).
package ml;

import java.util.HashMap;

public final class Model {
    public static final HashMap<String, String> keyMapping = new HashMap<>();

    public final HashMap<String, Tensor> tensors;

    public Model(HashMap<String, Tensor> tensors) {
        this.tensors = tensors;
    }
}
