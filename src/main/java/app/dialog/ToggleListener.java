/*
 * Handles single-choice clicks for a ColorStateAdapter. Tapping a ToggleItem row checks it,
 * unchecks every other ToggleItem, and rebinds only the previously checked row and the tapped row.
 */
package app.dialog;

import strings.StringDecoder;

import app.recycler.ColorStateAdapter;

public final class ToggleListener implements navigator.RecyclerItemClickCallback {
    public final ColorStateAdapter adapter;

    public ToggleListener(ColorStateAdapter colorStateAdapter) {
        this.adapter = colorStateAdapter;
    }

    @Override
    public final void onItemClick(int position, Object it) {
        ColorStateAdapter colorStateAdapter = this.adapter;
        if (colorStateAdapter.items.get(position) instanceof pickers.ToggleItem) {
            Object obj = colorStateAdapter.items.get(position);
            kotlin.jvm.internal.Intrinsics.checkNotNull(obj, StringDecoder.decode(""));
            pickers.ToggleItem toggleItem = (pickers.ToggleItem) obj;
            // Check the tapped item, uncheck the others and remember the previous one
            int index = 0;
            int previousIndex = 0;
            for (Object element : colorStateAdapter.items) {
                if (element instanceof pickers.ToggleItem) {
                    if (((pickers.ToggleItem) element).checked) {
                        // Read before this row's flag is rewritten. It stays 0 when nothing was
                        // checked, and row 0 is then refreshed. For example, tapping row 2 while
                        // row 0 is checked refreshes rows 0 and 2.
                        previousIndex = index;
                    }
                    ((pickers.ToggleItem) element).checked = index == position;
                }
                index++;
            }
            colorStateAdapter.notifyItemChanged(previousIndex);
            colorStateAdapter.notifyItemChanged(position);
        }
    }
}
