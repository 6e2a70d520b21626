/*
 * Dialog showing a single notification passed as a Parcelable argument: title, message, date, an
 * optional camera screenshot and its response buttons. onCreate takes the notification from the
 * arguments and throws when it is absent; onViewCreated only looks up views. onManagerReady fills
 * them and wires the buttons, since it needs the notification and items services. A basic
 * notification gets one OK button that marks it validated; an extended one maps one or two button
 * enums to buttons that send a response. Every button action goes through
 * BackgroundOnClickListener and ends by dismissing the dialog.
 */
package com.welvera.android.domovea.tablet.ui.common.notifications;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.R;
import com.welvera.android.domovea.tablet.bo.Camera;
import com.welvera.android.domovea.tablet.services.NotConnectedException;
import com.welvera.android.domovea.tablet.services.items.ItemsService;
import com.welvera.android.domovea.tablet.services.notifications.Notification;
import com.welvera.android.domovea.tablet.services.notifications.NotificationButtonEnum;
import com.welvera.android.domovea.tablet.services.notifications.NotificationService;
import com.welvera.android.domovea.tablet.ui.common.devices.viewmodel.impl.tools.BackgroundOnClickListener;
import com.welvera.android.domovea.tablet.ui.common.support.fragment.DialogDomoveaFragment;
import com.welvera.android.domovea.tablet.ui.common.support.tools.image.CameraWorkerImpl;

import java.text.SimpleDateFormat;

/**
 * Notification dialog.
 * 
 */
public class SimpleNotificationDialogFragment extends DialogDomoveaFragment
{
    private Notification notification;
    private NotificationService notificationService;

    private TextView titleTextView;
    private TextView messageTextView;
    private ImageButton closeButton;
    private Button button;
    private Button buttonA;
    private Button buttonB;
    private ImageView cameraStateImageView;

    private ImageView cameraImageView;
    private TextView cameraName;
    private TextView date;

    private static final String TAG = SimpleNotificationDialogFragment.class
            .getSimpleName();

    public static final SimpleNotificationDialogFragment newInstance(
            Notification notification)
    {
        SimpleNotificationDialogFragment fragment = new SimpleNotificationDialogFragment();

        Bundle args = new Bundle();

        // Stored under the key "Notification", which onCreate requires.
        args.putParcelable("Notification", notification);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // No title bar; the current theme is kept.
        setStyle(STYLE_NO_TITLE, getTheme());

        Bundle b = getArguments();

        // Both checks throw at creation, so a fragment built without newInstance fails at once
        // rather than when the views are filled.
        if (b == null)
        {
            throw new IllegalStateException(
                    "SimpleNotificationDialogFragment no arguments found");
        }
        if (!b.containsKey("Notification"))
        {
            throw new IllegalStateException(
                    "SimpleNotificationDialogFragment need an Intent with a Notification");
        }
        notification = b.getParcelable("Notification");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        // fix to get a transparent and not opaque background.
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        return inflater.inflate(R.layout.common_notification_dialog, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        titleTextView = (TextView) view.findViewById(R.id.title);
        messageTextView = (TextView) view.findViewById(R.id.message);
        // Lets a long message scroll inside its text view.
        messageTextView.setMovementMethod(new ScrollingMovementMethod());
        closeButton = (ImageButton) view.findViewById(R.id.close_button);
        cameraStateImageView = (ImageView) view.findViewById(R.id.camera_state);
        cameraImageView = (ImageView) view.findViewById(R.id.camera);
        cameraName = (TextView) view.findViewById(R.id.camera_name);
        date = (TextView) view.findViewById(R.id.date);
        button = (Button) view.findViewById(R.id.button);
        buttonA = (Button) view.findViewById(R.id.buttonA);
        buttonB = (Button) view.findViewById(R.id.buttonB);
    }

    @Override
    protected void onManagerReady()
    {
        notificationService = manager
                .getBusinessService(NotificationService.class);

        titleTextView.setText(notification.title);
        messageTextView.setText(notification.message);
        // date and cameraName are null-checked because findViewById returns null when the layout
        // lacks those ids; the other views are used as if present.
        if (date != null)
        {
            // Pattern gives two-digit day, month and year, then 24-hour hours, minutes and
            // seconds, in the default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy - HH:mm:ss");
            date.setText(sdf.format(notification.date));
        }
        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });

        // A non-empty cameraUrn shows the camera area; the state image gets its grey background
        // even if the camera lookup then returns null.
        if (notification.cameraUrn != null && notification.cameraUrn.length() != 0)
        {
            // true = an associated camera
            cameraStateImageView.setVisibility( View.VISIBLE );
            cameraImageView.setVisibility( View.VISIBLE );
            if (cameraName != null)
            {
                cameraName.setVisibility(View.VISIBLE);
            }
            cameraStateImageView.setBackgroundResource(R.color.darkerGreyBackground);

            ItemsService itemsService = manager.getBusinessService( ItemsService.class );
            Camera camera = itemsService.getCameraByUrn( notification.cameraUrn );
            // Only a camera known to ItemsService gets the animated placeholder, its name and a
            // screenshot; an unknown URN leaves the area visible but without content.
            if (camera != null)
            {
                cameraStateImageView.setImageResource(R.drawable.animation_camera);
                if (cameraName != null)
                {
                    cameraName.setText(camera.objectName);
                }
                // The cast holds because the drawable was just set from
                // R.drawable.animation_camera; start is posted so it runs after the current
                // message rather than during view setup.
                final AnimationDrawable animation = (AnimationDrawable) cameraStateImageView
                        .getDrawable();
                new Handler().post(new Runnable()
                {

                    @Override
                    public void run()
                    {
                        animation.start();
                    }
                });
                // The screenshot is requested at the pixel sizes of the two
                // camera_notification_screenshoot dimensions and loaded into cameraImageView.
                cameraWorker.loadScreenshot(
                        new CameraWorkerImpl.CameraAndTarget(camera, getResources()
                                .getDimensionPixelSize(
                                        R.dimen.camera_notification_screenshoot_width),
                                getResources()
                                        .getDimensionPixelSize(
                                                R.dimen.camera_notification_screenshoot_height)),
                        cameraImageView);
            }
        }

        switch (notification.notificationType)
        {
        case BASIC_NOTIFICATION:
            button.setText(R.string.ok_key);
            // OK marks the notification validated through the service, then closes the dialog.
            button.setOnClickListener(new BackgroundOnClickListener(
                    new Runnable()
                    {

                        @Override
                        public void run()
                        {
                            notificationService
                                    .setValidated(notification);
                            dismiss();
                        }
                    }));
            button.setVisibility(View.VISIBLE);
            break;
        case EXTENDED_NOTIFICATION:
            // One enum uses the central button; two put the second enum on buttonA and the first
            // on buttonB. Any other count, like any other notification type, throws
            // IllegalStateException from onManagerReady.
            switch (notification.notificationButtons.size())
            {
            case 1:
                final NotificationButtonEnum notificationButtonEnum = notification.notificationButtons.get(0);
                prepareButton(button, notificationButtonEnum);
                break;
            case 2:
                final NotificationButtonEnum notificationButtonEnum1 = notification.notificationButtons.get(1);
                prepareButton(buttonA, notificationButtonEnum1);
                final NotificationButtonEnum notificationButtonEnum2 = notification.notificationButtons.get(0);
                prepareButton(buttonB, notificationButtonEnum2);
                break;
            default:
                throw new IllegalStateException(
                        "unhandled notificationButtons size : "
                                + notification.notificationButtons.size());
            }
            break;
        default:
            throw new IllegalStateException("unhandled notificationType : "
                    + notification.notificationType);
        }
    }

    /**
     * Labels the button from the enum's string id, shows it, and on click sends that enum as the
     * response; a NotConnectedException is only logged and the dialog is still dismissed, so it
     * closes even when no response was sent.
     */
    private void prepareButton(Button button,
            final NotificationButtonEnum notificationButtonEnum)
    {
        button.setText(notificationButtonEnum.buttonLabelId);
        button.setOnClickListener(new BackgroundOnClickListener(
                new Runnable()
                {

                    @Override
                    public void run()
                    {
                        try
                        {
                            notificationService
                                    .sendResponse(notification,
                                            notificationButtonEnum);
                        } catch (NotConnectedException e)
                        {
                            Log.w(TAG, "NotConnected exception ignored", e);
                        }
                        dismiss();
                    }
                }));
        button.setVisibility(View.VISIBLE);
    }
}
