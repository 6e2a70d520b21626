/*
 * Shows a fixed row of three buttons, for commands, favorites and others, inflated from one layout
 * into this frame, and lets the owner bind a Runnable to each. Each setter goes through setAction,
 * which installs the click handler and enables the button, or disables the button when given null.
 * A button is therefore usable only once the owner has supplied an action for it.
 */
package com.welvera.android.domovea.tablet.ui.common.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.welvera.android.domovea.tablet.R;

public class CommandButtons extends FrameLayout {

    private View   view;
    private Button commmandButton;
    private Button favoriteButton;
    private Button othersButton;

    public CommandButtons(Context context) {
        super(context);
        initView(context, null);
    }

    public CommandButtons(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public CommandButtons(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // In the layout editor's edit mode nothing is inflated, so the button fields stay null
        // there.
        if (!this.isInEditMode()) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.common_support_view_command_buttons, null);

            addView(view);
            commmandButton = (Button) view.findViewById(R.id.commands_button);
            favoriteButton = (Button) view.findViewById(R.id.favorites_button);
            othersButton = (Button) view.findViewById(R.id.others_button);
        }

    }

    public void setCommandAction(final Runnable commandAction) {
        setAction(commandAction, commmandButton);

    }

    public void setFavoriteAction(final Runnable favoriteAction) {
        setAction(favoriteAction, favoriteButton);

    }

    public void setOthersAction(final Runnable othersAction) {
        setAction(othersAction, othersButton);

    }

    /**
     * With a null action the button is only disabled; a listener set by an earlier call stays
     * attached, but a disabled button does not deliver clicks.
     */
    private void setAction(final Runnable action, Button button) {
        if (action != null) {
            button.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    action.run();
                }
            });
            button.setEnabled(true);
        } else {
            button.setEnabled(false);
        }

    }

}
