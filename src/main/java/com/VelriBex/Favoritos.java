/*
 * Builds a screen that lists the user's saved favourites from BaseDados in six categories. Each
 * category is tagged by a letter from "a" to "f", and that letter selects its database calls, its
 * raw image prefix and its detail tag. onCreateView queries all six lists and, for each non-empty
 * one, adds a header holder to Lista followed by one card per record through
 * adicionarDadosFavoritos. Tapping a card's check area calls removeViewFromLayout, which collapses
 * the card and hands off to setFavoritos to update the database and hide headers that become
 * empty; tapping elsewhere on the card opens DadosFichaTecnica through setFragment.
 */
package com.VelriBex;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Locale;

public class Favoritos extends android.app.Fragment {

    RelativeLayout semFavoritos, mainLayout;
    BaseDados baseDados;
    int widthPixels = 0, widthPixelsImagem = 0;
    DisplayMetrics metrics = new DisplayMetrics();
    /**
     * One header builder shared by all six categories.
     */
    AddStickyHeader stickyHeaderFavoritos = new AddStickyHeader();
    ScrollView Scroll;
    LinearLayout Lista;
    /**
     * Each of these holds only its category's header. The cards go straight into Lista after it,
     * so Lista reads: header holder, spacer, cards, then the next header holder, and so on.
     */
    LinearLayout LayoutPeixesDoce, LayoutPeixesSalgada, LayoutPlantas, LayoutCorais, LayoutInvertebradosDoce, LayoutInvertebradosSalgada;
    SombraHeader sombraHeader = new SombraHeader();
    /**
     * Set when at least one category has records, and only read once at the end of onCreateView.
     */
    boolean temFavoritos = false;
    /**
     * Shared collapse parameters: the width fills the parent, and the height is set to 0 in
     * onCreateView, so any view given these takes no vertical space while staying in the
     * hierarchy.
     */
    LinearLayout.LayoutParams layoutParamsStyckyHeaders = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_favoritos, container, false);

        LayoutPeixesDoce = new LinearLayout(getActivity());
        LayoutPeixesSalgada = new LinearLayout(getActivity());
        LayoutPlantas = new LinearLayout(getActivity());
        LayoutCorais = new LinearLayout(getActivity());
        LayoutInvertebradosDoce = new LinearLayout(getActivity());
        LayoutInvertebradosSalgada = new LinearLayout(getActivity());
        LayoutPeixesDoce.setOrientation(LinearLayout.VERTICAL);
        LayoutPeixesSalgada.setOrientation(LinearLayout.VERTICAL);
        LayoutPlantas.setOrientation(LinearLayout.VERTICAL);
        LayoutCorais.setOrientation(LinearLayout.VERTICAL);
        LayoutInvertebradosDoce.setOrientation(LinearLayout.VERTICAL);
        LayoutInvertebradosSalgada.setOrientation(LinearLayout.VERTICAL);

        Lista = (LinearLayout) rootView.findViewById(R.id.layoutDadosPeixesFavoritos);
        Scroll = (ScrollView) rootView.findViewById(R.id.scrollViewDadosFavoritos);
        semFavoritos = (RelativeLayout) rootView.findViewById(R.id.layoutSemFavoritos);
        mainLayout = (RelativeLayout) rootView.findViewById(R.id.mainLayout);
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        baseDados = new BaseDados(getActivity());

        // Both widths come from the full screen width in pixels, whatever the orientation.
        widthPixelsImagem = metrics.widthPixels;
        widthPixels = metrics.widthPixels;

        layoutParamsStyckyHeaders.height = 0;
        //Criar sombra

        LinearLayout layoutSombra = (LinearLayout) rootView.findViewById(R.id.layoutSombra);
        SombraHeader s = new SombraHeader();
        // The shadow is sized from the screen width and added once to the layoutSombra container.
        View sombra = s.Sombra(getActivity(), widthPixels, 0.03);
        layoutSombra.addView(sombra);


        //Criar as listas com os favoritos para cada categoria de animal
        String[] DadosPeixesDoceFavoritos = baseDados.SaberPeixesDoceFavoritos(Locale.getDefault().toString());
        // Each query, including the one above, takes the current locale string, for example
        // "pt_PT". It returns a flat array that adicionarDadosFavoritos reads in triples.
        String[] DadosPlantas = baseDados.SaberPlantas(Locale.getDefault().toString());
        String[] DadosInvertsSalgadaFavoritos = baseDados.InvertsSalgadaFavoritos(Locale.getDefault().toString());
        String[] DadosCoraisFavoritos = baseDados.CoraisFavoritos(Locale.getDefault().toString());
        String[] DadosPeixesSalgadaFavoritos = baseDados.SaberPeixesSalgada(Locale.getDefault().toString());
        String[] DadosInvertsDoceFavoritos = baseDados.SaberInvertsDoceFavoritos(Locale.getDefault().toString());


        //Criar os StickyHeaders
        if (DadosPeixesDoceFavoritos != null && DadosPeixesDoceFavoritos.length > 0) {
            // The header holder is added to Lista before its cards, so the spacer and the cards
            // follow it; setFavoritos relies on the spacer sitting directly after the holder.
            // Categories appear in the fixed order a, b, c, d, e, f.
            LayoutPeixesDoce.addView(stickyHeaderFavoritos.stickyHeader(getActivity(), getString(R.string.peixes_agua_doce)));
            Lista.addView(LayoutPeixesDoce);
            adicionarDadosFavoritos(DadosPeixesDoceFavoritos, "a");
            temFavoritos = true;
        }
        if (DadosInvertsDoceFavoritos != null && DadosInvertsDoceFavoritos.length > 0) {
            LayoutInvertebradosDoce.addView(stickyHeaderFavoritos.stickyHeader(getActivity(), getString(R.string.invertebrados_agua_doce)));
            Lista.addView(LayoutInvertebradosDoce);
            adicionarDadosFavoritos(DadosInvertsDoceFavoritos, "b");
            temFavoritos = true;
        }
        if (DadosPlantas != null && DadosPlantas.length > 0) {
            LayoutPlantas.addView(stickyHeaderFavoritos.stickyHeader(getActivity(), getString(R.string.plantas)));
            Lista.addView(LayoutPlantas);
            adicionarDadosFavoritos(DadosPlantas, "c");
            temFavoritos = true;
        }
        if (DadosPeixesSalgadaFavoritos != null && DadosPeixesSalgadaFavoritos.length > 0) {
            LayoutPeixesSalgada.addView(stickyHeaderFavoritos.stickyHeader(getActivity(), getString(R.string.peixes_agua_salgada)));
            Lista.addView(LayoutPeixesSalgada);
            adicionarDadosFavoritos(DadosPeixesSalgadaFavoritos, "d");
            temFavoritos = true;
        }
        if (DadosCoraisFavoritos != null && DadosCoraisFavoritos.length > 0) {
            LayoutCorais.addView(stickyHeaderFavoritos.stickyHeader(getActivity(), getString(R.string.corais)));
            Lista.addView(LayoutCorais);
            adicionarDadosFavoritos(DadosCoraisFavoritos, "e");
            temFavoritos = true;
        }
        if (DadosInvertsSalgadaFavoritos != null && DadosInvertsSalgadaFavoritos.length > 0) {
            LayoutInvertebradosSalgada.addView(stickyHeaderFavoritos.stickyHeader(getActivity(), getString(R.string.invertebrados_agua_salgada)));
            Lista.addView(LayoutInvertebradosSalgada);
            adicionarDadosFavoritos(DadosInvertsSalgadaFavoritos, "f");
            temFavoritos = true;
        }

        //Verificar se existem favoritos
        if (temFavoritos) {
            // The message view is detached rather than hidden, and setFavoritos reattaches it to
            // mainLayout when the last favourite is removed.
            mainLayout.removeView(semFavoritos);
        }


        return rootView;
    }

    //Método que cria cada item da lista com os dados relativamente aos favoritos
    public void adicionarDadosFavoritos(final String dados[], final String letra) {

        // dados is flat, with each record being three strings: common name, scientific name and
        // numeric id. letra is the category letter. For example, six entries make two cards, with
        // i at 0 and then 3.
        float factor = getActivity().getResources().getDisplayMetrics().density;
        int imageHeight, imageWidth;


        float espacamentoCard = 10f;

        // Converts 10 dp to pixels; at density 3.0 this gives 30 px, used for the side and bottom
        // card margins.
        int margin = Math.round(espacamentoCard * factor);


        for (int i = 0; i < dados.length; i += 3) {
            // Any exception while building one card stops that card at that point, and the loop
            // moves on to the next triple.
            try {

                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View convertView = inflater.inflate(R.layout.activity_item_lista, null, false);


                final FrameLayout layoutGeral = (FrameLayout) convertView.findViewById(R.id.layoutGeralItem);

                final SelectableRoundedImageView imagem = (SelectableRoundedImageView) convertView.findViewById(R.id.imageView4);

                // Before the first card of a category only, an empty spacer with a bottom margin
                // is placed in Lista right after the category's header holder. setFavoritos later
                // removes it by position, at the holder's index plus one.
                if (i == 0) {
                    //Definir o espaçamento entre o header e o primeiro item
                    LinearLayout.LayoutParams paramsHeader = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    paramsHeader.setMargins(margin, 0, margin, margin);
                    RelativeLayout headerScroll = new RelativeLayout(getActivity());
                    headerScroll.setLayoutParams(paramsHeader);
                    Lista.addView(headerScroll);
                }


                // The card frame goes into Lista itself, not into the category holder.
                Lista.addView(layoutGeral);

                // The record id becomes the view id, which is read back when the card is tapped or
                // removed. A non-numeric id throws NumberFormatException here and ends this card's
                // setup.
                layoutGeral.setId(Integer.parseInt(dados[i + 2]));

                final TextView nomeComum = (TextView) convertView.findViewById(R.id.textViewNomeComum);
                final TextView nomeCientifico = (TextView) convertView.findViewById(R.id.textViewNomeCientifico);
                final LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.layoutCheck);
                final ImageView checked = (ImageView) convertView.findViewById(R.id.imageView6);
                CardView cardView = (CardView) convertView.findViewById(R.id.card_view);

                final LinearLayout nomes = (LinearLayout) convertView.findViewById(R.id.nomes);
                final LinearLayout nomes2 = (LinearLayout) convertView.findViewById(R.id.nomes2);

                //Definir espaçamento entre os itens
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(margin, 0, margin, margin);                                                          //substitute parameters for left, top, right, bottom
                cardView.setLayoutParams(params);


                // The image resource name is the letter followed by the id: letter "a" with id
                // "12" looks up raw resource "a12". getIdentifier returns 0 when no such resource
                // exists, which triggers the fallback below.
                int id = getActivity().getResources().getIdentifier(letra + dados[i + 2], "raw", getActivity().getPackageName());

                if (id == 0) {
                    id = getActivity().getResources().getIdentifier("nimage", "raw", getActivity().getPackageName());
                }
                RequestCreator pedidoImagem = Picasso.with(getActivity()).load(id);
                // A square thumbnail at 28 percent of the screen width: a screen 1080 px wide
                // gives 302 by 302.
                imageHeight = (int) (widthPixels * 0.28);
                imageWidth = (int) (widthPixels * 0.28);

                pedidoImagem.resize(imageHeight, imageWidth).centerCrop().into(imagem);


                nomeComum.setText(dados[i]);
                nomeCientifico.setText("(" + dados[i + 1] + ")");

                // For every category except "a", when the locale string is exactly "en", the
                // scientific-name row is removed. A locale string such as "en_US" does not match.
                if (letra.equals("b") || letra.equals("c") || letra.equals("d") || letra.equals("e") || letra.equals("f")) {
                    if (Locale.getDefault().toString().equals("en")) {
                        nomes.removeView(nomes2);
                        nomeCientifico.setVisibility(View.INVISIBLE);
                        nomeCientifico.setText("");
                    }
                }
                checked.setBackgroundResource(R.drawable.checked444);


                layout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The check area removes the favourite instead of opening the detail view.
                        removeViewFromLayout(layoutGeral, letra);
                    }
                });

                layoutGeral.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The record id is recovered from the frame's view id set above.
                        setFragment(letra, String.valueOf(layoutGeral.getId()));
                    }
                });


            } catch (Exception e) {

            }

        }
    }

    /**
     * Hides a card without detaching it from Lista: the frame gets the zero-height parameters and
     * loses its children but keeps its id, which is then passed to setFavoritos with value "0".
     * The call to Vibrar casts the host to MainActivity, so this fragment must be hosted by
     * MainActivity.
     */
    public void removeViewFromLayout(final FrameLayout view, final String letra) {

        view.setLayoutParams(layoutParamsStyckyHeaders);
        view.removeAllViews();
        setFavoritos(String.valueOf(view.getId()), letra, "0");
        ((MainActivity) getActivity()).Vibrar();
    }

    /**
     * Writes valor for record id in the category chosen by letra, then rereads that category. If
     * nothing is left, the header holder is collapsed and the spacer right after it in Lista is
     * removed. An unknown letter changes nothing in the database but still runs the all-empty
     * check below.
     */
    public void setFavoritos(final String id, final String letra, final String valor) {

        if (letra.equals("a")) {

            baseDados.EditarLinhaFavoritosPeixesDoce(valor, id);
            String[] restantes = baseDados.SaberPeixesDoceFavoritos(Locale.getDefault().toString());
            if (restantes.length == 0) {
                //Esconder header
                LayoutPeixesDoce.setLayoutParams(layoutParamsStyckyHeaders);
                Lista.removeViewAt(Lista.indexOfChild(LayoutPeixesDoce) + 1);
            }

        } else if (letra.equals("b")) {
            baseDados.EditarLinhaFavoritosInvertsDoce(valor, id);
            String[] restantes = baseDados.SaberInvertsDoceFavoritos(Locale.getDefault().toString());
            if (restantes.length == 0) {
                //Esconder header
                LayoutInvertebradosDoce.setLayoutParams(layoutParamsStyckyHeaders);
                Lista.removeViewAt(Lista.indexOfChild(LayoutInvertebradosDoce) + 1);
            }
        } else if (letra.equals("c")) {
            baseDados.EditarLinhaFavoritosPlantas(valor, id);
            String[] restantes = baseDados.SaberPlantas(Locale.getDefault().toString());
            if (restantes.length == 0) {
                //Esconder header
                LayoutPlantas.setLayoutParams(layoutParamsStyckyHeaders);
                Lista.removeViewAt(Lista.indexOfChild(LayoutPlantas) + 1);
            }
        } else if (letra.equals("d")) {
            baseDados.EditarLinhaFavoritosPeixesSalgada(valor, id);
            String[] restantes = baseDados.SaberPeixesSalgada(Locale.getDefault().toString());
            if (restantes.length == 0) {
                //Esconder header
                LayoutPeixesSalgada.setLayoutParams(layoutParamsStyckyHeaders);
                Lista.removeViewAt(Lista.indexOfChild(LayoutPeixesSalgada) + 1);
            }
        } else if (letra.equals("e")) {
            baseDados.EditarLinhaFavoritosCorais(valor, id);
            String[] restantes = baseDados.CoraisFavoritos(Locale.getDefault().toString());
            if (restantes.length == 0) {
                //Esconder header
                LayoutCorais.setLayoutParams(layoutParamsStyckyHeaders);
                Lista.removeViewAt(Lista.indexOfChild(LayoutCorais) + 1);
            }
        } else if (letra.equals("f")) {
            baseDados.EditarLinhaFavoritosInvertsSalgada(valor, id);
            String[] restantes = baseDados.InvertsSalgadaFavoritos(Locale.getDefault().toString());
            if (restantes.length == 0) {
                //Esconder header
                LayoutInvertebradosSalgada.setLayoutParams(layoutParamsStyckyHeaders);
                Lista.removeViewAt(Lista.indexOfChild(LayoutInvertebradosSalgada) + 1);
            }
        }

        //Verificar se todos os layouts estão "invisíveis" para adicionar a mensagem
        if (baseDados.SaberPeixesDoceFavoritos(Locale.getDefault().toString()).length == 0 &&
                baseDados.SaberInvertsDoceFavoritos(Locale.getDefault().toString()).length == 0 &&
                baseDados.SaberPlantas(Locale.getDefault().toString()).length == 0 &&
                baseDados.SaberPeixesSalgada(Locale.getDefault().toString()).length == 0 &&
                baseDados.CoraisFavoritos(Locale.getDefault().toString()).length == 0 &&
                baseDados.InvertsSalgadaFavoritos(Locale.getDefault().toString()).length == 0) {
            // Reattaches the message removed in onCreateView. Removal is only reachable from a
            // card, and cards exist only when some favourite existed, so the message was detached
            // before this point.
            mainLayout.addView(semFavoritos);

        }

    }

    public void setFragment(String letra, String id) {
        // Opens the detail fragment for record id on top of this one. The letter maps to a tag
        // used as the fragment tag, the back-stack name and the "idLocal" argument, and the id is
        // passed as "Id". add keeps this fragment underneath, so going back returns to the list.
        // An unknown letter yields an empty tag.
        Fragment fragment = new DadosFichaTecnica();
        FragmentManager fragmentManager;
        String tags = "";
        if (letra.equals("a")) {
            tags = "DadosPeixesDoce";
        } else if (letra.equals("b")) {
            tags = "DadosInverts";
        } else if (letra.equals("c")) {
            tags = "DadosPlantas";
        } else if (letra.equals("d")) {
            tags = "DadosPeixesSalgada";
        } else if (letra.equals("e")) {
            tags = "DadosCorais";
        } else if (letra.equals("f")) {
            tags = "DadosInvertsSalgada";
        }
        fragmentManager = getFragmentManager();

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Bundle args = new Bundle();
        args.putString("Id", id);
        args.putString("idLocal", tags);

        fragment.setArguments(args);
        fragmentTransaction.add(R.id.frame_container, fragment, tags);
        fragmentTransaction.addToBackStack(tags);

        fragmentTransaction.commit();
        ((MainActivity) getActivity()).Vibrar();
    }

    //Método para verificar o estado da rede
    private boolean isNetworkAvailable() {
        // Returns true only when an active network exists and reports itself connected; a null
        // active network gives false.
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Asks the runtime for a garbage collection after destruction; the virtual machine is free
        // to ignore the request.
        System.gc();
    }
}
