/*
 * The common contract in this package: anything that can produce an Iterator.
 */
package app.sequence;

import java.util.Iterator;

public interface SequenceIterable {
	Iterator iterator();
}
