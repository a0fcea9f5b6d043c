// Stand-in for com.just.agentweb.WebLifeCycle (AgentWeb library, served on JitPack only, not by
// Maven Central): forwards the host's life-cycle to its WebView.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
