package com.facebook.ads.internal.view.a;

import android.content.Context;

/**
 * The hide/report flow for a native ad layout that is wide but short: as k, with a compact final
 * card (small icon, no description, no footer).
 */
class h extends k {
    h(Context context, com.facebook.ads.internal.s.c eventManager, String token, int width, int height) {
        super(context, eventManager, token, width, height);
    }

    @Override
    a.a_2 h(com.facebook.ads.internal.f.c data, boolean hide) {
        // Starts from k's card and overrides only the description and the two flags.
        return super.h(data, hide).b("").b(false).e(false);
    }
}
