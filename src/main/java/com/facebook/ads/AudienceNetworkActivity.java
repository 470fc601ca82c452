package com.facebook.ads;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.ads.internal.view.a_2;
import com.facebook.ads.internal.view.e.a.e;

/**
 * Shows a full-screen carousel ad: its view is built from the intent ("ad_data_bundle") and
 * follows the activity's pause, resume, saved state and end; rotation reaches the view as a
 * configuration change.
 */
public class AudienceNetworkActivity extends Activity {
    private e adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view callbacks are left empty, so this activity does nothing when the view raises
        // an event or asks to open a link.
        adView = new e(this, com.facebook.ads.internal.s.d.a(this), null, new a_2.a() {
            @Override
            public void a(String event) {
            }

            @Override
            public void a(String token, boolean fromNative, com.facebook.ads.internal.view.a.b listener) {
            }
        });
        setContentView(adView);
        // Called after setContentView, once the view is the content. savedInstanceState is null on
        // a first start.
        adView.a(getIntent(), savedInstanceState, this);
    }

    @Override
    protected void onPause() {
        // The view pauses before the activity does. On resume, the view resumes only after
        // super.onResume.
        adView.a_(false);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adView.b(false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        adView.a(outState);
    }

    @Override
    protected void onDestroy() {
        // The view's onDestroy runs before the activity's own.
        adView.onDestroy();
        super.onDestroy();
    }
}
