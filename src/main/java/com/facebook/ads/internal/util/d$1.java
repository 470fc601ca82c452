package com.facebook.ads.internal.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

final class d$1 implements Runnable {
    final Context val$a;

    d$1(Context context) {
        this.val$a = context;
    }

    @Override
    public final void run() {
        // Resolves the app's minSdkVersion once and caches it in the ad preferences
        if (d.a_3 != d.a.c) {
            int minSdk;
            SharedPreferences sharedPreferences = this.val$a.getSharedPreferences(com.facebook.ads.internal.w.f.a.a("FBAdPrefs", this.val$a), 0);
            int cachedVersion = sharedPreferences.getInt("AppMinSdkVersion", -1);
            // -1 marks a missing entry; any stored value is reused without asking the package
            // manager again.
            if (cachedVersion != -1) {
                d.b = cachedVersion;
            } else {
                if (Build.VERSION.SDK_INT >= 24) {
                    minSdk = d.d(this.val$a);
                } else {
                    minSdk = d.b(this.val$a);
                }
                d.b = minSdk;
                // commit() writes synchronously, so the value is on disk before the state is
                // marked done.
                sharedPreferences.edit().putInt("AppMinSdkVersion", minSdk).commit();
            }
            d.a_3 = d.a.c;
        }
    }
}
