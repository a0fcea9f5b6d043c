/*
 * Marker for context elements that intercept continuations; adds nothing to Element.
 */
package app.coroutines;

public interface ContinuationInterceptor extends Element {

}
