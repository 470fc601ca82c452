package com.facebook.ads.internal.a;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;

import java.util.Map;

/**
 * Makes the action for an ad action URI: fbad://open_link?link=... opens the link,
 * fbad://request?type=...&priority=... sends an event, and a plain web link is opened.
 */
public class c {
    @Nullable
    public static b a(Context context, com.facebook.ads.internal.s.c eventManager, String placementId, Uri uri,
            Map<String, String> params) {
        return a(context, eventManager, placementId, uri, params, false, false);
    }

    @Nullable
    public static b a(Context context, com.facebook.ads.internal.s.c eventManager, String placementId, Uri uri,
            Map<String, String> params, boolean isInternal, boolean unused) {
        // A URI with no scheme, such as a relative one, gives no action, and so does a null URI.
        if (uri == null || uri.getScheme() == null) {
            return null;
        }
        if (!"fbad".equals(uri.getScheme())) {
            Uri link = new Uri.Builder().scheme("fbad").authority("open_link")
                    .appendQueryParameter("link", uri.toString()).build();
            return new OpenUrlAction(context, eventManager, placementId, link, params, new m(isInternal));
        }
        String authority = uri.getAuthority();
        if ("open_link".equals(authority)) {
            return new OpenUrlAction(context, eventManager, placementId, uri, params, new m(isInternal));
        }
        if ("request".equals(authority)) {
            return new RequestAction(context, eventManager, placementId, uri, params);
        }
        // An fbad URI with any other authority gives no action.
        return null;
    }

    /**
     * Whether an fbad action of this authority takes the user out of the ad.
     */
    public static boolean a(String authority) {
        return "open_link".equals(authority);
    }
}
