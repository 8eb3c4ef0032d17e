/*
 * Lists the start-menu choices from BaseDados.SaberMenuInicial() for the current locale as cards.
 * Each card has an unchecked/checked icon pair, and only one can be checked at a time.
 * onCreateView records "Escolher_menu_inicial" under "Action" in MainActivity.myBundle and calls
 * addDados(). That method builds the cards and, only when data exists, adds the spacer and wires
 * the floating button. guardarMenuInicial() passes this fragment and its public imageView array to
 * saveEscolhaMenuInicio. On success it vibrates, clears the back stack and calls
 * MainActivity.setEscolhaMenuInicial().
 */
package com.VelriBex;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;

import java.util.Locale;

public class EscolherMenuInicial extends Fragment {
    int scroll = 0;
    BaseDados baseDados;
    ScrollView Scroll;
    LinearLayout Lista;
    /**
     * Two slots per item: even for unchecked, the next odd for checked. Each card's id equals its
     * even slot.
     */
    public ImageView[] imageView = null;
    int widthPixels = 0;
    DisplayMetrics metrics = new DisplayMetrics();
    SombraHeader sombraHeader = new SombraHeader();
    FloatingActionButton floatingActionButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mFragmentLayout = inflater.inflate(R.layout.activity_escolher_menu_inicial, container, false);

        Lista = (LinearLayout) mFragmentLayout.findViewById(R.id.layoutMenuInicio);
        Scroll = (ScrollView) mFragmentLayout.findViewById(R.id.scrollViewMenuInicio);
        floatingActionButton = (FloatingActionButton) mFragmentLayout.findViewById(R.id.fabAdd);

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            widthPixels = metrics.widthPixels;
        } else {
            widthPixels = metrics.heightPixels;
        }

        baseDados = new BaseDados(getActivity());


        LinearLayout layoutSombra = (LinearLayout) mFragmentLayout.findViewById(R.id.layoutSombra);
        SombraHeader sombraHeader = new SombraHeader();
        View V1 = sombraHeader.Sombra(getActivity(), widthPixels, 0.03);
        layoutSombra.addView(V1);


        MainActivity.myBundle.putString("Action", "Escolher_menu_inicial");

        Lista.removeAllViews();
        addDados();

        return mFragmentLayout;

    }


    private void addDados() {
        Lista.removeAllViews();

        Resources resources = getActivity().getResources();
        final float scale = resources.getDisplayMetrics().density;
        int mLeftDP = Math.round(10 * scale);
        int mRightDP = Math.round(10 * scale);
        int mTopDP = Math.round(10 * scale);
        int mBottomDP = Math.round(10 * scale);
        Boolean primeiro = true;



        // The locale string, such as "pt_PT", chooses which rows come back. The result comes in
        // triples: title, selected flag, numeric code.
        String []saberMenuInicial = baseDados.SaberMenuInicial(Locale.getDefault().toString());

        if (saberMenuInicial != null) {
            // Triples give two icons per item. For example, 6 strings give 2 items and 4 slots.
            imageView = new ImageView[saberMenuInicial.length / 3 * 2];
            int checkBoxid = 0;
            for (int i1 = 0; i1 < saberMenuInicial.length;i1=i1+3) {

                LayoutInflater geralInflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

                View myView = geralInflater.inflate(R.layout.activity_item_select, null, false);
                FrameLayout frameLayout = (FrameLayout) myView.findViewById(R.id.layoutGeralItem);
                CardView cardView = (CardView) myView.findViewById(R.id.card_view);


                Lista.addView(frameLayout);


                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(

                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);

                // Only the first card gets a top margin, which keeps the gap between later cards
                // to a single bottom margin.
                if (primeiro == true) {
                    params.setMargins(mLeftDP, mTopDP, mRightDP, mBottomDP);
                    primeiro = false;
                } else {
                    params.setMargins(mLeftDP, 0, mRightDP, mBottomDP);
                }

                cardView.setLayoutParams(params);
                // The click listener uses this id to find the card's pair in imageView.
                cardView.setId(checkBoxid);
                final CardView cardView1 = cardView;


                TextView titulo = (TextView) myView.findViewById(R.id.textViewNome2);
                titulo.setText(saberMenuInicial[i1]);


                imageView[checkBoxid] = (ImageView) myView.findViewById(R.id.imageView5);
                // Both icons carry the item code as their view id, so the saver can map the
                // visible checked icon to a code.
                imageView[checkBoxid].setId(Integer.parseInt(saberMenuInicial[i1+2]));
                imageView[checkBoxid].setBackgroundResource(R.drawable.ic_unchecked);

                checkBoxid = checkBoxid + 1;
                imageView[checkBoxid] = (ImageView) myView.findViewById(R.id.imageView6);
                imageView[checkBoxid].setId(Integer.parseInt(saberMenuInicial[i1+2]));
                imageView[checkBoxid].setBackgroundResource(R.drawable.ic_checked);
                imageView[checkBoxid].setVisibility(View.INVISIBLE);

                // A stored flag of 1 starts this item checked.
                if (Integer.parseInt(saberMenuInicial[i1+1]) == 1) {
                    imageView[checkBoxid - 1].setVisibility(View.INVISIBLE);
                    imageView[checkBoxid].setVisibility(View.VISIBLE);
                }

                cardView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        ((MainActivity) getActivity()).Vibrar();
                        int count = 0;
                        // Resets any checked pair to unchecked, stepping two slots at a time,
                        // before the tapped card's pair is flipped.
                        for (int i = 0; i < imageView.length; i = i + 2) {
                            if (imageView[count + 1].getVisibility() == View.VISIBLE) {
                                imageView[count + 1].setVisibility(View.INVISIBLE);
                                imageView[count].setVisibility(View.VISIBLE);

                            }
                            count = count + 2;
                        }
                        // For card id 2, slot 2 is hidden and slot 3 shown.
                        imageView[cardView1.getId()].setVisibility(View.INVISIBLE);
                        imageView[cardView1.getId() + 1].setVisibility(View.VISIBLE);

                    }
                });

                checkBoxid = checkBoxid + 1;


            }

            //grava
            addEspacoFab espacoFab = new addEspacoFab();
            // This spacer uses the orientation-adjusted widthPixels.
            View diminuir = espacoFab.addEspcao(getActivity(), widthPixels);
            Lista.addView(diminuir);

            // The listener is attached only inside the non-null branch. With no data, tapping the
            // button does nothing.
            floatingActionButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    guardarMenuInicial();
                }
            });


        }

    }


    public void guardarMenuInicial() {

        // saveMenuInicial receives whatever fragment is registered under the tag
        // "EscolherMenuInicial".
        EscolherMenuInicial myFragmentInfo = (EscolherMenuInicial) getFragmentManager().findFragmentByTag("EscolherMenuInicial");
        saveEscolhaMenuInicio escolhaMenuInicio = new saveEscolhaMenuInicio();
        FragmentManager fm = getFragmentManager();
        if (escolhaMenuInicio.saveMenuInicial(myFragmentInfo, getActivity())) {
            ((MainActivity) getActivity()).Vibrar();
            // Starting from 1 gives one pop request per entry, so the whole back stack is cleared.
            // With 3 entries, 3 pops are requested.
            for (int i = 1; i <= fm.getBackStackEntryCount(); i++) {
                fm.popBackStack();
            }
            ((MainActivity) getActivity()).setEscolhaMenuInicial();

        }

    }


    /**
     * True only when an active network exists and reports itself connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
