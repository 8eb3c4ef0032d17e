/*
 * Boots the program end to end and captures its first screen. Servidor.iniciar runs before the
 * activity is built; then the activity is set up, made visible, and the main looper is drained
 * before anything is read. The title and then the window's shown texts are written in depth-first
 * order, and the same decor view is drawn into a bitmap, which native graphics mode fills with
 * real pixels.
 */
package com.VelriBex;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.PrintWriter;

import servidor.Servidor;

/**
 * Starts the program: the stand-in server (stubs/server), then MainActivity under Robolectric, as
 * on a first install. What the first screen shows goes to target/primeiro-ecra.txt (its texts) and
 * target/primeiro-ecra.png (the window).
 * Run it with: mvn -B test -Dtest=Iniciar
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Iniciar {

    @Test
    public void iniciar() throws Exception {
        Servidor.iniciar();
        // visible() attaches the window, so the decor view is laid out with a real size for the
        // bitmap.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View janela = activity.getWindow().getDecorView();
        try (PrintWriter textos = new PrintWriter("target/primeiro-ecra.txt", "UTF-8")) {
            textos.println(activity.getTitle());
            escreverTextos(janela, textos);
        }
        Bitmap imagem = Bitmap.createBitmap(janela.getWidth(), janela.getHeight(), Bitmap.Config.ARGB_8888);
        janela.draw(new Canvas(imagem));
        try (FileOutputStream png = new FileOutputStream("target/primeiro-ecra.png")) {
            // PNG is lossless, so the quality argument has no effect here.
            imagem.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    private void escreverTextos(View view, PrintWriter textos) {
        // isShown also checks every ancestor, so texts inside hidden parts of the window are
        // skipped, as are empty ones.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            textos.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                escreverTextos(((ViewGroup) view).getChildAt(i), textos);
            }
        }
    }
}
