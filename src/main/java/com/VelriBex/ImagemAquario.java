/*
 * Loads the image file named by the "Path" argument into an ImageView. The file is first read only
 * for its size, then scaled with Picasso to the screen's narrow side while keeping its aspect
 * ratio.
 */
package com.VelriBex;

import android.app.Fragment;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImagemAquario extends Fragment {

    int widthPixels = 0;
    DisplayMetrics metrics = new DisplayMetrics();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View myView = inflater.inflate(R.layout.activity_imagem_aquario, container, false);

        ImageView imagemAquario = (ImageView) myView.findViewById(R.id.ImagemAquarios);

        // Obter largura do ecrã
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);

        // Orientation 1 takes the width and any other value takes the height, giving the shorter
        // side in either orientation.
        if (getResources().getConfiguration().orientation == 1) {
            widthPixels = metrics.widthPixels;
        }
        else {
            widthPixels = metrics.heightPixels;
        }

        Bundle args = new Bundle();
        args = getArguments();
        String path = args.getString("Path");

        try {

            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without loading the pixels.
            options.inJustDecodeBounds = true;
            FileInputStream fis = new FileInputStream(path);

            BitmapFactory.decodeStream(fis, null, options);
            fis.close();
            int height = options.outHeight;
            int width = options.outWidth;

            // Width scale factor; e.g. 1080 / 2000 = 0.54, so an image 1500 pixels high is resized
            // to 1080 × 810.
            float ratio = (float)widthPixels/width;

            // The height stays 0 when the file cannot be decoded, and then nothing is loaded. An
            // IOException, such as a missing file, also leaves the view empty.
            if(height != 0)
                Picasso.with(getActivity())
                        .load(new File(path))
                        .resize(widthPixels, (int)(height * ratio))
                        .centerCrop()
                        .into(imagemAquario);

        } catch (IOException e) {}

        return myView;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }
}
