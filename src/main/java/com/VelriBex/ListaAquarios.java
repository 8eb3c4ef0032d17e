/*
 * Builds a scrolling list of named entries read from BaseDados, one card per entry, under a letter
 * header that is inserted whenever an entry's first letter changes. onCreateView binds the views,
 * measures the screen width, opens the database and then calls lista(), which rebuilds the whole
 * list from the database's name/id pairs. Each card loads its latest stored image with Picasso, or
 * falls back to a raw resource, and opens DadosAquario with the card's id when tapped. The
 * floating button opens AddAquario only while the list is empty.
 */
package com.VelriBex;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;
import com.joooonho.SelectableRoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ListaAquarios extends Fragment {

    ScrollView Scroll;
    LinearLayout Lista;
    BaseDados baseDados;
    RelativeLayout semDados, mainLayout;
    TextView textoSemDados;
    FloatingActionButton buttonAddAquario;
    /**
     * Filled in onCreateView; widthPixels then sizes the header shadow, the card images and the
     * trailing spacer.
     */
    DisplayMetrics metrics = new DisplayMetrics();
    int widthPixels = 0;

    SombraHeader sombraHeader = new SombraHeader();
    AddStickyHeader stickyHeaderFavoritos = new AddStickyHeader();

    replaceCaracteres replaceCaracteres = new replaceCaracteres();

    /**
     * Holds the last header letter added; it starts as "0", so the first entry adds a header
     * unless its letter maps to "0".
     */
    String first = "" + "0".charAt(0);
    String output = "";
    /**
     * Set by lista(); the floating button's listener reads its length to decide what to open.
     */
    String[] Aquarios = null;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_lista_aquarios, container, false);
        Scroll = (ScrollView) view.findViewById(R.id.scrollViewAquarios);
        Lista = (LinearLayout) view.findViewById(R.id.layoutAquarios);
        semDados = (RelativeLayout) view.findViewById(R.id.layoutSemDados);
        mainLayout = (RelativeLayout) view.findViewById(R.id.mainLayout);
        textoSemDados = (TextView) view.findViewById(R.id.textoSemDados);
        buttonAddAquario = (FloatingActionButton) view.findViewById(R.id.fabAddAquario);

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        widthPixels = metrics.widthPixels;
        baseDados = new BaseDados(getActivity());
        LinearLayout toolbar = (LinearLayout) view.findViewById(R.id.layoutSombra);
        toolbar.addView(new SombraHeader().Sombra(getActivity(), widthPixels, 0.03));
        // Writes to the static bundle shared through MainActivity, so other code can read it.
        MainActivity.myBundle.putString("Action", "ListaAquarios");

        buttonAddAquario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no stored entries the add screen opens and the device vibrates; otherwise
                // only an alert with the R.string.comprar_aquarios text is shown.
                if (Aquarios.length == 0) {
                    addAquario();
                    ((MainActivity) getActivity()).Vibrar();
                } else {
                    new alertDialog().addAlertdialogDemo(getActivity(), getString(R.string.comprar_aquarios));
                }
            }
        });

        // Runtime permission checks exist only from API 23, so older versions skip the storage
        // check, using request code 2.
        if (Build.VERSION.SDK_INT >= 23) {
            DefenirPermissoes defenirPermissoes = new DefenirPermissoes();
            defenirPermissoes.checkPermissionActivatedStorage(getActivity(), 2);
        }

        lista();

        return view;
    }

    public void lista(){

        // Clearing first lets lista() be called again to rebuild the list without duplicating
        // cards.
        Lista.removeAllViews();
        Aquarios = baseDados.SaberNomeAquariosNovaBD("");

        if(Aquarios != null && Aquarios.length > 0) {

            // 10 dp in pixels, rounded; at density 2.75 this is 27.5, which rounds to 28.
            float margin = Math.round(10 * getActivity().getResources().getDisplayMetrics().density);
            Boolean rowMargin = true;

            textoSemDados.setText("");

            // Aquarios holds pairs: name at even index, id at the following odd index
            for (int cont = 0; cont < Aquarios.length; cont += 2) {

                // A name that trims to an empty string would throw here, because charAt(0) needs
                // at least one character.
                output = replaceCaracteres.replaceCaracteres("" + Aquarios[cont].trim().charAt(0));
                // Comparison ignores case, so "a" and "A" share one header; a new header also
                // resets rowMargin so the next card gets a top margin.
                if (!first.toUpperCase().equals(output.toUpperCase())) {
                    rowMargin = true;
                    first = output;
                    Lista.addView(stickyHeaderFavoritos.stickyHeader(getActivity(), first.toUpperCase()));
                }

                final LayoutInflater inflater2 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view2 = inflater2.inflate(R.layout.activity_item_lista, null, false);

                final FrameLayout layoutGeral = (FrameLayout) view2.findViewById(R.id.layoutGeralItem);
                SelectableRoundedImageView imagemPrincipal = (SelectableRoundedImageView) view2.findViewById(R.id.imageView4);
                LinearLayout nomes = (LinearLayout) view2.findViewById(R.id.nomes);
                LinearLayout nomes2 = (LinearLayout) view2.findViewById(R.id.nomes2);
                // Removing the second name row leaves the card with a single name line.
                nomes.removeView(nomes2);

                Lista.addView(layoutGeral);

                // The view id carries the entry's database id so the click listener can read it
                // back; the odd-index value must parse as an int.
                layoutGeral.setId(Integer.parseInt(Aquarios[cont + 1]));

                TextView textViewNome = (TextView) view2.findViewById(R.id.textViewNomeComum);
                final CardView cardView = (CardView) view2.findViewById(R.id.card_view);
                final ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                textViewNome.setText(Aquarios[cont]);

                // Only the first card under a header gets a top margin; later cards use side and
                // bottom margins only, so the gap between cards is a single margin.
                if (rowMargin) {
                    rowMargin = false;
                    ((FrameLayout.LayoutParams) params).setMargins((int) margin, (int) margin, (int) margin, (int) margin);
                } else {
                    ((FrameLayout.LayoutParams) params).setMargins((int) margin, 0, (int) margin, (int) margin);
                }

                cardView.setLayoutParams(params);

                // The last element of the returned array is used as the image file path.
                String[] image = baseDados.SaberImagem(Integer.parseInt(Aquarios[cont + 1]));

                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes only the image bounds, not the pixels, to test whether the file is a
                // readable image.
                options.inJustDecodeBounds = true;

                if(image != null && image.length > 0) {
                    try {
                        // If the file cannot be opened, the IOException is caught and outHeight
                        // stays 0, which selects the fallback image.
                        FileInputStream stream = new FileInputStream(image[image.length-1]);
                        BitmapFactory.decodeStream(stream, null, options);
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    if(options.outHeight != 0) {

                        // Square target of 28% of screen width, for example (int)(1080 * 0.28) =
                        // 302 pixels, center-cropped.
                        Picasso.with(getActivity())
                                .load(new File(image[image.length-1]))
                                .resize((int)(widthPixels*0.28), (int)(widthPixels*0.28))
                                .centerCrop()
                                .into(imagemPrincipal);

                    }else{
                        // Falls back to the raw resource named "nimage", looked up by name in this
                        // package.
                        int id = getActivity().getResources().getIdentifier("nimage", "raw", getActivity().getPackageName());

                        Picasso.with(getActivity())
                                .load(id)
                                .resize((int)(widthPixels*0.28), (int)(widthPixels*0.28))
                                .centerCrop()
                                .into(imagemPrincipal);
                    }

                }else{
                    int id = getActivity().getResources().getIdentifier("nimage", "raw", getActivity().getPackageName());

                    Picasso.with(getActivity())
                            .load(id)
                            .resize((int)(widthPixels*0.28), (int)(widthPixels*0.28))
                            .centerCrop()
                            .into(imagemPrincipal);
                }

                layoutGeral.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ((MainActivity) getActivity()).Vibrar();
                        // Each tap creates a new DadosAquario with its own arguments, starting
                        // that screen at scroll position 0.
                        Fragment fragment = new DadosAquario();
                        FragmentManager fragmentManager = getFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();

                        Bundle myBundle2 = new Bundle();
                        myBundle2.putInt("IdAquario", layoutGeral.getId());
                        myBundle2.putInt("scrollDadosAquarioPosition", 0);
                        fragment.setArguments(myBundle2);

                        // add keeps this fragment underneath; the back stack entry lets Back
                        // remove the new one.
                        transaction.add(R.id.frame_container, fragment, "dados_aquarios");
                        transaction.addToBackStack("dados_aquarios");
                        transaction.commit();
                    }
                });

            }

            // Appended once after all cards, only when the list is non-empty.
            addEspacoFab addEspacoFab = new addEspacoFab();
            Lista.addView(addEspacoFab.addEspcao(getActivity(), widthPixels));
        }
    }

    public void addAquario(){

        // flag 0 is passed as an argument to AddAquario.
        Fragment fragment = new AddAquario();

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.frame_container, fragment, "add_aquario");
        Bundle myBundle = new Bundle();
        myBundle.putInt("flag", 0);
        fragment.setArguments(myBundle);
        transaction.addToBackStack("add_aquario");
        transaction.commit();
    }

    // Converter bitmap para redondedo
    public class CircleTransform implements Transformation {
        /**
         * Crops the centered square and draws it with rounded corners whose radius is one eighth
         * of the side; for a 300x200 source, size = 200, x = 50, y = 0 and r = 25.
         */
        @Override public Bitmap transform(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
            // createBitmap can return the source itself when no crop is needed, so the source is
            // recycled only when it is a different object.
            if (squaredBitmap != source) {
                source.recycle();
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(squaredBitmap,
                    BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            float radiusDivisor = 8;

            float r = size/radiusDivisor;
            canvas.drawRoundRect(new RectF(0, 0 , size, size),
                    r, r, paint);

            // The result is already drawn into bitmap, so the square copy can be released before
            // returning.
            squaredBitmap.recycle();
            return bitmap;
        }

        @Override public String key() {
            // Picasso uses this key to tell results of this transformation apart in its cache.
            return "circle";
        }
    }

    /**
     * True only when an active network exists and reports connected; a null active network gives
     * false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Adds no behavior beyond the base class.
     */
    @Override //método __onDestroy__() do ciclo de vida do fragmento:
    public void onDestroy() {
        super.onDestroy();
    }
}
