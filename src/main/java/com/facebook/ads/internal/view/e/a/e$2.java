package com.facebook.ads.internal.view.e.a;

/**
 * The carousel has settled on another page: the indicator follows.
 */
class e$2 implements a.a_2 {
    final e a;

    e$2(e view) {
        this.a = view;
    }

    @Override
    public void a(int page) {
        e.access$7600(a).a(page);
    }
}
