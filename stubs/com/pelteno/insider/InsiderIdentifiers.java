// Stand-in for the Insider SDK's InsiderIdentifiers (com.pelteno.insider; the SDK is not served by Maven Central).
package com.pelteno.insider;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The ids a user logs in to Insider with; each add returns this object for chaining. */
public class InsiderIdentifiers {
    private final Map<String, String> identifiers = new HashMap<>();

    public InsiderIdentifiers addEmail(String email) {
        return put("email", email);
    }

    public InsiderIdentifiers addPhoneNumber(String phoneNumber) {
        return put("phone_number", phoneNumber);
    }

    public InsiderIdentifiers addUserID(String userId) {
        return put("uuid", userId);
    }

    public InsiderIdentifiers addCustomIdentifier(String key, String value) {
        return put(key, value);
    }

    public Map<String, String> getIdentifiers() {
        return Collections.unmodifiableMap(identifiers);
    }

    public InsiderIdentifiers() {
    }

    private InsiderIdentifiers put(String key, String value) {
        if (value != null && !value.isEmpty()) {
            identifiers.put(key, value);
        }
        return this;
    }
}
