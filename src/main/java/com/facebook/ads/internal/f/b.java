package com.facebook.ads.internal.f;

import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Records the choices made in the hide/report flow, to be sent when the flow ends.
 */
public class b {
    /**
     * The stage of the flow: a hide, b report, c other.
     */
    public enum a {
        a, b, c
    }

    @Nullable
    private a stage;
    /**
     * -1 means no step, and d() leaves it out then.
     */
    private int step = -1;
    @Nullable
    private String optionKey;
    private boolean manageClicked;
    private boolean learnMoreClicked;

    /**
     * Clears the stage and the chosen option.
     */
    public void a() {
        // The click flags survive this; f() clears everything.
        stage = null;
        step = -1;
        optionKey = null;
    }

    /**
     * Keeps the step set earlier.
     */
    public void a(a stage) {
        this.stage = stage;
    }

    public void a(a stage, int step) {
        this.stage = stage;
        this.step = step;
    }

    public void a(String optionKey) {
        this.optionKey = optionKey;
    }

    /**
     * The preferences link was opened.
     */
    public void b() {
        manageClicked = true;
    }

    /**
     * The "learn more" link was opened.
     */
    public void c() {
        learnMoreClicked = true;
    }

    /**
     * Example: stage b, step 2 and option "violent" give {stage=b, step=2, option=violent}. The
     * flags appear only when true, as "true".
     */
    public Map<String, String> d() {
        Map<String, String> data = new HashMap<>();
        if (stage != null) {
            data.put("stage", stage.name());
        }
        if (step >= 0) {
            data.put("step", String.valueOf(step));
        }
        if (optionKey != null) {
            data.put("option", optionKey);
        }
        if (manageClicked) {
            data.put("manage_clicked", "true");
        }
        if (learnMoreClicked) {
            data.put("learn_more_clicked", "true");
        }
        return data;
    }

    /**
     * True when there is something to send.
     */
    public boolean e() {
        // A stage or step alone counts as nothing to send.
        return optionKey != null || manageClicked || learnMoreClicked;
    }

    public void f() {
        a();
        manageClicked = false;
        learnMoreClicked = false;
    }
}
