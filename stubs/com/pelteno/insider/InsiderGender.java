// Stand-in for the Insider SDK's InsiderGender (com.pelteno.insider; the SDK is not served by Maven Central).
package com.pelteno.insider;

public enum InsiderGender {
    MALE,
    FEMALE,
    OTHER
}
