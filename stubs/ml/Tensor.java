// Stand-in for the Facebook SDK's tensor (ml.Tensor in the code): its shape and as many floats as the shape holds.
package ml;

public final class Tensor {
    public final int[] shape;
    public final float[] data;

    public Tensor(int[] shape) {
        this.shape = shape;
        int size = 1;
        for (int extent : shape) {
            size *= extent;
        }
        this.data = new float[size];
    }
}
