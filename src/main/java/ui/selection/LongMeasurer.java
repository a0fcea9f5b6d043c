/*
 * Callback that returns a long for a given m_2 value and an int index.
 */
package ui.selection;

import androidx.datastore.preferences.protobuf.m_2;

public interface LongMeasurer {
    long measure(m_2 paragraphs, int index);
}
