/*
 * Keeps all of LoadAndRetryLayout's loading and retry behaviour but inflates
 * load_and_retry_connection, which must carry the same view ids the parent looks up.
 */
package com.welvera.android.domovea.tablet.ui.common.support.view;

import android.content.Context;
import android.util.AttributeSet;

import com.welvera.android.domovea.tablet.R;

public class LoadAndRetryLayoutConnection extends LoadAndRetryLayout
{
    public LoadAndRetryLayoutConnection(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LoadAndRetryLayoutConnection(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadAndRetryLayoutConnection(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.load_and_retry_connection;
    }
}
