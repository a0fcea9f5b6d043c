// Stand-in for com.just.agentweb.IAgentWebSettings (AgentWeb library, served on JitPack only, not by
// Maven Central): the settings holder of an AgentWeb page.
package com.just.agentweb;

import android.webkit.WebSettings;

public interface IAgentWebSettings<T extends WebSettings> {
    /** The settings of the hosted WebView. */
    T getWebSettings();
}
