/*
 * Property that is read from a given receiver object through get(receiver), and that is also a
 * c_2.
 */
package reflect;

import qr.c_2;

public interface KProperty1 extends KPropertyBase, c_2{
    Object get(Object receiver);

}
