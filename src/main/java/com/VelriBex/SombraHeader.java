/*
 * Builds a thin horizontal shadow strip: a full-width LinearLayout whose height and bottom margin
 * scale with the given width. Its background is a vertical gradient from semi-transparent black to
 * transparent.
 */
package com.VelriBex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SombraHeader {

    public LinearLayout Sombra(Context context, int widthPixels, double Tamanho) {
        //Sombra
        LinearLayout sombra = new LinearLayout(context);
        LinearLayout.LayoutParams parametros = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); //parametros do Layout

        // Example: widthPixels 1080 gives a bottom margin of 1080 * 0.01 / 2 = 5.4, truncated to
        // 5, and a height of 1080 * 0.015 = 16.2, truncated to 16.
        parametros.setMargins(0, 0, 0, (int) ((widthPixels * 0.01) / 2));
        sombra.setLayoutParams(parametros);

        //     Layout     //
        ViewGroup.LayoutParams layoutParams = sombra.getLayoutParams();

        // getLayoutParams returns the object just set, so this height replaces WRAP_CONTENT on the
        // strip.
        layoutParams.height = (int) (widthPixels * 0.015);

        int[] colors = {
                Color.parseColor("#66000000"),
                Color.parseColor("#00000000")};

        // TOP_BOTTOM puts the darker colour at the top edge, so the shadow fades downward away
        // from the header.
        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                colors);
        gradient.setCornerRadius(0f);
        sombra.setBackground(gradient);

        return sombra;
    }
}
