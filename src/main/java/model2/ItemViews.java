/*
 * Groups the views of one item row so they can be passed around and compared as a unit. equals and
 * hashCode go field by field, and Android views keep Object identity equality. Two ItemViews are
 * therefore equal only when they hold the very same view instances. toString concatenates each
 * view's own string form between decoded separators.
 */
package model2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

import strings.StringDecoder;

public final class ItemViews {

    /**
     * The fields are typed more broadly than the constructor parameters (ViewGroup for
     * LinearLayout, View for AppCompatImageView, Button for AppCompatButton). Reassigning a field
     * can therefore store any subtype of those types.
     */
    public ViewGroup layout;
    public View indicator;
    public View icon;
    public FrameLayout iconContainer;
    public TextView titleView;
    public TextView subtitleView;
    public FrameLayout actionContainer;
    public Button actionButton;


    public ItemViews(LinearLayout layout,
                     View indicatorView,
                     AppCompatImageView iconView,
                     FrameLayout iconContainer,
                     TextView titleView,
                     TextView subtitleView,
                     FrameLayout actionContainer,
                     AppCompatButton actionButton) {

        this.layout = layout;
        this.indicator = indicatorView;
        this.icon = iconView;
        this.iconContainer = iconContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionContainer = actionContainer;
        this.actionButton = actionButton;
    }

    public final String toString() {
        // Each view is appended through its own toString, in field order, and the text ends with
        // ')'.
        return dataclass.DataClassHelper.builderOf(StringDecoder.decode("")).append(this.layout).append(StringDecoder.decode("")).append(this.indicator).append(StringDecoder.decode("")).append(this.icon).append(StringDecoder.decode("")).append(this.iconContainer).append(StringDecoder.decode("")).append(this.titleView).append(StringDecoder.decode("")).append(this.subtitleView).append(StringDecoder.decode("")).append(this.actionContainer).append(StringDecoder.decode("")).append(this.actionButton).append(')').toString();
    }

    /**
     * Every view field is checked with Intrinsics.areEqual, so null fields match nulls. Any other
     * pair matches only when it is the same instance.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemViews)) {
            return false;
        }
        ItemViews itemViews = (ItemViews) other;
        if (!Intrinsics.areEqual(this.layout, itemViews.layout)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.indicator, itemViews.indicator)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, itemViews.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconContainer, itemViews.iconContainer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleView, itemViews.titleView)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitleView, itemViews.subtitleView)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionContainer, itemViews.actionContainer)) {
            return false;
        }
        return Intrinsics.areEqual(this.actionButton, itemViews.actionButton);
    }

    public final int hashCode() {
        // layout, indicator and icon are hashed without null checks, so those three must be
        // non-null. The remaining five may be null and then count as 0.
        int result = this.layout.hashCode();
        int result2 = this.indicator.hashCode();
        // Each step multiplies the running total by 31 before adding the next hash. For example,
        // layout hash 1 and indicator hash 2 give (2 + 31) * 31 = 1023 before icon is added.
        int hashCode = (result2 + (result * 31)) * 31;
        int hashCode2 = this.icon.hashCode();
        int result3 = (hashCode2 + hashCode) * 31;
        FrameLayout frameLayout = this.iconContainer;
        int result4 = (result3 + (frameLayout == null ? 0 : frameLayout.hashCode())) * 31;
        TextView textView = this.titleView;
        int result5 = (result4 + (textView == null ? 0 : textView.hashCode())) * 31;
        TextView textView2 = this.subtitleView;
        int result6 = (result5 + (textView2 == null ? 0 : textView2.hashCode())) * 31;
        FrameLayout frameLayout2 = this.actionContainer;
        int result7 = (result6 + (frameLayout2 == null ? 0 : frameLayout2.hashCode())) * 31;
        Button button = this.actionButton;
        return result7 + (button != null ? button.hashCode() : 0);
    }
}
