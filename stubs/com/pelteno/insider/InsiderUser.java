// Stand-in for the Insider SDK's InsiderUser (com.pelteno.insider; the SDK is not served by Maven Central).
package com.pelteno.insider;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The current user's profile as the SDK would send it. No network: the values are kept in memory
 * and can be read back with getAttributes()/getIdentifiers()/isLoggedIn(). Setters return this.
 */
public class InsiderUser {
    private final Map<String, Object> attributes = new HashMap<>();
    private Map<String, String> identifiers = Collections.emptyMap();
    private boolean loggedIn;

    InsiderUser() {
    }

    public InsiderUser setName(String name) {
        return put("name", name);
    }

    public InsiderUser setSurname(String surname) {
        return put("surname", surname);
    }

    public InsiderUser setEmail(String email) {
        return put("email", email);
    }

    public InsiderUser setPhoneNumber(String phoneNumber) {
        return put("phone_number", phoneNumber);
    }

    public InsiderUser setBirthday(Date birthday) {
        return put("birthday", birthday);
    }

    public InsiderUser setGender(InsiderGender gender) {
        return put("gender", gender);
    }

    public InsiderUser setLanguage(String language) {
        return put("language", language);
    }

    public InsiderUser setLocale(String locale) {
        return put("locale", locale);
    }

    public InsiderUser setEmailOptin(boolean optin) {
        return put("email_optin", optin);
    }

    public InsiderUser setSMSOptin(boolean optin) {
        return put("sms_optin", optin);
    }

    public InsiderUser setPushOptin(boolean optin) {
        return put("push_optin", optin);
    }

    public InsiderUser setWhatsappOptin(boolean optin) {
        return put("whatsapp_optin", optin);
    }

    public InsiderUser setCustomAttributeWithString(String key, String value) {
        return put(key, value);
    }

    public InsiderUser setCustomAttributeWithBoolean(String key, boolean value) {
        return put(key, value);
    }

    public InsiderUser setCustomAttributeWithDate(String key, Date value) {
        return put(key, value);
    }

    /** Ties the profile to these ids. */
    public synchronized void login(InsiderIdentifiers insiderIdentifiers) {
        identifiers = insiderIdentifiers == null
                ? Collections.<String, String>emptyMap()
                : new HashMap<>(insiderIdentifiers.getIdentifiers());
        loggedIn = true;
    }

    /** Forgets the ids and the profile, as after sign-out. */
    public synchronized void logout() {
        identifiers = Collections.emptyMap();
        attributes.clear();
        loggedIn = false;
    }

    public synchronized boolean isLoggedIn() {
        return loggedIn;
    }

    public synchronized Map<String, Object> getAttributes() {
        return new HashMap<>(attributes);
    }

    public synchronized Map<String, String> getIdentifiers() {
        return identifiers;
    }

    private synchronized InsiderUser put(String key, Object value) {
        if (key != null) {
            if (value == null) {
                attributes.remove(key);
            } else {
                attributes.put(key, value);
            }
        }
        return this;
    }
}
