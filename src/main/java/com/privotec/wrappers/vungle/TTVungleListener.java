package com.privotec.wrappers.vungle;

/**
 * Hears every Vungle event the wrapper fans out.
 */
public interface TTVungleListener {
    /**
     * Initialisation finished; MainActivity then loads every configured placement.
     */
    void onSuccess();

    void onError(Throwable throwable);

    void onAutoCacheAdAvailable(String placementReferenceId);

    void onAdLoad(String id);

    /**
     * @param throwable null when Vungle never finished initialising
     */
    void onLoadedError(String id, Throwable throwable);

    void onAdStart(String id);

    void onAdEnd(String id, boolean completed, boolean isCTAClicked);

    void onShownError(String id, Throwable throwable);
}
