// Stand-in for com.google.firebase.dynamiclinks.FirebaseDynamicLinks (Firebase Dynamic Links, not
// served by Maven Central). No network: only long links are read; short links would need the server.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Reads the deep link from a long dynamic link that opened the app: the "link" query parameter of
 * the intent's data URI (https://example.page.link/?link=https://...). The task's result is null
 * when the intent carries no such link, as the library's is for a launch without a dynamic link.
 */
public class FirebaseDynamicLinks {
    private static FirebaseDynamicLinks instance;

    protected FirebaseDynamicLinks() {
    }

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks();
        }
        return instance;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        return getDynamicLink(data);
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Uri dynamicLinkUri) {
        String link = null;
        if (dynamicLinkUri != null && dynamicLinkUri.isHierarchical()) {
            // A short link has no link parameter, so it gives null here; the library resolves it
            // through its server.
            link = dynamicLinkUri.getQueryParameter("link");
        }
        PendingDynamicLinkData result = link == null || link.isEmpty()
                ? null
                : new PendingDynamicLinkData(Uri.parse(link), System.currentTimeMillis());
        return Tasks.forResult(result);
    }
}
