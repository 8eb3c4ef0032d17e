/*
 * Shows the stored details of one aquarium item and lets the user edit or delete it. onCreateView
 * reads the item id and the idLocal key from the fragment arguments into static fields, picks the
 * matching BaseDados query and shows a non-cancelable loading dialog. It then builds one
 * label/value card per field through setLayout and inflateLayout, and starts a worker thread for
 * setImagens. setImagens posts every slider change to the UI thread and, 1500 ms after its last
 * post, reveals the slider and closes the loading dialog. The edit button opens AddCoisasAquario.
 * The delete button routes by idLocal to a confirmation dialog that removes image files off the UI
 * thread, then the database rows, and then reopens ListaCoisasAquario.
 */
package com.VelriBex;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import android.widget.RelativeLayout;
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
 * Per-screen state lives in instance fields, but the item id, idLocal and item name are static.
 * The static getters therefore report whatever the most recently created instance stored, and a
 * new instance overwrites those values for every caller, including the delete flows of an older
 * instance.
 */
public class DadosCoisasAquario extends Fragment {
    /**
     * Item id read from the "idCoisasAquario" argument. It stays 0, or keeps the value left by an
     * earlier instance, when the arguments carry no such key or are missing.
     */
    static int myIdMeusDados = 0;
    /**
     * Screen key such as "dadosPeixes" or "dadosNotas". It selects the query in onCreateView, the
     * field layout in setLayout, the delete variant in functionApagar and the type string in
     * getTipo. The empty default matches none of those branches.
     */
    static String idLocal = "";
    /**
     * Transaction begun in onCreateView but committed only at the end of a confirmed delete. A
     * FragmentTransaction can be committed once, so this field serves a single delete per fragment
     * instance.
     */
    FragmentTransaction fragmentTransaction;
    BaseDados baseDados;
    /**
     * Vertical container that receives every card from inflateLayout and, after them, the spacing
     * view added in onCreateView.
     */
    LinearLayout Lista;
    /**
     * Screen width used to size the shadows, the spacing view and the slider height. In landscape
     * it takes heightPixels, which is then the shorter side, so the value stays near the portrait
     * width in both orientations.
     */
    int widthPixels = 0;
    DisplayMetrics metrics = new DisplayMetrics();
    /**
     * True only until the first card is laid out. inflateLayout clears it so that only the first
     * card gets a top margin.
     */
    Boolean addEspaco = true;
    /**
     * Tallest image height seen so far in setImagens. The very negative start lets the first
     * decoded image with any positive height replace it and set the slider height.
     */
    int myLastHight = -1000000000;
    SliderLayout slider;
    AlertDialog alertDialog1;
    /**
     * Number of slides queued by setImagens. The final UI runnable reads it to decide on the
     * placeholder image, the start position and whether to auto-cycle.
     */
    int numberImages = 0;
    /**
     * Name shown in the delete confirmation. setLayout copies it from field 0 of the item record
     * in every branch.
     */
    static String nomeOutrosMeuAquario = "";
    Bitmap myBitmap = null;
    BitmapFactory.Options options;
    /**
     * Type string passed to SaberImagensOutros by setImagens. It is set only by the idLocal
     * branches in onCreateView and stays empty when none matches.
     */
    String tipo = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the screen in a fixed order: it measures, reads the arguments, queries the
        // record, shows the loading dialog, lays out the cards, then loads the images
        // asynchronously. The loading dialog shown here is closed only by the delayed runnable at
        // the end of setImagens.
        final View rootView = inflater.inflate(R.layout.activity_dados_meus_outros, container, false);
        FloatingActionButton botaoEditar = (FloatingActionButton) rootView.findViewById(R.id.edit);
        FloatingActionButton botaoApagar = (FloatingActionButton) rootView.findViewById(R.id.delet);
        LinearLayout layoutScroll = (LinearLayout) rootView.findViewById(R.id.layoutScroll);
        // Lista and layoutScroll both point to the same R.id.layoutScroll container. Cards and the
        // trailing spacing view therefore end up in one list.
        Lista = (LinearLayout) rootView.findViewById(R.id.layoutScroll);
        RelativeLayout lyImagens = (RelativeLayout) rootView.findViewById(R.id.layoutImagens);
        slider = (SliderLayout) rootView.findViewById(R.id.slider);

        // Fills the shared metrics field with the current display size before the orientation
        // check below picks a dimension from it.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            widthPixels = metrics.widthPixels;
        } else {
            widthPixels = metrics.heightPixels;
        }

        // Both the database helper and the transaction must exist before setLayout runs or the
        // delete buttons can be pressed. The delete flows reuse this exact transaction after the
        // user confirms.
        baseDados = new BaseDados(getActivity());
        // Begun now but committed only inside a delete flow. Any other path leaves it uncommitted.
        fragmentTransaction = getFragmentManager().beginTransaction();

        final LinearLayout sombraCard = (LinearLayout) rootView.findViewById(R.id.layoutSombra);
        SombraHeader sombraHeader = new SombraHeader();
        View sombra = sombraHeader.Sombra(getActivity(), widthPixels, 0.03);
        sombraCard.addView(sombra);

//-----sombra-----------------------------------------------
        final LinearLayout sombraImagem = (LinearLayout) rootView.findViewById(R.id.layoutSombraImagem);
        View sombra2 = sombraHeader.Sombra(getActivity(), widthPixels, 0.01);
        sombraImagem.addView(sombra2);

        // Each read is wrapped separately, so a missing Bundle makes both getters throw and the
        // empty catches swallow the exception. The static fields then keep their previous values
        // instead of failing the view creation.
        Bundle bundle = getArguments();
        try {
            myIdMeusDados = bundle.getInt("idCoisasAquario");
        } catch (Exception e) {
        }
        try {
            // getString returns null when the key is absent from a present Bundle. idLocal then
            // becomes null, and the equals calls below run on that value.
            idLocal = bundle.getString("idLocal");
        } catch (Exception e) {
        }

        // dados stays null when idLocal matches no branch. In that case setLayout is skipped and
        // the screen shows only the spacing view and the slider.
        String[] dados = null;
        // Currency data from BaseDados. setLayout appends element 0 to every price and falls back
        // to a bare number when that element cannot be read.
        String[] moeda = baseDados.getMoeda();
        // Each branch sets tipo for the image lookup and fetches the record with the query for
        // that table. For example, "dadosPeixes" gives tipo "peixes" and uses
        // GetDadosPeixesNovoaBD with the current id.
        if (idLocal.equals("dadosPeixes")) {
            tipo = "peixes";
            dados = baseDados.GetDadosPeixesNovoaBD(myIdMeusDados);
        } else if (idLocal.equals("dadosPlantas")) {
            tipo = "plantas";
            dados = baseDados.GetDadosPlantasMeuAquario(myIdMeusDados);
        } else if (idLocal.equals("dadosCorais")) {
            tipo = "corais";
            dados = baseDados.GetDadosCoraisNovoaBD(myIdMeusDados);
        } else if (idLocal.equals("dadosInvertebrados")) {
            tipo = "invertebrados";
            dados = baseDados.GetDadosInvertebradosNovoaBD(myIdMeusDados);
        } else if (idLocal.equals("dadosEquipamentos")) {
            tipo = "equipamentos";
            dados = baseDados.GetDadosEquipamentos(myIdMeusDados);
        } else if (idLocal.equals("dadosAlimentacao")) {
            tipo = "alimentacao";
            // Alimentação and the following category keys all share
            // getDadosNovasCategoriasAquario. Only tipo and the layout chosen in setLayout tell
            // them apart.
            dados = baseDados.getDadosNovasCategoriasAquario(myIdMeusDados);
        } else if (idLocal.equals("dadosFiltragem")) {
            tipo = "filtragem";
            dados = baseDados.getDadosNovasCategoriasAquario(myIdMeusDados);
        } else if (idLocal.equals("dadosAcessorios")) {
            tipo = "acessorios";
            dados = baseDados.getDadosNovasCategoriasAquario(myIdMeusDados);
        } else if (idLocal.equals("dadosSubstrato")) {
            tipo = "substrato";
            dados = baseDados.getDadosNovasCategoriasAquario(myIdMeusDados);
        } else if (idLocal.equals("dadosCondicionadores")) {
            tipo = "condicionadores";
            dados = baseDados.getDadosNovasCategoriasAquario(myIdMeusDados);
        } else if (idLocal.equals("dadosFertilizantes")) {
            tipo = "fertilizantes";
            dados = baseDados.getDadosNovasCategoriasAquario(myIdMeusDados);
        } else if (idLocal.equals("dadosTestes")) {
            tipo = "testes";
            dados = baseDados.getDadosNovasCategoriasAquario(myIdMeusDados);
        } else if (idLocal.equals("dadosDecoracao")) {
            tipo = "decoracao";
            dados = baseDados.getDadosNovasCategoriasAquario(myIdMeusDados);
        } else if (idLocal.equals("dadosNotas")) {
            tipo = "notas";
            dados = baseDados.getDadosNovasCategoriasAquario(myIdMeusDados);
        } else if (idLocal.equals("dadosOutros")) {
            tipo = "outros";
            // The "outros" record has its own query and its own field order, which setLayout
            // handles separately.
            dados = baseDados.GetDadosOutros(myIdMeusDados);
        }

        // Non-cancelable progress dialog created before any cards are built. It is stored in the
        // alertDialog1 field so that setImagens can cancel it later from the UI thread.
        alertDialog alertDialog = new alertDialog();
        AlertDialog.Builder builder3 = new AlertDialog.Builder(getActivity());
        builder3.setCancelable(false);
        LinearLayout layout_view = alertDialog.infoDados(getActivity(),
                getString(R.string.a_carregar_dados));
        builder3.setView(layout_view);
        builder3.setCancelable(false);
        alertDialog1 = builder3.create();
        alertDialog1.show();

        // Cards are added synchronously on the UI thread, so they are present before the image
        // thread starts below.
        if (dados != null) {
            setLayout(dados, moeda);
        }

        // One listener serves both buttons and tells them apart by view id.
        botaoEditar.setOnClickListener(clickListener);
        botaoApagar.setOnClickListener(clickListener);

        // Added after setLayout, so the spacing view always sits below the last card.
        layoutScroll.addView(new addEspacoFab().addEspcao(getActivity(), widthPixels));
        // The slider stays hidden and still until setImagens has filled it. The delayed runnable
        // at its end makes it visible and decides on auto-cycling.
        slider.setVisibility(View.INVISIBLE);
        slider.stopAutoCycle();

        // Image lookup and file decoding run off the UI thread after a 100 ms pause. setImagens
        // posts every view change back through runOnUiThread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setImagens();
            }
        }).start();


        return rootView;
    }

    /**
     * Adds one label/value card to Lista. The label comes from the caller's string resource, and
     * the value is shown as "-" when it is empty or the literal text "null". Cards appear in the
     * order setLayout calls this method.
     */
    public void inflateLayout(String dados, String nome) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myView = inflater.inflate(R.layout.activity_item_dados, null, false);

        DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
        float density = metrics.density;
        float margin = 10;
        // Converts a 10 dp margin to pixels. On a density of 2.0 this gives 20 px, and on 1.5 it
        // gives 15 px.
        margin = Math.round(margin * density);

        TextView textViewNome2 = (TextView) myView.findViewById(R.id.textViewNome2);
        TextView textViewNome = (TextView) myView.findViewById(R.id.textViewNome);

        FrameLayout layoutGeral = (FrameLayout) myView.findViewById(R.id.layoutGeralItem);
        // Only the layoutGeralItem frame from the inflated layout is attached to the list, so any
        // other views in that layout are not shown.
        Lista.addView(layoutGeral);

        CardView cardView = (CardView) myView.findViewById(R.id.card_view);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // The first card gets margins on all four sides, and later cards get no top margin. The
        // gap between neighbouring cards is then one bottom margin, not two.
        if (addEspaco == true) {
            addEspaco = false;
            params.setMargins((int) margin, (int) margin, (int) margin, (int) margin);
        } else {
            params.setMargins((int) margin, 0, (int) margin, (int) margin);
        }
        cardView.setLayoutParams(params);

        // Anything that is not empty and not the text "null" is shown as given. For example, "" or
        // "null" both display "-", while "0" displays "0".
        if (!dados.equals("") && dados != null && dados.length() > 0 && !dados.equals("null")) {
            textViewNome2.setText(dados);
        } else {
            textViewNome2.setText("-");
        }
        textViewNome.setText(nome);
    }

    /**
     * Runs on the worker thread started in onCreateView and must post all slider changes to the UI
     * thread. It handles three cases for the path list: file paths, whose first entry does not
     * contain "raw"; a raw resource reference as the first entry; or nothing usable. After all of
     * these it posts one final runnable that finishes the slider.
     */
    public void setImagens() {
        // Uses the tipo field set in onCreateView, not getTipo. Both give the same string for the
        // dados keys handled there.
        String[] Imagem = baseDados.SaberImagensOutros(myIdMeusDados, tipo);

        try {
            // The first entry decides the branch. If it does not mention "raw", every entry is
            // treated as a possible file path, and raw references later in the list are still
            // picked up one by one.
            if (Imagem.length > 0 && Imagem != null && !Imagem[0].contains("raw")) {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        // Posted before any slide is added. Because posts from this thread run in
                        // order, the slider is cleared before the first image arrives.
                        slider.removeAllSliders();
                    }
                });
                for (int i = 0; i < Imagem.length; i++) {
                    File imgFile = new File(Imagem[i]);
                    // Entries that are not existing files fall to the else branch below, where
                    // only those containing "raw" produce a slide. Other missing files are skipped
                    // silently and not counted.
                    if (imgFile.exists()) {

                        try {
                            // The first decode only reads the image bounds into options without
                            // allocating pixels, which gives the size used for the slider height.
                            // myBitmap then receives a full decode of the same file.
                            options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            FileInputStream stream = new FileInputStream(Imagem[i]);
                            BitmapFactory.decodeStream(stream, null, options);
                            stream.close();
                            myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                            // The height and width come from the bounds pass and are captured for
                            // the UI runnable below. For a 1200×900 file, Height is 900 and Width
                            // is 1200.
                            int Height = options.outHeight;
                            final int Width = options.outWidth;

                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {

                                    // The slider height changes only when this image is taller
                                    // than every earlier one. Scaling is by this image's own
                                    // width. For example, with widthPixels 1080 and a 1200×900
                                    // image, the height becomes 900 × (1080 / 1200) = 810 px.
                                    if (Height != 0) {
                                        if (myLastHight < Height) {
                                            myLastHight = Height;
                                            ViewGroup.LayoutParams sLayout = slider.getLayoutParams();
                                            sLayout.height = (int) (myLastHight * ((float) widthPixels / Width));
                                        }
                                    }

                                    // Each file becomes a slide with an empty caption, scaled
                                    // CenterInside. The count is incremented here on the UI
                                    // thread, before the final runnable posted later reads it.
                                    TextSliderView textSliderView = new TextSliderView(getActivity());
                                    textSliderView
                                            .description("")
                                            .image(imgFile)
                                            .setScaleType(BaseSliderView.ScaleType.CenterInside);
                                    slider.addSlider(textSliderView);
                                    numberImages++;
                                }
                            });

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A path that does not exist as a file but mentions "raw" is treated as a
                        // packaged raw resource. It is counted immediately on the worker thread,
                        // before its slide is posted.
                        if (Imagem[i].contains("raw")) {
                            numberImages++;
                            // The loop index is copied into a final local so the posted runnable
                            // reads the entry that belonged to this iteration.
                            final int posicao = i;
                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    // Expects the form "<prefix>/<name>"; index 1 is the raw
                                    // resource name. This runs later on the UI thread, outside the
                                    // surrounding try, so a path with no "/" is not caught there.
                                    String[] ImagemV = Imagem[posicao].split("/");
                                    // The resource name is looked up in the app's "raw" resources.
                                    // For example, an entry shaped "x/peixe" looks up the raw
                                    // resource "peixe".
                                    int idResource = getActivity().getResources().getIdentifier(ImagemV[1], "raw", getActivity().getPackageName());
                                    Drawable d = getResources().getDrawable(idResource);
                                    int height = d.getIntrinsicHeight();
                                    int originalWidth = d.getIntrinsicWidth();

                                    ViewGroup.LayoutParams sLayout = slider.getLayoutParams();
                                    // The slider height always follows this resource's
                                    // proportions, with no tallest-so-far check. With intrinsic
                                    // size 400×300 and widthPixels 1080, the height is 300 × 2.7 =
                                    // 810 px.
                                    sLayout.height = (int) (height * ((float) widthPixels / originalWidth));

                                    TextSliderView textSliderView = new TextSliderView(getActivity());
                                    int image = getActivity().getResources().getIdentifier(ImagemV[1], "raw", getActivity().getPackageName());
                                    textSliderView
                                            .description("")
                                            .image(image)
                                            .setScaleType(BaseSliderView.ScaleType.CenterInside);
                                    slider.addSlider(textSliderView);

                                    // An empty BaseTransformer replaces any page animation, and
                                    // auto-cycling stays off. The final runnable later applies the
                                    // DepthPage preset.
                                    slider.stopAutoCycle();
                                    slider.setPagerTransformer(false, new BaseTransformer() {
                                        @Override
                                        protected void onTransform(View page, float position) {

                                        }
                                    });
                                }
                            });
                        }
                    }
                }
            } else {
                // Reached when the first entry is a raw reference or the list is empty. Only the
                // first entry is shown here; any further entries are ignored.
                if (Imagem.length > 0 && Imagem != null && Imagem[0].contains("raw")) {
                    // Counted before posting so that the final runnable, which is posted after
                    // this one, sees at least one slide and skips the placeholder.
                    numberImages++;
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            String[] ImagemV = Imagem[0].split("/");
                            int idResource = getActivity().getResources().getIdentifier(ImagemV[1], "raw", getActivity().getPackageName());
                            Drawable d = getResources().getDrawable(idResource);
                            int height = d.getIntrinsicHeight();
                            int originalWidth = d.getIntrinsicWidth();

                            ViewGroup.LayoutParams sLayout = slider.getLayoutParams();
                            sLayout.height = (int) (height * ((float) widthPixels / originalWidth));

                            TextSliderView textSliderView = new TextSliderView(getActivity());
                            int image = getActivity().getResources().getIdentifier(ImagemV[1], "raw", getActivity().getPackageName());
                            textSliderView
                                    .description("")
                                    .image(image)
                                    .setScaleType(BaseSliderView.ScaleType.CenterInside);
                            slider.addSlider(textSliderView);

                            slider.stopAutoCycle();
                            slider.setPagerTransformer(false, new BaseTransformer() {
                                @Override
                                protected void onTransform(View page, float position) {

                                }
                            });
                        }
                    });
                }
            }
        } catch (Exception e) {
        }

        // Posted last from the worker thread. Because earlier posts run first, every slide and
        // count change from the loop is applied before this code reads numberImages. It also runs
        // after the catch above swallows any failure.
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                // With no counted slide, for example an empty path list or only missing files, the
                // packaged "nimage" resource becomes the single slide. It is sized the same way as
                // the raw slides.
                if (numberImages == 0) {
                    int idResource = getActivity().getResources().getIdentifier("nimage", "raw", getActivity().getPackageName());
                    Drawable d = getResources().getDrawable(idResource);
                    int height = d.getIntrinsicHeight();
                    int originalWidth = d.getIntrinsicWidth();

                    ViewGroup.LayoutParams sLayout = slider.getLayoutParams();
                    sLayout.height = (int) (height * ((float) widthPixels / originalWidth));

                    TextSliderView textSliderView = new TextSliderView(getActivity());
                    textSliderView
                            .description("")
                            .image(R.raw.nimage)
                            .setScaleType(BaseSliderView.ScaleType.CenterInside);
                    slider.addSlider(textSliderView);

                    slider.stopAutoCycle();
                    slider.setPagerTransformer(false, new BaseTransformer() {
                        @Override
                        protected void onTransform(View page, float position) {

                        }
                    });
                }

                // Opens on the last slide added. With one slide this is position 0, and with three
                // slides it is position 2.
                slider.setCurrentPosition(numberImages - 1);
                slider.setPresetTransformer(SliderLayout.Transformer.DepthPage);
                slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                // The Handler is created on the UI thread inside this runnable, so the delayed
                // code also runs there. The 1500 ms delay keeps the loading dialog up before the
                // slider appears.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        // With zero or one slide, page animation is turned off again and no
                        // cycling starts. With two or more, slides change every 5000 ms.
                        if (numberImages < 2) {
                            slider.setPagerTransformer(false, new BaseTransformer() {
                                @Override
                                protected void onTransform(View page, float position) {

                                }
                            });
                        } else {
                            slider.setDuration(5000);
                            slider.startAutoCycle();

                        }
                        slider.setVisibility(View.VISIBLE);
                        // Closes the loading dialog opened in onCreateView. This only happens once
                        // the full setImagens path, including this delay, has completed.
                        if (alertDialog1.isShowing()) {
                            alertDialog1.cancel();
                        }
                    }
                }, 1500);

            }
        });
    }

    /**
     * Routes by view id. Any other id that might be attached falls through the switch and does
     * nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.edit:
                    functionEditar();

                    break;
                case R.id.delet:
                    functionApagar();
                    break;
            }

        }
    };

    /**
     * Chooses the delete dialog for the current idLocal. All category keys share
     * deletNovasCategorias. The device vibrates as soon as the dialog opens, before the user
     * confirms, and nothing happens for an unknown key except the vibration.
     */
    public void functionApagar() {
        if (idLocal.equals("dadosPeixes")) {
            deletMeusPeixes();

        } else if (idLocal.equals("dadosPlantas")) {
            deletMeusPlantas();

        } else if (idLocal.equals("dadosCorais")) {
            deletMeusCorais();

        } else if (idLocal.equals("dadosInvertebrados")) {
            deletMeusInvertebrados();

        } else if (idLocal.equals("dadosEquipamentos")) {
            deletMeusEquipamentos();

        } else if (idLocal.equals("dadosAlimentacao")) {
            deletNovasCategorias();

        } else if (idLocal.equals("dadosFiltragem")) {
            deletNovasCategorias();

        } else if (idLocal.equals("dadosAcessorios")) {
            deletNovasCategorias();

        } else if (idLocal.equals("dadosSubstrato")) {
            deletNovasCategorias();

        } else if (idLocal.equals("dadosCondicionadores")) {
            deletNovasCategorias();

        } else if (idLocal.equals("dadosFertilizantes")) {
            deletNovasCategorias();

        } else if (idLocal.equals("dadosTestes")) {
            deletNovasCategorias();

        } else if (idLocal.equals("dadosDecoracao")) {
            deletNovasCategorias();

        } else if (idLocal.equals("dadosNotas")) {
            deletNovasCategorias();

        } else if (idLocal.equals("dadosOutros")) {
            deletMeusOutros();

        }

        ((MainActivity) getActivity()).Vibrar();

    }

    /**
     * Opens AddCoisasAquario for the current item. It vibrates through MainActivity, so the host
     * activity must be MainActivity.
     */
    public void functionEditar() {
        AddCoisasAquario AddCoisasAquario = new AddCoisasAquario();
        FragmentTransaction fr = getFragmentManager().beginTransaction();
        // add() places the editor over this fragment in frame_container instead of replacing it.
        // The back stack entry below returns to this screen.
        fr.add(R.id.frame_container, AddCoisasAquario, "addCoisasAquario");
        Bundle args = new Bundle();
        // Name, pH, temperature and volume are passed as empty strings. Only idLocal and the item
        // id carry real values for the editor.
        args.putString(getString(R.string.nome), "");
        args.putString("idLocal", idLocal);
        args.putString("ph", "");
        args.putString("temperatura", "");
        args.putString("litragem", "");
        args.putInt("idCoisasAquario", myIdMeusDados);
        AddCoisasAquario.setArguments(args);
        fr.addToBackStack("addCoisasAquario");
        fr.commit();
        ((MainActivity) getActivity()).Vibrar();
    }

    /**
     * Maps the positions in the record array to labelled cards, with a different index layout per
     * idLocal. Prices use a four-step fallback. First it tries the number with currency symbol,
     * then the number alone, then 0.00 with the symbol, then plain 0.00. Each step runs only if
     * the one before throws.
     */
    public void setLayout(String[] dadosItem, String[] moeda) {
        // Fish, plants, corals and invertebrates share one layout: 0 name, 2 quantity bought, 1
        // current quantity, 5 unit price, 3 purchase date, 4 notes.
        if (idLocal.equals("dadosPeixes")) {
            inflateLayout(dadosItem[0], getString(R.string.nome));
            inflateLayout(dadosItem[2], getString(R.string.quantidade_comprada));
            inflateLayout(dadosItem[1], getString(R.string.quantidade_atual));
            // String.format follows the default locale. For example, "2.5" with currency "€" shows
            // "2.50 €", or "2,50 €" in a locale that uses a decimal comma.
            try {
                inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5])) + " " + moeda[0], getString(R.string.preco_unitario));
            } catch (Exception e) {
                // Reached when the price does not parse or moeda[0] cannot be read. If the price
                // parses, it is shown without a symbol. If the number itself fails, the next step
                // shows zero.
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5])), getString(R.string.preco_unitario));
                } catch (Exception e1) {
                    try {
                        // Zero is formatted through parseDouble("0.0"), which always succeeds. The
                        // symbol is attached only if moeda[0] can be read, and the last step drops
                        // it.
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moeda[0], getString(R.string.preco_unitario));
                    } catch (Exception e2) {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.preco_unitario));
                    }
                }
            }

            try {
                // The total is the unit price times quantity bought. Quantity must be an integer
                // string: "2.5" and "4" give "10.00 €", but a quantity of "4.0" makes parseInt
                // fail in both first steps, and the total then shows 0.00.
                inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5]) * Integer.parseInt(dadosItem[2])) + " " + moeda[0], getString(R.string.preco_total));
            } catch (Exception e) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5]) * Integer.parseInt(dadosItem[2])), getString(R.string.preco_total));
                } catch (Exception e1) {
                    try {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moeda[0], getString(R.string.preco_total));
                    } catch (Exception e2) {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.preco_total));
                    }
                }
            }

            // Date and notes are shown as stored, passing only through inflateLayout's
            // empty/"null" check.
            inflateLayout(dadosItem[3], getString(R.string.data_compra));
            inflateLayout(dadosItem[4], getString(R.string.notas_adicionais));
            // Keeps the name for the delete confirmation text, read through getMyNome.
            nomeOutrosMeuAquario = dadosItem[0];

        } else if (idLocal.equals("dadosPlantas")) {
            // Same index layout and price handling as fish. Only the record source in onCreateView
            // differs.
            inflateLayout(dadosItem[0], getString(R.string.nome));
            inflateLayout(dadosItem[2], getString(R.string.quantidade_comprada));
            inflateLayout(dadosItem[1], getString(R.string.quantidade_atual));
            try {
                inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5])) + " " + moeda[0], getString(R.string.preco_unitario));
            } catch (Exception e) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5])), getString(R.string.preco_unitario));
                } catch (Exception e1) {
                    try {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moeda[0], getString(R.string.preco_unitario));
                    } catch (Exception e2) {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.preco_unitario));
                    }
                }
            }

            try {
                inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5]) * Integer.parseInt(dadosItem[2])) + " " + moeda[0], getString(R.string.preco_total));
            } catch (Exception e) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5]) * Integer.parseInt(dadosItem[2])), getString(R.string.preco_total));
                } catch (Exception e1) {
                    try {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moeda[0], getString(R.string.preco_total));
                    } catch (Exception e2) {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.preco_total));
                    }
                }
            }

            inflateLayout(dadosItem[3], getString(R.string.data_compra));
            inflateLayout(dadosItem[4], getString(R.string.notas_adicionais));
            nomeOutrosMeuAquario = dadosItem[0];

        } else if (idLocal.equals("dadosCorais")) {
            // Corals follow the fish layout, with the total taken from field 5 times field 2.
            inflateLayout(dadosItem[0], getString(R.string.nome));
            inflateLayout(dadosItem[2], getString(R.string.quantidade_comprada));
            inflateLayout(dadosItem[1], getString(R.string.quantidade_atual));
            try {
                inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5])) + " " + moeda[0], getString(R.string.preco_unitario));
            } catch (Exception e) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5])), getString(R.string.preco_unitario));
                } catch (Exception e1) {
                    try {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moeda[0], getString(R.string.preco_unitario));
                    } catch (Exception e2) {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.preco_unitario));
                    }
                }
            }

            try {
                inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5]) * Integer.parseInt(dadosItem[2])) + " " + moeda[0], getString(R.string.preco_total));
            } catch (Exception e) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5]) * Integer.parseInt(dadosItem[2])), getString(R.string.preco_total));
                } catch (Exception e1) {
                    try {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moeda[0], getString(R.string.preco_total));
                    } catch (Exception e2) {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.preco_total));
                    }
                }
            }

            inflateLayout(dadosItem[3], getString(R.string.data_compra));
            inflateLayout(dadosItem[4], getString(R.string.notas_adicionais));

            nomeOutrosMeuAquario = dadosItem[0];

        } else if (idLocal.equals("dadosInvertebrados")) {
            // Invertebrates follow the fish layout, with the total taken from field 5 times field
            // 2.
            inflateLayout(dadosItem[0], getString(R.string.nome));
            inflateLayout(dadosItem[2], getString(R.string.quantidade_comprada));
            inflateLayout(dadosItem[1], getString(R.string.quantidade_atual));
            try {
                inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5])) + " " + moeda[0], getString(R.string.preco_unitario));
            } catch (Exception e) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5])), getString(R.string.preco_unitario));
                } catch (Exception e1) {
                    try {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moeda[0], getString(R.string.preco_unitario));
                    } catch (Exception e2) {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.preco_unitario));
                    }
                }
            }

            try {
                inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5]) * Integer.parseInt(dadosItem[2])) + " " + moeda[0], getString(R.string.preco_total));
            } catch (Exception e) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5]) * Integer.parseInt(dadosItem[2])), getString(R.string.preco_total));
                } catch (Exception e1) {
                    try {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moeda[0], getString(R.string.preco_total));
                    } catch (Exception e2) {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.preco_total));
                    }
                }
            }

            inflateLayout(dadosItem[3], getString(R.string.data_compra));
            inflateLayout(dadosItem[4], getString(R.string.notas_adicionais));
            nomeOutrosMeuAquario = dadosItem[0];

        } else if (idLocal.equals("dadosEquipamentos")) {
            // Equipment uses a different layout: 0 name, 6 quantity bought, 1 power, 2 operating
            // time, 5 unit price, 3 date, 4 notes.
            inflateLayout(dadosItem[0], getString(R.string.nome));
            inflateLayout(dadosItem[6], getString(R.string.quantidade_comprada));
            inflateLayout(dadosItem[1], getString(R.string.potencia));
            inflateLayout(dadosItem[2], getString(R.string.tempoFuncionamento));
            try {
                inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5])) + " " + moeda[0], getString(R.string.preco_unitario));
            } catch (Exception e) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5])), getString(R.string.preco_unitario));
                } catch (Exception e1) {
                    try {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moeda[0], getString(R.string.preco_unitario));
                    } catch (Exception e2) {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.preco_unitario));
                    }
                }
            }

            try {
                // For equipment the total multiplies field 5 by field 6. For example, "12" and "3"
                // give "36.00" plus the currency.
                inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5]) * Integer.parseInt(dadosItem[6])) + " " + moeda[0], getString(R.string.preco_total));
            } catch (Exception e) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5]) * Integer.parseInt(dadosItem[6])), getString(R.string.preco_total));
                } catch (Exception e1) {
                    try {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moeda[0], getString(R.string.preco_total));
                    } catch (Exception e2) {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.preco_total));
                    }
                }
            }

            inflateLayout(dadosItem[3], getString(R.string.data_compra));
            inflateLayout(dadosItem[4], getString(R.string.notas_adicionais));
            nomeOutrosMeuAquario = dadosItem[0];

        } else if (idLocal.equals("dadosAlimentacao")) {
            // Food has no current quantity or power fields: 0 name, 6 quantity, 5 unit price, then
            // date 3 and notes 4.
            inflateLayout(dadosItem[0], getString(R.string.nome));
            inflateLayout(dadosItem[6], getString(R.string.quantidade_comprada));
            try {
                inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5])) + " " + moeda[0], getString(R.string.preco_unitario));
            } catch (Exception e) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5])), getString(R.string.preco_unitario));
                } catch (Exception e1) {
                    try {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moeda[0], getString(R.string.preco_unitario));
                    } catch (Exception e2) {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.preco_unitario));
                    }
                }
            }

            try {
                inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5]) * Integer.parseInt(dadosItem[6])) + " " + moeda[0], getString(R.string.preco_total));
            } catch (Exception e) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5]) * Integer.parseInt(dadosItem[6])), getString(R.string.preco_total));
                } catch (Exception e1) {
                    try {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moeda[0], getString(R.string.preco_total));
                    } catch (Exception e2) {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.preco_total));
                    }
                }
            }
            inflateLayout(dadosItem[3], getString(R.string.data_compra));
            inflateLayout(dadosItem[4], getString(R.string.notas_adicionais));
            nomeOutrosMeuAquario = dadosItem[0];

        } else if (idLocal.equals("dadosFiltragem")) {
            // Filtration uses the equipment layout, including power in field 1 and operating time
            // in field 2, even though its record comes from the shared category query.
            inflateLayout(dadosItem[0], getString(R.string.nome));
            inflateLayout(dadosItem[6], getString(R.string.quantidade_comprada));
            inflateLayout(dadosItem[1], getString(R.string.potencia));
            inflateLayout(dadosItem[2], getString(R.string.tempoFuncionamento));
            try {
                inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5])) + " " + moeda[0], getString(R.string.preco_unitario));
            } catch (Exception e) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5])), getString(R.string.preco_unitario));
                } catch (Exception e1) {
                    try {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moeda[0], getString(R.string.preco_unitario));
                    } catch (Exception e2) {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.preco_unitario));
                    }
                }
            }

            try {
                inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5]) * Integer.parseInt(dadosItem[6])) + " " + moeda[0], getString(R.string.preco_total));
            } catch (Exception e) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5]) * Integer.parseInt(dadosItem[6])), getString(R.string.preco_total));
                } catch (Exception e1) {
                    try {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moeda[0], getString(R.string.preco_total));
                    } catch (Exception e2) {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.preco_total));
                    }
                }
            }

            inflateLayout(dadosItem[3], getString(R.string.data_compra));
            inflateLayout(dadosItem[4], getString(R.string.notas_adicionais));
            nomeOutrosMeuAquario = dadosItem[0];

        } else if (idLocal.equals("dadosAcessorios")) {
            // Accessories use the same four-field layout as food, with the total from field 5
            // times field 6.
            inflateLayout(dadosItem[0], getString(R.string.nome));
            inflateLayout(dadosItem[6], getString(R.string.quantidade_comprada));
            try {
                inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5])) + " " + moeda[0], getString(R.string.preco_unitario));
            } catch (Exception e) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5])), getString(R.string.preco_unitario));
                } catch (Exception e1) {
                    try {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moeda[0], getString(R.string.preco_unitario));
                    } catch (Exception e2) {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.preco_unitario));
                    }
                }
            }

            try {
                inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5]) * Integer.parseInt(dadosItem[6])) + " " + moeda[0], getString(R.string.preco_total));
            } catch (Exception e) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5]) * Integer.parseInt(dadosItem[6])), getString(R.string.preco_total));
                } catch (Exception e1) {
                    try {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moeda[0], getString(R.string.preco_total));
                    } catch (Exception e2) {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.preco_total));
                    }
                }
            }

            inflateLayout(dadosItem[3], getString(R.string.data_compra));
            inflateLayout(dadosItem[4], getString(R.string.notas_adicionais));
            nomeOutrosMeuAquario = dadosItem[0];

        } else if (idLocal.equals("dadosSubstrato")) {
            // Substrate uses the same four-field layout as food, with the total from field 5 times
            // field 6.
            inflateLayout(dadosItem[0], getString(R.string.nome));
            inflateLayout(dadosItem[6], getString(R.string.quantidade_comprada));
            try {
                inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5])) + " " + moeda[0], getString(R.string.preco_unitario));
            } catch (Exception e) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5])), getString(R.string.preco_unitario));
                } catch (Exception e1) {
                    try {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moeda[0], getString(R.string.preco_unitario));
                    } catch (Exception e2) {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.preco_unitario));
                    }
                }
            }

            try {
                inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5]) * Integer.parseInt(dadosItem[6])) + " " + moeda[0], getString(R.string.preco_total));
            } catch (Exception e) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5]) * Integer.parseInt(dadosItem[6])), getString(R.string.preco_total));
                } catch (Exception e1) {
                    try {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moeda[0], getString(R.string.preco_total));
                    } catch (Exception e2) {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.preco_total));
                    }
                }
            }

            inflateLayout(dadosItem[3], getString(R.string.data_compra));
            inflateLayout(dadosItem[4], getString(R.string.notas_adicionais));
            nomeOutrosMeuAquario = dadosItem[0];

        } else if (idLocal.equals("dadosCondicionadores")) {
            // Conditioners use the same four-field layout as food, with the total from field 5
            // times field 6.
            inflateLayout(dadosItem[0], getString(R.string.nome));
            inflateLayout(dadosItem[6], getString(R.string.quantidade_comprada));
            try {
                inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5])) + " " + moeda[0], getString(R.string.preco_unitario));
            } catch (Exception e) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5])), getString(R.string.preco_unitario));
                } catch (Exception e1) {
                    try {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moeda[0], getString(R.string.preco_unitario));
                    } catch (Exception e2) {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.preco_unitario));
                    }
                }
            }

            try {
                inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5]) * Integer.parseInt(dadosItem[6])) + " " + moeda[0], getString(R.string.preco_total));
            } catch (Exception e) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5]) * Integer.parseInt(dadosItem[6])), getString(R.string.preco_total));
                } catch (Exception e1) {
                    try {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moeda[0], getString(R.string.preco_total));
                    } catch (Exception e2) {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.preco_total));
                    }
                }
            }

            inflateLayout(dadosItem[3], getString(R.string.data_compra));
            inflateLayout(dadosItem[4], getString(R.string.notas_adicionais));
            nomeOutrosMeuAquario = dadosItem[0];

        } else if (idLocal.equals("dadosFertilizantes")) {
            // Fertilisers use the same four-field layout as food, with the total from field 5
            // times field 6.
            inflateLayout(dadosItem[0], getString(R.string.nome));
            inflateLayout(dadosItem[6], getString(R.string.quantidade_comprada));
            try {
                inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5])) + " " + moeda[0], getString(R.string.preco_unitario));
            } catch (Exception e) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5])), getString(R.string.preco_unitario));
                } catch (Exception e1) {
                    try {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moeda[0], getString(R.string.preco_unitario));
                    } catch (Exception e2) {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.preco_unitario));
                    }
                }
            }
            try {
                inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5]) * Integer.parseInt(dadosItem[6])) + " " + moeda[0], getString(R.string.preco_total));
            } catch (Exception e) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5]) * Integer.parseInt(dadosItem[6])), getString(R.string.preco_total));
                } catch (Exception e1) {
                    try {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moeda[0], getString(R.string.preco_total));
                    } catch (Exception e2) {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.preco_total));
                    }
                }
            }

            inflateLayout(dadosItem[3], getString(R.string.data_compra));
            inflateLayout(dadosItem[4], getString(R.string.notas_adicionais));
            nomeOutrosMeuAquario = dadosItem[0];

        } else if (idLocal.equals("dadosTestes")) {
            // Tests use the same four-field layout as food, with the total from field 5 times
            // field 6.
            inflateLayout(dadosItem[0], getString(R.string.nome));
            inflateLayout(dadosItem[6], getString(R.string.quantidade_comprada));
            try {
                inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5])) + " " + moeda[0], getString(R.string.preco_unitario));
            } catch (Exception e) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5])), getString(R.string.preco_unitario));
                } catch (Exception e1) {
                    try {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moeda[0], getString(R.string.preco_unitario));
                    } catch (Exception e2) {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.preco_unitario));
                    }
                }
            }

            try {
                inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5]) * Integer.parseInt(dadosItem[6])) + " " + moeda[0], getString(R.string.preco_total));
            } catch (Exception e) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5]) * Integer.parseInt(dadosItem[6])), getString(R.string.preco_total));
                } catch (Exception e1) {
                    try {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moeda[0], getString(R.string.preco_total));
                    } catch (Exception e2) {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.preco_total));
                    }
                }
            }

            inflateLayout(dadosItem[3], getString(R.string.data_compra));
            inflateLayout(dadosItem[4], getString(R.string.notas_adicionais));
            nomeOutrosMeuAquario = dadosItem[0];
        } else if (idLocal.equals("dadosDecoracao")) {
            // Decoration uses the same four-field layout as food, with the total from field 5
            // times field 6.
            inflateLayout(dadosItem[0], getString(R.string.nome));
            inflateLayout(dadosItem[6], getString(R.string.quantidade_comprada));
            try {
                inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5])) + " " + moeda[0], getString(R.string.preco_unitario));
            } catch (Exception e) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5])), getString(R.string.preco_unitario));
                } catch (Exception e1) {
                    try {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moeda[0], getString(R.string.preco_unitario));
                    } catch (Exception e2) {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.preco_unitario));
                    }
                }
            }

            try {
                inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5]) * Integer.parseInt(dadosItem[6])) + " " + moeda[0], getString(R.string.preco_total));
            } catch (Exception e) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[5]) * Integer.parseInt(dadosItem[6])), getString(R.string.preco_total));
                } catch (Exception e1) {
                    try {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moeda[0], getString(R.string.preco_total));
                    } catch (Exception e2) {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.preco_total));
                    }
                }
            }

            inflateLayout(dadosItem[3], getString(R.string.data_compra));
            inflateLayout(dadosItem[4], getString(R.string.notas_adicionais));
            nomeOutrosMeuAquario = dadosItem[0];

        } else if (idLocal.equals("dadosNotas")) {
            // Notes have no prices or quantities. They show only the name in field 0, the date in
            // field 3 and the text in field 4, with the plain date and notes labels.
            inflateLayout(dadosItem[0], getString(R.string.nome));
            inflateLayout(dadosItem[3], getString(R.string.data));
            inflateLayout(dadosItem[4], getString(R.string.notas));
            nomeOutrosMeuAquario = dadosItem[0];

        } else if (idLocal.equals("dadosOutros")) {
            // The "outros" record has its own order: 0 name, 4 quantity bought, 3 unit price, 1
            // date, 2 notes.
            inflateLayout(dadosItem[0], getString(R.string.nome));
            inflateLayout(dadosItem[4], getString(R.string.quantidade_comprada));
            try {
                inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[3])) + " " + moeda[0], getString(R.string.preco_unitario));
            } catch (Exception e) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[3])), getString(R.string.preco_unitario));
                } catch (Exception e1) {
                    try {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moeda[0], getString(R.string.preco_unitario));
                    } catch (Exception e2) {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.preco_unitario));
                    }
                }
            }

            try {
                // The total here is field 3 times field 4. For example, "1.5" and "2" give "3.00"
                // plus the currency.
                inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[3]) * Integer.parseInt(dadosItem[4])) + " " + moeda[0], getString(R.string.preco_total));
            } catch (Exception e) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble(dadosItem[3]) * Integer.parseInt(dadosItem[4])), getString(R.string.preco_total));
                } catch (Exception e1) {
                    try {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moeda[0], getString(R.string.preco_total));
                    } catch (Exception e2) {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.preco_total));
                    }
                }
            }

            inflateLayout(dadosItem[1], getString(R.string.data_compra));
            inflateLayout(dadosItem[2], getString(R.string.notas_adicionais));
            nomeOutrosMeuAquario = dadosItem[0];
        }
    }

    /**
     * Confirms and deletes a fish item. The first dialog cannot be dismissed by back or an outside
     * tap; only Cancel or Confirm closes it. Confirm removes the image files on a worker thread
     * and then, on the UI thread, the database rows. Afterwards it trims the back stack and shows
     * a fresh list.
     */
    public void deletMeusPeixes() {
        LinearLayout layoutPrinciapl = new LinearLayout(getActivity());
        layoutPrinciapl.setOrientation(LinearLayout.VERTICAL);

        LinearLayout layouLinah = new LinearLayout(getActivity());
        layouLinah.setOrientation(LinearLayout.HORIZONTAL);

        TextView textDois = new TextView(getActivity());
        textDois.setText(getString(R.string.pretende_apagar));
        textDois.setTextSize(18);
        textDois.setGravity(Gravity.CENTER);
        textDois.setTypeface(null, Typeface.NORMAL);

        TextView textView = new TextView(getActivity());
        // The bold item name comes from the static name set by setLayout. It reflects the last
        // instance that laid out a record.
        textView.setText(" " + getMyNome() + "?");
        textView.setTextSize(18);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(null, Typeface.BOLD);

        TextView textTres = new TextView(getActivity());
        // Red warning line under the question, built from a string resource.
        textTres.setText(getString(R.string.nao_pode_recuperar_imagens2));
        textTres.setTextSize(14);
        textTres.setTextColor(Color.parseColor("#ff0000"));
        textTres.setGravity(Gravity.CENTER);
        textTres.setTypeface(null, Typeface.NORMAL);

        layouLinah.setGravity(Gravity.CENTER);
        layoutPrinciapl.setGravity(Gravity.CENTER);
        layoutPrinciapl.setGravity(Gravity.CENTER_HORIZONTAL);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Not cancelable, so the only ways out are the two buttons set below.
        builder.setCancelable(false);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Fixed pixel margins around the question row, not converted by density.
        layoutParams.setMargins(30, 40, 20, 10);
        layouLinah.setLayoutParams(layoutParams);

        layouLinah.addView(textDois);
        layouLinah.addView(textView);
        layoutPrinciapl.addView(layouLinah);
        layoutPrinciapl.addView(textTres);

        builder.setView(layoutPrinciapl);

        //----------------------------------------- alerte ----------

        builder.setCancelable(false);
        // Cancel closes the dialog and vibrates, and nothing is deleted.
        builder.setNeutralButton(Html.fromHtml("<b>" + getActivity().getString(R.string.cancelar2) + "<b>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((MainActivity) getActivity()).Vibrar();
            }
        });

        // Confirm vibrates, shows a second non-cancelable progress dialog and starts the worker
        // thread that deletes the files.
        builder.setPositiveButton(getActivity().getString(R.string.confirmar), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                ((MainActivity) getActivity()).Vibrar();
                final List<String> arrayImagens = new ArrayList<>();
                // Paths are fetched again at confirm time with the static id and getTipo. They are
                // copied into a final list for the worker thread.
                String[] Imagem = baseDados.SaberImagensOutros(getmyId(), getTipo());
                Collections.addAll(arrayImagens, Imagem);
                alertDialog alertDialog = new alertDialog();
                AlertDialog.Builder builder3 = new AlertDialog.Builder(getActivity());
                builder3.setCancelable(false);
                LinearLayout layout_view = alertDialog.infoDados(getActivity(),
                        "A apagar dados");
                builder3.setView(layout_view);
                builder3.setCancelable(false);
                // A local progress dialog that hides the alertDialog1 field. The loading dialog
                // from onCreateView is not touched here.
                final AlertDialog alertDialog1 = builder3.create();
                alertDialog1.show();
                alertDialog1.setCancelable(false);

                // File deletion runs off the UI thread. The database rows are removed only
                // afterwards, so they are still in place while files are being deleted.
                new Thread(new Runnable() {
                    public void run() {
                        for (int i = 0; i < arrayImagens.size(); i++) {
                            // Only paths containing "AquaInfo" are deleted. Raw resource
                            // references and any other paths are left untouched and add no delay.
                            if (arrayImagens.get(i).contains("AquaInfo")) {
                                File fdelete = new File(arrayImagens.get(i));
                                // If the plain delete leaves the file in place, deletion is
                                // retried on the canonical path. After that, Context.deleteFile is
                                // tried with the bare file name, which targets the app's private
                                // files directory.
                                fdelete.delete();
                                if (fdelete.exists()) {
                                    try {
                                        fdelete.getCanonicalFile().delete();
                                        if (fdelete.exists()) {
                                            getActivity().deleteFile(fdelete.getName());
                                        }
                                    } catch (IOException e) {
                                    }
                                }

                                try {
                                    // Each deleted path adds a 500 ms pause. Three matching images
                                    // keep the progress dialog up for about 1.5 s; with no matches
                                    // it closes at once.
                                    Thread.sleep(500);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // The progress dialog is closed after the loop, whether or not any file
                        // matched.
                        if (alertDialog1.isShowing()) {
                            alertDialog1.cancel();
                        }

                        // Database changes, back stack changes and the Toast all run on the UI
                        // thread.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The item row is removed first, then its image rows for the same
                                // id and getTipo value.
                                baseDados.ApagarPeixesNovo(getmyId());
                                baseDados.apagarImagensOutros(getmyId(), getTipo());

                                // popBackStack is asynchronous, so the count does not drop while
                                // this loop runs. With 3 entries, i takes 2 and 3, two pops are
                                // queued, and one entry remains.
                                for (int i = 2; i <= getFragmentManager().getBackStackEntryCount(); i++) {
                                    getFragmentManager().popBackStack();
                                }

                                // The new list receives idAquario, the spinner position and
                                // idLocal through ListaCoisasAquario's getters, which are called
                                // before its arguments are set.
                                ListaCoisasAquario ListaCoisasAquario = new ListaCoisasAquario();
                                Bundle args = new Bundle();
                                args.putInt("idAquario", ListaCoisasAquario.getidAquario());
                                args.putInt("mySpinnerPosition", ListaCoisasAquario.getMySpinnerPosition());
                                args.putString("idLocal", ListaCoisasAquario.getidLocal());
                                ListaCoisasAquario.setArguments(args);
                                // Commits the transaction begun in onCreateView. The list is added
                                // over frame_container and recorded on the back stack under the
                                // "Peixes" tag.
                                fragmentTransaction.add(R.id.frame_container, ListaCoisasAquario, "Peixes");
                                fragmentTransaction.addToBackStack("Peixes");
                                fragmentTransaction.commit();


                                // The confirmation Toast is shown after the commit call; the
                                // commit itself is carried out later by the fragment manager.
                                Toast.makeText(getActivity(), R.string.Eliminado, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
                ).start();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Same confirm-then-delete flow as the fish variant. Only the row delete call and the back
     * stack tag differ.
     */
    public void deletMeusPlantas() {
        LinearLayout layoutPrinciapl = new LinearLayout(getActivity());
        layoutPrinciapl.setOrientation(LinearLayout.VERTICAL);

        LinearLayout layouLinah = new LinearLayout(getActivity());
        layouLinah.setOrientation(LinearLayout.HORIZONTAL);

        TextView textDois = new TextView(getActivity());
        textDois.setText(getString(R.string.pretende_apagar));
        textDois.setTextSize(18);
        textDois.setGravity(Gravity.CENTER);
        textDois.setTypeface(null, Typeface.NORMAL);

        TextView textView = new TextView(getActivity());
        textView.setText(" " + getMyNome() + "?");
        textView.setTextSize(18);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(null, Typeface.BOLD);

        TextView textTres = new TextView(getActivity());
        textTres.setText(getString(R.string.nao_pode_recuperar_imagens2));
        textTres.setTextSize(14);
        textTres.setTextColor(Color.parseColor("#ff0000"));
        textTres.setGravity(Gravity.CENTER);
        textTres.setTypeface(null, Typeface.NORMAL);

        layouLinah.setGravity(Gravity.CENTER);
        layoutPrinciapl.setGravity(Gravity.CENTER);
        layoutPrinciapl.setGravity(Gravity.CENTER_HORIZONTAL);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(30, 40, 20, 10);
        layouLinah.setLayoutParams(layoutParams);

        layouLinah.addView(textDois);
        layouLinah.addView(textView);
        layoutPrinciapl.addView(layouLinah);
        layoutPrinciapl.addView(textTres);

        builder.setView(layoutPrinciapl);

        //----------------------------------------- alerte ----------

        builder.setCancelable(false);
        builder.setNeutralButton(Html.fromHtml("<b>" + getActivity().getString(R.string.cancelar2) + "<b>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((MainActivity) getActivity()).Vibrar();
            }
        });

        builder.setPositiveButton(getActivity().getString(R.string.confirmar), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                ((MainActivity) getActivity()).Vibrar();
                final List<String> arrayImagens = new ArrayList<>();
                String[] Imagem = baseDados.SaberImagensOutros(getmyId(), getTipo());
                Collections.addAll(arrayImagens, Imagem);

                alertDialog alertDialog = new alertDialog();
                AlertDialog.Builder builder3 = new AlertDialog.Builder(getActivity());
                builder3.setCancelable(false);
                LinearLayout layout_view = alertDialog.infoDados(getActivity(), "A apagar dados");
                builder3.setView(layout_view);
                builder3.setCancelable(false);
                final AlertDialog alertDialog1 = builder3.create();
                alertDialog1.show();

                alertDialog1.setCancelable(false);
                new Thread(new Runnable() {
                    public void run() {
                        for (int i = 0; i < arrayImagens.size(); i++) {
                            if (arrayImagens.get(i).contains("AquaInfo")) {
                                File fdelete = new File(arrayImagens.get(i));
                                fdelete.delete();
                                if (fdelete.exists()) {
                                    try {
                                        fdelete.getCanonicalFile().delete();
                                        if (fdelete.exists()) {
                                            getActivity().deleteFile(fdelete.getName());
                                        }
                                    } catch (IOException e) {
                                    }
                                }

                                try {
                                    Thread.sleep(500);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        if (alertDialog1.isShowing()) {
                            alertDialog1.cancel();
                        }

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Removes the plant row, then its image rows for the "plantas"
                                // type from getTipo.
                                baseDados.ApagarPlantasMeuAquario(getmyId());
                                baseDados.apagarImagensOutros(getmyId(), getTipo());

                                for (int i = 2; i <= getFragmentManager().getBackStackEntryCount(); i++) {
                                    getFragmentManager().popBackStack();
                                }

                                ListaCoisasAquario ListaCoisasAquario = new ListaCoisasAquario();
                                Bundle args = new Bundle();
                                args.putInt("idAquario", ListaCoisasAquario.getidAquario());
                                args.putInt("mySpinnerPosition", ListaCoisasAquario.getMySpinnerPosition());
                                args.putString("idLocal", ListaCoisasAquario.getidLocal());
                                ListaCoisasAquario.setArguments(args);
                                // The list is re-added under the "PlantasMeuAquario" tag.
                                fragmentTransaction.add(R.id.frame_container, ListaCoisasAquario, "PlantasMeuAquario");
                                fragmentTransaction.addToBackStack("PlantasMeuAquario");
                                fragmentTransaction.commit();

                                Toast.makeText(getActivity(), R.string.Eliminado, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
                ).start();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Same confirm-then-delete flow as the fish variant, for invertebrates.
     */
    public void deletMeusInvertebrados() {
        LinearLayout layoutPrinciapl = new LinearLayout(getActivity());
        layoutPrinciapl.setOrientation(LinearLayout.VERTICAL);

        LinearLayout layouLinah = new LinearLayout(getActivity());
        layouLinah.setOrientation(LinearLayout.HORIZONTAL);

        TextView textDois = new TextView(getActivity());
        textDois.setText(getString(R.string.pretende_apagar));
        textDois.setTextSize(18);
        textDois.setGravity(Gravity.CENTER);
        textDois.setTypeface(null, Typeface.NORMAL);

        TextView textView = new TextView(getActivity());
        textView.setText(" " + getMyNome() + "?");
        textView.setTextSize(18);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(null, Typeface.BOLD);

        TextView textTres = new TextView(getActivity());
        textTres.setText(getString(R.string.nao_pode_recuperar_imagens2));
        textTres.setTextSize(14);
        textTres.setTextColor(Color.parseColor("#ff0000"));
        textTres.setGravity(Gravity.CENTER);
        textTres.setTypeface(null, Typeface.NORMAL);

        layouLinah.setGravity(Gravity.CENTER);
        layoutPrinciapl.setGravity(Gravity.CENTER);
        layoutPrinciapl.setGravity(Gravity.CENTER_HORIZONTAL);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(30, 40, 20, 10);
        layouLinah.setLayoutParams(layoutParams);

        layouLinah.addView(textDois);
        layouLinah.addView(textView);
        layoutPrinciapl.addView(layouLinah);
        layoutPrinciapl.addView(textTres);

        builder.setView(layoutPrinciapl);

        //----------------------------------------- alerte ----------

        builder.setCancelable(false);
        builder.setNeutralButton(Html.fromHtml("<b>" + getActivity().getString(R.string.cancelar2) + "<b>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((MainActivity) getActivity()).Vibrar();
            }
        });

        builder.setPositiveButton(getActivity().getString(R.string.confirmar), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                ((MainActivity) getActivity()).Vibrar();

                final List<String> arrayImagens = new ArrayList<>();
                String[] Imagem = baseDados.SaberImagensOutros(getmyId(), getTipo());
                Collections.addAll(arrayImagens, Imagem);

                alertDialog alertDialog = new alertDialog();
                AlertDialog.Builder builder3 = new AlertDialog.Builder(getActivity());
                builder3.setCancelable(false);
                LinearLayout layout_view = alertDialog.infoDados(getActivity(),
                        "A apagar dados");
                builder3.setView(layout_view);
                builder3.setCancelable(false);
                final AlertDialog alertDialog1 = builder3.create();
                alertDialog1.show();

                alertDialog1.setCancelable(false);
                new Thread(new Runnable() {
                    public void run() {
                        for (int i = 0; i < arrayImagens.size(); i++) {
                            if (arrayImagens.get(i).contains("AquaInfo")) {
                                File fdelete = new File(arrayImagens.get(i));
                                fdelete.delete();
                                if (fdelete.exists()) {
                                    try {
                                        fdelete.getCanonicalFile().delete();
                                        if (fdelete.exists()) {
                                            getActivity().deleteFile(fdelete.getName());
                                        }
                                    } catch (IOException e) {
                                    }
                                }

                                try {
                                    Thread.sleep(500);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        if (alertDialog1.isShowing()) {
                            alertDialog1.cancel();
                        }

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Removes the invertebrate row, then its image rows for the same
                                // id and type.
                                baseDados.ApagarInvertebradosMeuAquario(getmyId());
                                baseDados.apagarImagensOutros(getmyId(), getTipo());

                                for (int i = 2; i <= getFragmentManager().getBackStackEntryCount(); i++) {
                                    getFragmentManager().popBackStack();
                                }

                                ListaCoisasAquario ListaCoisasAquario = new ListaCoisasAquario();
                                Bundle args = new Bundle();
                                args.putInt("idAquario", ListaCoisasAquario.getidAquario());
                                args.putInt("mySpinnerPosition", ListaCoisasAquario.getMySpinnerPosition());
                                args.putString("idLocal", ListaCoisasAquario.getidLocal());
                                ListaCoisasAquario.setArguments(args);
                                // The list is re-added under the "InvertebradosMeuAquario" tag.
                                fragmentTransaction.add(R.id.frame_container, ListaCoisasAquario, "InvertebradosMeuAquario");
                                fragmentTransaction.addToBackStack("InvertebradosMeuAquario");
                                fragmentTransaction.commit();

                                Toast.makeText(getActivity(), R.string.Eliminado, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
                ).start();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Same confirm-then-delete flow as the fish variant, for equipment.
     */
    public void deletMeusEquipamentos() {
        LinearLayout layoutPrinciapl = new LinearLayout(getActivity());
        layoutPrinciapl.setOrientation(LinearLayout.VERTICAL);

        LinearLayout layouLinah = new LinearLayout(getActivity());
        layouLinah.setOrientation(LinearLayout.HORIZONTAL);

        TextView textDois = new TextView(getActivity());
        textDois.setText(getString(R.string.pretende_apagar));
        textDois.setTextSize(18);
        textDois.setGravity(Gravity.CENTER);
        textDois.setTypeface(null, Typeface.NORMAL);

        TextView textView = new TextView(getActivity());
        textView.setText(" " + getMyNome() + "?");
        textView.setTextSize(18);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(null, Typeface.BOLD);

        TextView textTres = new TextView(getActivity());
        textTres.setText(getString(R.string.nao_pode_recuperar_imagens2));
        textTres.setTextSize(14);
        textTres.setTextColor(Color.parseColor("#ff0000"));
        textTres.setGravity(Gravity.CENTER);
        textTres.setTypeface(null, Typeface.NORMAL);

        layouLinah.setGravity(Gravity.CENTER);
        layoutPrinciapl.setGravity(Gravity.CENTER);
        layoutPrinciapl.setGravity(Gravity.CENTER_HORIZONTAL);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(30, 40, 20, 10);
        layouLinah.setLayoutParams(layoutParams);

        layouLinah.addView(textDois);
        layouLinah.addView(textView);
        layoutPrinciapl.addView(layouLinah);
        layoutPrinciapl.addView(textTres);

        builder.setView(layoutPrinciapl);

        //----------------------------------------- alerte ----------

        builder.setCancelable(false);
        builder.setNeutralButton(Html.fromHtml("<b>" + getActivity().getString(R.string.cancelar2) + "<b>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((MainActivity) getActivity()).Vibrar();
            }
        });

        builder.setPositiveButton(getActivity().getString(R.string.confirmar), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                ((MainActivity) getActivity()).Vibrar();

                final List<String> arrayImagens = new ArrayList<>();
                String[] Imagem = baseDados.SaberImagensOutros(getmyId(), getTipo());
                Collections.addAll(arrayImagens, Imagem);

                alertDialog alertDialog = new alertDialog();
                AlertDialog.Builder builder3 = new AlertDialog.Builder(getActivity());
                builder3.setCancelable(false);
                LinearLayout layout_view = alertDialog.infoDados(getActivity(),
                        "A apagar dados");
                builder3.setView(layout_view);
                builder3.setCancelable(false);
                final AlertDialog alertDialog1 = builder3.create();
                alertDialog1.show();

                alertDialog1.setCancelable(false);
                new Thread(new Runnable() {
                    public void run() {
                        for (int i = 0; i < arrayImagens.size(); i++) {
                            if (arrayImagens.get(i).contains("AquaInfo")) {
                                File fdelete = new File(arrayImagens.get(i));
                                fdelete.delete();
                                if (fdelete.exists()) {
                                    try {
                                        fdelete.getCanonicalFile().delete();
                                        if (fdelete.exists()) {
                                            getActivity().deleteFile(fdelete.getName());
                                        }
                                    } catch (IOException e) {
                                    }
                                }

                                try {
                                    Thread.sleep(500);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        if (alertDialog1.isShowing()) {
                            alertDialog1.cancel();
                        }

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Removes the equipment row, then its image rows for the same id
                                // and type.
                                baseDados.ApagarEquipamentosMeuAquario(getmyId());
                                baseDados.apagarImagensOutros(getmyId(), getTipo());

                                for (int i = 2; i <= getFragmentManager().getBackStackEntryCount(); i++) {
                                    getFragmentManager().popBackStack();
                                }

                                ListaCoisasAquario ListaCoisasAquario = new ListaCoisasAquario();
                                Bundle args = new Bundle();
                                args.putInt("idAquario", ListaCoisasAquario.getidAquario());
                                args.putInt("mySpinnerPosition", ListaCoisasAquario.getMySpinnerPosition());
                                args.putString("idLocal", ListaCoisasAquario.getidLocal());
                                ListaCoisasAquario.setArguments(args);
                                // The list is re-added under the "EquipamentosMeuAquario" tag.
                                fragmentTransaction.add(R.id.frame_container, ListaCoisasAquario, "EquipamentosMeuAquario");
                                fragmentTransaction.addToBackStack("EquipamentosMeuAquario");
                                fragmentTransaction.commit();

                                Toast.makeText(getActivity(), R.string.Eliminado, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
                ).start();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Same confirm-then-delete flow as the fish variant, for corals.
     */
    public void deletMeusCorais() {
        LinearLayout layoutPrinciapl = new LinearLayout(getActivity());
        layoutPrinciapl.setOrientation(LinearLayout.VERTICAL);

        LinearLayout layouLinah = new LinearLayout(getActivity());
        layouLinah.setOrientation(LinearLayout.HORIZONTAL);

        TextView textDois = new TextView(getActivity());
        textDois.setText(getString(R.string.pretende_apagar));
        textDois.setTextSize(18);
        textDois.setGravity(Gravity.CENTER);
        textDois.setTypeface(null, Typeface.NORMAL);

        TextView textView = new TextView(getActivity());
        textView.setText(" " + getMyNome() + "?");
        textView.setTextSize(18);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(null, Typeface.BOLD);

        TextView textTres = new TextView(getActivity());
        textTres.setText(getString(R.string.nao_pode_recuperar_imagens2));
        textTres.setTextSize(14);
        textTres.setTextColor(Color.parseColor("#ff0000"));
        textTres.setGravity(Gravity.CENTER);
        textTres.setTypeface(null, Typeface.NORMAL);

        layouLinah.setGravity(Gravity.CENTER);
        layoutPrinciapl.setGravity(Gravity.CENTER);
        layoutPrinciapl.setGravity(Gravity.CENTER_HORIZONTAL);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(30, 40, 20, 10);
        layouLinah.setLayoutParams(layoutParams);

        layouLinah.addView(textDois);
        layouLinah.addView(textView);
        layoutPrinciapl.addView(layouLinah);
        layoutPrinciapl.addView(textTres);

        builder.setView(layoutPrinciapl);

        //----------------------------------------- alerte ----------

        builder.setCancelable(false);
        builder.setNeutralButton(Html.fromHtml("<b>" + getActivity().getString(R.string.cancelar2) + "<b>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((MainActivity) getActivity()).Vibrar();
            }
        });

        builder.setPositiveButton(getActivity().getString(R.string.confirmar), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                ((MainActivity) getActivity()).Vibrar();

                final List<String> arrayImagens = new ArrayList<>();
                String[] Imagem = baseDados.SaberImagensOutros(getmyId(), getTipo());
                Collections.addAll(arrayImagens, Imagem);
                alertDialog alertDialog = new alertDialog();

                AlertDialog.Builder builder3 = new AlertDialog.Builder(getActivity());
                builder3.setCancelable(false);
                LinearLayout layout_view = alertDialog.infoDados(getActivity(),
                        "A apagar dados");
                builder3.setView(layout_view);
                builder3.setCancelable(false);
                final AlertDialog alertDialog1 = builder3.create();
                alertDialog1.show();

                alertDialog1.setCancelable(false);
                new Thread(new Runnable() {
                    public void run() {
                        for (int i = 0; i < arrayImagens.size(); i++) {
                            if (arrayImagens.get(i).contains("AquaInfo")) {
                                File fdelete = new File(arrayImagens.get(i));
                                fdelete.delete();
                                if (fdelete.exists()) {
                                    try {
                                        fdelete.getCanonicalFile().delete();
                                        if (fdelete.exists()) {
                                            getActivity().deleteFile(fdelete.getName());
                                        }
                                    } catch (IOException e) {
                                    }
                                }

                                try {
                                    Thread.sleep(500);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        if (alertDialog1.isShowing()) {
                            alertDialog1.cancel();
                        }

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Removes the coral row, then its image rows for the same id and
                                // type.
                                baseDados.ApagarCoraisMeuAquario(getmyId());
                                baseDados.apagarImagensOutros(getmyId(), getTipo());

                                for (int i = 2; i <= getFragmentManager().getBackStackEntryCount(); i++) {
                                    getFragmentManager().popBackStack();
                                }

                                ListaCoisasAquario ListaCoisasAquario = new ListaCoisasAquario();
                                Bundle args = new Bundle();
                                args.putInt("idAquario", ListaCoisasAquario.getidAquario());
                                args.putInt("mySpinnerPosition", ListaCoisasAquario.getMySpinnerPosition());
                                args.putString("idLocal", ListaCoisasAquario.getidLocal());
                                ListaCoisasAquario.setArguments(args);
                                // The list is re-added under the "CoraisMeuAquario" tag.
                                fragmentTransaction.add(R.id.frame_container, ListaCoisasAquario, "CoraisMeuAquario");
                                fragmentTransaction.addToBackStack("CoraisMeuAquario");
                                fragmentTransaction.commit();

                                Toast.makeText(getActivity(), R.string.Eliminado, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
                ).start();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Same confirm-then-delete flow as the fish variant, for "outros" items.
     */
    public void deletMeusOutros() {
        LinearLayout layoutPrinciapl = new LinearLayout(getActivity());
        layoutPrinciapl.setOrientation(LinearLayout.VERTICAL);

        LinearLayout layouLinah = new LinearLayout(getActivity());
        layouLinah.setOrientation(LinearLayout.HORIZONTAL);

        TextView textDois = new TextView(getActivity());
        textDois.setText(getString(R.string.pretende_apagar));
        textDois.setTextSize(18);
        textDois.setGravity(Gravity.CENTER);
        textDois.setTypeface(null, Typeface.NORMAL);

        TextView textView = new TextView(getActivity());
        textView.setText(" " + getMyNome() + "?");
        textView.setTextSize(18);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(null, Typeface.BOLD);

        TextView textTres = new TextView(getActivity());
        textTres.setText(getString(R.string.nao_pode_recuperar_imagens2));
        textTres.setTextSize(14);
        textTres.setTextColor(Color.parseColor("#ff0000"));
        textTres.setGravity(Gravity.CENTER);
        textTres.setTypeface(null, Typeface.NORMAL);

        layouLinah.setGravity(Gravity.CENTER);
        layoutPrinciapl.setGravity(Gravity.CENTER);
        layoutPrinciapl.setGravity(Gravity.CENTER_HORIZONTAL);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(30, 40, 20, 10);
        layouLinah.setLayoutParams(layoutParams);

        layouLinah.addView(textDois);
        layouLinah.addView(textView);
        layoutPrinciapl.addView(layouLinah);
        layoutPrinciapl.addView(textTres);

        builder.setView(layoutPrinciapl);

        //----------------------------------------- alerte ----------

        builder.setCancelable(false);
        builder.setNeutralButton(Html.fromHtml("<b>" + getActivity().getString(R.string.cancelar2) + "<b>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((MainActivity) getActivity()).Vibrar();
            }
        });

        builder.setPositiveButton(getActivity().getString(R.string.confirmar), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                ((MainActivity) getActivity()).Vibrar();
                final List<String> arrayImagens = new ArrayList<>();
                String[] Imagem = baseDados.SaberImagensOutros(getmyId(), getTipo());
                Collections.addAll(arrayImagens, Imagem);

                alertDialog alertDialog = new alertDialog();
                AlertDialog.Builder builder3 = new AlertDialog.Builder(getActivity());
                builder3.setCancelable(false);
                LinearLayout layout_view = alertDialog.infoDados(getActivity(),
                        "A apagar dados");
                builder3.setView(layout_view);
                builder3.setCancelable(false);
                final AlertDialog alertDialog1 = builder3.create();
                alertDialog1.show();

                alertDialog1.setCancelable(false);
                new Thread(new Runnable() {
                    public void run() {
                        for (int i = 0; i < arrayImagens.size(); i++) {
                            if (arrayImagens.get(i).contains("AquaInfo")) {
                                File fdelete = new File(arrayImagens.get(i));
                                fdelete.delete();
                                if (fdelete.exists()) {
                                    try {
                                        fdelete.getCanonicalFile().delete();
                                        if (fdelete.exists()) {
                                            getActivity().deleteFile(fdelete.getName());
                                        }
                                    } catch (IOException e) {
                                    }
                                }

                                try {
                                    Thread.sleep(500);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        if (alertDialog1.isShowing()) {
                            alertDialog1.cancel();
                        }

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Removes the row from the "outros" table, then its image rows for
                                // the same id and type.
                                baseDados.ApagarOutrosMeuAquario(getmyId());
                                baseDados.apagarImagensOutros(getmyId(), getTipo());

                                for (int i = 2; i <= getFragmentManager().getBackStackEntryCount(); i++) {
                                    getFragmentManager().popBackStack();
                                }

                                ListaCoisasAquario ListaCoisasAquario = new ListaCoisasAquario();
                                Bundle args = new Bundle();
                                args.putInt("idAquario", ListaCoisasAquario.getidAquario());
                                args.putInt("mySpinnerPosition", ListaCoisasAquario.getMySpinnerPosition());
                                args.putString("idLocal", ListaCoisasAquario.getidLocal());
                                ListaCoisasAquario.setArguments(args);
                                // The list is re-added under the "OutrosMeuAquario" tag.
                                fragmentTransaction.add(R.id.frame_container, ListaCoisasAquario, "OutrosMeuAquario");
                                fragmentTransaction.addToBackStack("OutrosMeuAquario");
                                fragmentTransaction.commit();

                                Toast.makeText(getActivity(), R.string.Eliminado, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
                ).start();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Shared delete flow for every category key, from food to notes. A single row delete serves
     * them all, while getTipo picks the image type per key.
     */
    public void deletNovasCategorias() {
        LinearLayout layoutPrinciapl = new LinearLayout(getActivity());
        layoutPrinciapl.setOrientation(LinearLayout.VERTICAL);

        LinearLayout layouLinah = new LinearLayout(getActivity());
        layouLinah.setOrientation(LinearLayout.HORIZONTAL);

        TextView textDois = new TextView(getActivity());
        textDois.setText(getString(R.string.pretende_apagar));
        textDois.setTextSize(18);
        textDois.setGravity(Gravity.CENTER);
        textDois.setTypeface(null, Typeface.NORMAL);

        TextView textView = new TextView(getActivity());
        textView.setText(" " + getMyNome() + "?");
        textView.setTextSize(18);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(null, Typeface.BOLD);

        TextView textTres = new TextView(getActivity());
        textTres.setText(getString(R.string.nao_pode_recuperar_imagens2));
        textTres.setTextSize(14);
        textTres.setTextColor(Color.parseColor("#ff0000"));
        textTres.setGravity(Gravity.CENTER);
        textTres.setTypeface(null, Typeface.NORMAL);

        layouLinah.setGravity(Gravity.CENTER);
        layoutPrinciapl.setGravity(Gravity.CENTER);
        layoutPrinciapl.setGravity(Gravity.CENTER_HORIZONTAL);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.setMargins(30, 40, 20, 10);
        layouLinah.setLayoutParams(layoutParams);

        layouLinah.addView(textDois);
        layouLinah.addView(textView);
        layoutPrinciapl.addView(layouLinah);
        layoutPrinciapl.addView(textTres);

        builder.setView(layoutPrinciapl);

        //----------------------------------------- alerte ----------

        builder.setCancelable(false);
        builder.setNeutralButton(Html.fromHtml("<b>" + getActivity().getString(R.string.cancelar2) + "<b>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((MainActivity) getActivity()).Vibrar();
            }
        });

        builder.setPositiveButton(getActivity().getString(R.string.confirmar), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                ((MainActivity) getActivity()).Vibrar();
                final List<String> arrayImagens = new ArrayList<>();
                String[] Imagem = baseDados.SaberImagensOutros(getmyId(), getTipo());
                Collections.addAll(arrayImagens, Imagem);

                alertDialog alertDialog = new alertDialog();
                AlertDialog.Builder builder3 = new AlertDialog.Builder(getActivity());
                builder3.setCancelable(false);
                LinearLayout layout_view = alertDialog.infoDados(getActivity(),
                        "A apagar dados");
                builder3.setView(layout_view);
                builder3.setCancelable(false);
                final AlertDialog alertDialog1 = builder3.create();
                alertDialog1.show();

                alertDialog1.setCancelable(false);
                new Thread(new Runnable() {
                    public void run() {
                        for (int i = 0; i < arrayImagens.size(); i++) {
                            if (arrayImagens.get(i).contains("AquaInfo")) {
                                File fdelete = new File(arrayImagens.get(i));
                                fdelete.delete();
                                if (fdelete.exists()) {
                                    try {
                                        fdelete.getCanonicalFile().delete();
                                        if (fdelete.exists()) {
                                            getActivity().deleteFile(fdelete.getName());
                                        }
                                    } catch (IOException e) {
                                    }
                                }

                                try {
                                    Thread.sleep(500);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        if (alertDialog1.isShowing()) {
                            alertDialog1.cancel();
                        }

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // One call removes the category row by id. The image rows go next,
                                // keyed by the type getTipo derives from the current idLocal.
                                baseDados.ApagarNovasCategoriasAquario(getmyId());
                                baseDados.apagarImagensOutros(getmyId(), getTipo());

                                for (int i = 2; i <= getFragmentManager().getBackStackEntryCount(); i++) {
                                    getFragmentManager().popBackStack();
                                }

                                ListaCoisasAquario ListaCoisasAquario = new ListaCoisasAquario();
                                Bundle args = new Bundle();
                                args.putInt("idAquario", ListaCoisasAquario.getidAquario());
                                args.putInt("mySpinnerPosition", ListaCoisasAquario.getMySpinnerPosition());
                                args.putString("idLocal", ListaCoisasAquario.getidLocal());
                                ListaCoisasAquario.setArguments(args);
                                // The list is re-added under the "NovasCategorias" tag whichever
                                // category was deleted.
                                fragmentTransaction.add(R.id.frame_container, ListaCoisasAquario, "NovasCategorias");
                                fragmentTransaction.addToBackStack("NovasCategorias");
                                fragmentTransaction.commit();

                                Toast.makeText(getActivity(), R.string.Eliminado, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
                ).start();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Static access to the last stored item id. The delete flows use it instead of an instance
     * field.
     */
    static int getmyId() {
        return myIdMeusDados;
    }

    /**
     * Static access to the last stored screen key.
     */
    static String getIdLocal() {
        return idLocal;
    }

    /**
     * Static access to the name setLayout stored for the delete confirmation text.
     */
    static String getMyNome() {
        return nomeOutrosMeuAquario;
    }

    /**
     * Returns true only when an active network exists and reports itself as connected; it returns
     * false when there is none.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Maps idLocal to the type string used with image queries. Unlike onCreateView, it also
     * accepts "add" and capitalised "Dados" variants. For example, "addCorais" and "DadosCorais"
     * both give "corais". It returns null for any unmatched key, including the empty default.
     */
    public String getTipo() {
        String Tipo = null;
        // Five spellings map to fish: the fresh and salt water data keys, the add key, and both
        // capitalisations of "dadosPeixes".
        if (idLocal.equals("DadosPeixesDoce") || idLocal.equals("DadosPeixes") || idLocal.equals("DadosPeixesSalgada") || idLocal.equals("addPeixes") || idLocal.equals("dadosPeixes")) {
            Tipo = "peixes";
        } else if (idLocal.equals("addPlantas") || idLocal.equals("dadosPlantas") || idLocal.equals("DadosPlantas")) {
            Tipo = "plantas";
        } else if (idLocal.equals("addCorais") || idLocal.equals("dadosCorais") || idLocal.equals("DadosCorais")) {
            Tipo = "corais";
        } else if (idLocal.equals("addInvertebrados") || idLocal.equals("dadosInvertebrados") || idLocal.equals("DadosInverts") || idLocal.equals("DadosInvertsSalgada")) {
            Tipo = "invertebrados";
        } else if (idLocal.equals("addEquipamentos") || idLocal.equals("dadosEquipamentos")) {
            Tipo = "equipamentos";
        } else if (idLocal.equals("addAlimentacao") || idLocal.equals("dadosAlimentacao")) {
            Tipo = "alimentacao";
        } else if (idLocal.equals("addFiltragem") || idLocal.equals("dadosFiltragem")) {
            Tipo = "filtragem";
        } else if (idLocal.equals("addAcessorios") || idLocal.equals("dadosAcessorios")) {
            Tipo = "acessorios";
        } else if (idLocal.equals("addSubstrato") || idLocal.equals("dadosSubstrato")) {
            Tipo = "substrato";
        } else if (idLocal.equals("addCondicionadores") || idLocal.equals("dadosCondicionadores")) {
            Tipo = "condicionadores";
        } else if (idLocal.equals("addFertilizantes") || idLocal.equals("dadosFertilizantes")) {
            Tipo = "fertilizantes";
        } else if (idLocal.equals("addTestes") || idLocal.equals("dadosTestes")) {
            Tipo = "testes";
        } else if (idLocal.equals("addDecoracao") || idLocal.equals("dadosDecoracao")) {
            Tipo = "decoracao";
        } else if (idLocal.equals("addOutros") || idLocal.equals("dadosOutros")) {
            Tipo = "outros";
        } else if (idLocal.equals("addNotas") || idLocal.equals("dadosNotas")) {
            Tipo = "notas";
        }
        return Tipo;
    }

    /**
     * Only calls the superclass. The slider, dialogs and worker threads are not stopped here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
