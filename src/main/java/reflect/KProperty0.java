/*
 * Property that is read through get() with no receiver, and that is also an a_2.
 */
package reflect;

import qr.a_2;

public interface KProperty0 extends KPropertyBase, a_2{
    Object get();

}
