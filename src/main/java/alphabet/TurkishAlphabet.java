/*
 * Builds one static list of index characters once, when the class loads.
 */
package alphabet;

import app.ui.support.l_2;
import app.ui.support.m_2;

import java.util.ArrayList;

/**
 * Index letters: '#' followed by the alphabet letters.
 */
public abstract class TurkishAlphabet {
    /**
     * Letters follow Turkish order, with W and X placed after Z; Q is absent.
     */
    public static final ArrayList letters = m_2.Z0(android.support.v4.media.session.b_2.U('#'), l_2.l0(new Character[] {
           'A', 'B', 'C', 'Ç', 'D', 'E', 'F', 'G',
           'Ğ', 'H', 'I', 'İ', 'J', 'K', 'L', 'M',
           'N', 'O', 'Ö', 'P', 'R', 'S', 'Ş',
           'T', 'U', 'Ü', 'V', 'Y', 'Z', 'W', 'X' }));
}
