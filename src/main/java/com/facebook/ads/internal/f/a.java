package com.facebook.ads.internal.f;

import android.content.Context;

/**
 * Texts, links and options of the hide/report flow. The two links come from the settings the
 * server sends (kept with the other server settings, as r.a reads them); empty when none came.
 */
public class a {
    public static String b(Context context) {
        return "Report ad";
    }

    public static String c(Context context) {
        return "This ad is inappropriate or offensive";
    }

    /**
     * Each option's parent is the root built here, so walking up from a chosen option reaches
     * "report". A fresh tree is built on every call.
     */
    public static c d(Context context) {
        return new c("report", b(context))
                .a(new c("offensive", "Offensive"))
                .a(new c("misleading", "Misleading"))
                .a(new c("sexual", "Sexually inappropriate"))
                .a(new c("violent", "Violent"))
                .a(new c("other", "Something else"));
    }

    public static String e(Context context) {
        return "Hide ad";
    }

    public static String f(Context context) {
        return "See fewer ads like this";
    }

    /**
     * Same shape as d(): a root "hide" with three children. Both trees use the key "other", so a
     * key alone does not tell which flow it came from.
     */
    public static c g(Context context) {
        return new c("hide", e(context))
                .a(new c("irrelevant", "Not relevant"))
                .a(new c("repetitive", "Seen too often"))
                .a(new c("other", "Something else"));
    }

    public static String h(Context context) {
        return "Why am I seeing this?";
    }

    public static String i(Context context) {
        return "Thanks for reporting this ad";
    }

    public static String j(Context context) {
        return "Ad hidden";
    }

    public static String k(Context context) {
        return "Your feedback helps us show you better ads.";
    }

    public static String l(Context context) {
        return "Manage ad preferences";
    }

    /**
     * The ad preferences page.
     */
    public static String m(Context context) {
        // Empty string when the server sent no link; check for empty before opening it.
        return context.getSharedPreferences("FBAdPrefs", Context.MODE_PRIVATE).getString("adnw_report_manage_url", "");
    }

    /**
     * The "learn more" page.
     */
    public static String n(Context context) {
        return context.getSharedPreferences("FBAdPrefs", Context.MODE_PRIVATE).getString("adnw_report_learn_more_url", "");
    }
}
