/*
 * Shows a dialog with a title, a scrollable message, a close button and two buttons labelled OK
 * and cancel. Title and message travel in the arguments bundle built by newInstance and are read
 * back in onCreate. onViewCreated looks up the child views, and onManagerReady fills them and
 * wires the clicks. Only the OK button notifies the Listener, and every button dismisses the
 * dialog.
 */
package com.welvera.android.domovea.tablet.ui.common.support.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.DialogDomoveaFragment;

/**
 * Confirmation dialog fragment composed of a title, a message information, and two buttons : an ok button and a
 * cancel button.
 */
public class ConfirmationDialogFragment extends DialogDomoveaFragment {

    private static final String TAG = ConfirmationDialogFragment.class.getSimpleName();

    private ImageButton         closeButton;
    private Button              buttonA;
    private Button              buttonB;

    private String              title;
    private String              message;

    private Listener            listener;

    private TextView            titleTextView;
    private TextView            messageTextView;

    /**
     * The listener is kept only in a field, not in the arguments, so a re-created fragment has
     * none until this is called again, and OK then just dismisses.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Construct an confirmation dialog fragment.
     * 
     * @param title title to display.
     * @param message message to display.
     * @return the new confirmation dialog fragment.
     */
    public static final ConfirmationDialogFragment newInstance(String title, String message) {
        ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them;
     * newInstance is the way to pass content.
     */
    public ConfirmationDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());

        Bundle b = getArguments();
        // Without arguments there is no title or message to show, so a fragment made with the bare
        // constructor fails here.
        if (b == null) {
            throw new IllegalStateException("ConfirmationDialogFragment no arguments found");
        }
        this.title = b.getString("title");
        this.message = b.getString("message");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background leaves only the inflated layout visible instead of the
        // default dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return inflater.inflate(R.layout.common_support_view_confirmation_dialog, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // init childs
        this.titleTextView = (TextView) view.findViewById(R.id.title);
        this.messageTextView = (TextView) view.findViewById(R.id.message);
        // Lets a long message scroll inside its TextView.
        this.messageTextView.setMovementMethod(new ScrollingMovementMethod());
        this.closeButton = (ImageButton) view.findViewById(R.id.close_button);

        this.buttonA = (Button) view.findViewById(R.id.buttonA);
        this.buttonB = (Button) view.findViewById(R.id.buttonB);
    }

    @Override
    protected void onManagerReady() {

        // Uses the view fields set in onViewCreated, so it must run after that.
        this.titleTextView.setText(this.title);
        this.messageTextView.setText(this.message);

        this.closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        this.buttonA.setText(R.string.ok_key);
        this.buttonB.setText(R.string.cancel_key);

        this.buttonA.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is told before dismissing, and only when one is set.
                if (listener != null) {
                    listener.onOkSelected();
                }
                dismiss();

            }
        });

        // Cancel behaves like the close button: it dismisses with no callback.
        this.buttonB.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface Listener {
        /**
         * when the OK button is selected.
         */
        void onOkSelected();
    }
}
