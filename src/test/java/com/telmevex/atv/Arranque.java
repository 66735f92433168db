package com.telmevex.atv;

import android.content.Intent;
import android.net.Uri;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part of the start command: MainActivity with -Durl (and -Dvivo, -Ddesde) under
 * Robolectric, its main looper run for -Dsegundos (3), every log line printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

    @Test
    public void arrancar() {
        ShadowLog.stream = System.out;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(System.getProperty("url", "")))
                .putExtra("vivo", Boolean.getBoolean("vivo"))
                .putExtra("desde", Long.getLong("desde", 0L));
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class, intent).setup();
        ShadowLooper.idleMainLooper(Long.getLong("segundos", 3L), TimeUnit.SECONDS);
        app.pause().stop().destroy();
    }
}
