/*
 * Shows a screen of images that each act as a link. onCreateView inflates the layout, adds the
 * SombraHeader view sized by the portrait screen width, and attaches one click listener per image.
 * Each listener calls Vibrar on the hosting MainActivity and then sends a fixed web address to the
 * system in an ACTION_VIEW intent, so a browser or matching app opens it. The listeners share no
 * state, and tapping one does not affect the others.
 */
package com.VelriBex;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class Parcerias extends Fragment {

    BaseDados baseDados;
    int widthPixels = 0;

    DisplayMetrics metrics = new DisplayMetrics();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Every id looked up below must exist in this layout, or the setOnClickListener call on
        // that image throws a NullPointerException.
        View view = inflater.inflate(R.layout.activity_parcerias, container, false);
        ImageView img_antonio = (ImageView) view.findViewById(R.id.antonio);
        ImageView img_Aqol = (ImageView) view.findViewById(R.id.Aqol);
        ImageView img_PlanetInverts = (ImageView) view.findViewById(R.id.PlanetInverts);
        ImageView img_PeixeFauna = (ImageView) view.findViewById(R.id.PeixeFauna);
        ImageView img_brasil_reef = (ImageView) view.findViewById(R.id.brasil_reef);
        ImageView img_biopeixe = (ImageView) view.findViewById(R.id.biopeixe);
        ImageView img_aquaa = (ImageView) view.findViewById(R.id.aquaa);
        ImageView img_aquaflux = (ImageView) view.findViewById(R.id.aquaflux);

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Landscape uses heightPixels, so widthPixels is the portrait width in either orientation.
        if (Configuration.ORIENTATION_PORTRAIT == getResources().getConfiguration().orientation) // Portrait
        {
            widthPixels = metrics.widthPixels;
        } else // Landscape
        {
            widthPixels = metrics.heightPixels;
        }
        // SombraHeader receives the activity, the portrait width and the factor 0.03; its result
        // is appended to layoutSombra.
        SombraHeader sombra = new SombraHeader();
        ((LinearLayout) view.findViewById(R.id.layoutSombra)).addView(sombra.Sombra(getActivity(), widthPixels, 3 * 0.01));


        baseDados = new BaseDados(getActivity());

        // Each listener casts getActivity() to MainActivity, so the fragment must be hosted by
        // that activity or a tap throws ClassCastException.
        img_Aqol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).Vibrar();
                // Uri.parse does not check the address; if no installed app handles ACTION_VIEW
                // for it, startActivity throws ActivityNotFoundException, which nothing here
                // catches.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.parceiro-a.example"));
                startActivity(browserIntent);
            }
        });
        // Same pattern as above: call Vibrar, then open the fixed address.
        img_PlanetInverts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).Vibrar();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.parceiro-b.example"));
                startActivity(browserIntent);
            }
        });
        img_PeixeFauna.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).Vibrar();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.parceiro-c.example/"));
                startActivity(browserIntent);
            }
        });
        img_brasil_reef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).Vibrar();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.parceiro-d.example"));
                startActivity(browserIntent);
            }
        });
        img_biopeixe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).Vibrar();
                // This address uses HTTPS, while most of the others use plain HTTP.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.parceiro-e.example/"));
                startActivity(browserIntent);
            }
        });
        img_aquaa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).Vibrar();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://parceiro-f.example"));
                startActivity(browserIntent);
            }
        });
        img_aquaflux.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).Vibrar();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.parceiro-g.example/"));
                startActivity(browserIntent);
            }
        });
        // Same pattern, but the target is a YouTube channel page over HTTPS.
        img_antonio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).Vibrar();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/CHANNEL_ID"));
                startActivity(browserIntent);
            }
        });

        return view;
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * No background loop runs in this fragment, so only the superclass teardown is needed.
     */
    public void onDestroy() {
        super.onDestroy();

    }

}
