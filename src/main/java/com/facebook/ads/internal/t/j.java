package com.facebook.ads.internal.t;

import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

/**
 * The look of a native template: typeface, background, text and call-to-action colours, sizes.
 */
public class j {
    private Typeface a = Typeface.DEFAULT;
    private int b = 0xffffffff;
    private int c = 0xff000000;
    private int d = 0xff90949c;
    private int e = 0xff4080ff;
    private int f = 0xffffffff;
    private int g = 0xff4080ff;
    private int h = 16;
    private int i = 13;

    public Typeface a() {
        return a;
    }

    /**
     * Styles a title.
     */
    public void a(TextView view) {
        view.setTextColor(c);
        view.setTextSize(h);
        view.setTypeface(a, Typeface.BOLD);
    }

    public int b() {
        return b;
    }

    /**
     * Styles a body text.
     */
    public void b(TextView view) {
        view.setTextColor(d);
        view.setTextSize(i);
        view.setTypeface(a);
    }

    /**
     * Styles a call-to-action button.
     */
    public void c(Button button) {
        button.setTextColor(f);
        button.setTextSize(h);
        button.setTypeface(a, Typeface.BOLD);
        button.setBackgroundColor(e);
    }

    public int e() {
        return e;
    }

    public int f() {
        return f;
    }

    public int g() {
        return g;
    }

    public int i() {
        return i;
    }
}
