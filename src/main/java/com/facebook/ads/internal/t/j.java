/*
 * Holds fixed styling values and applies them to views: a title and a call-to-action button share
 * titleTextSize and the bold style of the typeface, while body text uses bodyTextSize and the
 * plain typeface. The getters expose the colours and body size to views that are styled elsewhere.
 */
package com.facebook.ads.internal.t;

import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

/**
 * The look of a native template: typeface, background, text and call-to-action colours, sizes.
 */
public class j {
    private Typeface typeface = Typeface.DEFAULT;
    private int backgroundColor = 0xffffffff;
    private int titleColor = 0xff000000;
    private int bodyColor = 0xff90949c;
    private int buttonColor = 0xff4080ff;
    private int buttonTextColor = 0xffffffff;
    private int buttonBorderColor = 0xff4080ff;
    private int titleTextSize = 16;
    private int bodyTextSize = 13;

    public Typeface a() {
        return typeface;
    }

    /**
     * Styles a title.
     */
    public void a(TextView view) {
        view.setTextColor(titleColor);
        // The int size goes to TextView.setTextSize(float), which reads it in scaled pixels, so 16
        // becomes 16 sp.
        view.setTextSize(titleTextSize);
        view.setTypeface(typeface, Typeface.BOLD);
    }

    public int b() {
        return backgroundColor;
    }

    /**
     * Styles a body text.
     */
    public void b(TextView view) {
        view.setTextColor(bodyColor);
        view.setTextSize(bodyTextSize);
        view.setTypeface(typeface);
    }

    /**
     * Styles a call-to-action button.
     */
    public void c(Button button) {
        button.setTextColor(buttonTextColor);
        // The button has no text size of its own and uses the title's size.
        button.setTextSize(titleTextSize);
        button.setTypeface(typeface, Typeface.BOLD);
        // Only the fill colour is set here; buttonBorderColor reaches callers only through g().
        button.setBackgroundColor(buttonColor);
    }

    public int e() {
        return buttonColor;
    }

    public int f() {
        return buttonTextColor;
    }

    public int g() {
        return buttonBorderColor;
    }

    public int i() {
        return bodyTextSize;
    }
}
