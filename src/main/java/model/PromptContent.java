package model;

import java.io.Serializable;

/**
 * What an AdPromptDialog shows: its message, its kind (PromptType value), the background of the
 * confirm button (a blue one for saving, a red one for deleting), and the texts of the cancel
 * (left) and confirm (right) buttons.
 */
public final class PromptContent implements Serializable {
    public final String message;
    public final int type;
    public final int confirmBackground;
    public final String cancelText;
    public final String confirmText;

    public PromptContent(String message, int type, int confirmBackground, String cancelText, String confirmText) {
        this.message = message;
        this.type = type;
        this.confirmBackground = confirmBackground;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }
}
