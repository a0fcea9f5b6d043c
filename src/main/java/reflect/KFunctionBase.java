/*
 * Marker interface joining d_2 with Annotated; it declares no members of its own.
 */
package reflect;

import reflect.d_2;

public interface KFunctionBase extends d_2, Annotated{}
