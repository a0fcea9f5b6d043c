/*
 * Nine shared instances, eight named for primitive kinds plus UNIT, all created once when the
 * class loads and passed through AbstractDescriptor to ComposeUtils.
 */
package app.descriptor;

public final class ObjectDescriptor extends AbstractDescriptor {
    public static final ObjectDescriptor BOOL;
    public static final ObjectDescriptor BYTE;
    public static final ObjectDescriptor CHAR;
    public static final ObjectDescriptor DOUBLE;
    public static final ObjectDescriptor FLOAT;
    public static final ObjectDescriptor INT;
    public static final ObjectDescriptor LONG;
    public static final ObjectDescriptor SHORT;
    public static final ObjectDescriptor UNIT;

    static {
        INT = new ObjectDescriptor(14);
        LONG = new ObjectDescriptor(14);
        FLOAT = new ObjectDescriptor(14);
        DOUBLE = new ObjectDescriptor(14);
        SHORT = new ObjectDescriptor(14);
        BYTE = new ObjectDescriptor(14);
        CHAR = new ObjectDescriptor(14);
        BOOL = new ObjectDescriptor(14);
        UNIT = new ObjectDescriptor(14);
    }

    public ObjectDescriptor(int v) {
        super(v);
    }
}
