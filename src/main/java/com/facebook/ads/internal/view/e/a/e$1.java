package com.facebook.ads.internal.view.e.a;

import java.util.HashMap;
import java.util.Map;

/**
 * The carousel screen has been viewable long enough: its impression is logged with the
 * viewability and touch data.
 */
class e$1 extends com.facebook.ads.internal.x.a.a_2 {
    final e a;

    e$1(e view) {
        this.a = view;
    }

    @Override
    public void a() {
        Map<String, String> extraData = new HashMap<>();
        e.access$7400(a).a(extraData);
        extraData.put("touch", com.facebook.ads.internal.util.k.a(e.access$6900(a).e()));
        e.access$7000(a, extraData);
    }
}
