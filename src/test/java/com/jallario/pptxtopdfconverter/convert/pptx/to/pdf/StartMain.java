/*
 * Starts the local conversion server, brings up main through Harness, then walks the decor view to
 * print the visible texts and draws the view into a PNG. The server is stopped in finally, so a
 * failure while starting or drawing does not leave it running.
 */
package com.jallario.pptxtopdfconverter.convert.pptx.to.pdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import pdf24server.Pdf24Server;

/** The start command (README): main under Robolectric with the conversion server up; prints the
 * texts on screen and writes target/main-screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain {
    @Test
    public void start() throws Exception {
        Pdf24Server server = Pdf24Server.start();
        try {
            View screen = Harness.start().getWindow().getDecorView();
            print(screen);
            // A bitmap of the window's size. The class's NATIVE graphics mode makes draw produce
            // real pixels.
            Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(shot));
            // The relative path puts the PNG under target in the working directory. Quality 100 is
            // ignored, because PNG is lossless.
            try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/main-screen.png");
        } finally {
            server.stop();
        }
    }

    /**
     * Depth-first walk that prints each non-empty TextView. A view that is not shown, or has no
     * visible rectangle, is skipped together with all its children.
     */
    private static void print(View v) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect()))
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            System.out.println(((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                print(((ViewGroup) v).getChildAt(i));
    }
}
