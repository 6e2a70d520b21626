package com.welvera.android.domovea.tablet;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import homeserver.HomeServer;

/**
 * Starts the home server stand-in, then the app as a user does, in Robolectric: the launcher
 * activity on a tablet and on a phone, past the splash screen. Prints the screen's title and texts and saves a screenshot under
 * target/. Run it with the README's start command (mvn test -Dtest=AppLauncher).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher
{
    @BeforeClass
    public static void startHomeServer() throws Exception
    {
        HomeServer.start();
    }

    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void tablet() throws Exception
    {
        show("tablet", AppHost.start());
    }

    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void phone() throws Exception
    {
        show("phone", AppHost.start());
    }

    private static void show(String form, Activity activity) throws Exception
    {
        File png = new File("target/screenshot-" + form + ".png");
        AppHost.screenshot(activity, png);
        System.out.println("== " + form + ": " + activity.getClass().getName());
        System.out.println("title: " + activity.getTitle());
        for (String text : AppHost.shownTexts(activity))
        {
            System.out.println("  " + text);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
