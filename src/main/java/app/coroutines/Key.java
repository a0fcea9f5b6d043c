/*
 * Empty marker type passed to get and minusKey to find or drop context entries.
 */
package app.coroutines;

public interface Key {

}
