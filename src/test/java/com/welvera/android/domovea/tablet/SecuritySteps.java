package com.welvera.android.domovea.tablet;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.bo.DataObject;
import com.welvera.android.domovea.tablet.connector.common.ItemTypeEnum;
import com.welvera.android.domovea.tablet.connector.data.BaseIdentifier;
import com.welvera.android.domovea.tablet.persistence.dao.DeviceOrderType;
import com.welvera.android.domovea.tablet.services.command.CommandService;
import com.welvera.android.domovea.tablet.services.command.proxy.automation.CommandSequence;
import com.welvera.android.domovea.tablet.services.items.ItemsService;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the security, house status and notification job tests.
 * <p>
 * Use, after {@code Activity home = AppConnection.connect();}:
 * <pre>
 *   Activity security = SecuritySteps.openSecurity(home);          // menu bar / menu button
 *   View pad = SecuritySteps.openPad(security, "Ground floor zone", "On"); // the code keyboard
 *   SecuritySteps.enter(pad, "1234");                                // digits, then Validate
 *   security = SecuritySteps.closed(security, pad);                  // the pad closed itself
 *   SecuritySteps.play(home, "Alarm test");                          // the server raises a notification
 * </pre>
 * The house data's sequence "Leak check" raises a notification when it plays, "Alarm test" two
 * security notifications.
 * Tests that change the house restore it with {@code AppConnection.restartHomeServerAs(null)}.
 */
public final class SecuritySteps
{
    /** The alarm code of the house data. */
    public static final String CODE = "1234";

    private SecuritySteps()
    {
    }

    /**
     * Opens the security screen from the home screen: the tablet's menu bar button, the phone
     * menu's security button.
     */
    public static Activity openSecurity(Activity home)
    {
        if (AppConnection.isTablet(home))
        {
            AppConnection.tap(DeviceScreens.text(home.getWindow().getDecorView(), AppConnection.string(R.string.security_key)));
        }
        else
        {
            AppConnection.tap(home.findViewById(R.id.security_button));
        }
        Activity security = AppHost.next(home);
        AppHost.runFor(500);
        return security;
    }

    /** The row of the screen's list that shows the item's name (the phone shows its commands once tapped). */
    public static View row(Activity screen, String item)
    {
        View row = AppViews.findText(screen, item);
        while (!(row.getParent() instanceof ListView))
        {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * Presses the command of an item of the security screen that opens the code keyboard: on the
     * tablet the row's button (the keyboard opens as a pop-up), on the phone the row is tapped to
     * show its buttons first, unless they are in sight (the keyboard opens as a screen).
     *
     * @return the code keyboard's view
     */
    public static View openPad(Activity security, String item, String command)
    {
        TextView label = DeviceScreens.text(row(security, item), command);
        if (!AppConnection.isTablet(security) && (label == null || !label.getGlobalVisibleRect(new Rect())))
        {
            AppConnection.tap(row(security, item));
            AppHost.runFor(300);
        }
        DeviceScreens.press(row(security, item), command);
        return pad(security);
    }

    /** The code keyboard that the screen opened: the tablet's pop-up, or the phone's screen. */
    public static View pad(final Activity screen)
    {
        if (AppConnection.isTablet(screen))
        {
            AppConnection.runUntil("the code keyboard shows", new Callable<Boolean>()
            {
                @Override
                public Boolean call()
                {
                    return padFragment(screen) != null;
                }
            });
            return padFragment(screen).getView();
        }
        AppConnection.runUntil("the code keyboard opens", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return shadowOf(screen).peekNextStartedActivity() != null;
            }
        });
        return AppHost.next(screen).getWindow().getDecorView();
    }

    private static Fragment padFragment(Activity screen)
    {
        Fragment wrapper = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("CodeKeyboardWrapper");
        return wrapper == null || wrapper.getView() == null || !wrapper.getView().isAttachedToWindow() ? null : wrapper;
    }

    /** Types a code on the keyboard's digits and presses Validate. */
    public static void enter(View pad, String code)
    {
        for (char digit : code.toCharArray())
        {
            AppConnection.tap(DeviceScreens.text(pad, String.valueOf(digit)));
        }
        AppConnection.tap(pad.findViewById(R.id.validate_button));
        AppHost.runFor(500);
    }

    /**
     * Waits until the code keyboard has closed itself (the server took the code), and gives the
     * screen under it.
     */
    public static Activity closed(final Activity screen, final View pad)
    {
        AppConnection.runUntil("the code keyboard closes", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return !pad.isAttachedToWindow() || AppConnection.activityOf(pad.findViewById(R.id.validate_button).getContext()).isFinishing();
            }
        });
        if (AppConnection.isTablet(screen))
        {
            return screen;
        }
        return finished(AppConnection.activityOf(pad.findViewById(R.id.validate_button).getContext()));
    }

    /**
     * Waits until a screen has closed itself (its work runs in the background first), and gives
     * the screen under it.
     */
    public static Activity finished(final Activity screen)
    {
        AppConnection.runUntil(screen.getClass().getSimpleName() + " closes", new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return screen.isFinishing();
            }
        });
        return AppHost.finished(screen);
    }

    /**
     * Plays a sequence of the house through the app's command service, as its Play button does:
     * the server runs it and pushes what it raises.
     */
    public static void play(Activity screen, String sequence)
    {
        ItemsService items = CameraSteps.service(screen, ItemsService.class);
        for (DataObject item : items.getListByType(DeviceOrderType.NONE, ItemTypeEnum.SEQUENCE))
        {
            if (item.objectName.equals(sequence))
            {
                CommandSequence.start(CameraSteps.service(screen, CommandService.class), BaseIdentifier.parse(item));
                AppHost.runFor(500);
                return;
            }
        }
        throw new IllegalStateException("no sequence " + sequence);
    }
}
