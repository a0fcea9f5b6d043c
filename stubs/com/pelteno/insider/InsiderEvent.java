// Stand-in for the Insider SDK's InsiderEvent (com.pelteno.insider; the SDK is not served by Maven Central).
package com.pelteno.insider;

import java.util.HashMap;
import java.util.Map;

/** A custom event: parameters are added, then build() records it with Insider. */
public class InsiderEvent {
    private final String name;
    private final Map<String, Object> parameters = new HashMap<>();

    InsiderEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public InsiderEvent addParameterWithString(String key, String value) {
        parameters.put(key, value);
        return this;
    }

    public InsiderEvent addParameterWithInt(String key, int value) {
        parameters.put(key, value);
        return this;
    }

    public InsiderEvent addParameterWithBoolean(String key, boolean value) {
        parameters.put(key, value);
        return this;
    }

    public Map<String, Object> getParameters() {
        return new HashMap<>(parameters);
    }

    public void build() {
        Insider.Instance.record(this);
    }
}
