/*
 * Runs a quick-search screen as an Android Fragment: a spinner picks one of six categories, a
 * filter dialog collects value ranges, and matching entries from BaseDados are shown as cards
 * grouped under sticky letter headers. consultaSearchView queries BaseDados with the spinner
 * position, the search string and the filter array, then starts a background thread that posts one
 * card to the UI thread every 40 ms. The fields runThread and threadLista decide when such a
 * loader stops. Each card can toggle a favorite flag through setFavoritos or open a
 * DadosFichaTecnica detail fragment through setFragment, both keyed by the category letter in
 * letraImagem. onCreateView must run first, since it creates the views, the BaseDados handle and
 * the filter dialog that the other methods use.
 */
package com.VelriBex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView;
import com.joooonho.SelectableRoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the view references made in onCreateView plus the per-search state (threadIndex, first,
 * output, addEspaco, letraImagem) that the posted UI steps advance one item at a time.
 */
public class PesquisaRapida extends Fragment {

    /**
     * Card margin in pixels, set in consultaSearchView to round(density * 10); at density 2.0 this
     * is 20.
     */
    float dpValue;
    TextView semDados;
    RelativeLayout fundoLista;
    Spinner spinner;
    InputMethodManager imm;
    StickyScrollView Scroll;
    LinearLayout Lista;
    EditText search;
    ImageView imagem;
    BaseDados reg;
    AlertDialog alertDialog;
    String texto = "";
    String letraImagem = "";
    String pesquisa = "";
    /**
     * Group key of the last sticky header added; consultaSearchView clears it before each load so
     * headers are compared afresh for the new result.
     */
    String first = "" + "0".charAt(0);
    String output = "";
    int i = 0;
    /**
     * Offset into the result array of the next item to show; it steps by 4 because each item takes
     * four entries.
     */
    int threadIndex = 0;
    String dados;
    String agua;

    BaseDados baseDados;

    DisplayMetrics metrics = new DisplayMetrics();
    /**
     * Both widths hold the portrait screen width, so image and shadow sizes stay the same after
     * rotation.
     */
    int widthPixels = 0;
    int widthPixelsImagem = 0;

    SombraHeader sombraHeader = new SombraHeader();
    AddStickyHeader stickyHeaderFavoritos = new AddStickyHeader();
    replaceCaracteres replaceCaracteres = new replaceCaracteres();

    /**
     * Views of the card last opened by a row click, stored just before setFragment runs.
     */
    ImageView checkBoxChecked1, checkBoxUnchecked1;
    LinearLayout layoutCheck1;

    maisFiltros filtrosMais = new maisFiltros();

    /**
     * Set to true when a load starts; set to false by a new or empty search, by the end of the
     * results, or by an error while building a card.
     */
    volatile Boolean runThread = true;
    /** The loader that fills the list now; an older one stops when it is replaced. */
    volatile Thread threadLista;

    /**
     * True when the next card follows a new header, so that card also gets a top margin.
     */
    Boolean addEspaco = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.activity_pesquisa_rapida,
                container, false);

        // reg is the handle used below for the search query and for favorite updates.
        reg = new BaseDados(getActivity());

        spinner = (Spinner) rootView.findViewById(R.id.spinner);

        search = (EditText) rootView.findViewById(R.id.searchViewLista);

        Scroll = (com.emilsjolander.components.StickyScrollViewItems.StickyScrollView)
                rootView.findViewById(R.id.scrollViewPesquisaRapida);

        Lista = (LinearLayout) rootView.findViewById(R.id.layoutPesquisaRapida);

        fundoLista = (RelativeLayout) rootView.findViewById(R.id.layoutFundoLista);

        semDados = (TextView) rootView.findViewById(R.id.textoSemDados);

        imagem = new ImageView(getActivity());

        fundoLista.addView(imagem);

        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(search.getWindowToken(), 0);

        search.setFocusableInTouchMode(false);
        search.setFocusable(false);

        search.setFocusableInTouchMode(true);
        search.setFocusable(true);

        com.github.clans.fab.FloatingActionButton fab = (com.github.clans.fab.FloatingActionButton) rootView.findViewById(R.id.fabAddAquario);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);

        display = getActivity().getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);

        // In landscape the height is the shorter side. Example: a 1080x1920 portrait screen gives
        // 1080, and rotated (1920x1080) heightPixels also gives 1080.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            widthPixels = metrics.widthPixels;
            widthPixelsImagem = metrics.widthPixels;

        } else {
            widthPixels = metrics.heightPixels;
            widthPixelsImagem = metrics.heightPixels;
        }

        baseDados = new BaseDados(getActivity());

        //sombra
        LinearLayout layoutSombra = (LinearLayout) rootView.findViewById(R.id.layoutSombra);
        // Shadow strip sized from widthPixels with factor 0.03, placed in layoutSombra below the
        // header.
        LinearLayout sombra = new SombraHeader().Sombra(getActivity(), widthPixels, 0.03);
        layoutSombra.addView(sombra);

        // The order of this list fixes the spinner positions used everywhere else: positions 0 to
        // 5 become the letters a, b, c, d, f, e in consultaSearchView.
        List<String> categorias = new ArrayList<>();
        categorias.add(getString(R.string.peixes_agua_doce));
        categorias.add(getString(R.string.invertebrados_agua_doce));
        categorias.add(getString(R.string.plantas));
        categorias.add(getString(R.string.peixes_agua_salgada));
        // Position 4 lists InvertsSalgada (letter "f").
        categorias.add(getString(R.string.invertebrados_agua_salgada));
        categorias.add(getString(R.string.corais));

        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, categorias);

        // Drop down layout style
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spinner.setAdapter(dataAdapter);

        // Typing does not store the text in pesquisa here.
        search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every change, including each single character, opens the alertDialog demo notice
                // with the comprar_pesquisa text.
                new alertDialog().addAlertdialogDemo(getActivity(), getString(R.string.comprar_pesquisa));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {

                // A search only reruns on category change when the stored term has at least three
                // characters, for example "tet" but not "te".
                if (pesquisa.length() >= 3) {
                    Lista.setVisibility(View.INVISIBLE);
                    Scroll.scrollTo(0, 0);
                    Lista.setVisibility(View.VISIBLE);
                    String[] filtros = filtrosMais.getFiltros();
                    consultaSearchView(pesquisa, filtros);
                } else {
                    // Spinner also reports its first selection after layout, so on first display
                    // pesquisa is empty, this branch runs and semDados shows the
                    // tres_ou_mais_para_pesqusiar hint.
                    runThread = false;
                    Lista.removeAllViews();
                    pesquisa = "";
                    semDados.setText(getString(R.string.tres_ou_mais_para_pesqusiar));
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });

        // Adds a vibration on touch release without taking over the spinner's own handling.
        spinner.setOnTouchListener(spinnerOnTouch);

        // The filter dialog is built once here and then shown again by functionMaisFiltros each
        // time the fab is pressed.
        final maisFiltros maisFiltros = new maisFiltros();
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(getActivity());
        alertDialogBuilder.setView(maisFiltros.maisFiltros(getActivity()));
        // Not cancelable, so the dialog only closes through the cancelar or confirmar buttons.
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder.setNeutralButton(getString(R.string.cancelar), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                ((MainActivity) getActivity()).Vibrar();
            }
        });

        alertDialogBuilder.setPositiveButton(getString(R.string.confirmar), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                // Values are read from the field filtrosMais, not from the local maisFiltros whose
                // view fills this dialog.
                String[] filtros = filtrosMais.getFiltros();

                // pesquisa != "" compares references, not contents.
                if (filtrosMais.temFiltro() || pesquisa != "") {

                    // In each pair, 1000000 marks an unset upper value and -1000000 an unset lower
                    // value. Example: filtros[0] = "30" and filtros[1] = "24" give 30 - 24 = 6 >
                    // 4, so the range is rejected as too wide.
                    if ((Float.parseFloat(filtros[0]) - Float.parseFloat(filtros[1]) > 4 && Float.parseFloat(filtros[0]) != 1000000 && Float.parseFloat(filtros[1]) != -1000000)) {
                        AlertDialog(getString(R.string.diferenca_valores_elevada), getString(R.string.ok));

                    } else if ((Float.parseFloat(filtros[0]) == 1000000 && Float.parseFloat(filtros[1]) != -1000000 || (Float.parseFloat(filtros[1]) == -1000000 && Float.parseFloat(filtros[0]) != 1000000))) {
                        // Reached when only one value of the first pair is set, e.g. filtros[0] =
                        // "1000000" with filtros[1] = "24".
                        AlertDialog(getString(R.string.introduza_valor_maximo_minimo_pesquisar), getString(R.string.ok));

                    } else if ((Float.parseFloat(filtros[2]) - Float.parseFloat(filtros[3]) > 4 && Float.parseFloat(filtros[2]) != 1000000 && Float.parseFloat(filtros[3]) != -1000000)) {
                        // Same width check for the second pair, again with a limit of 4.
                        AlertDialog(getString(R.string.diferenca_valores_elevada), getString(R.string.ok));

                    } else if ((Float.parseFloat(filtros[2]) == 1000000 && Float.parseFloat(filtros[3]) != -1000000 || (Float.parseFloat(filtros[3]) == -1000000 && Float.parseFloat(filtros[2]) != 1000000))) {
                        // Same one-sided check for the second pair.
                        AlertDialog(getString(R.string.introduza_valor_maximo_minimo_pesquisar), getString(R.string.ok));

                    } else if ((Float.parseFloat(filtros[4]) - Float.parseFloat(filtros[5]) > 300 && Float.parseFloat(filtros[4]) != 1000000 && Float.parseFloat(filtros[5]) != -1000000)) {
                        // The third pair allows a wider range: 400 and 50 give 350 > 300 and are
                        // rejected, while 300 and 50 pass.
                        AlertDialog(getString(R.string.diferenca_valores_elevada), getString(R.string.ok));

                    } else if ((Float.parseFloat(filtros[0]) != 1000000 && Float.parseFloat(filtros[1]) != -1000000)
                            || (Float.parseFloat(filtros[2]) != 1000000 && Float.parseFloat(filtros[3]) != -1000000)
                            || (Float.parseFloat(filtros[4]) != 1000000 && Float.parseFloat(filtros[5]) != -1000000)
                            || filtros[6] != getActivity().getString(R.string.iluminacao)) {

                        // Reached only if at least one pair has both values set, or filtros[6] is
                        // not the same String object as R.string.iluminacao. If neither holds, the
                        // dialog just closes with no new search. The old loader is stopped before
                        // the list is cleared.
                        runThread = false;

                        Lista.setVisibility(View.INVISIBLE);
                        Scroll.scrollTo(0, 0);
                        Lista.removeAllViews();

                        Lista.setVisibility(View.VISIBLE);

                        consultaSearchView(pesquisa, filtros);
                    }
                } else {
                    // Without any filter and with an empty term, the screen goes back to its
                    // starting state with the hint text.
                    runThread = false;

                    Lista.setVisibility(View.INVISIBLE);
                    Scroll.scrollTo(0, 0);
                    Lista.removeAllViews();
                    pesquisa = "";
                    semDados.setText(getString(R.string.tres_ou_mais_para_pesqusiar));
                }

                ((MainActivity) getActivity()).Vibrar();
            }

        });

        // The dialog is created once and reused, so the filter view keeps its content between
        // openings.
        alertDialog = alertDialogBuilder.create();

        // The fab opens the filter dialog, adjusted to the selected category.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                functionMaisFiltros();
                ((MainActivity) getActivity()).Vibrar();
            }
        });

        return rootView;

    }

    private View.OnTouchListener spinnerOnTouch = new View.OnTouchListener() {

        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {

                case MotionEvent.ACTION_UP:
                    ((MainActivity) getActivity()).Vibrar();
                    break;
            }

            // Returning false leaves the touch unconsumed, so the spinner still opens its
            // dropdown.
            return false;
        }

    };

    /**
     * Hides the filter sections that do not apply to the selected category, then shows the dialog
     * built in onCreateView. It must not be called before onCreateView, because alertDialog is
     * null until then.
     */
    public void functionMaisFiltros() {

        int position = spinner.getSelectedItemPosition();
        // These calls go through the type maisFiltros itself, since no field or variable of that
        // name is in scope here.
        maisFiltros.updateFiltro();

        // Position 0 hides only "iluminacaoPlantas" and position 2 hides only "litragem";
        // positions 1, 3, 4 and 5 hide both.
        if (position == 0) {
            maisFiltros.hideFiltro("iluminacaoPlantas");
        } else if (position == 1) {
            maisFiltros.hideFiltro("litragem");
            maisFiltros.hideFiltro("iluminacaoPlantas");
        } else if (position == 2) {
            maisFiltros.hideFiltro("litragem");
        } else if (position == 3) {
            maisFiltros.hideFiltro("litragem");
            maisFiltros.hideFiltro("iluminacaoPlantas");
        } else if (position == 4) {
            maisFiltros.hideFiltro("litragem");
            maisFiltros.hideFiltro("iluminacaoPlantas");
        } else if (position == 5) {
            maisFiltros.hideFiltro("litragem");
            maisFiltros.hideFiltro("iluminacaoPlantas");
        }

        alertDialog.show();

    }

    /**
     * Runs the query for the selected category and, when rows come back, replaces the list through
     * a background loader that adds one card per UI step. It must run on the UI thread, because it
     * touches views and the fields the posted steps read.
     */
    public void consultaSearchView(String pesquisa, String[] filtros) {

        final String[] Dados;

        int position = spinner.getSelectedItemPosition();

        // For position 2, the localized text in filtros[6] is replaced in place by the fixed words
        // "Baixa", "Média" or "Alta" before the query. The caller's array is therefore changed
        // too.
        if (position == 2 && filtros[6].equals(getActivity().getString(R.string.baixa))) {
            filtros[6] = "Baixa";
        } else if (position == 2 && filtros[6].equals(getActivity().getString(R.string.media))) {
            filtros[6] = "Média";
        } else if (position == 2 && filtros[6].equals(getActivity().getString(R.string.alta))) {
            filtros[6] = "Alta";
        }

        // Dados is a flat array with four entries per item: name, scientific name, numeric id and
        // favorite flag. Example: length 8 means two items, starting at offsets 0 and 4.
        Dados = reg.SearchViewPesquisaRapida(position, pesquisa, filtros, Locale.getDefault().toString());

        // A null or empty result clears the list and shows sem_dados_apresentar instead.
        if (Dados != null && Dados.length > 0) {

            semDados.setText("");

            // round(density * 10): density 2.75 gives 27.5, which rounds to 28 px.
            dpValue = Math.round(getActivity().getResources().getDisplayMetrics().density * 10);
            Lista.setVisibility(View.INVISIBLE);
            Scroll.scrollTo(0, 0);
            Lista.removeAllViews();

            Lista.setVisibility(View.VISIBLE);

            // The letter is the prefix of the raw image name and selects the table in setFavoritos
            // and the tag in setFragment. Positions 4 and 5 map to "f" and "e", which matches
            // those methods.
            if (position == 0) {
                letraImagem = "a";
            } else if (position == 1) {
                letraImagem = "b";
            } else if (position == 2) {
                letraImagem = "c";
            } else if (position == 3) {
                letraImagem = "d";
            } else if (position == 4) {
                letraImagem = "f";
            } else if (position == 5) {
                letraImagem = "e";
            }

            // This loop, and each step it has posted, ends when runThread becomes false, when a
            // newer loader takes its place in threadLista, or once the fragment has left its
            // activity.
            runThread = true;
            // The posted steps read these fields, so they are reset before the new loader starts.
            // Steps still queued from an older loader return early instead of reading the new
            // values.
            threadIndex = 0;
            first = "";
            output = "";
            // Adds one item (4 entries of Dados) to the list every 40 ms on the UI thread
            threadLista = new Thread(new Runnable() {

                @Override
                public void run() {

                    // The loader's own Thread, compared with threadLista to detect that a newer
                    // search has replaced it.
                    final Thread loader = Thread.currentThread();
                    Activity activity;
                    while (runThread && threadLista == loader && (activity = getActivity()) != null) {
                        // Each pass posts one step and then sleeps 40 ms, so about 25 items appear
                        // per second; 100 items take roughly 4 s.
                        activity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // Steps posted before a stop or a replacement still run later on
                                // the UI thread. This check makes them do nothing, so an old step
                                // cannot add a card from its old Dados using the new threadIndex.
                                if (!runThread || threadLista != loader || getActivity() == null) return;
                                try {

                                    // Example with length 8: steps at threadIndex 0 and 4 add
                                    // cards, and the step at 8 takes the else branch and ends the
                                    // load.
                                    if (threadIndex < Dados.length) {

                                        // The group key is the first character of the name, passed
                                        // through replaceCaracteres. A new key adds an upper-cased
                                        // sticky header before the card.
                                        output = replaceCaracteres.replaceCaracteres("" + Dados[threadIndex].charAt(0));

                                        if (!first.equals(output)) {
                                            addEspaco = true;
                                            first = output;
                                            Lista.addView(stickyHeaderFavoritos.stickyHeader(getActivity(), first.toUpperCase()));
                                        }

                                        View linha = ((LayoutInflater) getActivity().getSystemService(
                                                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                                                R.layout.activity_item_lista, null, false);

                                        final FrameLayout layoutGeral = (FrameLayout) linha.findViewById(R.id.layoutGeralItem);
                                        final SelectableRoundedImageView imagem = (SelectableRoundedImageView) linha.findViewById(R.id.imageView4);

                                        Lista.addView(layoutGeral);

                                        // The view id holds the item's numeric id, which the click
                                        // handlers read back. A non-numeric id throws, and the
                                        // catch below ends the load.
                                        layoutGeral.setId(Integer.parseInt(Dados[threadIndex + 2]));

                                        final TextView nomeComum = (TextView) linha.findViewById(R.id.textViewNomeComum);
                                        TextView nomeCientifico = (TextView) linha.findViewById(R.id.textViewNomeCientifico);

                                        final LinearLayout layoutCheck = (LinearLayout) linha.findViewById(R.id.layoutCheck);
                                        final ImageView checkBoxChecked = (ImageView) linha.findViewById(R.id.imageView6);
                                        final ImageView checkBoxUnchecked = (ImageView) linha.findViewById(R.id.imageView5);

                                        CardView card_view = (CardView) linha.findViewById(R.id.card_view);

                                        final LinearLayout nomes = (LinearLayout) linha.findViewById(R.id.nomes);
                                        LinearLayout nomes2 = (LinearLayout) linha.findViewById(R.id.nomes2);


                                        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                                                FrameLayout.LayoutParams.WRAP_CONTENT);

                                        // Only the first card under a header gets a top margin;
                                        // the others rely on the bottom margin of the card above.
                                        if (addEspaco) {
                                            addEspaco = false;
                                            layout.setMargins((int) dpValue, (int) dpValue, (int) dpValue, (int) dpValue);
                                        } else {
                                            layout.setMargins((int) dpValue, 0, (int) dpValue, (int) dpValue);
                                        }

                                        card_view.setLayoutParams(layout);

                                        // The raw resource name is the letter plus the id, e.g.
                                        // "c" + "12" gives "c12". getIdentifier returns 0 when no
                                        // such resource exists, and "nimage" is used instead.
                                        int resID = getActivity().getResources().getIdentifier(letraImagem + Dados[threadIndex + 2], "raw", getActivity().getPackageName());
                                        if (resID == 0) {
                                            resID = getActivity().getResources().getIdentifier("nimage",
                                                    "raw", getActivity().getPackageName());
                                        }

                                        // The image is a square of 28% of widthPixels: 1080 * 0.28
                                        // = 302.4, truncated to 302 px.
                                        Picasso.with(getActivity()).load(resID).resize((int) (widthPixels * 0.28), (int) (widthPixels * 0.28)).centerCrop().into(imagem);

                                        checkBoxChecked.setBackgroundResource(R.drawable.checked444);
                                        checkBoxUnchecked.setBackgroundResource(R.drawable.unchecked444);

                                        // Only the exact string "1" shows the item as a favorite;
                                        // any other value shows it unchecked.
                                        if (Dados[threadIndex + 3].equals("1")) {
                                            checkBoxChecked.setVisibility(View.VISIBLE);
                                            checkBoxUnchecked.setVisibility(View.INVISIBLE);
                                        } else {
                                            checkBoxChecked.setVisibility(View.INVISIBLE);
                                            checkBoxUnchecked.setVisibility(View.VISIBLE);
                                        }

                                        nomeComum.setText(Dados[threadIndex]);
                                        nomeCientifico.setText("(" + Dados[threadIndex + 1] + ")");


                                        // The scientific name row is removed for every category
                                        // except "a", and only when the default locale's
                                        // toString() is exactly "en" (not, for example, "en_US").
                                        if (!letraImagem.equals("a") && Locale.getDefault().toString().equals("en")) {
                                            nomes.removeView(nomes2);
                                            nomeCientifico.setVisibility(View.INVISIBLE);
                                            nomeCientifico.setText("");
                                        }

                                        // Toggles the visible checkbox and stores the new state
                                        // ("0" or "1") for this item's id.
                                        layoutCheck.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                if (checkBoxChecked.getVisibility() == View.VISIBLE) {
                                                    checkBoxChecked.setVisibility(View.INVISIBLE);
                                                    checkBoxUnchecked.setVisibility(View.VISIBLE);

                                                    // letraImagem is read when the click happens, not
                                                    // when the card was built.
                                                    setFavoritos(String.valueOf(layoutGeral.getId()), letraImagem, "0");
                                                } else {
                                                    checkBoxChecked.setVisibility(View.VISIBLE);
                                                    checkBoxUnchecked.setVisibility(View.INVISIBLE);

                                                    setFavoritos(String.valueOf(layoutGeral.getId()), letraImagem, "1");
                                                }

                                                ((MainActivity) getActivity()).Vibrar();
                                            }
                                        });

                                        // Keeps this card's checkbox views in the fields, then
                                        // opens the detail fragment for the item.
                                        layoutGeral.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                layoutCheck1 = layoutCheck;
                                                checkBoxChecked1 = checkBoxChecked;
                                                checkBoxUnchecked1 = checkBoxUnchecked;

                                                setFragment(letraImagem, String.valueOf(layoutGeral.getId()));
                                            }
                                        });

                                        // Moves to the next item's four entries.
                                        threadIndex = threadIndex + 4;

                                    } else {
                                        // End of results: stops the loader and adds a trailing
                                        // spacer sized from widthPixels below the last card.
                                        runThread = false;
                                        addEspacoFab addEspacoFab = new addEspacoFab();
                                        Lista.addView(addEspacoFab.addEspcao(getActivity(), widthPixels));
                                    }
                                } catch (Exception e1) {
                                    // Any failure while building a card, such as an index past the
                                    // end when Dados.length is not a multiple of 4, ends the load
                                    // the same way as reaching the end.
                                    runThread = false;
                                    addEspacoFab addEspacoFab = new addEspacoFab();
                                    Lista.addView(addEspacoFab.addEspcao(getActivity(), widthPixels));
                                }
                            }
                        });

                        // An interrupted sleep is only printed, and the loop goes on to its next
                        // check.
                        try {
                            Thread.sleep(40);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }


                }

            });
            threadLista.start();

        } else {

            Lista.setVisibility(View.INVISIBLE);
            Scroll.scrollTo(0, 0);
            Lista.removeAllViews();

            Lista.setVisibility(View.VISIBLE);

            semDados.setText(getString(R.string.sem_dados_apresentar));
        }

    }

    /**
     * Writes the favorite flag to the table chosen by the letter: "e" is Corais and "f" is
     * InvertsSalgada, matching spinner positions 5 and 4. An unknown letter writes nothing, but
     * the favorites list is still refreshed.
     */
    public void setFavoritos(String id, String letra, String fav) {

        if (letra.equals("a")) {
            reg.EditarLinhaFavoritosPeixesDoce(fav, id);
        } else if (letra.equals("b")) {
            reg.EditarLinhaFavoritosInvertsDoce(fav, id);
        } else if (letra.equals("c")) {
            reg.EditarLinhaFavoritosPlantas(fav, id);
        } else if (letra.equals("d")) {
            reg.EditarLinhaFavoritosPeixesSalgada(fav, id);
        } else if (letra.equals("e")) {
            reg.EditarLinhaFavoritosCorais(fav, id);
        } else if (letra.equals("f")) {
            reg.EditarLinhaFavoritosInvertsSalgada(fav, id);
        }

        // Refreshes the favorites list through MainActivity after every call, whether or not a
        // table was written.
        MainActivity.updatListaFavoritos();

    }

    /**
     * Opens DadosFichaTecnica for one item, passing the id and a table tag derived from the letter
     * as arguments. The keyboard is hidden first.
     */
    public void setFragment(String letra, String Id) {

        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(search.getWindowToken(), 0);

        Fragment fragment = new DadosFichaTecnica();
        String idLocal = "";

        if (letra.equals("a")) {
            idLocal = "DadosPeixesDoce";
        } else if (letra.equals("b")) {
            idLocal = "DadosInverts";
        } else if (letra.equals("c")) {
            idLocal = "DadosPlantas";
        } else if (letra.equals("d")) {
            idLocal = "DadosPeixesSalgada";
        } else if (letra.equals("e")) {
            idLocal = "DadosCorais";
        } else if (letra.equals("f")) {
            idLocal = "DadosInvertsSalgada";
        }

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();

        bundle.putString("Id", Id);
        bundle.putString("idLocal", idLocal);

        fragment.setArguments(bundle);
        fragment.setTargetFragment(this, 0);

        // add, not replace: this fragment stays underneath, and the back-stack entry named idLocal
        // returns to it.
        fragmentTransaction.add(R.id.frame_container, fragment, idLocal);
        fragmentTransaction.addToBackStack(idLocal);

        fragmentTransaction.commit();

        ((MainActivity) getActivity()).Vibrar();
    }

    /**
     * True only when an active network exists and reports itself as connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Shows a non-cancelable message dialog with one button; the button text is parsed as HTML.
     * Pressing it vibrates and closes the dialog.
     */
    public void AlertDialog(String mensagem, String botao) {

        // This local of type alertDialog hides the field alertDialog within this method.
        alertDialog alertDialog = new alertDialog();

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setView(alertDialog.alertDialog(getActivity(), mensagem));
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton(Html.fromHtml(botao), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                ((MainActivity) getActivity()).Vibrar();
            }
        });

        alertDialogBuilder.create().show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // System.gc() is only a request; the runtime may ignore it.
        System.gc();
    }

    /**
     * Picasso transformation that crops the bitmap to a centered square and rounds its corners
     * with a radius of one eighth of the side.
     */
    public class CircleTransform implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            // Example: a 200x300 source gives size 200, x = 0, y = 50, so the middle 200x200 area
            // is kept.
            int size = Math.min(source.getWidth(), source.getHeight());

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
            // Picasso expects the source to be recycled when a different bitmap is returned;
            // createBitmap may return the source itself when no crop is needed.
            if (squaredBitmap != source) {
                source.recycle();
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(squaredBitmap,
                    Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            // Corner radius: size 200 gives r = 25.
            float r = size / 8f;
            RectF rect = new RectF(0, 0, size, size);

            canvas.drawRoundRect(rect, r, r, paint);


            // The square copy is only needed as the shader input, so it is freed once it has been
            // drawn into bitmap.
            squaredBitmap.recycle();
            return bitmap;
        }

        @Override
        public String key() {
            // Fixed key that Picasso adds to its cache key for images passed through this
            // transformation.
            return "circle";
        }
    }
}
