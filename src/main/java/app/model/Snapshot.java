/*
 * Immutable aggregate of a stamp, four integers and fourteen component objects, with value
 * equality, hashing and a text form across all nineteen fields in declaration order. Every
 * component may be null: equals compares components with the null-safe Intrinsics.areEqual, and
 * hashCode counts a null as 0. A second constructor lets callers omit the stamp, which is then 0.
 */
package app.model;

import strings.StringDecoder;

public final class Snapshot {

    public final long stamp;
    public final int width;
    public final int height;
    public final int depth;
    public final int layer;
    public final ShortMarkedText background;
    public final ShortMarkedText foreground;
    public final Badge border;
    public final PlainMarkedText shadow;
    public final PlainMarkedText overlay;
    public final MarkedText frame;
    public final AnnotatedText icon;
    public final ScriptedText badge;
    public final ScheduleItem caption;
    /**
     * Despite its name, this field holds the Token argument, and the next field, token, holds the
     * Tile argument.
     */
    public final Token tile;
    public final Tile token;
    public final TaggedText label;
    public final MarkedText cell;
    public final AlignInfo marker;

    /**
     * Arguments map to fields in order, with three exceptions: the Token parameter is stored in
     * tile and the Tile parameter in token, partFive becomes overlay, and layoutInfo becomes cell.
     */
    public Snapshot(long j, int i, int i2, int i3, int i4, ShortMarkedText backgroundVar, ShortMarkedText foregroundVar, Badge borderVar, PlainMarkedText shadowVar, PlainMarkedText partFive, MarkedText markedText, AnnotatedText annotatedText, ScriptedText scriptedText, ScheduleItem scheduleItem, Token token, Tile tile, TaggedText taggedText, MarkedText layoutInfo, AlignInfo alignInfo) {
        this.stamp = j;
        this.width = i;
        this.height = i2;
        this.depth = i3;
        this.layer = i4;
        this.background = backgroundVar;
        this.foreground = foregroundVar;
        this.border = borderVar;
        this.shadow = shadowVar;
        this.overlay = partFive;
        this.frame = markedText;
        this.icon = annotatedText;
        this.badge = scriptedText;
        this.caption = scheduleItem;
        this.tile = token;
        this.token = tile;
        this.label = taggedText;
        this.cell = layoutInfo;
        this.marker = alignInfo;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(strings.StringDecoder.decode(""));
        dataclass.DataClassHelper.appendLong(sb, this.stamp, "");
        dataclass.DataClassHelper.appendInt(sb, this.width, "");
        dataclass.DataClassHelper.appendInt(sb, this.height, "");
        dataclass.DataClassHelper.appendInt(sb, this.depth, "");
        dataclass.DataClassHelper.appendInt(sb, this.layer, "");
        // StringBuilder.append(Object) writes "null" for a missing component, so toString does not
        // fail on null fields. Each present component supplies its own toString text.
        sb.append(this.background);
        sb.append(strings.StringDecoder.decode(""));
        sb.append(this.foreground);
        sb.append(strings.StringDecoder.decode(""));
        sb.append(this.border);
        sb.append(strings.StringDecoder.decode(""));
        sb.append(this.shadow);
        sb.append(strings.StringDecoder.decode(""));
        sb.append(this.overlay);
        sb.append(strings.StringDecoder.decode(""));
        sb.append(this.frame);
        sb.append(strings.StringDecoder.decode(""));
        sb.append(this.icon);
        sb.append(strings.StringDecoder.decode(""));
        sb.append(this.badge);
        sb.append(strings.StringDecoder.decode(""));
        sb.append(this.caption);
        sb.append(strings.StringDecoder.decode(""));
        sb.append(this.tile);
        sb.append(strings.StringDecoder.decode(""));
        sb.append(this.token);
        sb.append(strings.StringDecoder.decode(""));
        sb.append(this.label);
        sb.append(strings.StringDecoder.decode(""));
        sb.append(this.cell);
        sb.append(strings.StringDecoder.decode(""));
        sb.append(this.marker);
        sb.append(')');
        return sb.toString();
    }

    public Snapshot(int i, int i2, int i3, int i4, ShortMarkedText backgroundVar, ShortMarkedText foregroundVar, Badge borderVar, PlainMarkedText shadowVar, PlainMarkedText partFive, MarkedText markedText, AnnotatedText annotatedText, ScriptedText scriptedText, ScheduleItem scheduleItem, Token token, Tile tile, TaggedText taggedText, MarkedText layoutInfo, AlignInfo alignInfo) {
        // Delegates with stamp 0 and passes every other argument through in the same order.
        this(0L, i, i2, i3, i4, backgroundVar, foregroundVar, borderVar, shadowVar, partFive, markedText, annotatedText, scriptedText, scheduleItem, token, tile, taggedText, layoutInfo, alignInfo);

    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Snapshot)) {
            return false;
        }
        Snapshot snapshot = (Snapshot) obj;
        // The primitive fields are checked first and then the components in declaration order. The
        // first mismatch returns false, so later fields are not compared.
        if (this.stamp != snapshot.stamp) {
            return false;
        }
        if (this.width != snapshot.width) {
            return false;
        }
        if (this.height != snapshot.height) {
            return false;
        }
        if (this.depth != snapshot.depth) {
            return false;
        }
        if (this.layer != snapshot.layer) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.background, snapshot.background)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.foreground, snapshot.foreground)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.border, snapshot.border)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.shadow, snapshot.shadow)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.overlay, snapshot.overlay)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.frame, snapshot.frame)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.icon, snapshot.icon)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.badge, snapshot.badge)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.caption, snapshot.caption)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tile, snapshot.tile)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.token, snapshot.token)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.label, snapshot.label)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cell, snapshot.cell)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.marker, snapshot.marker)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.stamp;
        // The stamp is folded to an int by XORing its high and low halves. Then width, height,
        // depth and layer are each added after the running value is multiplied by 31. The result
        // is multiplied by 31 once more, ready for the first component.
        int i = ((((((((((int) ((j >>> 32) ^ j)) * 31) + this.width) * 31) + this.height) * 31) + this.depth) * 31) + this.layer) * 31;
        ShortMarkedText backgroundVar = this.background;
        int i2 = 0;
        // From here, each component adds its hashCode, or 0 when null, after the running value is
        // multiplied by 31. For example, with stamp, width, height and depth 0 and layer 1, i is
        // 31. A null background then gives (31 + 0) * 31 = 961, and a null foreground leaves
        // hashCode2 at 961.
        int hashCode = ((i + (backgroundVar == null ? 0 : backgroundVar.hashCode())) * 31);

        ShortMarkedText foregoundVar = this.foreground;
        int hashCode2 = hashCode + (foregoundVar == null ? 0 : foregoundVar.hashCode());

        Badge borderVar = this.border;
        int hashCode3 = ((hashCode2 * 31)) + (borderVar == null ? 0 : borderVar.hashCode());

        PlainMarkedText shadowVar = this.shadow;
        int hashCode4 = ((hashCode3 * 31)) + (shadowVar == null ? 0 : shadowVar.hashCode());

        PlainMarkedText overlayVar = this.overlay;
        int hashCode5 = (hashCode4 * 31) + (overlayVar == null ? 0 : overlayVar.hashCode());

        MarkedText frameVar = this.frame;
        int hashCode6 = (hashCode5 * 31) + (frameVar == null ? 0 : frameVar.hashCode());

        AnnotatedText iconVar = this.icon;
        int hashCode7 = (hashCode6 * 31) + (iconVar == null ? 0 : iconVar.hashCode());

        ScriptedText badgeVar = this.badge;
        int hashCode8 = (hashCode7 * 31) + (badgeVar == null ? 0 : badgeVar.hashCode());

        ScheduleItem captionVar = this.caption;
        int hashCode9 = (hashCode8 * 31) + (captionVar == null ? 0 : captionVar.hashCode());

        Token tileVar = this.tile;
        int hashCode10 = (hashCode9 * 31) + (tileVar == null ? 0 : tileVar.hashCode());

        Tile tokenVar = this.token;
        int hashCode11 = (hashCode10 * 31) + (tokenVar == null ? 0 : tokenVar.hashCode());

        TaggedText labelVar = this.label;
        int hashCode12 = (hashCode11 * 31) + (labelVar == null ? 0 : labelVar.hashCode());

        MarkedText cellVar = this.cell;
        int hashCode13 = (hashCode12 * 31) + (cellVar == null ? 0 : cellVar.hashCode());

        AlignInfo markerVar = this.marker;

        // marker contributes its value field directly rather than its hashCode. i2 stays 0, so a
        // null marker adds 0, like the other components.
        return (hashCode13 * 31) + (markerVar == null ? i2 : markerVar.value);
    }
}
