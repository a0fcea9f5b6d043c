/*
 * Marker annotation with default class retention, so reflection cannot see it.
 */
package coroutines;

public @interface SinceKotlinMarker {
}
