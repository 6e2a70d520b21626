package com.welvera.android.domovea.tablet.h18;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvera.android.domovea.tablet.AppConnection;
import com.welvera.android.domovea.tablet.AppHost;
import com.welvera.android.domovea.tablet.AppQualifiers;
import com.welvera.android.domovea.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class H18Probe
{
    static View find(View root, String text)
    {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) return root;
        if (text.equals(String.valueOf(root.getContentDescription()))) return root;
        if (root instanceof ViewGroup)
        {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++)
            {
                View v = find(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    static void dump(View view, String indent, StringBuilder sb)
    {
        sb.append(indent).append(view.getClass().getSimpleName());
        try { if (view.getId() > 0) sb.append(" @").append(view.getResources().getResourceEntryName(view.getId())); } catch (Exception e) {}
        if (view.getVisibility() != View.VISIBLE) sb.append(" [vis=").append(view.getVisibility()).append("]");
        sb.append(" ").append(view.getWidth()).append("x").append(view.getHeight());
        if (view instanceof TextView) sb.append(" '").append(((TextView) view).getText()).append("'");
        sb.append("\n");
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dump(((ViewGroup) view).getChildAt(i), indent + "  ", sb);
    }

    @Test
    @Config(qualifiers = AppQualifiers.TABLET)
    public void tablet() throws Exception
    {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Activity home = AppConnection.connect();
        System.out.println("H18 HOME " + home.getClass() + " " + AppHost.shownTexts(home));
        AppConnection.tap(find(home.getWindow().getDecorView(), "Cameras"));
        Activity cams = AppConnection.next(home);
        AppHost.runFor(3000);
        System.out.println("H18 CAMS " + cams.getClass() + " " + AppHost.shownTexts(cams));
        StringBuilder sb = new StringBuilder(); dump(cams.getWindow().getDecorView(), "", sb); System.out.println(sb);
        AppHost.screenshot(cams, new java.io.File("/tmp/h18-cams.png"));
        com.welvera.android.domovea.tablet.CameraSteps.showSurfaces(cams.getWindow().getDecorView());
        AppHost.runFor(4000);
        for (View v : com.welvera.android.domovea.tablet.CameraSteps.all(cams.getWindow().getDecorView(), com.welvera.android.domovea.tablet.ui.common.cameras.view.CameraView.class))
        {
            System.out.println("H18 STATE " + v.findViewById(R.id.camera_state).getVisibility());
            View cs = v.findViewById(R.id.camera_surface);
            for (String f : new String[]{"surfaceDone","run","in","firstFrameReaded","exit","dispWidth"}) {
                java.lang.reflect.Field fl = cs.getClass().getDeclaredField(f); fl.setAccessible(true);
                System.out.println("H18   " + f + "=" + fl.get(cs));
            }
            System.out.println("H18   callbacks=" + org.robolectric.Shadows.shadowOf((android.view.SurfaceView) cs).getFakeSurfaceHolder().getCallbacks() + " holder=" + ((android.view.SurfaceView) cs).getHolder());
        }
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet())
            if (e.getKey().getName().startsWith("CameraSurface") || e.getKey().getName().contains("HTTP")) { System.out.println("H18 THREAD " + e.getKey().getName() + " " + e.getKey().getState()); for (int i = 0; i < Math.min(12, e.getValue().length); i++) System.out.println("H18     " + e.getValue()[i]); }
        View full = com.welvera.android.domovea.tablet.CameraSteps.all(cams.getWindow().getDecorView(), com.welvera.android.domovea.tablet.ui.tablet.cameras.CameraBasicControlView.class).get(1).findViewById(R.id.gotofullscreen_button);
        AppConnection.tap(full);
        Activity det = AppConnection.next(cams);
        AppHost.runFor(2000);
        com.welvera.android.domovea.tablet.CameraSteps.showSurfaces(det.getWindow().getDecorView());
        AppHost.runFor(3000);
        sb = new StringBuilder(); dump(det.getWindow().getDecorView(), "", sb); System.out.println(sb);
        System.out.println("H18 PAN " + com.welvera.android.domovea.tablet.CameraSteps.receivedProperty("urn:house:garden:camera", "Pan"));
    }

    @Test
    @Config(qualifiers = AppQualifiers.PHONE)
    public void phone() throws Exception
    {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        Activity home = AppConnection.connect();
        System.out.println("H18 HOME " + home.getClass() + " " + AppHost.shownTexts(home));
        AppConnection.tap(home.findViewById(R.id.camera_button));
        Activity cams = AppConnection.next(home);
        AppHost.runFor(3000);
        System.out.println("H18 CAMS " + cams.getClass() + " " + AppHost.shownTexts(cams));
        StringBuilder sb = new StringBuilder(); dump(cams.getWindow().getDecorView(), "", sb); System.out.println(sb);
        AppHost.screenshot(cams, new java.io.File("/tmp/h18-pcams.png"));
    }
}
