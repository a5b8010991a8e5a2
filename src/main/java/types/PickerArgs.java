package types;

import java.io.Serializable;

/** What a picker dialog opens with: whether it is shown on its own (primary) and the value it starts at. */
public final class PickerArgs implements Serializable {
    public final boolean primary;
    public int value;

    public PickerArgs(boolean primary, int value) {
        this.primary = primary;
        this.value = value;
    }
}
