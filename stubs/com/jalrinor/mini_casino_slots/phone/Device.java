package com.jalrinor.mini_casino_slots.phone;

import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.jalrinor.mini_casino_slots.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Proxy;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the phone's display and render thread, which Robolectric does not have. GLSurfaceView's
 * GL thread starts but never gets a surface; it still runs queued jobs, so this hands it the surface
 * calls and then one frame every ~16 ms, as a display would. Taps go to the game view as touch events
 * in view pixels, y down.
 */
public final class Device {

    public static final String GL_VERSION = "OpenGL ES 2.0";

    private static final ScheduledExecutorService CLOCK = Executors.newSingleThreadScheduledExecutor(job -> {
        Thread thread = new Thread(job, "display");
        thread.setDaemon(true);
        return thread;
    });

    /** Only one activity gets frames at a time: a new launch stops the last one's display. */
    private static Device current;

    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final int width;
    public final int height;

    private final AndroidGraphics graphics;
    private final GLSurfaceView view;
    private final GL10 gl;
    private long frameCount;
    private Throwable failure;
    private boolean stopped;

    private Device(ActivityController<MainActivity> controller) {
        this.controller = controller;
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
        view = (GLSurfaceView) graphics.getView();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
                (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    return type == String.class ? GL_VERSION : type == boolean.class ? false : type == int.class ? 0 : null;
                });
    }

    /** Builds MainActivity as the phone would start it, then turns on its display. */
    public static Device launch() {
        if (current != null) {
            current.stop();
        }
        // MediaPlayer takes any asset as one second of sound.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        current = new Device(Robolectric.buildActivity(MainActivity.class).setup());
        current.view.queueEvent(() -> {
            current.graphics.onSurfaceCreated(current.gl, null);
            current.graphics.onSurfaceChanged(current.gl, current.width, current.height);
        });
        current.view.queueEvent(current.frame);
        current.frames(2);
        return current;
    }

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            synchronized (Device.this) {
                if (stopped) {
                    return;
                }
            }
            try {
                graphics.onDrawFrame(gl);
            } catch (Throwable error) {
                synchronized (Device.this) {
                    failure = error;
                    Device.this.notifyAll();
                }
                return;
            }
            synchronized (Device.this) {
                frameCount++;
                Device.this.notifyAll();
            }
            CLOCK.schedule(() -> view.queueEvent(this), 16, TimeUnit.MILLISECONDS);
        }
    };

    /** Waits until the game has drawn n more frames, running the main thread's jobs meanwhile. */
    public void frames(int n) {
        long target;
        synchronized (this) {
            target = frameCount + n;
        }
        long deadline = System.currentTimeMillis() + 60_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (this) {
                if (failure != null) {
                    throw new IllegalStateException("the game stopped", failure);
                }
                if (frameCount >= target) {
                    return;
                }
                if (System.currentTimeMillis() > deadline) {
                    throw new IllegalStateException("no frame for a minute");
                }
                try {
                    wait(5);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger down at x, y for heldFrames frames, then up. */
    public void tap(float x, float y, int heldFrames) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(heldFrames);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(2);
    }

    public void tap(float x, float y) {
        tap(x, y, 2);
    }

    /** Finishes the activity and takes it through pause, stop and destroy, as the back key would. */
    public void quit() {
        activity.finish();
        controller.pause().stop().destroy();
        stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private synchronized void stop() {
        stopped = true;
    }
}
