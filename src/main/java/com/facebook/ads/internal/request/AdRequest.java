/*
 * Describes a single ad request. The unit id, protocol, placement, size, count and cache flags are
 * fixed at construction, while position, listener, request id and the enabled flag are set later
 * through setters. getPlacementType supplies a placement when none was given. createAdLoader
 * merges the stored fields with global AdSettings and SdkSettings values into an AdRequestInfo.
 */
package com.facebook.ads.internal.request;

import android.content.Context;
import android.support.annotation.Nullable;

import com.facebook.ads.AdSettings;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.internal.cache2.AdRequestInfo;
import com.facebook.ads.internal.info.ClientInfo;
import com.facebook.ads.internal.listener.AdEventListener;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.protocol.AdSizeType;
import com.facebook.ads.internal.settings.SdkSettings;
import com.facebook.ads.internal.util.common.AdDimensions;
import com.facebook.ads.internal.util.common.ConversionUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.EnumSet;

public class AdRequest {

    final String adUnitId;
    final com.facebook.ads.internal.protocol.AdProtocolType protocolType;
    final EnumSet<CacheFlag> cacheFlags;
    final AdSizeType adSize;
    /**
     * The number of ads to load, taken from contentToLoad and passed unchanged to AdRequestInfo.
     */
    private final int count;
    private final AdPlacementType placementType;
    /**
     * Stays -1 until setPosition is called.
     */
    int position;
    @Nullable
    AdEventListener adListener;
    String requestId;
    /**
     * Defaults to false until setEnabled is called.
     */
    boolean enabled;

    public AdRequest(String adUnitId, com.facebook.ads.internal.protocol.AdProtocolType protocolType, AdPlacementType adPlacementType, AdSizeType adSize, int contentToLoad) {
        // Without explicit flags, the request carries only CacheFlag.NONE.
        this(adUnitId, protocolType, adPlacementType, adSize, contentToLoad, enumSetOf(CacheFlag.NONE));
    }

    public AdRequest(String adUnitId, com.facebook.ads.internal.protocol.AdProtocolType protocolType, AdPlacementType adPlacementType, AdSizeType adSize, int contentToLoad, EnumSet<CacheFlag> cacheFlags) {
        this.adUnitId = adUnitId;
        this.placementType = adPlacementType;
        this.adSize = adSize;
        this.count = contentToLoad;
        this.cacheFlags = cacheFlags;
        this.protocolType = protocolType;
        this.position = -1;
    }

    /**
     * EnumSet.of throws on null, so a null enum goes to DexBridge.generateEmptyObject instead. The
     * raw return type gives callers an unchecked EnumSet.
     */
    public static EnumSet enumSetOf(Enum e2){
        Logger.d("SafeDK-Special|SafeDK: Call> Ljava/util/EnumSet;->of(Ljava/lang/Enum;)Ljava/util/EnumSet;");
        return e2 == null ? (EnumSet) DexBridge.generateEmptyObject("Ljava/util/EnumSet;") : EnumSet.of(e2);
    }

    /**
     * An explicit placement always wins. Otherwise it is inferred from the size: a null size gives
     * NATIVE, INTERSTITIAL gives INTERSTITIAL, and any other size gives BANNER.
     */
    AdPlacementType getPlacementType() {
        if (placementType != null) {
            return placementType;
        }

        if (adSize == null) {
            return AdPlacementType.NATIVE;
        }

        if (adSize == AdSizeType.INTERSTITIAL) {
            return AdPlacementType.INTERSTITIAL;
        }

        return AdPlacementType.BANNER;
    }

    /**
     * Settings are read at call time, so later changes to test mode, the child-directed flag or
     * extra request data still apply. Dimensions are null when no size was given, the test ad type
     * string is sent only when it differs from DEFAULT, and requestId is null unless setRequestId
     * ran first.
     */
    com.facebook.ads.internal.cache2.AdRequestInfo createAdLoader(Context context, com.facebook.ads.internal.protocol.AdLoadContext adLoadContext) {
        return new AdRequestInfo(
                context,
                new ClientInfo(context, false),
                adUnitId,
                adSize != null ? new AdDimensions(adSize.getWidth(), adSize.getHeight()) : null,
                protocolType,
                AdSettings.getTestAdType() != AdSettings.TestAdType.DEFAULT ? AdSettings.getTestAdType().getAdTypeString() : null,
                count,
                AdSettings.isTestMode(context),
                AdSettings.isChildDirected(),
                adLoadContext,
                ConversionUtils.convert(SdkSettings.getExtraRequestData(context)),
                requestId);
    }

    public void setPosition(int position) {

        this.position = position;
    }

    public void setAdListener(@Nullable AdEventListener adListener) {
        this.adListener = adListener;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
