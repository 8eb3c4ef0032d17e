/*
 * Builds the add and edit screen for an aquarium record: a column of card fields for name, volume,
 * water type, cost, purchase date and notes, plus an image carousel, all saved through BaseDados.
 * onCreateView reads the "flag" argument, where 0 gives empty fields and any other value loads the
 * stored row and its image paths. The field editors are kept in textViewArray and the water-type
 * check marks in imageView, and the two save methods read their state back from those arrays.
 * Image paths live in arrayImagens; picking, replacing and deleting edit that list, and
 * reloadImages rebuilds the carousel from it. Saving copies images not yet in an AquaInfo/Images
 * folder on a worker thread, then returns to the aquarium list on the UI thread.
 */
package com.VelriBex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Transformers.BaseTransformer;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.github.clans.fab.FloatingActionButton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Implements the slider click and page-change interfaces, but the handlers for them at the end of
 * the class are empty; each slide is given its own anonymous click listener instead.
 */
public class AddAquario extends Fragment implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener {

    /**
     * Carousel with one slide per chosen image file and a trailing add slide; reloadImages clears
     * and refills it.
     */
    SliderLayout slider;
    /**
     * Holds only a single add slide and is shown in place of slider when no image slide was built.
     */
    SliderLayout slider2;

    /**
     * Date the picker opens on; onDateSet writes each picked date here, so the next picker opens
     * on the last choice.
     */
    Calendar myCalendar = Calendar.getInstance();
    DisplayMetrics metrics = new DisplayMetrics();
    /**
     * Screen width in pixels, used for the header shadows, the bottom spacer and the carousel
     * height.
     */
    int widthPixels;

    /**
     * Column that receives each card in the order inflateLayout and inflateLayoutAquario are
     * called.
     */
    LinearLayout layoutScroll;

    /**
     * Fixed at 5 entries, indexed by the indice argument of inflateLayout.
     */
    final EditText[] textViewArray = new EditText[5];
    /**
     * Check marks of the water-type card: indices 1 and 2 visible mean fresh water, 0 and 3
     * visible mean salt water. Both save methods test only imageView[1].
     */
    public ImageView[] imageView = new ImageView[4];
    /**
     * True until the first card is laid out; only that card gets a top margin.
     */
    Boolean addEspaco = true;
    /**
     * Taken from the "flag" argument: 0 means a new aquarium, any other value is the id being
     * edited.
     */
    int idAquario;

    /**
     * Non-cancelable loading dialog shared by initial loading, picking and deleting images; the
     * delayed task in reloadImages or an error path in onActivityResult hides it, and onDestroy
     * cancels it.
     */
    AlertDialog alertDialog1;

    /**
     * Request code passed to startActivityForResult and checked again in onActivityResult.
     */
    public int MY_INTENT_CLICK = 1;
    /**
     * myLastHight is the tallest scaled image height seen so far (-1 before any), imageCount
     * counts the slides built for existing files, and sliderPosition is the carousel index the
     * user last tapped.
     */
    int myLastHight = -1, imageCount = 0, sliderPosition = -1;
    String selectedImagePath = "";
    /**
     * Set when the user chooses to replace a slide; onActivityResult then replaces the entry at
     * sliderPosition instead of appending.
     */
    boolean changeImage = false;

    BaseDados baseDados;

    /**
     * Result of getMenuInicialEscolhido; after a save, element 1 is parsed as an int and compared
     * with 3 to decide how much of the back stack to pop.
     */
    String[] EscolhaMenuInicial;

    /**
     * File paths of the aquarium's images in carousel order; reloadImages drops any path whose
     * file no longer exists.
     */
    List<String> arrayImagens = new ArrayList<String>();


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout, adds the shadows, sets up both sliders, then adds the six cards
        // either blank or filled from the stored row, wires the save button and appends a bottom
        // spacer. In edit mode it also loads the stored image paths and shows the loading dialog,
        // which reloadImages hides about 1.5 seconds later.
        View rootView = inflater.inflate(
                R.layout.activity_add_aquario, container, false);

        layoutScroll = (LinearLayout) rootView.findViewById(R.id.layoutScroll);
        TextView textoTitulo = (TextView) rootView.findViewById(R.id.textoTitulo);
        FloatingActionButton fabGuardar = (FloatingActionButton) rootView.findViewById(R.id.fabSave);

        slider = (SliderLayout)rootView.findViewById(R.id.slider);
        slider2 = (SliderLayout)rootView.findViewById(R.id.slider2);

        //dimension of screen
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        widthPixels = metrics.widthPixels;

        baseDados = new BaseDados(getActivity());

        // sombra
        LinearLayout sombra = (LinearLayout) rootView.findViewById(R.id.layoutSombra);
        SombraHeader sombraHeader = new SombraHeader();
        // The two shadows differ only in the third argument: 0.03 for the header and 0.005 under
        // the image area.
        sombra.addView(sombraHeader.Sombra(getActivity(), widthPixels, 0.03));
        LinearLayout sombraImagem = (LinearLayout) rootView.findViewById(R.id.layoutSombraImagem);
        sombraImagem.addView(sombraHeader.Sombra(getActivity(), widthPixels, 0.005));

        // Resets the "Path" entry of MainActivity's shared bundle to null each time the view is
        // created.
        MainActivity.myBundle.putString("Path", null);

        // Bundle.getInt returns 0 when "flag" is absent, so a missing argument opens the screen in
        // add mode.
        idAquario = getArguments().getInt("flag");

        EscolhaMenuInicial = baseDados.getMenuInicialEscolhido();

        // Dialog de carregamento
        final alertDialog alertdialog = new alertDialog();

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setCancelable(false);
        dialogBuilder.setView(alertdialog.infoDados(getActivity(),getString(R.string.a_carregar_dados)));
        dialogBuilder.setCancelable(false);
        // Created once here and reused by every later show and hide, so it must exist before
        // reloadImages or onActivityResult run.
        alertDialog1 = dialogBuilder.create();

        // Single add slide for slider2: tapping it checks storage permission, which is a runtime
        // check only on Android 6.0 and later, opens the picker if allowed, and vibrates either
        // way.
        TextSliderView textSliderView = new TextSliderView(getActivity());

        textSliderView
                .description("")
                .image(R.raw.add)
                .setScaleType(BaseSliderView.ScaleType.CenterInside)
                .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView slider) {

                        //permissions of storage
                        Boolean possoAvancar;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            DefenirPermissoes permissoes = new DefenirPermissoes();
                            possoAvancar = permissoes.checkPermissionActivatedStorage(getActivity(), 0);
                        } else {
                            possoAvancar = true;
                        }

                        if (possoAvancar) {
                            getImagemGaleria();
                        }
                        //Vibrar
                        ((MainActivity) getActivity()).Vibrar();
                    }
                });

        // slider2 never gets more slides, so it only ever offers adding the first image.
        slider2.addSlider(textSliderView);

        slider2.setPresetTransformer(SliderLayout.Transformer.DepthPage);
        slider2.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        // Neither slider cycles automatically; pages change only when swiped or set from code.
        slider2.stopAutoCycle();
        slider2.setPagerTransformer(false, new BaseTransformer() {
            @Override
            protected void onTransform(View view, float v) {
            }
        });

        slider.setPresetTransformer(SliderLayout.Transformer.DepthPage);
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        // The 4000 ms duration only matters if auto-cycling is started again; stopAutoCycle
        // follows at once.
        slider.setDuration(4000);
        slider.stopAutoCycle();

        if (idAquario != 0) {//editar dados aquario
            textoTitulo.setText(getString(R.string.editar_aquario));

            // Row layout as read below: 0 name, 1 volume, 2 water type, 3 notes, 4 cost, 5
            // purchase date. The textViewArray indices differ: 2 is cost, 3 date and 4 notes.
            String[] dados = baseDados.DadosIndividuaisAquarioNovBD(idAquario);
            if (dados != null) {
                inflateLayout(dados[0], getString(R.string.nome_aquario_addAquario), getString(R.string.nome_aquario_addAquario), false, 0, false,false);
                inflateLayout(dados[1], getString(R.string.litragem_addAquario), getString(R.string.litragem_addAquario), false, 1, true,false);
                // Only the exact stored value "Doce" selects fresh water; any other value shows
                // salt water.
                if (dados[2].equals("Doce")){
                    inflateLayoutAquario(getString(R.string.tipo_de_aqua_addAquario), getString(R.string.agua_doce));
                }
                else {
                    inflateLayoutAquario(getString(R.string.tipo_de_aqua_addAquario), getString(R.string.agua_salgada));
                }

                double valorCusto = 0.0;
                try {
                    // A stored cost that does not parse as a number falls back to 0.0.
                    valorCusto = Double.parseDouble(dados[4]);
                } catch (Exception e) {
                }
                String bothDecimalPlaces = String.format("%.2f", valorCusto);
                // String.format uses the default locale, so in a locale with a comma separator
                // 12.5 becomes "12,50"; replacing the comma gives "12.50", which
                // Double.parseDouble accepts when saving.
                String custoComPonto = bothDecimalPlaces.replace(",", ".");

                inflateLayout(custoComPonto, getString(R.string.custo), getString(R.string.custo), false, 2, true,false);
                inflateLayout(dados[5], getString(R.string.data_compra), getString(R.string.data_compra), true, 3, false,false);
                inflateLayout(dados[3], getString(R.string.notas_adicionais), getString(R.string.notas_adicionais), false, 4, false,false);
            }
            // Fills arrayImagens before reloadImages, so the carousel starts with the stored
            // images.
            Collections.addAll(arrayImagens, baseDados.SaberImagem (idAquario));
            alertDialog1.show();
            reloadImages();
        }
        //Adicionar novo aquario
        else {
            // Same card order as the edit branch; the water-type card starts on fresh water.
            inflateLayout("", getString(R.string.nome_aquario_addAquario), getString(R.string.nome_aquario_addAquario), false, 0, false,false);
            inflateLayout("", getString(R.string.litragem_addAquario), getString(R.string.litragem_addAquario), false, 1, true,false);
            inflateLayoutAquario(getString(R.string.tipo_de_aqua_addAquario), getString(R.string.agua_doce));
            inflateLayout("", getString(R.string.custo), getString(R.string.custo), false, 2, true,false);
            inflateLayout("", getString(R.string.data_compra), getString(R.string.data_compra), true, 3, false,false);
            inflateLayout("", getString(R.string.notas_adicionais), getString(R.string.notas_adicionais), false, 4, false,false);
        }

        fabGuardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any non-zero idAquario updates the existing row; 0 inserts a new one.
                if (idAquario != 0) {//editar dados aquario
                    functionEditarAquario();
                }
                else {//adicionar novo aquario
                    functionAdicionarNovoAquario();
                }
                //Vibrar
                ((MainActivity) getActivity()).Vibrar();

            }
        });

        // Add espaco
        addEspacoFab FabEspacoLayout = new addEspacoFab();
        // Added after all cards, so the spacer ends the column.
        layoutScroll.addView(FabEspacoLayout.addEspcao(getActivity(), widthPixels));

        return rootView;

    }

    // Incluir dinamicamente um campo de dados
    public void inflateLayout(final String nomeDados, String hintNome, final String Title, Boolean campoData, final int indice, Boolean setNumeric, Boolean setDecimal) {
        // Builds one titled card with an editor, appends it to layoutScroll and stores the editor
        // in textViewArray[indice], replacing any earlier editor at that index. campoData turns
        // the editor into a date field; setNumeric and setDecimal choose an input filter.
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View addView = layoutInflater.inflate(R.layout.activity_item_add_dados, null,false);
        final float scale = getActivity().getResources().getDisplayMetrics().density;
        // 10 dp in pixels; at density 2.0 this is 20.
        int dpAsPixels = Math.round(10 * scale);

        final EditText myEditText2 = (EditText) addView.findViewById(R.id.textViewNome2);
        TextView myEditText = (TextView) addView.findViewById(R.id.textViewNome);
        FrameLayout layoutGeralItem = (FrameLayout) addView.findViewById(R.id.layoutGeralItem);

        if (setNumeric){
            // Unsigned digits with one decimal point allowed; setNumeric is tested first, so when
            // both flags are true this filter applies.
            myEditText2.setKeyListener(DigitsKeyListener.getInstance(false, true));
        }
        else if (setDecimal){
            // Unsigned digits only, no decimal point.
            myEditText2.setKeyListener(DigitsKeyListener.getInstance(false, false));
        }

        layoutScroll.addView(layoutGeralItem);

        CardView card_view = (CardView) addView.findViewById(R.id.card_view);

        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The first card gets a 10 dp top margin; later cards get none on top, so neighbouring
        // cards are separated only by the 10 dp bottom margin of the card above.
        if (addEspaco == true){
            addEspaco = false;
            p.setMargins (dpAsPixels,dpAsPixels,dpAsPixels,dpAsPixels);
        }else{
            p.setMargins (dpAsPixels,0,dpAsPixels,dpAsPixels);
        }
        card_view.setLayoutParams(p);



        if ( nomeDados != ""  &&  nomeDados != null ){
            myEditText2.setText(nomeDados);
        }

        myEditText2.setHint(hintNome);

        // The save methods read fields by these indices: 0 name, 1 volume, 2 cost, 3 date, 4
        // notes.
        textViewArray[indice] = myEditText2;

        if (campoData == true) {
            // Without a key listener the field takes no typing, so the date can only come from the
            // picker.
            myEditText2.setKeyListener(null);

            String myFormat = "dd/MM/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
            Calendar calendar = Calendar.getInstance();
            String dia = sdf.format(calendar.getTime());
            myEditText2.setText(nomeDados);

            final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    // Writes into the shared myCalendar, so a reopened picker starts on the last
                    // picked date.
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    String myFormat = "dd/MM/yyyy";
                    // Locale.US keeps the digits Western Arabic on any device locale; the text is
                    // day/month/year with two-digit day and month and four-digit year.
                    SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                    myEditText2.setText(sdf.format(myCalendar.getTime()));
                }

            };

            myEditText2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Opens the picker when the field gains focus; the click listener below covers
                    // taps on a field that already has focus.
                    if (hasFocus) {
                        new DatePickerDialog(getActivity(), date, myCalendar
                                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                    }
                }
            });

            myEditText2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    new DatePickerDialog(getActivity(), date, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                }
            });
        }
        // The title is the label above the editor; the hint shows inside it while it is empty.
        myEditText.setText(Title);
    }

    /**
     * Builds the water-type card with two tappable options, each switching the visible pair of
     * check images; tipo equal to the fresh-water string selects fresh, any other value salt. The
     * visibility of the four imageView entries is the only record of the choice, read back by both
     * save methods.
     */
    public void inflateLayoutAquario(String Title,String tipo) {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View addView = layoutInflater.inflate(R.layout.activity_item_add_agua_aquario, null,false);

        final float scale = getActivity().getResources().getDisplayMetrics().density;
        int dpAsPixels = Math.round(10 * scale);

        FrameLayout layoutGeralItem = (FrameLayout) addView.findViewById(R.id.layoutGeralItem);
        TextView myEditText = (TextView) addView.findViewById(R.id.textViewNome);

        LinearLayout checkSalgada = (LinearLayout) addView.findViewById(R.id.checkSalgada);
        LinearLayout checkDoce = (LinearLayout) addView.findViewById(R.id.checkDoce);

        imageView[0] = (ImageView) addView.findViewById(R.id.imageView4);
        imageView[0].setBackgroundResource(R.drawable.ic_unchecked);
        imageView[0].setVisibility(View.INVISIBLE);

        imageView[1] = (ImageView) addView.findViewById(R.id.imageView5);
        imageView[1].setBackgroundResource(R.drawable.ic_checked);

        imageView[2] = (ImageView) addView.findViewById(R.id.imageView6);
        imageView[2].setBackgroundResource(R.drawable.ic_unchecked);

        imageView[3] = (ImageView) addView.findViewById(R.id.imageView7);
        imageView[3].setBackgroundResource(R.drawable.ic_checked);
        imageView[3].setVisibility(View.INVISIBLE);

        // Sets the starting pattern to match tipo, overriding the visibilities set just above.
        if (tipo.equals(getString(R.string.agua_doce))){
            imageView[0].setVisibility(View.INVISIBLE);
            imageView[1].setVisibility(View.VISIBLE);
            imageView[2].setVisibility(View.VISIBLE);
            imageView[3].setVisibility(View.INVISIBLE);
        }
        else {
            imageView[0].setVisibility(View.VISIBLE);
            imageView[1].setVisibility(View.INVISIBLE);
            imageView[2].setVisibility(View.INVISIBLE);
            imageView[3].setVisibility(View.VISIBLE);
        }

        // Appended between the volume and cost cards because onCreateView calls it between those
        // two inflateLayout calls.
        layoutScroll.addView(layoutGeralItem);

        CardView card_view = (CardView) addView.findViewById(R.id.card_view);

        myEditText.setText(Title);

        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        if (addEspaco == true){
            addEspaco = false;
            p.setMargins (dpAsPixels,dpAsPixels,dpAsPixels,dpAsPixels);
        }else{
            p.setMargins (dpAsPixels,0,dpAsPixels,dpAsPixels);
        }
        card_view.setLayoutParams(p);

        // Fresh water shows 1 and 2 and hides 0 and 3; the salt listener below sets the opposite,
        // so one of the two patterns is always visible.
        checkDoce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView[0].setVisibility(View.INVISIBLE);
                imageView[1].setVisibility(View.VISIBLE);
                imageView[2].setVisibility(View.VISIBLE);
                imageView[3].setVisibility(View.INVISIBLE);
                //Vibrar
                ((MainActivity) getActivity()).Vibrar();
            }
        });

        checkSalgada.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView[0].setVisibility(View.VISIBLE);
                imageView[1].setVisibility(View.INVISIBLE);
                imageView[2].setVisibility(View.INVISIBLE);
                imageView[3].setVisibility(View.VISIBLE);
                //Vibrar
                ((MainActivity) getActivity()).Vibrar();
            }
        });
    }

    //funcoes
    private void functionAdicionarNovoAquario(){
        // Validates and inserts a new aquarium, then saves its images. Order: storage permission,
        // water type from imageView[1], non-empty name, name not already used, insert the row,
        // then either copy images on a worker thread or go straight back to the list.
        Boolean possoAvancar;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            DefenirPermissoes permissoes = new DefenirPermissoes();
            possoAvancar = permissoes.checkPermissionActivatedStorage(getActivity(), 0);
        } else {
            possoAvancar = true;
        }
        if (possoAvancar) {
            String Tipo = "";
            // imageView[1] is visible only in the fresh-water pattern, so its visibility alone
            // decides the type.
            if (imageView[1].getVisibility() == View.VISIBLE) {
                Tipo = "Doce";
            } else {
                Tipo = "Salgada";
            }

            if (textViewArray[0].getText().toString().equals("")) {
                Toast.makeText(getActivity(), getString(R.string.introduza_nome), Toast.LENGTH_LONG).show();
            } else {
                // Single quotes are doubled before the name lookup, as SQL string literals
                // require; the insert below receives the text unchanged.
                String textoEditadoNome = textViewArray[0].getText().toString().replace("'", "''");
                // Passes -1 as the id, where the edit path passes idAquario.
                String[] nomeChanged = baseDados.SaberNomesNovo(textoEditadoNome, -1);
                // A non-empty result means the name is taken: the field is cleared and focused and
                // nothing is saved.
                if (nomeChanged != null && nomeChanged.length > 0) {
                    Toast.makeText(getActivity(), getString(R.string.nome_aquario_ja_existe), Toast.LENGTH_LONG).show();
                    textViewArray[0].setText("");
                    textViewArray[0].requestFocus();
                } else {
                    double valorCusto = 0.0;
                    try {
                        // Empty or non-numeric cost text is saved as 0.0.
                        valorCusto = Double.parseDouble(textViewArray[2].getText().toString());
                    } catch (Exception e) {
                    }


                    // Argument order is name, volume, type, notes, 0, cost, date.
                    baseDados.adicionarAquarioNovo(textViewArray[0].getText().toString(), textViewArray[1].getText().toString(), Tipo, textViewArray[4].getText().toString(), 0, valorCusto, textViewArray[3].getText().toString());

                    //imagens
                    if (arrayImagens.size() != 0) {
                        // Element 0 is parsed as the new row's id and attached to each saved image
                        // path.
                        final String[] dadosAquario = baseDados.SaberIDNovo(); // 0 = id do aquario
                        // If no id comes back, no image is saved and the screen stays open.
                        if (dadosAquario != null) {
                            final alertDialog alertdialog = new alertDialog();

                            final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                            dialogBuilder.setCancelable(false);
                            dialogBuilder.setView(alertdialog.infoDados(getActivity(), getString(R.string.guardar_imagens)));
                            dialogBuilder.setCancelable(false);
                            final AlertDialog alertDialog = dialogBuilder.create();
                            alertDialog.show();
                            alertDialog.setCancelable(false);

                            // Decoding and file writing run off the UI thread; the non-cancelable
                            // dialog blocks input until the loop ends.
                            Thread thread = new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    for (int i = 0; i < arrayImagens.size(); i++) {

                                        // Guardar na pasta externa
                                        File myDirectory = new File(Environment.getExternalStorageDirectory(), "AquaInfo");
                                        if(!myDirectory.exists()) {
                                            myDirectory.mkdir();
                                        }
                                        // Images go into AquaInfo/Images under the external
                                        // storage root, created on first use.
                                        File pastaImagens = new File(myDirectory, "Images");

                                        if (!pastaImagens.exists())
                                            pastaImagens.mkdirs();

                                        // Nome aleatorio para a imagem
                                        String[] simbolo = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z", "1", "2", "3", "4", "5", "6", "7", "8", "9"};

                                        String imagemName = "";
                                        // The name is 15 characters drawn at random from simbolo,
                                        // and the file gets no extension.
                                        for (int i2 = 0; i2 < 15; i2++) {
                                            imagemName += simbolo[(int) (Math.random() * 34)];
                                        }

                                        // Fazer resize da imagem
                                        BitmapFactory.Options options = new BitmapFactory.Options();
                                        // inSampleSize 2 halves each side, so a 4000x3000 photo
                                        // decodes to 2000x1500, and RGB_565 uses 2 bytes per
                                        // pixel: about 6 MB instead of 48 MB for the full image in
                                        // ARGB_8888.
                                        options.inSampleSize = 2;
                                        options.inPreferredConfig = Bitmap.Config.RGB_565;

                                        final Bitmap bitmap = BitmapFactory.decodeFile(arrayImagens.get(i), options);
                                        // A file that cannot be decoded as an image is not saved.
                                        if (bitmap == null) {
                                            continue;
                                        }

                                        // Comprimir e transfromar a imagem em bytes para guardar
                                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                        // JPEG at quality 50; the bytes are held in memory and
                                        // written in a single call.
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                                        byte[] byteArray = stream.toByteArray();

                                        // Criar o Ficheiro
                                        File ficheiroImagem;
                                        OutputStream outStream;
                                        try {
                                            // Criar ficheiro imagem jpeg
                                            ficheiroImagem = new File(pastaImagens, imagemName);

                                            // Criar o ficheiro fisico no armazenamento
                                            ficheiroImagem.createNewFile();
                                            // Abrir armazenamento para ecrever ficheiro
                                            outStream = new FileOutputStream(ficheiroImagem);

                                            // guardar a imagem nessa fina
                                            outStream.write(byteArray);
                                            // Fechar o fluxo de escrita
                                            outStream.close();

                                            // Guardar o caminho da image na base de dados
                                            baseDados.adicionarImagem1(ficheiroImagem.getAbsolutePath(), Integer.parseInt(dadosAquario[0]));
                                        } catch (IOException e) {
                                        }

                                        // Esperar uns milisegundos
                                        try {
                                            // Pauses 1 ms between images.
                                            Thread.sleep(1);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Closed from the worker thread once every image is handled,
                                    // before navigation is posted.
                                    if (alertDialog.isShowing()) {
                                        alertDialog.cancel();
                                    }

                                    // UI thread
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            FragmentManager fm = getFragmentManager();
                                            int Start = 0;
                                            if (Integer.parseInt(EscolhaMenuInicial[1]) != 3) {
                                                // count - (count - 1) is 1, so the loop keeps the
                                                // oldest back-stack entry; when
                                                // EscolhaMenuInicial[1] is 3, Start stays 0 and
                                                // every entry is popped.
                                                Start = fm.getBackStackEntryCount() - (fm.getBackStackEntryCount() - 1);
                                            }
                                            // popBackStack only queues the pop, so the count does
                                            // not drop inside the loop; with 4 entries and Start 1
                                            // it queues 3 pops.
                                            for (int i = Start; i < fm.getBackStackEntryCount(); i++) {
                                                fm.popBackStack();
                                            }
                                            ListaAquarios CasaListaAquario = new ListaAquarios();
                                            FragmentTransaction fTransaction = getFragmentManager().beginTransaction();
                                            // Transaction Add the fragment
                                            fTransaction.add(R.id.frame_container, CasaListaAquario, "Aquarios");
                                            // The new list fragment is added on top of what
                                            // remains, under the tag and back-stack name
                                            // "Aquarios".
                                            fTransaction.addToBackStack("Aquarios");
                                            // Commit the fragment
                                            fTransaction.commit();
                                            Toast.makeText(getActivity(), R.string.Guardado, Toast.LENGTH_SHORT).show();
                                            //fechar teclado
                                            ((MainActivity) getActivity()).closeTeclado();


                                        }
                                    });
                                }
                            });
                            thread.start();


                        }
                    } else {
                        // Same navigation as the threaded branch but without the keyboard call,
                        // which the end of the method covers.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FragmentManager fm = getFragmentManager();
                                int Start = 0;
                                if (Integer.parseInt(EscolhaMenuInicial[1]) != 3) {
                                    Start = fm.getBackStackEntryCount() - (fm.getBackStackEntryCount() - 1);
                                }
                                for (int i = Start; i < fm.getBackStackEntryCount(); i++) {
                                    fm.popBackStack();
                                }
                                ListaAquarios CasaListaAquario = new ListaAquarios();
                                FragmentTransaction fTransaction = getFragmentManager().beginTransaction();
                                // Transaction Add the fragment
                                fTransaction.add(R.id.frame_container, CasaListaAquario, "Aquarios");
                                fTransaction.addToBackStack("Aquarios");
                                // Commit the fragment
                                fTransaction.commit();
                                Toast.makeText(getActivity(), R.string.Guardado, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.sem_permissoes), Toast.LENGTH_SHORT).show();
        }
        //fechar teclado
        // Runs on every path, including validation failures. In the threaded branch it runs before
        // the images are saved.
        ((MainActivity) getActivity()).closeTeclado();
    }

    /**
     * Validates and updates the edited aquarium, deletes image files the user dropped, then
     * rebuilds its image records on a worker thread. Unlike the add path, the thread and its
     * dialog run even when arrayImagens is empty, and on finish the aquarium detail fragment is
     * reopened above the list.
     */
    private void functionEditarAquario(){
        //permissoes
        Boolean possoAvancar;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            DefenirPermissoes permissoes = new DefenirPermissoes();
            possoAvancar = permissoes.checkPermissionActivatedStorage(getActivity(), 0);
        } else {
            possoAvancar = true;
        }
        if (possoAvancar) {
            String Tipo = "";
            if (imageView[1].getVisibility() == View.VISIBLE) {
                Tipo = "Doce";
            } else {
                Tipo = "Salgada";
            }

            if (textViewArray[0].getText().toString().equals("")) {
                Toast.makeText(getActivity(), getString(R.string.introduza_nome), Toast.LENGTH_LONG).show();
            } else {
                String textoEditadoNome = textViewArray[0].getText().toString().replace("'", "''");
                // Passes idAquario where the add path passes -1.
                String[] nomeChanged = baseDados.SaberNomesNovo(textoEditadoNome, idAquario);
                if (nomeChanged != null && nomeChanged.length > 0) {
                    Toast.makeText(getActivity(), getString(R.string.nome_aquario_ja_existe), Toast.LENGTH_LONG).show();
                    textViewArray[0].setText("");
                    textViewArray[0].requestFocus();
                } else {
                    double valorCusto = 0.0;
                    try {
                        valorCusto = Double.parseDouble(textViewArray[2].getText().toString());
                    } catch (Exception e) {
                    }

                    // The row updated is chosen by DadosAquario.getIdDadosAquario(), not by
                    // idAquario; argument order is name, volume, type, id, notes, cost, date.
                    baseDados.UpdateAquarioNovo(textViewArray[0].getText().toString(), textViewArray[1].getText().toString(), Tipo, DadosAquario.getIdDadosAquario(), textViewArray[4].getText().toString(), valorCusto, textViewArray[3].getText().toString());

                    //imagens
                    //Apagar imagem: So exclui fisicamente a imagem se tiver guardada na pasta AquaInfo/Images e nao na galeria
                    // Comparar lista com as imagens atuais
                    List<String> arrayAntigo = new ArrayList<String>();
                    // The stored paths are read before apagarImagensAquario removes them, giving
                    // the old list to compare against.
                    Collections.addAll(arrayAntigo, baseDados.SaberImagem(idAquario));
                    for (int i = 0; i < arrayAntigo.size(); i++) {
                        // A stored path missing from arrayImagens was deleted or replaced by the
                        // user.
                        if (arrayImagens.indexOf(arrayAntigo.get(i)) == -1) {// Esta na lista antiga mas nao na atual
                            // Only files under AquaInfo/Images are removed from storage; paths
                            // elsewhere, such as gallery files, only lose their database entry.
                            if (arrayAntigo.get(i).contains("AquaInfo/Images")) {
                                File file = new File(arrayAntigo.get(i));
                                if (file.exists())
                                    file.delete();
                            }
                        }
                    }

                    // Apagar da base de dados as imagens anteriores
                    baseDados.apagarImagensAquario(idAquario);

                    final alertDialog alertdialog = new alertDialog();

                    final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                    dialogBuilder.setCancelable(false);
                    dialogBuilder.setView(alertdialog.infoDados(getActivity(), getString(R.string.guardar_imagens)));
                    dialogBuilder.setCancelable(false);
                    final AlertDialog alertDialog = dialogBuilder.create();
                    alertDialog.show();
                    alertDialog.setCancelable(false);

                    // Adicionando as novas imagens mas em thread
                    Thread thread = new Thread(new Runnable() {

                        @Override
                        public void run() {
                            for (int i = 0; i < arrayImagens.size(); i++) {

                                // Images already in AquaInfo/Images keep their path and are only
                                // recorded again; any other path is copied there first, as in the
                                // add path.
                                if (arrayImagens.get(i).contains("AquaInfo/Images")) { // Esta guardado na pasta AquaInfo
                                    baseDados.adicionarImagem1(arrayImagens.get(i), idAquario);
                                } else { //Nao esta guardado na pasta AquaInfo
                                    // Guardar na pasta externa
                                    File myDirectory = new File(Environment.getExternalStorageDirectory(), "AquaInfo");
                                    if(!myDirectory.exists()) {
                                        myDirectory.mkdir();
                                    }
                                    File pastaImagens = new File(myDirectory, "Images");

                                    if (!pastaImagens.exists())
                                        pastaImagens.mkdirs();

                                    // Nome aleatorio para a imagem
                                    String[] simbolo = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
                                    String imagemName = "";
                                    for (int i2 = 0; i2 < 15; i2++) {
                                        imagemName += simbolo[(int) (Math.random() * 34)];
                                    }
                                    // Fazer resize da imagem
                                    BitmapFactory.Options options = new BitmapFactory.Options();
                                    options.inSampleSize = 2;
                                    options.inPreferredConfig = Bitmap.Config.RGB_565;

                                    final Bitmap bitmap = BitmapFactory.decodeFile(arrayImagens.get(i), options);
                                    // A file that cannot be decoded as an image is not saved.
                                    if (bitmap == null) {
                                        continue;
                                    }

                                    // Comprimir e transfromar a imagem em bytes para guardar
                                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                                    byte[] byteArray = stream.toByteArray();

                                    // Criar o ficheiro
                                    File ficheiroImagem;
                                    OutputStream outStream;
                                    try {
                                        // Criar o ficheiro jpeg
                                        ficheiroImagem = new File(pastaImagens, imagemName);

                                        // Criar o ficheiro fisico
                                        ficheiroImagem.createNewFile();
                                        //Criar o fluxo de escrita
                                        outStream = new FileOutputStream(ficheiroImagem);

                                        // guardar a imagem neste ficheiro
                                        outStream.write(byteArray);
                                        // Fechar o fluxo de escrita
                                        outStream.close();

                                        // Records the new copy under idAquario.
                                        baseDados.adicionarImagem1(ficheiroImagem.getAbsolutePath(), idAquario);
                                    } catch (IOException e) {
                                    }

                                    // Aguardar alguns milisegundos
                                    try {
                                        Thread.sleep(1);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // Closed from the worker thread once every image is handled, before
                            // navigation is posted.
                            if (alertDialog.isShowing()) {
                                alertDialog.cancel();
                            }

                            // UI thread
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Pops the back stack with the same Start rule as the add
                                    // path.
                                    FragmentManager fm = getFragmentManager();
                                    int Start = 0;
                                    if (Integer.parseInt(EscolhaMenuInicial[1]) != 3) {
                                        Start = fm.getBackStackEntryCount() - (fm.getBackStackEntryCount() - 1);
                                    }
                                    for (int i = Start; i < fm.getBackStackEntryCount(); i++) {
                                        fm.popBackStack();
                                    }

                                    ListaAquarios CasaListaAquario = new ListaAquarios();
                                    FragmentTransaction fTransaction = getFragmentManager().beginTransaction();
                                    // Transaction Add the fragment
                                    fTransaction.add(R.id.frame_container, CasaListaAquario, "Aquarios");
                                    fTransaction.addToBackStack("Aquarios");
                                    // Commit the fragment
                                    fTransaction.commit();

                                    // Pushes the detail fragment above the new list, passing the
                                    // id and scroll position kept by DadosAquario so the detail
                                    // view reopens where it was.
                                    DadosAquario CasaDadosAquario = new DadosAquario();
                                    FragmentTransaction fTransaction3 = getFragmentManager().beginTransaction();
                                    // Enviar dados dum fragment para outro
                                    Bundle dadosAcoes3 = new Bundle();
                                    dadosAcoes3.putInt("IdAquario", DadosAquario.getIdDadosAquario()); // enviar id do aqquario
                                    dadosAcoes3.putInt("scrollDadosAquarioPosition", DadosAquario.getScrollPositionDadosAquario()); // enviar posicao do scroll
                                    CasaDadosAquario.setArguments(dadosAcoes3);
                                    // Transaction Add the fragment
                                    fTransaction3.add(R.id.frame_container, CasaDadosAquario, "dados_aquarios");
                                    fTransaction3.addToBackStack("dados_aquarios");
                                    // Commit the fragment
                                    fTransaction3.commit();
                                    Toast.makeText(getActivity(), R.string.Guardado, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                    // start returns at once; the keyboard is closed while the images are still
                    // being handled.
                    thread.start();
                }
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.sem_permissoes), Toast.LENGTH_SHORT).show();
        }
        //fechar teclado
        ((MainActivity) getActivity()).closeTeclado();
    }



    public void getImagemGaleria()
    {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // onActivityResult checks for the request code MY_INTENT_CLICK. Calling
        // startActivityForResult on the Fragment delivers the result to this fragment's
        // onActivityResult.
        startActivityForResult(Intent.createChooser(intent,"Select File"), MY_INTENT_CLICK);
    }



    /**
     * On RESULT_OK with MY_INTENT_CLICK, turns the returned Uri into a file path, replaces or
     * appends it in arrayImagens and rebuilds the carousel. Any other result clears changeImage
     * and hides the loading dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == MY_INTENT_CLICK) {
                try {
                    // Returns before the loading dialog is shown, so nothing needs hiding.
                    if (data == null) {
                        return;
                    }
                    alertDialog1.show();
                    Uri selectedImageUri = data.getData();
                    // The Uri is turned into a file path because reloadImages and the save methods
                    // open images as files.
                    selectedImagePath = ImageFilePath.getPath(getActivity(), selectedImageUri);
                    // Replace removes at sliderPosition and inserts there: with three images and
                    // sliderPosition 1, the new path becomes element 1 and the other two keep
                    // their places.
                    if (changeImage){
                        arrayImagens.remove(sliderPosition);
                        arrayImagens.add(sliderPosition, selectedImagePath);
                        changeImage = false;
                    }else {
                        arrayImagens.add(selectedImagePath);
                    }
                    reloadImages();

                }catch(Exception e){
                    // Toast
                    Toast.makeText(getActivity(), getResources().getString(R.string.imagem_invalida), Toast.LENGTH_SHORT).show();
                    // Hidden here because the delayed hide in reloadImages may not have been
                    // scheduled when the exception was thrown.
                    alertDialog1.hide();
                }
            }

        }
        else{
            // Se for cancelado colocar variavel false
            changeImage = false;
            // Also runs for a cancelled pick, so a later pick appends instead of replacing.
            alertDialog1.hide();
        }

    }

    /**
     * Rebuilds slider from arrayImagens: one slide per existing file in list order, then the add
     * slide last, dropping paths whose file is gone. Both sliders stay hidden until a task 1.5 s
     * later shows slider, or slider2 if no image slide was built, and hides the loading dialog.
     */
    public void reloadImages (){
        slider2.setVisibility(View.INVISIBLE);
        slider.removeAllSliders();
        slider.setVisibility(View.INVISIBLE);

        // Reset because it counts the slides built in this pass only.
        imageCount = 0;
        for (int i=0; i<arrayImagens.size();i++){
            final File file = new File(arrayImagens.get(i));
            if (file.exists()){
                try {
                    //Proporção imagem
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // inJustDecodeBounds reads only the image size, without allocating pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(new FileInputStream(arrayImagens.get(i)), null, options);
                    // Both sides are scaled by 0.9 before use.
                    int imageHeight = (int) (options.outHeight * 0.9);
                    int imageWidth = (int) (options.outWidth * 0.9);

                    // A height of 0, as when the size could not be read, leaves the slider height
                    // unchanged.
                    if (imageHeight != 0){
                        if (myLastHight < imageHeight) {
                            myLastHight = imageHeight;
                            // Height is the tallest scaled height times widthPixels / imageWidth,
                            // using the image that set the new maximum. Example: a 1000x800 image
                            // gives 900 wide and 720 high; on a 1080-pixel screen the height
                            // becomes 720 * 1.2 = 864.
                            slider.getLayoutParams().height = (int) (myLastHight * ((float) widthPixels / imageWidth));
                        }
                    }

                    TextSliderView textSliderView = new TextSliderView(getActivity());

                    textSliderView
                            .description("")
                            .image(file)
                            .setScaleType(BaseSliderView.ScaleType.CenterInside)
                            .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                                @Override
                                public void onSliderClick(BaseSliderView slid) {
                                    // Slides for existing files are added in the order of
                                    // arrayImagens, and this index is used into that list when
                                    // replacing or deleting.
                                    sliderPosition = slider.getCurrentPosition();

                                    final alertDialog alertdialog = new alertDialog();

                                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
                                    dialogBuilder.setView(alertdialog.alertDialog(getActivity(), getString(R.string.pretende_alterar_imagens)));
                                    dialogBuilder.setCancelable(false);

                                    dialogBuilder.setNegativeButton(Html.fromHtml("<b>"+getString(R.string.cancelar)+"</b>"), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialog, int whichButton) {
                                            dialog.cancel();
                                        }
                                    });

                                    // changeImage is set after launching the picker; the result
                                    // arrives later, so onActivityResult still sees it true.
                                    dialogBuilder.setNeutralButton(getString(R.string.alterar_imagem), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialog, int whichButton) {
                                            //Escolher a nova imagem na galeria
                                            getImagemGaleria();


                                            dialog.cancel();
                                            changeImage = true;
                                        }
                                    });


                                    dialogBuilder.setPositiveButton(getString(R.string.apagar_imagem), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface dialog, int whichButton) {
                                            // Apagar imagem
                                            alertDialog1.show();

                                            slider.removeSliderAt(sliderPosition);
                                            arrayImagens.remove(sliderPosition);

                                            slider.setVisibility(View.INVISIBLE);
                                            slider2.setVisibility(View.VISIBLE);

                                            final float scale = getActivity().getResources().getDisplayMetrics().density;
                                            int dpAsPixels = (int) (200*scale + 0.5f);

                                            slider.getLayoutParams().height = dpAsPixels;
                                            dialog.cancel();
                                            //refrescr as imagens
                                            reloadImages();
                                        }
                                    });

                                    AlertDialog AlerDiaLog =  dialogBuilder.create();
                                    AlerDiaLog.show();

                                }
                            });

                    // Only reached when the size read above succeeded; an exception skips both the
                    // slide and the count.
                    slider.addSlider(textSliderView);

                    imageCount ++;


                }catch(Exception e){
                }
            }else {
                // Tirar das imagens as que já nao existem fisicamente
                arrayImagens.remove(i);
                // Stepping i back makes the loop check the element that moved into slot i after
                // the removal.
                i--;
            }
        }


        // The add slide always comes last, at position imageCount.
        TextSliderView textSliderView = new TextSliderView(getActivity());

        textSliderView
                .description("")
                .image(R.raw.add)
                .setScaleType(BaseSliderView.ScaleType.CenterInside)
                .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView slider) {

                        // Clears a pending replace, so the next pick appends.
                        changeImage = false;

                        //permissions of storage
                        Boolean possoAvancar;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            DefenirPermissoes permissoes = new DefenirPermissoes();
                            possoAvancar = permissoes.checkPermissionActivatedStorage(getActivity(), 0);
                        } else {
                            possoAvancar = true;
                        }

                        if (possoAvancar) {

                            // The picker is offered only while arrayImagens is empty; otherwise
                            // the alertDialog helper shows the notice from the comprar_imagens
                            // string.
                            if (arrayImagens.size()<1) {
                                getImagemGaleria();
                            }else {

                                // Avisar o utilizador que a aplicação necessita de comprar versão Paga
                                final alertDialog alertdialog = new alertDialog();

                                alertdialog.addAlertdialogDemo(getActivity(), getString(R.string.comprar_imagens));
                            }

                        }
                        //Vibrar
                        ((MainActivity) getActivity()).Vibrar();
                    }
                });

        slider.addSlider(textSliderView);
        // With two image slides at positions 0 and 1, position 2 shows the add slide.
        slider.setCurrentPosition(imageCount);

        // Runs on the looper of the calling thread, which is the UI thread for every caller here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // imageCount counts only the slides built in this pass, so a list whose files are
                // all missing also falls back to slider2.
                if (imageCount == 0){
                    slider.setVisibility(View.INVISIBLE);
                    slider2.setVisibility(View.VISIBLE);
                }
                else {
                    slider.setVisibility(View.VISIBLE);
                }

                if (alertDialog1.isShowing()) {
                    alertDialog1.hide();
                }
            }
        }, 1500L);
    }


    /**
     * Returns 1 when the image fits within reqWidth x reqHeight; otherwise the smaller of the
     * rounded height and width ratios, plus 2. Example: height 2000 and width 1000 against 500x500
     * give ratios 4 and 2, so 2 + 2 = 4.
     */
    public static int calculateInSampleSize( BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
            inSampleSize +=2;
        }

        return inSampleSize;
    }

    /**
     * Two passes: the first decodes only the bounds into options, the second decodes the pixels
     * with the inSampleSize computed from those bounds.
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId,
                                                         int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }


     //OnDestroy
        @Override
        public void onDestroy() {

            // Cancels the shared loading dialog so it is dismissed before the fragment is
            // destroyed.
            alertDialog1.cancel();

            super.onDestroy();
        }

    /**
     * Empty; ViewPagerEx.OnPageChangeListener requires these three methods.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Empty; each slide is given its own click listener.
     */
    @Override
    public void onSliderClick(BaseSliderView slider) {

    }
}
