/*
 * Builds a card view from settings gathered on the nested builder a_2. The card has an optional
 * top row holding a toggle button, then a centred column with a white-tinted icon on a coloured
 * oval, a title, a description and an optional selected f pill, then a footer row of an icon and
 * text pinned to the bottom. Pixel sizes are set once in the static block as constants times x.b.
 * The constructor copies each builder field it needs, so later changes to the builder do not reach
 * a built card. The toggle forwards taps to the listener, picking the call by the toggleable flag.
 */
package com.facebook.ads.internal.view.a;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.internal.util.x;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * card view with an optional toggle button, an icon, a title, a description,
 * an optional label and a footer.
 * clicking the toggle button calls the listener.
 */
public class a extends RelativeLayout {

    //paddings and sizes
    private static int contentMargin = 0;
    private static int footerTextPadding = 0;
    private static int toggleSize = 0;
    private static int togglePadding = 0;
    private static int toggleMargin = 0;
    private static int largeIconSize = 0;
    private static int largeIconPadding = 0;
    private static int smallIconSize = 0;
    private static int smallIconPadding = 0;
    private static int footerIconSize = 0;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/a;-><clinit>()V");
        // If the SDK check is false when the class loads, nothing is computed and every size keeps
        // 0, so cards built later get zero margins, paddings and icon sizes.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
        } else {
            final StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/a;-><clinit>()V");
            // Each size is a constant times x.b, truncated by the int cast; with x.b = 1.5,
            // contentMargin is 24 and togglePadding is 15.
            contentMargin = (int) (16f * x.b);
            footerTextPadding = (int) (8f * x.b);
            toggleSize = (int) (44f * x.b);
            togglePadding = (int) (10f * x.b);
            // Makes the toggle's margin plus its padding equal contentMargin, so the toggle image
            // lines up with the content edges; with x.b = 1.5 it is 24 - 15 = 9.
            toggleMargin = contentMargin - togglePadding;
            // The image inside the icon circle gets the size less twice the padding: 75 - 50 = 25
            // for the large icon and 45 - 30 = 15 for the small one, before scaling by x.b.
            largeIconSize = (int) (75f * x.b);
            largeIconPadding = (int) (25f * x.b);
            smallIconSize = (int) (45f * x.b);
            smallIconPadding = (int) (15f * x.b);
            footerIconSize = (int) (16f * x.b);
            instance.stopMeasure("Lcom/facebook/ads/internal/view/a/a;-><clinit>()V");
        }
    }

    private int iconSize;
    private int iconPadding;

    private boolean toggleable;
    @Nullable
    private e listener;

    //Please use a_2.a() instead
    private a(a_2 builder) {
        // The two-argument constructor starts timing through DexBridge.startMeasureIfSDKEnabled,
        // and this stopMeasure ends that span only after the whole card is built.
        this(builder, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/a;-><init>(Lcom/facebook/ads/internal/view/a/a$a;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/a/a;-><init>(Lcom/facebook/ads/internal/view/a/a$a;)V");
    }

    private a(a_2 builder, StartTimeStats instance) {
        super(builder.context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/a;-><init>(Lcom/facebook/ads/internal/view/a/a$a;)V");
        // When this is false the card keeps no children and no fields are set, so listener stays
        // null, toggleable stays false and the icon size and padding stay 0.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/a/a;-><init>(Lcom/facebook/ads/internal/view/a/a$a;)V")) {
            return;
        }

        listener = builder.listener;
        iconSize = builder.largeIcon ? largeIconSize : smallIconSize;
        iconPadding = builder.largeIcon ? largeIconPadding : smallIconPadding;
        toggleable = builder.toggleable;

        // Lets the card consume taps on its own area instead of passing them to views behind it.
        setClickable(true);

        // The row is added to the card even when showToggle is false and it stays empty, so the
        // content's BELOW rule has it to refer to.
        final LinearLayout topToggle = new LinearLayout(getContext());
        topToggle.setOrientation(LinearLayout.HORIZONTAL);


        if (builder.showToggle) {
            final ImageView toggleButton = new ImageView(getContext());
            // Inside the 44-unit square, togglePadding on each side leaves 44 - 20 = 24 units,
            // times x.b, for the image.
            toggleButton.setPadding(togglePadding, togglePadding, togglePadding, togglePadding);
            toggleButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
            toggleButton.setImageBitmap(com.facebook.ads.internal.w.c.c.a(com.facebook.ads.internal.w.c.b.q));
            toggleButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // toggleable is read at click time, but it is only set in the constructor.
                        if (toggleable) {
                            listener.b();
                        } else {
                            listener.a(true);
                        }
                    }
                }
            });
            final LinearLayout.LayoutParams toggleParams = new LinearLayout.LayoutParams(toggleSize, toggleSize);
            toggleParams.setMargins(toggleMargin, toggleMargin, toggleMargin, toggleMargin);
            if (toggleButton != null) {
                topToggle.addView(toggleButton, toggleParams);
            }
        }
        final ImageView iconView = new ImageView(getContext());
        iconView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        // builder.icon has no default, so the icon must be set on the builder before a() is called.
        iconView.setImageBitmap(com.facebook.ads.internal.w.c.c.a(builder.icon));
        // Tints the icon's opaque pixels white, so the colour comes only from the oval behind it.
        iconView.setColorFilter(Color.WHITE);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        final GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        // backgroundColor defaults to 0 on the builder, which as ARGB is fully transparent, so the
        // oval is invisible unless a colour is set.
        background.setColor(builder.backgroundColor);
        x.a(iconView, background);
        iconParams.gravity = Gravity.CENTER;
        // There is no top margin: each stacked view is spaced from the next by its own bottom
        // margin of contentMargin, with the same inset on both sides.
        iconParams.setMargins(contentMargin, 0, contentMargin, contentMargin);
        final TextView titleView = new TextView(getContext());
        x.a(titleView, true, 20);
        titleView.setTextColor(0xff1c1e21);
        titleView.setText(builder.title);
        titleView.setGravity(Gravity.CENTER);
        final LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        titleParams.setMargins(contentMargin, 0, contentMargin, contentMargin);
        TextView descriptionView = new TextView(getContext());
        x.a(descriptionView, false, 16);
        descriptionView.setTextColor(0xff606770);
        descriptionView.setText(builder.description);
        descriptionView.setGravity(Gravity.CENTER);
        final LinearLayout.LayoutParams descriptionParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        descriptionParams.setMargins(contentMargin, 0, contentMargin, contentMargin);

        final LinearLayout contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setGravity(Gravity.CENTER);
        // All three views were just created, so the column gets them in the order icon, title,
        // description.
        if (iconView != null) {
            contentLayout.addView(iconView, iconParams);
            if (titleView == null) {
                contentLayout.addView(descriptionView, descriptionParams);
            } else {
                contentLayout.addView(titleView, titleParams);
                if (descriptionView != null) {
                    contentLayout.addView(descriptionView, descriptionParams);
                }
            }
        } else {
            contentLayout.addView(titleView, titleParams);
            if (descriptionView != null) {
                contentLayout.addView(descriptionView, descriptionParams);
            }
        }
        if (builder.showAdChoices) {
            final f adchoicesView = new f(getContext());
            adchoicesView.a(builder.adChoicesText, com.facebook.ads.internal.w.c.b.p);
            // Shows the pill in f's selected colours rather than its unselected grey.
            adchoicesView.setSelected(true);
            final LinearLayout.LayoutParams adChoicesParams = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            if (adchoicesView != null) {
                contentLayout.addView(adchoicesView, adChoicesParams);
            }
        }

        final View footerView = getFooterView();

        // These x.a calls run before the rules below read topToggle.getId() and
        // footerView.getId().
        x.a((View) topToggle);
        x.a((View) contentLayout);
        x.a(footerView);

        final LayoutParams topParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        topParams.addRule(ALIGN_PARENT_TOP);
        // The content fills the space between the top row and the footer, centred within it.
        final LayoutParams centerParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        centerParams.addRule(CENTER_IN_PARENT);
        centerParams.addRule(BELOW, topToggle.getId());
        centerParams.addRule(ABOVE, footerView.getId());
        final LayoutParams bottomParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        bottomParams.addRule(ALIGN_PARENT_BOTTOM);
        bottomParams.setMargins(contentMargin, 0, contentMargin, contentMargin);

        if (topToggle != null) {
            addView(topToggle, topParams);
            if (contentLayout == null) {
                addView(footerView, bottomParams);
                // The footer is always added; only its visibility follows builder.footerVisible, so
                // hiding it keeps the ABOVE anchor valid.
                footerView.setVisibility(builder.footerVisible ? VISIBLE : GONE);
                return;
            }
        }
        addView(contentLayout, centerParams);
        if (footerView != null) {
            addView(footerView, bottomParams);
        }
        footerView.setVisibility(builder.footerVisible ? VISIBLE : GONE);
    }

    /**
     * Times the footer build when the SDK check holds; otherwise it returns a bare View on the
     * application context, with no icon, text or click listener.
     */
    private View getFooterView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/a;->getFooterView()Landroid/view/View;");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            final StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/a;->getFooterView()Landroid/view/View;");
            final View footerView = this.safedk_a_getFooterView_c04dce0689ae45e76c7a112d593a178c();
            instance.stopMeasure("Lcom/facebook/ads/internal/view/a/a;->getFooterView()Landroid/view/View;");
            return footerView;
        }
        return new View(SafeDK.getInstance().getApplicationContext());
    }

    /**
     * Builds a centred horizontal row holding a footerIconSize icon and a text label, both in the
     * same blue, with the label text read for this context.
     */
    private View safedk_a_getFooterView_c04dce0689ae45e76c7a112d593a178c() {
        final ImageView icon = new ImageView(getContext());
        icon.setImageBitmap(com.facebook.ads.internal.w.c.c.a(com.facebook.ads.internal.w.c.b.n));
        icon.setColorFilter(0xff3578e5);
        final LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(footerIconSize, footerIconSize);
        iconParams.gravity = Gravity.CENTER;
        final TextView text = new TextView(getContext());
        x.a(text, false, 16);
        text.setTextColor(0xff3578e5);
        // The icon has no margin, so this padding is also the gap between icon and text.
        text.setPadding(footerTextPadding, footerTextPadding, footerTextPadding, footerTextPadding);
        text.setText(com.facebook.ads.internal.f.a.h(getContext()));
        final LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER;
        final LinearLayout footerView = new LinearLayout(getContext());
        footerView.setOrientation(LinearLayout.HORIZONTAL);
        footerView.setGravity(Gravity.CENTER);
        // The empty listener marks the row clickable, so a tap on the footer is consumed and does
        // nothing.
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        if (icon != null) {
            footerView.addView(icon, iconParams);
            if (text == null) {
                return footerView;
            }
        }
        footerView.addView(text, textParams);
        return footerView;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // When the SDK check fails, the card measures 0 by 0 and takes no space, whatever its
        // parent offers.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            this.setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Collects card settings through chained setters that each return this. a() hands the builder
     * to the card, so one builder can build several cards, each with the values set at the time of
     * its call.
     */
    public static class a_2 {
        private final Context context;
        private e listener;
        private String adChoicesText;
        private String description;
        private com.facebook.ads.internal.w.c.b icon;
        /**
         * These flags default to true, so unless they are turned off a card shows the toggle, the
         * large icon, the pill and the footer, and a toggle tap calls listener.b() when a listener
         * is set.
         */
        private boolean showToggle = true;
        private boolean largeIcon = true;
        private boolean showAdChoices = true;
        private boolean toggleable = true;
        private boolean footerVisible = true;
        private int backgroundColor;
        private String title;

        public a_2(Context context) {
            this.context = context;
        }

        /**
         * The overloads of a, b and c differ only by parameter type, so the argument type chooses
         * the field: for a, int sets the background, e the listener, b the icon, String the title
         * and boolean showToggle.
         */
        public a_2 a(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public a_2 a(e listener) {
            this.listener = listener;
            return this;
        }

        public a_2 a(com.facebook.ads.internal.w.c.b icon) {
            this.icon = icon;
            return this;
        }

        public a_2 a(String title) {
            this.title = title;
            return this;
        }

        public a_2 a(boolean showToggle) {
            this.showToggle = showToggle;
            return this;
        }

        public a a() {
            return new a(this);
        }

        public a_2 b(String description) {
            this.description = description;
            return this;
        }

        public a_2 b(boolean largeIcon) {
            this.largeIcon = largeIcon;
            return this;
        }

        public a_2 c(String adChoicesText) {
            this.adChoicesText = adChoicesText;
            return this;
        }

        public a_2 c(boolean showAdChoices) {
            this.showAdChoices = showAdChoices;
            return this;
        }

        public a_2 d(boolean toggleable) {
            this.toggleable = toggleable;
            return this;
        }

        public a_2 e(boolean footerVisible) {
            this.footerVisible = footerVisible;
            return this;
        }
    }
}
