package com.facebook.ads.internal.view.i.c;

import android.view.View;

class l$4 implements View.OnClickListener {
    final l this$0;

    l$4(final l view) {
        this.this$0 = view;
    }

    @Override
    public void onClick(final View view) {
        // Clicks are ignored while there is no video view.
        if (l.access$7000(this.this$0) == null) {
            return;
        }
        // The four states in cases 1 to 4 all call play with the same a.a.b value. State 5 calls
        // setPlaying(true). Any other state does nothing.
        switch (l$5.a[l.access$7100(this.this$0).getState().ordinal()]) {
            case 1:
            case 2:
            case 3:
            case 4:
                l.access$7200(this.this$0).play(com.facebook.ads.internal.view.i.a.a.b);
                return;
            case 5:
                l.access$7300(this.this$0).setPlaying(true);
                return;
            default:
                return;
        }
    }
}
