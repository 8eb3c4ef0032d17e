/*
 * Inflates the sticky header layout and writes the given title into its text view. It returns the
 * inner LinearLayout relativeLayout1, not the inflated root.
 */
package com.VelriBex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AddStickyHeader{
    SombraHeader sombraHeader = new SombraHeader();
    public AddStickyHeader() {

    }
    @SuppressLint("InflateParams")
    public LinearLayout stickyHeader(Context context, String titulo){

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the caller decides where the returned layout is attached.
        View view= layoutInflater.inflate(R.layout.activity_add_sticky_header, null, false);
        LinearLayout layoutHeaderMeio = (LinearLayout)view.findViewById(R.id.relativeLayout1);
        TextView textViewView = (TextView)view.findViewById(R.id.titulo);

        textViewView.setText(titulo);
        return layoutHeaderMeio;
    }


}
