/*
 * Shows a loading panel and a retry panel, both inflated into this frame, and switches their
 * visibility through the LoadAndRetryDialog methods. showLoading hides the retry panel before
 * revealing the loading one. showRetry does not touch the loading panel, so that panel stays
 * visible until hideLoading is called. Every showRetry overload resolves its string resources and
 * ends in showRetry(String, String).
 */
package com.welvera.android.domovea.tablet.ui.common.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.iface.LoadAndRetryDialog;

public class LoadAndRetryLayout extends FrameLayout implements LoadAndRetryDialog
{
	private View loadingLayout;
    private TextView progressTextView;
	private View retryLayout;
	private TextView retryMessage;
    private Button retryButton;
    
	public LoadAndRetryLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	public LoadAndRetryLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public LoadAndRetryLayout(Context context) {
		super(context);
		initView(context);
	}
	
	/**
	 * In layout-editor preview nothing is inflated and every view field stays null.
	 */
	private void initView(Context context) {
		if ( !isInEditMode() )
		{
			LayoutInflater infl = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        // The inflated layout must contain the ids loadingLayout, retryLayout, progressText,
	        // retryMessage and retryButton; any view that is not found leaves its field null.
	        infl.inflate(getLayoutResId(), this);
	        loadingLayout = findViewById(R.id.loadingLayout);
			retryLayout = findViewById(R.id.retryLayout);
			progressTextView = (TextView) findViewById(R.id.progressText);
			retryMessage = (TextView) findViewById(R.id.retryMessage);
			retryButton = (Button) findViewById(R.id.retryButton);
		}
	}
	
	/**
	 * Subclasses override this to supply another layout. Because it is called from the
	 * constructor, an override runs before the subclass's own fields are initialized and must not
	 * depend on them.
	 */
	protected int getLayoutResId() {
		return R.layout.load_and_retry;
    }

	@Override
	public void showLoading(Integer stringResource) {
		hideRetry();
		// A null resource hides the progress text entirely instead of keeping the previous text.
		if ( stringResource != null ) {
	        progressTextView.setText(stringResource.intValue());
            progressTextView.setVisibility(View.VISIBLE);
        }
		else {
	        progressTextView.setVisibility(View.GONE);
        }

		if ( loadingLayout != null )
        {
			loadingLayout.setVisibility(View.VISIBLE);
        }
	}

	@Override
	public void showLoading() {
		showLoading(null);
	}

	@Override
	public void hideLoading() {
		if ( loadingLayout != null )
        {
			loadingLayout.setVisibility(View.GONE);
        }
	}

	@Override
	public void showRetry(String message, String buttonText) {
		if ( message != null )
        {
            retryMessage.setText(message);
            retryMessage.setVisibility(View.VISIBLE);
        }
        else
        {
            retryMessage.setVisibility(View.GONE);
        }

        // A null button text keeps whatever text the button already shows.
        if (buttonText != null)
        {
            retryButton.setText(buttonText);
        }
		
		if ( retryLayout != null )
        {
			retryLayout.setVisibility(View.VISIBLE);
        }
	}

	@Override
	public void showRetry(String message) {
		showRetry(message, null);
	}

	@Override
	public void showRetry(int messageRessource) {
		showRetry(getResources().getString(messageRessource));
	}

	@Override
	public void showRetry(int messageRessource, int buttonTextRessource) {
		showRetry(getResources().getString(messageRessource), getResources().getString(buttonTextRessource));
	}

	@Override
	public void showRetry(String message, int buttonTextRessource) {
		showRetry(message, getResources().getString(buttonTextRessource));
	}
	
	protected void hideRetry() {
		if ( retryLayout != null )
        {
			retryLayout.setVisibility(View.GONE);
        }
	}

	/**
	 * retryButton is assigned only by initView outside edit mode, so the listener needs that
	 * inflated button.
	 */
	public void setOnRetryClickListener(View.OnClickListener listener) {
		retryButton.setOnClickListener(listener);
	}

}
