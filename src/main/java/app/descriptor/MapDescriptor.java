/*
 * Four shared instances, MAP, MAP_KEY, MAP_VALUE and ENUM, are created once when the class loads.
 * Each goes through ContainerDescriptor with the argument 14, so they differ by reference rather
 * than by that argument.
 */
package app.descriptor;

public final class MapDescriptor extends ContainerDescriptor {
    public static final MapDescriptor ENUM;
    public static final MapDescriptor MAP;
    public static final MapDescriptor MAP_KEY;
    public static final MapDescriptor MAP_VALUE;

    static {
        MAP = new MapDescriptor(14);
        MAP_KEY = new MapDescriptor(14);
        MAP_VALUE = new MapDescriptor(14);
        ENUM = new MapDescriptor(14);
    }

    public MapDescriptor(int v) {
        super(v);
    }
}
