/*
 * Lets a list adapter report a tapped row's position and item.
 */
package navigator;

public interface RecyclerItemClickCallback {
    void onItemClick(int position, Object item);
}
