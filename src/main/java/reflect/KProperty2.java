/*
 * Property interface that adds e_2 to KPropertyBase and has no members of its own.
 */
package reflect;

import qr.e_2;

public interface KProperty2 extends KPropertyBase, e_2{}
