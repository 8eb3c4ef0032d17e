/*
 * Lists five aquarium shapes as tappable cards and opens the matching calculator for each.
 * addDados rebuilds the list and gives each card an id equal to its index in nomes. A click passes
 * that id to escolhaTipoAquario, whose switch either shows a purchase dialog through alertDialog
 * or adds a calculator fragment to frame_container on the back stack. The host activity must be
 * MainActivity, because most cases cast to it to call Vibrar.
 */
package com.VelriBex;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TiposAquarios extends Fragment {
    BaseDados baseDados;
    int widthPixels = 0;
    DisplayMetrics metrics = new DisplayMetrics();
    LinearLayout Lista;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
// Inflate a layout hierarchy from the specified xml file, and return it here
        View view = inflater.inflate(R.layout.activity_tipos_aquarios, viewGroup, false);

        Lista = (LinearLayout) view.findViewById(R.id.layoutMenuInicio);

        // Uses the width in portrait and the height otherwise, so the shadow is sized from the
        // same screen side in both orientations.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        //change the width on brother Rotation
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            widthPixels = metrics.widthPixels;
        } else {
            widthPixels = metrics.heightPixels;
        }

        baseDados = new BaseDados(getActivity());


        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layoutSombra);
        layout.addView(new SombraHeader().Sombra(getActivity(), widthPixels, 0.03));

        addDados();

        return view;
    }

    private void addDados() {
        // Clears earlier cards, so a repeat call rebuilds the list instead of appending a second
        // copy.
        Lista.removeAllViews();
        // Only the first card gets a top margin. Later cards start at 0 on top, so each gap stays
        // one margin wide.
        Boolean espaco = true;

        // Ten density-independent units rounded to pixels; at density 2.0 every margin is 20.
        float px = Math.round(10 * getActivity().getResources().getDisplayMetrics().density);
        int margem = 0;

        int idItem = 0;

        // The order here is the contract with escolhaTipoAquario: index 0 is handled by case 0,
        // index 1 by case 1, and so on through index 4.
        final String[] nomes = new String[]{
                getString(R.string.quadradoretangular),
                getString(R.string.cilindrico),
                getString(R.string.triangular),
                getString(R.string.esferico),
                getString(R.string.hexagonal)};

        for (int i = 0; i < nomes.length; i++) {

            // This class is to inflate the layout
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
            View addView = inflater.inflate(R.layout.activity_item_select, null, false);


            final FrameLayout item = (FrameLayout) addView.findViewById(R.id.layoutGeralItem);

            final CardView card_view = (CardView) addView.findViewById(R.id.card_view);

            Lista.addView(item);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            if (espaco) {
                espaco = false;
                margem = (int) px;
                params.setMargins(margem, margem, margem, margem);
            } else {
                margem = (int) px;
                params.setMargins(margem, 0, margem, margem);
            }

            card_view.setLayoutParams(params);

            // Set from idItem here and then again from i just below. Both count up from 0 in step,
            // so the card's id ends up equal to its index.
            card_view.setId(idItem);

            TextView textoNome = (TextView) addView.findViewById(R.id.textViewNome2);
            textoNome.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            textoNome.setText(nomes[i]);
            card_view.setId(i);
            // The listener reads the id back from the card when clicked, so the id assigned above
            // decides which calculator opens.
            card_view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    escolhaTipoAquario(card_view.getId());
                }
            });

            idItem++;
        }
    }

    public void escolhaTipoAquario(int id) {
        FragmentTransaction fragmentTransaction;

        // Cases 0 and 2 only open the purchase dialog, and case 2 does so without vibrating. Cases
        // 1, 3 and 4 open a calculator, and any other id does nothing.
        switch (id) {
            case 0:
                ((MainActivity) getActivity()).Vibrar();
                alertDialog alertDialog1 = new alertDialog();
                alertDialog1.addAlertdialogDemo(getActivity(), getString(R.string.comprar_caluladora));
                break;
            case 1:
                ((MainActivity) getActivity()).Vibrar();
                LitragemAquarioCilindrico litragemAquarioCilindrico = new LitragemAquarioCilindrico();
                fragmentTransaction = getFragmentManager().beginTransaction();
                // add keeps this list beneath the new fragment instead of replacing it, and
                // addToBackStack lets Back remove the calculator and show the list again.
                fragmentTransaction.add(R.id.frame_container, litragemAquarioCilindrico);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
            case 2:
                alertDialog alertDialog2 = new alertDialog();
                alertDialog2.addAlertdialogDemo(getActivity(), getString(R.string.comprar_caluladora));
                break;
            case 3:
                ((MainActivity) getActivity()).Vibrar();
                LitragemAquarioEsferico litragemAquarioEsferico = new LitragemAquarioEsferico();
                fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.frame_container, litragemAquarioEsferico);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
            case 4:
                ((MainActivity) getActivity()).Vibrar();
                LitragemAquarioHexagonal litragemAquarioHexagonal = new LitragemAquarioHexagonal();
                fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.frame_container, litragemAquarioHexagonal);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                break;
        }
    }

    private boolean isNetworkAvailable() {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE));
        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }


}
