/*
 * A SurfaceView that draws frames pulled from a CameraInputStream on its own rendering thread.
 * setSource stores the stream, arms a one-minute no-frame watchdog and starts the thread once. The
 * thread then waits on cameraSurfaceLock until resumePlayback resumes the stream on a helper
 * thread, sets run and notifies. While run is true and the surface exists, each pass reads a
 * bitmap sized to the surface, scales it into a rectangle chosen by the display mode and posts it.
 * The watchdog, a failed resume, a null frame or an I/O error reach the listener as playbackError,
 * and the first drawn frame reaches it as playbackStarted. destroy sets exit and wakes the thread
 * so it closes the source and ends.
 */
package com.welvera.android.domovea.tablet.ui.common.cameras.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.welvera.android.domovea.tablet.ui.common.cameras.view.inputstream.CameraInputStream;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * CameraSurface provides a Surface view to render Camera feed.
 */
/*package*/class CameraSurface extends SurfaceView implements
        SurfaceHolder.Callback {

    /** Log tag. */
    private static final String TAG = CameraSurface.class.getSimpleName();

    /**
     * Values for displayMode compared in destRect; a displayMode matching none of them leaves
     * destRect returning null.
     */
    public static final int SIZE_FULLSCREEN = 8;

    public static final int SIZE_BEST_FIT = 4;

    public static final int SIZE_STANDARD = 1;

    public static final int POSITION_UPPER_LEFT = 9;

    public static final int POSITION_UPPER_RIGHT = 3;

    public static final int POSITION_LOWER_LEFT = 12;

    public static final int POSITION_LOWER_RIGHT = 6;

    /**
     * Delay before the watchdog in scheduleCheckTimer checks whether the stream has found a frame;
     * 60000 ms is one minute.
     */
    private static final long STREAM_TIMEOUT_IN_MS = 60000;

    /** CameraInputStream. */
    private CameraInputStream in = null;

    /**
     * Single rendering thread, created in init and started at most once by initPlayback, because a
     * Thread cannot be started twice.
     */
    private CameraViewThread thread;

    /**
     * Set only by destroy; once true the render loop leaves its outer loop and detaches the
     * source.
     */
    private boolean exit = false;

    /**
     * True while frames should be drawn; written by the resume helper thread, pausePlayback,
     * destroy and the render thread itself, so it is volatile.
     */
    private volatile boolean run = false;

    /**
     * Set by the holder callbacks; the frame loop reads frames only while it is true, otherwise it
     * keeps testing it.
     */
    private volatile boolean surfaceDone = false;

    private int displayMode;

    /**
     * Surface size from surfaceChanged, passed to readFrame and used by destRect; it is zero until
     * then because getWidth and getHeight in init run before layout.
     */
    private int dispWidth;

    private int dispHeight;

    /**
     * Colour painted under each frame so the margins left by standard and best-fit modes are
     * filled.
     */
    private int backgroundColor;

    /**
     * Makes playbackStarted fire only once per playback; cleared by resetPlayback.
     */
    private boolean firstFrameReaded = false;

    private CameraSurfaceListener cameraSurfaceListener = null;

    /**
     * Monitor the render thread waits on while paused; resumePlayback and destroy notify it.
     */
    private final Object cameraSurfaceLock = new Object();

    /**
     * Runs the no-frame watchdog; replaced on each scheduling because a cancelled Timer accepts no
     * new tasks.
     */
    private Timer timer;

    /**
     * Constructor
     * 
     * @param context
     */
    public CameraSurface(Context context) {
        super(context);
        timer = new Timer();
        init(context);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.SurfaceView#SurfaceView(android.content.Context,
     * android.util.AttributeSet)
     */
    public CameraSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
        timer = new Timer();
        init(context);
    }

    /**
     * Initialize the camera view.
     * 
     * @param context
     */
    private void init(Context context) {
        SurfaceHolder holder = getHolder();
        holder.setFormat(PixelFormat.RGB_565);
        // The thread gets the holder to lock and post canvases and to use it as the lock around
        // the surface size.
        thread = new CameraViewThread(holder);
        // Registers this view for the surface callbacks that drive surfaceDone and the display
        // size.
        holder.addCallback(this);
        this.setFocusable(true);
        displayMode = SIZE_STANDARD;
        dispWidth = getWidth();
        dispHeight = getHeight();
        backgroundColor = Color.BLACK;
    }

    /**
     * Set display mode when rendering MJPEG.
     * 
     * @param displayMode
     *            the display mode.
     * @see #SIZE_FULLSCREEN
     * @see #SIZE_BEST_FIT
     * @see #SIZE_STANDARD
     */
    public void setDisplayMode(int displayMode) {
        // Read by the render thread on each frame, so a change applies from the next frame.
        this.displayMode = displayMode;
    }

    public void setFixPopupMask(boolean fixPopupMask) {
        // When true the surface is placed on top of the window so other views cannot cover it.
        this.setZOrderOnTop(fixPopupMask);
    }

    /**
     * set background color of the view
     * 
     * @param col
     *            the color to set
     */
    @Override
    public void setBackgroundColor(int col) {
        // Only stores the colour for the render loop; the View's own background is left unchanged.
        backgroundColor = col;
    }

    public void setCameraSurfaceListener(CameraSurfaceListener cameraSurfaceListener) {
        this.cameraSurfaceListener = cameraSurfaceListener;
    }

    /**
     * Set source for the player
     * 
     * @param source
     *            input stream
     */
    public void setSource(CameraInputStream source) {
        in = source;
        // Starts the watchdog and, for the first non-null source, the render thread, which stays
        // idle until resumePlayback sets run.
        initPlayback();

    }

    /**
     * Detach the current source
     */
    public void detachSource() {
        if (in != null) {
            try {
                // If closeStream throws, in keeps the old stream and the error is only logged.
                in.closeStream();
                in = null;
            } catch (Exception e) {
                Log.e(TAG, "Error in closeStream during source changing in CameraSurface");
            }

        }
    }

    /**
     * Begin the playback if needed
     */
    private void initPlayback() {

        // Rearmed on each source change so the minute is counted from the new stream.
        scheduleCheckTimer();

        // The state check stops a second setSource from starting the thread again, which would
        // throw IllegalThreadStateException.
        if (in != null && thread.getState() == Thread.State.NEW) {
            thread.start();
        }

    }

    private void scheduleCheckTimer() {

        if (timer != null) {
            // The old timer is cancelled so a pending check for a previous stream cannot fire, and
            // a new one is created to take the task.
            timer.cancel();
            timer = new Timer();
        }

        TimerTask checkStreamTask = new TimerTask() {
            @Override
            public void run() {
                // Runs once on the timer thread after the timeout; a stream that still reports no
                // frame counts as a playback error.
                if (in != null && !in.frameFound()) {
                    playbackError();
                }
            }
        };

        timer.schedule(checkStreamTask, STREAM_TIMEOUT_IN_MS);
    }

    /**
     * Stop the playback.
     */
    public void pausePlayback() {
        if (in != null) {
            if (timer != null) {
                // Cancelling keeps a pending watchdog from reporting an error for a deliberate
                // pause.
                timer.cancel();
            } 

            // run is cleared before the interrupt so the render thread's IOException handler sees
            // a pause and reports nothing; the interrupt targets a read or wait in progress.
            run = false;
            thread.interrupt();
            in.pauseStream();
        }
    }

    /**
     * Resume the playback.
     */
    public void resumePlayback() {
        if (in != null) {
            scheduleCheckTimer();
            // Resuming the stream runs on a new thread; only a successful resume sets run and
            // wakes the render thread, a failed one is reported.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    // in is checked again because detachSource may have cleared it before this
                    // thread ran.
                    if (in != null) {
                        if (in.resumeStream()) {
                            run = true;
                            // The render thread rechecks run under this same lock before waiting,
                            // so a notify sent before it waits is not lost.
                            synchronized (cameraSurfaceLock) {
                                cameraSurfaceLock.notify();
                            }
                        } else {
                            playbackError();
                        }
                    } else {
                        Log.w(TAG,
                                "Thread crossing : source as been deleted before thread starting");
                    }
                }
            }).start();

        }
    }

    public void resetPlayback() {
        pausePlayback();
        // Rearms playbackStarted so the next playback announces its first frame again.
        firstFrameReaded = false;
    }

    public void destroy() {
        if (timer != null) {
            timer.cancel();
        } 

        if (in != null) {
            pausePlayback();
        }

        run = false;
        // exit ends the outer render loop and run false keeps it out of the frame loop.
        exit = true;

        // Wakes a waiting render thread so it sees exit, detaches the source and finishes.
        synchronized (cameraSurfaceLock) {
            cameraSurfaceLock.notify();
        }
    }

    /**
     * Surface view changement callback
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {
        // The new size is used for frames read after this call.
        thread.setSurfaceSize(width, height);
    }

    /**
     * Surface destruction callback
     */
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops frame reads in the render loop until the surface is created again.
        surfaceDone = false;
    }

    /**
     * Surface view creation callback
     */
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceDone = true;
    }

    /**
     * Called from the watchdog, resume and render threads, so the listener must move to the UI
     * thread itself before touching views.
     */
    private void playbackError() {
        if (cameraSurfaceListener != null) {
            cameraSurfaceListener.playbackError();
        }
    }

    /**
     * Called for every non-null frame; only the first since the last reset reaches the listener.
     */
    private void frameReaded() {
        if (!firstFrameReaded) {
            if (cameraSurfaceListener != null) {
                cameraSurfaceListener.playbackStarted();
            }
            firstFrameReaded = true;
        }
    }

    /**
     * Render loop sharing the outer view's flags, stream and size, with the surface holder as the
     * lock for size and drawing.
     */
    private class CameraViewThread extends Thread {
        private final SurfaceHolder surfaceHolder;

        public CameraViewThread(SurfaceHolder surfaceHolder) {

            // The millisecond time in the name tells one view's thread from another's.
            super("CameraSurface " + System.currentTimeMillis());

            this.surfaceHolder = surfaceHolder;

        }

        /**
         * The rectangle of the destination according to the size of the bitmap
         * and the view
         */
        private Rect destRect(int bmw, int bmh) {
            int tempx;
            int tempy;
            Rect rect = null;
            // Standard mode centres the bitmap at its own size: a 320x240 frame on an 800x600
            // surface gives Rect(240, 180, 560, 420).
            if (displayMode == SIZE_STANDARD) {
                tempx = (dispWidth / 2) - (bmw / 2);
                tempy = (dispHeight / 2) - (bmh / 2);
                rect = new Rect(tempx, tempy, bmw + tempx, bmh + tempy);
            }
            // Best fit keeps the aspect ratio and fills one dimension: a 640x480 frame on 1024x600
            // first gets 1024x768, which is too tall, so it becomes 800x600 and Rect(112, 0, 912,
            // 600).
            if (displayMode == SIZE_BEST_FIT) {
                float bmasp = (float) bmw / bmh;
                bmw = dispWidth;
                bmh = (int) (dispWidth / bmasp);
                if (bmh > dispHeight) {
                    bmh = dispHeight;
                    bmw = (int) (dispHeight * bmasp);
                }
                tempx = (dispWidth / 2) - (bmw / 2);
                tempy = (dispHeight / 2) - (bmh / 2);
                rect = new Rect(tempx, tempy, bmw + tempx, bmh + tempy);
            }
            // Fullscreen stretches the frame over the whole surface, ignoring its aspect ratio.
            if (displayMode == SIZE_FULLSCREEN)
                rect = new Rect(0, 0, dispWidth, dispHeight);
            return rect;
        }

        /**
         * Store the new surface size
         * 
         * @param width
         *            view width
         * @param height
         *            view height
         */
        public void setSurfaceSize(int width, int height) {
            // synchronized to make sure these all change atomically
            synchronized (surfaceHolder) {
                // Runs on the UI thread; destRect reads these under the same lock on the render
                // thread.
                dispWidth = width;
                dispHeight = height;
            }
        }

        /** {@inheritDoc} */
        public void run() {

            try {

                Canvas c = null;
                // One Paint reused for every frame, with filtering to smooth scaled bitmaps.
                Paint p = new Paint();
                p.setDither(true);
                p.setFilterBitmap(true);

                while (true) {

                    if (exit) {
                        break;
                    }

                    // Frame loop; ends when run is cleared by a pause, destroy, a null frame or an
                    // I/O error.
                    while (run) {

                        if (surfaceDone) {
                            try {
                                // The frame is requested at the current surface size, which is 0x0
                                // until the first surfaceChanged.
                                Bitmap bm = in.readFrame(dispWidth, dispHeight);

                                if (bm != null) {

                                    frameReaded();

                                    try {
                                        // lockCanvas returns null when the surface is unavailable,
                                        // and the frame is then dropped.
                                        c = surfaceHolder.lockCanvas();
                                        if (c != null) {
                                            synchronized (surfaceHolder) {
                                                Rect destRect = destRect(
                                                        bm.getWidth(),
                                                        bm.getHeight());
                                                c.drawColor(backgroundColor);
                                                c.drawBitmap(bm, null, destRect,
                                                        p);
                                            }
                                        }
                                        // The bitmap is recycled right after drawing, so it must
                                        // not be used afterwards.
                                        bm.recycle();
                                    } finally {
                                        // Only a canvas that was locked is posted, even when
                                        // drawing threw.
                                        if (c != null) {
                                            surfaceHolder
                                                    .unlockCanvasAndPost(c);
                                        }
                                    }

                                } else {
                                    // A null frame stops the frame loop and is reported; the
                                    // thread then waits for the next resume.
                                    run = false;
                                    playbackError();
                                }

                            } catch (InterruptedException e) {
                                // An interrupt only ends this read; if a pause cleared run the
                                // frame loop exits on its next check.
                                Log.d(TAG, "CameraSurface interrupted");
                            } catch (IOException e) {
                                Log.d(TAG, "CameraSurface interrupted");
                                // Unless a pause caused it, stop the frame loop and report the
                                // error like a null frame.
                                if (run) {
                                    run = false;
                                    playbackError();
                                }
                            }
                        }
                    }

                    // Reached when the frame loop ends; waiting here stops the outer loop from
                    // cycling while paused.
                    if (!exit) {
                        // has been stopped without exit, wait until notify is
                        // called
                        try {
                            synchronized (cameraSurfaceLock) {
                                // Rechecking under the lock skips the wait when a resume or
                                // destroy came first.
                                if (!run && !exit) {
                                    Log.d(TAG, "CameraSurface wait");
                                    cameraSurfaceLock.wait();
                                    Log.d(TAG, "CameraSurface wake up");
                                }
                            }
                        } catch (InterruptedException e) {
                            // nothing to do
                        }
                    }

                }
                // Closes the stream once the loop ends through exit.
                detachSource();

            } catch (Exception e) {
                // Any other exception ends the thread, and since it is never restarted the view
                // draws no more frames.
                Log.e(TAG, "Crash on CameraView rendering thread", e);
            }

            Log.d(TAG, "CameraSurface rendering thread closed");
        }
    }

    /**
     * Callbacks arrive on background threads.
     */
    public interface CameraSurfaceListener {

        public void playbackStarted();

        public void playbackError();
    }
}
