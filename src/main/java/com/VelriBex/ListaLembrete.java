/*
 * Shows the stored reminders as a vertical list of cards, one card per text and id pair read from
 * the local database, under a header shadow and above a trailing spacer, both sized from the
 * screen width. Tapping a card opens DadosLembrete for that reminder on top of this list with a
 * back-stack entry. The floating button opens AddLembrete only while no reminders are stored, and
 * otherwise shows a dialog. onCreateView must set Lista, textoSemDados, baseDados and widthPixels
 * before lista() runs, because lista and inflateLayout use them.
 */
package com.VelriBex;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;

public class ListaLembrete extends Fragment {
    /**
     * Holds the screen's portrait width: metrics.widthPixels in portrait and metrics.heightPixels
     * in landscape.
     */
    int widthPixels = 0;
    DisplayMetrics metrics = new DisplayMetrics();
    BaseDados baseDados;
    TextView textoSemDados;
    LinearLayout Lista;
    /**
     * Starts true and is set false by the first card, so only that card gets a top margin.
     */
    Boolean addEspaco = true;

    /**
     * Flat array from SaberDadosLembrete with text at even indexes and the reminder id at odd
     * indexes, or null when nothing is stored.
     */
    String[] Dados = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_lista_lembrete, container, false);
        Lista = (LinearLayout) rootView.findViewById(R.id.LayoutListaLembrete);
        textoSemDados = (TextView)rootView.findViewById(R.id.textoSemDados);
        final FloatingActionButton fabAddLembrete = (FloatingActionButton) rootView.findViewById(R.id.fabAddAquario);


        baseDados = new BaseDados(getActivity());
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Takes the dimension that is horizontal in portrait, so the shadow and spacer get the
        // same size in either orientation.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            widthPixels = metrics.widthPixels;
        } else {
            widthPixels = metrics.heightPixels;
        }

        LinearLayout sombra =  (LinearLayout) rootView.findViewById(R.id.layoutSombra);
        sombra.addView(new SombraHeader().Sombra(getActivity(), widthPixels, 0.03));

        lista();

        fabAddLembrete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                functionAdd();
                ((MainActivity) getActivity()).Vibrar();
            }
        });


        return rootView;
    }

    /**
     * Inflates one row, appends its outer frame to Lista and fills it; idViwe becomes the frame's
     * view id and idLembrete is the database id passed on tap.
     */
    public void inflateLayout(String dados, String nome, int idViwe, final int idLembrete){
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.activity_item_dados, null, false);

        //Conversão de Density Independent Pixels para pixeis
        float scale = getActivity().getResources().getDisplayMetrics().density;
        // Converts 10 dp to pixels; for example, a density of 2.0 gives 20 px.
        int dpAsPixels = Math.round(10*scale);

        final TextView textViewDados = (TextView)rowView.findViewById(R.id.textViewNome2);
        TextView textView = (TextView)rowView.findViewById(R.id.textViewNome);
        FrameLayout layoutTemp = (FrameLayout) rowView.findViewById(R.id.layoutGeralItem);
        textViewDados.setTextIsSelectable(false);

        Lista.addView(layoutTemp);

        //Set Margins
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        // The first card gets 10 dp on all sides, and later cards drop the top margin so gaps
        // between cards stay at 10 dp instead of 20.
        if (addEspaco){
        addEspaco = false;
        p.setMargins(dpAsPixels, dpAsPixels, dpAsPixels, dpAsPixels);
        }else {
            p.setMargins(dpAsPixels, 0, dpAsPixels, dpAsPixels);
        }
        CardView cardView = (CardView)rowView.findViewById(R.id.card_view);
        cardView.setLayoutParams(p);

        // A null or empty text shows "-" instead of a blank card.
        if (dados != null && !dados.isEmpty()) {
            textViewDados.setText(dados);
        }else {
            textViewDados.setText("-");
        }
        textView.setText(nome);
        layoutTemp.setId(idViwe);
        //Click
        layoutTemp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DadosLembrete fragment = new DadosLembrete();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();

                Bundle args = new Bundle();
                // The database id, not the view id, goes to the detail screen under the key
                // idLembrete.
                args.putInt("idLembrete", idLembrete);
                fragment.setArguments(args);
                // Uses add rather than replace, so this list stays underneath and shows again when
                // back is pressed.
                transaction.add(R.id.frame_container, fragment, "DadosLembrete");
                transaction.addToBackStack("DadosLembrete");
                transaction.commit();
                ((MainActivity) getActivity()).Vibrar();
            }
        });
    }

    private void lista(){
        Lista.removeAllViews();
        Dados = baseDados.SaberDadosLembrete();
        if (Dados != null) {
            textoSemDados.setText("");
            // Dados holds pairs: text followed by the reminder id
            for (int i = 0; i < Dados.length; i++) {
                // The loop steps by two because of the extra i++, so pairs at 0, 2 and 4 get view
                // ids 0, 1 and 2, and Dados[i+1] is each pair's id.
                inflateLayout(Dados[i], getString(R.string.nome_lembrete), i / 2, Integer.parseInt(Dados[i+1]));
                i++;
            }
            // Appends a spacer sized from widthPixels after the last card.
            addEspacoFab addEspacoFab = new addEspacoFab();
            Lista.addView(addEspacoFab.addEspcao(getActivity(), widthPixels));
        }else {
            textoSemDados.setText(getString(R.string.sem_lembrete_registado));
        }
    }

    public void functionAdd(){
        // Adding is allowed only when nothing is stored, either null or empty; otherwise a dialog
        // shows the comprar_Lembretes text. AddLembrete receives flag 0.
        if (Dados == null || Dados.length == 0) {
        ((MainActivity) getActivity()).Vibrar();
        android.app.Fragment fragment = new AddLembrete();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.frame_container, fragment, "addLembrete");
        Bundle args = new Bundle();
        args.putInt("flag", 0);
        fragment.setArguments(args);
        transaction.addToBackStack("addLembrete");
        transaction.commit();
        }else {
            alertDialog alertDialog = new alertDialog();
            alertDialog.addAlertdialogDemo(getActivity(), getString(R.string.comprar_Lembretes));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
