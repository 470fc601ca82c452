package com.facebook.ads.internal.w.e;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a click or deep link with whatever app handles it.
 */
public class g {
    public static void a(g opener, Context context, Uri uri, String placementId) {
        opener.a(context, uri);
    }

    /**
     * Throws ActivityNotFoundException when nothing can open the link.
     */
    void a(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Starting an activity from a context that is not an Activity needs a new task, or Android
        // refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
