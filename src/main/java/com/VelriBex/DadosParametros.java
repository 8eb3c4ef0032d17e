/*
 * Shows one stored parameter record from BaseDados. onCreateView reads the record id and water
 * type from the fragment arguments and adds one card to a vertical list for each field that has a
 * value. A background thread loads the record's image files into a slider, while a loading dialog
 * stays open until the slider is revealed. The two floating buttons either open AddParametros to
 * edit the record or delete its image files and database rows and then return to ListaParametros.
 * The static idParametro, the tipo string and the counters numberImages and myLastHight are shared
 * between the view setup, the image-loading thread and the UI-thread runnables it posts.
 */
package com.VelriBex;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.daimajia.slider.library.Transformers.BaseTransformer;
import com.github.clans.fab.FloatingActionButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The host activity must be a MainActivity, because the click handlers and dialog buttons cast
 * getActivity() to it to call Vibrar.
 */
public class DadosParametros extends Fragment {
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Loading dialog opened in onCreateView. Only the delayed runnable at the end of setImagens
     * closes it, once the slider has been set up.
     */
    AlertDialog alertDialog1;
    /**
     * One listener serves both floating buttons and dispatches on the view id. Each action runs
     * first, and the vibration is triggered after it.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.delet:
                    deletParametros();
                    ((MainActivity) getActivity()).Vibrar();
                    break;
                case R.id.edit:
                    functionEditar();
                    ((MainActivity) getActivity()).Vibrar();
                    break;
            }
        }
    };
    /**
     * Static, so every instance shares one value. The most recently created instance's id is the
     * one that getIdParametro and the edit path see.
     */
    static int idParametro;
    LinearLayout Lista;
    BaseDados baseDados;
    FragmentTransaction fragmentTransaction;
    SliderLayout slider;
    /**
     * Target width in pixels for scaling slider images. In landscape the display height is used,
     * so the value stays the short screen side in both orientations.
     */
    int widthPixels = 0;
    String tipoAgua = "";
    DisplayMetrics metrics = new DisplayMetrics();
    /**
     * True until the first card is inflated. Only that first card gets a top margin, so later
     * cards do not double the gap below the previous card's bottom margin.
     */
    Boolean addEspaco = true;
    /**
     * Starts far below any real height, so the first image with a non-zero height always sets the
     * slider height. After that, only a taller image can enlarge it.
     */
    int myLastHight = -1000000000;
    /**
     * Incremented on the UI thread once per slide added. The final runnable in setImagens uses it
     * to choose between the placeholder image, a static slider and auto-cycling.
     */
    int numberImages = 0;
    Bitmap myBitmap = null;
    BitmapFactory.Options options;
    String tipo = "";

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_dados_parametros, container, false);

        FloatingActionButton editr, delet;
        editr = (FloatingActionButton) view.findViewById(R.id.edit);
        delet = (FloatingActionButton) view.findViewById(R.id.delet);

        Lista = (LinearLayout) view.findViewById(R.id.layoutScroll);
        slider = (SliderLayout) view.findViewById(R.id.slider);

        // Fills metrics with the current display size in pixels before widthPixels is chosen from
        // it.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Code for portrait mode
            widthPixels = metrics.widthPixels;
        } else {
            // code for landscape mode
            widthPixels = metrics.heightPixels;
        }
        baseDados = new BaseDados(getActivity());
        // Opened once here but committed only at the end of a confirmed deletion, where it adds
        // the refreshed ListaParametros.
        fragmentTransaction = getFragmentManager().beginTransaction();


        //sombra header
        LinearLayout linearSombra = (LinearLayout) view.findViewById(R.id.layoutSombra);
        SombraHeader sombraHeader = new SombraHeader();
        linearSombra.addView(sombraHeader.Sombra(getActivity(), widthPixels, 0.03));

        LinearLayout linearImage = (LinearLayout) view.findViewById(R.id.layoutSombraImagem);
        linearImage.addView(sombraHeader.Sombra(getActivity(), widthPixels, 0.01));


        Bundle args = getArguments();
        // The arguments must contain "IdParametro" and "tipoAgua". Any tipoAgua other than "Doce"
        // selects the salt-water fields and the "parametrosSalgada" image key.
        idParametro = args.getInt("IdParametro");

        tipoAgua = args.getString("tipoAgua");

        if (tipoAgua.equals("Doce")) {
            tipo = "parametrosDoce";
        } else {
            tipo = "parametrosSalgada";
        }

        // The returned array holds the record's values by field position. The two add methods
        // below read fixed indices up to 16, so it needs at least 17 entries.
        String dadosParametros[] = baseDados.GetParametrosNovaBD(idParametro);

        if (tipoAgua.equals("Doce"))
            addDadosParametrosDoce(dadosParametros);
        else addDadosParametrosSalgada(dadosParametros);


        alertDialog alerta = new alertDialog();
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setView(alerta.infoDados(getActivity(), getString(R.string.a_carregar_dados)));
        builder.setCancelable(false);

        // The dialog is shown and the slider hidden before loading starts, so half-filled slides
        // are never visible. Auto-cycling is stopped until setImagens decides whether it is
        // wanted.
        alertDialog1 = builder.create();
        alertDialog1.show();
        slider.setVisibility(View.INVISIBLE);
        slider.stopAutoCycle();
        // setImagens does file checks and bitmap decoding, so it runs off the UI thread and posts
        // every view change back through runOnUiThread. It starts after a 100 ms pause.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(100);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                setImagens();

            }
        }).start();

        //ESPAÇO ENTRE O ULTIMO ITEM E O FIM DO ECRAN
        addEspacoFab addEspacoFab = new addEspacoFab();

        // The cards were added synchronously above, so this spacer is always the last child of the
        // list.
        Lista.addView(addEspacoFab.addEspcao(getActivity(), widthPixels));

        editr.setOnClickListener(clickListener);
        delet.setOnClickListener(clickListener);

        return view;
    }

    /**
     * Adds a card only for entries that are non-null, non-empty and not the literal text "null".
     * For example, an empty array[7] produces no temperature card. The call order sets the display
     * order, with the value at index 1 (labelled data) and index 12 (additional notes) shown last.
     * A null array adds nothing.
     */
    public void addDadosParametrosDoce(String[] array) {
        if (array != null) {
            if (array[0] != null)
                if (array[0].length() != 0 && !array[0].equals("null"))
                    inflateLayout(array[0], getResources().getString(R.string.ph));
            if (array[7] != null)
                if (array[7].length() != 0 && !array[7].equals("null"))
                    inflateLayout(array[7], getResources().getString(R.string.temperatura));
            if (array[2] != null)
                if (array[2].length() != 0 && !array[2].equals("null"))
                    inflateLayout(array[2], getResources().getString(R.string.fosfato));
            if (array[6] != null)
                if (array[6].length() != 0 && !array[6].equals("null"))
                    inflateLayout(array[6], getResources().getString(R.string.amonio));
            if (array[3] != null)
                if (array[3].length() != 0 && !array[3].equals("null"))
                    inflateLayout(array[3], getResources().getString(R.string.nitrito));
            if (array[4] != null)
                if (array[4].length() != 0 && !array[4].equals("null"))
                    inflateLayout(array[4], getResources().getString(R.string.nitrato));
            if (array[5] != null)
                if (array[5].length() != 0 && !array[5].equals("null"))
                    inflateLayout(array[5], getResources().getString(R.string.ferro));
            if (array[13] != null)
                if (array[13].length() != 0 && !array[13].equals("null"))
                    inflateLayout(array[13], getResources().getString(R.string.cloro));
            if (array[14] != null)
                if (array[14].length() != 0 && !array[14].equals("null"))
                    inflateLayout(array[14], getResources().getString(R.string.kh));
            if (array[15] != null)
                if (array[15].length() != 0 && !array[15].equals("null"))
                    inflateLayout(array[15], getResources().getString(R.string.gh));
            if (array[16] != null)
                if (array[16].length() != 0 && !array[16].equals("null"))
                    inflateLayout(array[16], getResources().getString(R.string.tds));
            if (array[1] != null)
                if (array[1].length() != 0 && !array[1].equals("null"))
                    inflateLayout(array[1], getResources().getString(R.string.data));
            if (array[12] != null)
                if (array[12].length() != 0 && !array[12].equals("null"))
                    inflateLayout(array[12], getResources().getString(R.string.notas_adicionais));


        }
    }

    /**
     * Same filtering as the fresh-water version, over the salt-water set of indices, including 8
     * to 11. The array is dereferenced directly, so callers must pass a non-null array.
     */
    public void addDadosParametrosSalgada(String[] array) {
        if (array[0] != null)
            if (array[0].length() != 0 && !array[0].equals("null"))
                inflateLayout(array[0], getResources().getString(R.string.ph));

        if (array[7] != null)
            if (array[7].length() != 0 && !array[7].equals("null"))
                inflateLayout(array[7], getResources().getString(R.string.temperatura));
        if (array[2] != null)
            if (array[2].length() != 0 && !array[2].equals("null"))
                inflateLayout(array[2], getResources().getString(R.string.fosfato));
        if (array[6] != null)
            if (array[6].length() != 0 && !array[6].equals("null"))
                inflateLayout(array[6], getResources().getString(R.string.amonio));
        if (array[3] != null)
            if (array[3].length() != 0 && !array[3].equals("null"))
                inflateLayout(array[3], getResources().getString(R.string.nitrito));
        if (array[4] != null)
            if (array[4].length() != 0 && !array[4].equals("null"))
                inflateLayout(array[4], getResources().getString(R.string.nitrato));
        if (array[5] != null)
            if (array[5].length() != 0 && !array[5].equals("null"))
                inflateLayout(array[5], getResources().getString(R.string.ferro));
        if (array[8] != null)
            if (array[8].length() != 0 && !array[8].equals("null"))
                inflateLayout(array[8], getResources().getString(R.string.calcio));
        if (array[9] != null)
            if (array[9].length() != 0 && !array[9].equals("null"))
                inflateLayout(array[9], getResources().getString(R.string.alcalinidade));
        if (array[10] != null)
            if (array[10].length() != 0 && !array[10].equals("null"))
                inflateLayout(array[10], getResources().getString(R.string.salinidade));
        if (array[11] != null)
            if (array[11].length() != 0 && !array[11].equals("null"))
                inflateLayout(array[11], getResources().getString(R.string.magnesio));
        if (array[14] != null)
            if (array[14].length() != 0 && !array[14].equals("null"))
                inflateLayout(array[14], getResources().getString(R.string.kh));

        if (array[16] != null)
            if (array[16].length() != 0 && !array[16].equals("null"))
                inflateLayout(array[16], getResources().getString(R.string.tds));
        if (array[1] != null)
            if (array[1].length() != 0 && !array[1].equals("null"))
                inflateLayout(array[1], getResources().getString(R.string.data));
        if (array[12] != null)
            if (array[12].length() != 0 && !array[12].equals("null"))
                inflateLayout(array[12], getResources().getString(R.string.notas_adicionais));
    }

    /**
     * Inflates one item layout, attaches its FrameLayout to Lista and fills in the label and
     * value. The 10 dp margin is converted to pixels with the screen density: at density 2.0 it
     * becomes 20 px on each side.
     */
    public void inflateLayout(String valor, String nome) {

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewItem = inflater.inflate(R.layout.activity_item_dados, null, false);
        float marging2 = 10;

        Resources r = getActivity().getResources();
        marging2 = Math.round(marging2 * r.getDisplayMetrics().density);

        TextView valores = (TextView) viewItem.findViewById(R.id.textViewNome2);
        TextView nomes = (TextView) viewItem.findViewById(R.id.textViewNome);
        FrameLayout frameLayout = (FrameLayout) viewItem.findViewById(R.id.layoutGeralItem);
        Lista.addView(frameLayout);
        CardView cardView = (CardView) viewItem.findViewById(R.id.card_view);
        FrameLayout.LayoutParams cardviewLayout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The first card also gets a top margin and clears the flag. Every later card gets left,
        // right and bottom margins only.
        if (addEspaco) {

            addEspaco = false;
            cardviewLayout.setMargins((int) marging2, (int) marging2, (int) marging2, (int) marging2);
        } else
            cardviewLayout.setMargins((int) marging2, 0, (int) marging2, (int) marging2);
        cardView.setLayoutParams(cardviewLayout);

        // A missing value is shown as a dash instead of empty text.
        if (valor == "" || valor == null || valor.equals("null"))
            valores.setText("-");
        else
            valores.setText(valor);
        nomes.setText(nome);


    }


    /**
     * Builds the confirmation dialog in code: a centred title above a red warning that images
     * cannot be recovered. Cancel only closes the dialog and vibrates. Confirm starts the deletion
     * sequence below.
     */
    public void deletParametros() {
        LinearLayout linear = new LinearLayout(getActivity());
        linear.setOrientation(LinearLayout.VERTICAL);

        LinearLayout linear2 = new LinearLayout(getActivity());
        linear2.setOrientation(LinearLayout.HORIZONTAL);

        TextView titulo = new TextView(getActivity());
        titulo.setText(getActivity().getString(R.string.pretende_apagar_parametros));
        titulo.setTextSize(18);
        titulo.setGravity(Gravity.CENTER);
        titulo.setTypeface(null, Typeface.NORMAL);

        TextView alertaImagens = new TextView(getActivity());
        alertaImagens.setText(getString(R.string.nao_pode_recuperar_imagens2));
        alertaImagens.setTextSize(14);
        alertaImagens.setTextColor(Color.parseColor("#ff0000"));
        alertaImagens.setGravity(Gravity.CENTER);
        alertaImagens.setTypeface(null, Typeface.NORMAL);

        linear2.setGravity(Gravity.CENTER);
        linear.setGravity(Gravity.CENTER);
        linear.setGravity(Gravity.CENTER_HORIZONTAL);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(30, 40, 20, 10);
        linear2.setLayoutParams(params);
        linear2.addView(titulo);
        linear.addView(linear2);
        linear.addView(alertaImagens);
        builder.setView(linear);
        builder.setCancelable(false);
        builder.setNeutralButton(Html.fromHtml("<b>" + getActivity().getString(R.string.cancelar2) + "<b>"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((MainActivity) getActivity()).Vibrar();
            }
        });
        builder.setPositiveButton((getActivity().getString(R.string.confirmar)), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                ((MainActivity) getActivity()).Vibrar();
                final List<String> imagens = new ArrayList<String>();
                // The image paths are read on the UI thread before the worker starts, using
                // getTipo() for the table key.
                Collections.addAll(imagens, baseDados.SaberImagensOutros(idParametro, getTipo()));

                alertDialog alerta = new alertDialog();
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                builder.setCancelable(false);
                builder.setView(alerta.infoDados(getActivity(), "A apagar dados"));
                builder.setCancelable(false);

                final AlertDialog progresso = builder.create();

                progresso.show();
                progresso.setCancelable(false);
                // The worker deletes the files first. It then posts the database removal and
                // navigation to the UI thread, so the rows are deleted only after the file loop
                // has finished.
                new Thread(new Runnable() {
                    @Override
                    public void run() {


                        for (int i = 0; i < imagens.size(); i++) {
                            // Only paths containing "AquaInfo" are deleted from disk. Any other
                            // path stays on disk even though its database row is removed later.
                            if (imagens.get(i).contains("AquaInfo")) {


                                // Deletion is tried up to three ways: the plain path, then the
                                // canonical path, then Context.deleteFile with the bare file name,
                                // which only reaches the app's private files directory. An
                                // IOException from the canonical lookup is ignored, and the loop
                                // goes on.
                                File file = new File(imagens.get(i));
                                file.delete();
                                if (file.exists()) {
                                    try {
                                        file.getCanonicalFile().delete();
                                        if (file.exists()) {
                                            getActivity().deleteFile(file.getName());
                                        }
                                    } catch (IOException e) {
                                    }
                                }
                                try {
                                    // Pauses 500 ms after each matched file. Three images
                                    // therefore keep the progress dialog open for at least 1.5 s.
                                    Thread.sleep(500);

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }


                        if (progresso.isShowing())
                            progresso.cancel();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The record row and its image rows are removed together, using
                                // the same id and type key that were used to find the files.
                                baseDados.ApagarParametrosNovo(idParametro);
                                baseDados.apagarImagensOutros(idParametro, getTipo());

                                // Pops one entry fewer than the back-stack size. With 4 entries, i
                                // runs 2, 3, 4 and pops three. popBackStack is asynchronous, so
                                // the count does not shrink while the loop runs.
                                for (int i = 2; i <= getFragmentManager().getBackStackEntryCount(); i++) {
                                    getFragmentManager().popBackStack();
                                }

                                // Opens a fresh list restored to the spinner position that
                                // ListaParametros last stored statically. It is added through the
                                // transaction opened in onCreateView.
                                ListaParametros listaParametros = new ListaParametros();
                                Bundle bundle = new Bundle();
                                bundle.putInt("spinnerPosition", ListaParametros.getSpinnerPosition());
                                listaParametros.setArguments(bundle);
                                fragmentTransaction.add(R.id.frame_container, listaParametros, "lista_parametros");
                                fragmentTransaction.addToBackStack("lista_parametros");
                                fragmentTransaction.commit();

                                Toast.makeText(getActivity(), R.string.Eliminado, Toast.LENGTH_SHORT).show();
                                ((MainActivity) getActivity()).Vibrar();
                            }
                        });

                    }
                }).start();


            }

        });

// create alert dialog
        AlertDialog alertDialog = builder.create();

// show it
        alertDialog.show();
    }


    /**
     * Computes the same key as the tipo field, but from tipoAgua at each call. The deletion path
     * uses it.
     */
    public String getTipo() {
        if (tipoAgua.equals("Doce")) {
            return "parametrosDoce";
        } else {
            return "parametrosSalgada";
        }
    }

    SombraHeader sombraHeader = new SombraHeader();

    /**
     * Runs on the worker thread started in onCreateView and must not touch views directly. Each
     * slide, and the final setup, is posted through runOnUiThread from this one thread, so they
     * run on the UI thread in the order they were posted.
     */
    public void setImagens() {


        String imagensAll[] = baseDados.SaberImagensOutros(idParametro, tipo);

        // A null or empty path array skips straight to the final runnable, which then shows the
        // placeholder image.
        if (imagensAll != null)
            if (imagensAll.length > 0) {

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        slider.removeAllSliders();
                    }
                });
                // Paths whose file no longer exists are skipped silently and do not increase
                // numberImages.
                for (int i = 0; i < (imagensAll.length); i++) {


                    final File imgFile = new File(imagensAll[i]);

                    if (imgFile.exists()) {

                        try {
                            // With inJustDecodeBounds set, decodeStream only fills outWidth and
                            // outHeight without allocating pixels. The stream is closed before the
                            // full decode.
                            options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;

                            FileInputStream stream = new FileInputStream(imagensAll[i]);
                            BitmapFactory.decodeStream(stream, null, options);
                            stream.close();
                            myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                            final int Height = options.outHeight;
                            final int Width = options.outWidth;
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // The slider height follows the tallest image, scaled to the
                                    // screen width by that image's own width. For example,
                                    // widthPixels 1080 and a 2000 x 1500 image give a scale of
                                    // 0.54 and a height of 810. A zero height, meaning the bounds
                                    // could not be read, leaves the size unchanged.
                                    if (Height != 0)
                                        if (myLastHight < Height) {
                                            myLastHight = Height;
                                            float escala = (float) widthPixels / Width;
                                            int imageHeight = (int) (myLastHight * escala);
                                            slider.getLayoutParams().height = imageHeight;
                                        }

                                    // Each slide loads from the file, centred without cropping,
                                    // and has an empty description.
                                    TextSliderView textSliderView1 = new TextSliderView(getActivity());
                                    textSliderView1
                                            .description("")
                                            .image(imgFile)
                                            .setScaleType(BaseSliderView.ScaleType.CenterInside);
                                    slider.addSlider(textSliderView1);
                                    numberImages++;
                                }
                            });

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        // Posted after every per-image runnable, so by the time it runs numberImages counts every
        // slide that was added.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // With no images, the raw "nimage" placeholder is shown instead. Its height is
                // scaled to widthPixels the same way as the images, and auto-cycling is stopped.
                // The empty transformer turns off page animation.
                if (numberImages == 0) {
                    int resId = getActivity().getResources().getIdentifier("nimage", "raw", getActivity().getPackageName());
                    Drawable backgroundDrawable = getResources().getDrawable(resId);

                    int imageHeightOriginal = backgroundDrawable.getIntrinsicHeight();

                    int imageWidthOriginal = backgroundDrawable.getIntrinsicWidth();

                    float escala = (float) widthPixels / imageWidthOriginal;

                    int imageHeight = (int) (imageHeightOriginal * escala);

                    slider.getLayoutParams().height = imageHeight;
                    TextSliderView textSliderView1 = new TextSliderView(getActivity());
                    textSliderView1
                            .description("")
                            .image(R.raw.nimage)
                            .setScaleType(BaseSliderView.ScaleType.CenterInside);
                    slider.addSlider(textSliderView1);
                    slider.stopAutoCycle();
                    slider.setPagerTransformer(false, new BaseTransformer() {
                        @Override
                        protected void onTransform(View view, float v) {

                        }
                    });
                }
                // Moves to index numberImages - 1, which is the last slide added when there are
                // images.
                slider.setCurrentPosition(numberImages - 1);
                slider.setPresetTransformer(SliderLayout.Transformer.DepthPage);
                slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);


                // The Handler is created inside a UI-thread runnable, so the delayed block also
                // runs on the UI thread, 1500 ms later. With fewer than two slides, page animation
                // is turned off. Otherwise the slider auto-cycles every 5000 ms.
                new Handler().postDelayed(
                        new Runnable() {
                            public void run() {

                                if (numberImages < 2)
                                    slider.setPagerTransformer(false, new BaseTransformer() {
                                        @Override
                                        protected void onTransform(View view, float v) {

                                        }
                                    });
                                else {
                                    slider.setDuration(5000);
                                    slider.startAutoCycle();
                                }

                                // This is the only place the slider is made visible and the
                                // loading dialog from onCreateView is closed.
                                slider.setVisibility(View.VISIBLE);
                                if (alertDialog1.isShowing())
                                    alertDialog1.cancel();
                            }
                        },
                        1500);
            }
        });
    }

    /**
     * Adds AddParametros on top of this fragment (add, not replace), with a back-stack entry. The
     * "tag" argument comes from ListaParametros.getTipoAquario(), not from this fragment's
     * tipoAgua.
     */
    public void functionEditar() {
        Fragment fragment = new AddParametros();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.frame_container, fragment, "add_parametros");
        Bundle bundle = new Bundle();
        bundle.putInt("idParametro", getIdParametro());
        if (ListaParametros.getTipoAquario().equals("Doce"))
            bundle.putString("tag", "addParametrosDoce");
        else
            bundle.putString("tag", "addParametrosSalgada");
        fragment.setArguments(bundle);
        transaction.addToBackStack("add_parametros");
        transaction.commit();
    }

    /**
     * Returns the static id shared by all instances, that is, the one last set in onCreateView.
     */
    static int getIdParametro() {

        return idParametro;

    }


}
