/*
 * Shows a dialog saying several notifications are waiting, with their count in the message. The
 * count comes from newInstance's arguments. onCreate loads the two message halves, onViewCreated
 * binds the views, and onManagerReady fills in the text and wires three buttons: close and cancel
 * dismiss, while validate dismisses and opens the notification list. setCounter later rewrites the
 * count in place or dismisses the dialog when the count reaches zero.
 */
package com.welvera.android.domovea.tablet.ui.common.notifications;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.DialogDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.smartphone.notifications.NotificationListActivity;

public class MultipleNotificationDialogFragment extends DialogDomoveaFragment {
    private TextView titleTextView;
    private TextView messageTextView;

    /**
     * Text placed before and after the count, loaded once in onCreate and joined by getMessage.
     */
    private String part1Msg;
    private String part2Msg;
    private int count;

    private ImageButton closeButton;
    private Button buttonA, buttonB;

    public static final MultipleNotificationDialogFragment newInstance(int count) {
        MultipleNotificationDialogFragment f = new MultipleNotificationDialogFragment();

        Bundle args = new Bundle();
        args.putInt("Count", count);
        f.setArguments(args);

        return f;
    }

    public MultipleNotificationDialogFragment() {
        // Not cancelable, so only the close, cancel or validate buttons, or setCounter(0), close
        // it.
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar and keeps the fragment's current theme.
        setStyle(STYLE_NO_TITLE, getTheme());

        Bundle b = getArguments();
        if (b == null) {
            throw new IllegalStateException("MultipleNotificationDialogFragment no arguments found");
        }

        // Fails fast when the fragment was built without newInstance.
        if (!b.containsKey("Count")) {
            throw new IllegalStateException("MultipleNotificationDialogFragment need a count number");
        }

        count = b.getInt("Count");
        part1Msg = getString(R.string.notifications_several_message_part_1);
        part2Msg = getString(R.string.notifications_several_message_part_2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Makes the window background transparent so only the inflated layout's own background
        // shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return inflater.inflate(R.layout.common_notification_dialog, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        titleTextView = (TextView) view.findViewById(R.id.title);
        messageTextView = (TextView) view.findViewById(R.id.message);
        closeButton = (ImageButton) view.findViewById(R.id.close_button);
        buttonA = (Button) view.findViewById(R.id.buttonA);
        buttonB = (Button) view.findViewById(R.id.buttonB);
    }

    @Override
    protected void onManagerReady() {
        titleTextView.setText(R.string.notifications_title_key);

        messageTextView.setText(getMessage());

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        buttonA.setText(R.string.cancel_key);
        buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buttonA.setVisibility(View.VISIBLE);

        buttonB.setText(R.string.notifications_several_validate);
        buttonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then navigates to the full notification list.
                dismiss();
                intentHelper.goToActivity(NotificationListActivity.class);
            }
        });
        buttonB.setVisibility(View.VISIBLE);
    }

    /**
     * A size of 0 closes the dialog only while it is visible; any other size replaces count and
     * rewrites the message. Any nonzero call needs onViewCreated to have bound messageTextView
     * first.
     */
    public void setCounter(int size) {

        if (size == 0) {
            if (isVisible()) {
                dismiss();
            }
        } else {
            count = size;

            messageTextView.setText(getMessage());
        }
    }

    private String getMessage() {
        // For count 3 the result is part1Msg, a space, "3", a space, then part2Msg.
        return part1Msg + " " + count + " " + part2Msg;
    }
}
