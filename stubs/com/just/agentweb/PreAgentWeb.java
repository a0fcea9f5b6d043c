// Stand-in for com.just.agentweb.PreAgentWeb (AgentWeb library, served on JitPack only, not by
// Maven Central): a built AgentWeb whose page is not loaded yet.
package com.just.agentweb;

public class PreAgentWeb {
    private final AgentWeb agentWeb;
    private boolean ready;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    /** Sets the WebView up in its parent (once). */
    public PreAgentWeb ready() {
        if (!ready) {
            agentWeb.ready();
            ready = true;
        }
        return this;
    }

    /** Loads url (nothing when it is null or empty) and returns the AgentWeb. */
    public AgentWeb go(String url) {
        ready();
        return agentWeb.go(url);
    }
}
