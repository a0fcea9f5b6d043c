/*
 * Joins KProperty1 and KPropertyBase without new members; KPropertyBase already comes through
 * KProperty1.
 */
package reflect;

public interface KMemberFunction extends KProperty1, KPropertyBase{}
