/*
 * Immutable value marking a position in a selectable item by direction, offset and the item's id.
 * equals requires all three fields to match, with direction compared by identity.
 */
package ui.selection;

public final class AnchorInfo {

    public final l4.j_2 direction;
    public final int offset;
    public final long selectableId;

    public AnchorInfo(l4.j_2 direction, int offset, long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnchorInfo)) {
            return false;
        }
        AnchorInfo anchorInfo = (AnchorInfo) obj;
        // Direction is compared by reference, not with equals.
        if (this.direction != anchorInfo.direction) {
            return false;
        }
        if (this.offset != anchorInfo.offset) {
            return false;
        }
        return this.selectableId == anchorInfo.selectableId;
    }

    public final int hashCode() {
        // Uses the same three fields equals compares: the direction hash times 31 and the offset
        // go through a_2.s, then the id's Long hash is added.
        return Long.hashCode(this.selectableId) + com.google.android.gms.internal.mlkit_vision_barcode_bundled.a_2.s(this.offset, this.direction.hashCode() * 31, 31);
    }

    public final String toString() {
        return "AnchorInfo(direction=" + this.direction + ", offset=" + this.offset + ", selectableId=" + this.selectableId + ')';
    }
}
