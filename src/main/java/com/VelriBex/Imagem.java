/*
 * Displays a raw resource image named by the "ID" fragment argument, and falls back to the
 * resource "nimage" when that name is not found.
 */
package com.VelriBex;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class Imagem extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View myView = inflater.inflate(R.layout.activity_imagem, container, false);

        ImageView imagem = (ImageView) myView.findViewById(R.id.Imagem);

        Bundle args = getArguments();
        String idImagem = args.getString("ID");

        int idD = getActivity().getResources().getIdentifier(idImagem, "raw", getActivity().getPackageName());

        // getIdentifier returns 0 for an unknown name, which triggers the fallback lookup.
        if(idD == 0)
            idD = getActivity().getResources().getIdentifier("nimage", "raw", getActivity().getPackageName());

        imagem.setImageResource(idD);

        return myView;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }
}
