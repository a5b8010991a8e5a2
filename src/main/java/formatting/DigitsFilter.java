/*
 * Strips every non-digit character from text typed or pasted into a field.
 */
package formatting;

import android.text.InputFilter;
import android.text.Spanned;

/** Lets only digits into a text field. */
public final class DigitsFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isDigit(c)) {
                kept.append(c);
            }
        }
        // Null keeps an all-digit input unchanged; otherwise only its digits go in, so pasting
        // "a1b2" inserts "12".
        return kept.length() == end - start ? null : kept;
    }
}
