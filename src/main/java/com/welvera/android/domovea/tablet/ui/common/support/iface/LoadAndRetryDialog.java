/*
 * Contract for a screen that shows or hides a loading state, or shows a retry prompt whose message
 * and title are resource ids or text.
 */
package com.welvera.android.domovea.tablet.ui.common.support.iface;

public interface LoadAndRetryDialog {
    void showLoading(Integer stringId);

    void showLoading();

    void hideLoading();

    void showRetry(String message);

    void showRetry(String message, int retryTitleResId);

    void showRetry(int messageResId);

    void showRetry(int messageResId, int retryTitleResId);

    void showRetry(String messageString, String retryTitleString);
}
