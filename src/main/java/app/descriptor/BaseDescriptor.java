/*
 * Abstract type that declares Descriptor without implementing any of its methods.
 */
package app.descriptor;

public abstract class BaseDescriptor implements Descriptor {
}
