/*
 * Callback interface with a single method that receives two int values.
 */
package app.recycler;

public interface OnItemMoveListener {
    void onMove(int i, int i2);
}
