/*
 * Value describing one selection handle: which handle, its packed position, an anchor code and
 * visibility. equals and hashCode cover all four fields, with the handle compared by identity and
 * position through w2.a_2.c.
 */
package ui.selection;

public final class SelectionHandleInfo {

    public final t1.j0_2 handle;
    public final long position;
    public final int anchor;
    public final boolean visible;

    public SelectionHandleInfo(t1.j0_2 handle, long position, int anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }

    public final boolean equals(Object obj) {
        // Identity returns true at once; otherwise the type and all four fields must match.
        if (this != obj) {
            if (obj instanceof SelectionHandleInfo) {
                SelectionHandleInfo selectionHandleInfo = (SelectionHandleInfo) obj;
                if (this.handle == selectionHandleInfo.handle && w2.a_2.c(this.position, selectionHandleInfo.position) && this.anchor == selectionHandleInfo.anchor && this.visible == selectionHandleInfo.visible) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hash = unnamed.a_2.h(this.handle.hashCode() * 31, 31, this.position);
        // The anchor is hashed through u.v_2.j, and that sum is multiplied by 31 before visibility
        // is added.
        int i = (u.v_2.j(this.anchor) + hash) * 31;
        return Boolean.hashCode(this.visible) + i;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionHandleInfo(handle=");
        sb.append(this.handle);
        sb.append(", position=");
        sb.append((Object) w2.a_2.j(this.position));
        sb.append(", anchor=");
        int i = this.anchor;
        // Codes 1, 2 and 3 print as Left, Middle and Right; any other value, including 0, prints
        // as null.
        sb.append(i != 1 ? i != 2 ? i != 3 ? "null" : "Right" : "Middle" : "Left");
        sb.append(", visible=");
        sb.append(this.visible);
        sb.append(')');
        return sb.toString();
    }
}
