/*
 * Returns an empty LinearLayout that serves as vertical space, with its height set to 24 percent
 * of the given width; for a width of 1080 that is 259.2, truncated to 259 pixels.
 */
package com.VelriBex;

import android.content.Context;
import android.widget.LinearLayout;

public class addEspacoFab {
    public LinearLayout addEspcao(Context context, int widthPixels) {
        //fab
        LinearLayout fabMenuInicio = new LinearLayout(context);
        LinearLayout.LayoutParams parametros2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT); //parametros do Layout

        parametros2.height = (int) (widthPixels * 0.24);
        fabMenuInicio.setLayoutParams(parametros2);

        return fabMenuInicio;
    }
}
