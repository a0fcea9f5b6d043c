/*
 * A type that carries annotations; it declares nothing beyond Annotated.
 */
package reflect;

public interface KType extends Annotated {}
