/*
 * Lists the languages from BaseDados.SaberIdiomasNovaBD() as cards under letter headers. Each card
 * has an image and a pair of unchecked/checked icons, and tapping a card makes it the only checked
 * one. onCreateView builds the shadow header, records "Idiomas" under "Action" in
 * MainActivity.myBundle, and calls addDados(). The floating button calls guardarIdioma(), which
 * hands this fragment, including its public imageView array, to saveEscolhaIdioma. On success it
 * trims the back stack and restarts the app through MainActivity.
 */
package com.VelriBex;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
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
import com.joooonho.SelectableRoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

public class EscolherIdioma extends Fragment {
    int scroll = 0;
    BaseDados baseDados;
    ScrollView Scroll;
    LinearLayout Lista;
    int widthPixels = 0;
    DisplayMetrics metrics = new DisplayMetrics();
    SombraHeader sombraHeader = new SombraHeader();
    /**
     * Two slots per language: the even index holds the unchecked icon and the following odd index
     * holds the checked one. A card's id is its even index.
     */
    public ImageView[] imageView = null;
    FloatingActionButton floatingActionButton;
    AddStickyHeader stickyHeaderFavoritos = new AddStickyHeader();
    /**
     * Holds the initial of the current header group. It starts as "0", so a header is added
     * whenever the first name's initial differs from "0".
     */
    String first = "" + "0".charAt(0);
    String output = "";
    replaceCaracteres replaceCaracteres = new replaceCaracteres();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mFragmentLayout = inflater.inflate(R.layout.activity_escolher_idioma, container, false);


        Lista = (LinearLayout) mFragmentLayout.findViewById(R.id.layoutIdomas);
        Scroll = (ScrollView) mFragmentLayout.findViewById(R.id.scrollViewIdiomas);
        floatingActionButton = (FloatingActionButton) mFragmentLayout.findViewById(R.id.fabAdd);

        baseDados = new BaseDados(getActivity());


        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            widthPixels = metrics.widthPixels;
        } else {
            widthPixels = metrics.heightPixels;
        }


        LinearLayout layoutSombra = (LinearLayout) mFragmentLayout.findViewById(R.id.layoutSombra);
        SombraHeader sombraHeader = new SombraHeader();
        View V1 = sombraHeader.Sombra(getActivity(), widthPixels, 0.03);
        layoutSombra.addView(V1);


        MainActivity.myBundle.putString("Action", "Idiomas");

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
        // This uses the raw display width, not the orientation-adjusted widthPixels.
        int larguraDimen = metrics.widthPixels;
        // A flat array in triples: name, selected flag ("1" = selected), numeric code. For
        // example, 9 strings give 3 languages and 6 icon slots.
        String[] saberIdiomas = baseDados.SaberIdiomasNovaBD();

        if (saberIdiomas != null) {
            imageView = new ImageView[saberIdiomas.length / 3 * 2];
            int checkBoxid = 0;
            for (int i1 = 0; i1 < saberIdiomas.length; i1 += 3) {

                // The first character goes through replaceCaracteres before it is compared. A new
                // header is added only when that result changes between consecutive names.
                output = replaceCaracteres.replaceCaracteres("" + saberIdiomas[i1].charAt(0));

                if (!first.equals(output)) {
                    primeiro = true;
                    first = output;
                    Lista.addView(stickyHeaderFavoritos.stickyHeader(getActivity(), (first.toUpperCase())));
                }

                LayoutInflater geralInflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

                View myView = geralInflater.inflate(R.layout.activity_item_select_idioma, null, false);
                FrameLayout frameLayout = (FrameLayout) myView.findViewById(R.id.layoutGeralItem);
                CardView cardView = (CardView) myView.findViewById(R.id.card_view);
                SelectableRoundedImageView mImg = (SelectableRoundedImageView) myView.findViewById(R.id.imageView4);


                Lista.addView(frameLayout);


                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(

                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);

                // The first card after each header also gets a top margin. Later cards get only
                // the side and bottom margins.
                if (primeiro == true) {
                    params.setMargins(mLeftDP, mTopDP, mRightDP, mBottomDP);
                    primeiro = false;
                } else {
                    params.setMargins(mLeftDP, 0, mRightDP, mBottomDP);
                }


                // Loads the raw resource named "k" plus the code. getIdentifier returns 0 when no
                // such resource exists, and the "nimage" resource is used instead.
                int imageId = getActivity().getResources().getIdentifier(("k" + saberIdiomas[i1 + 2]), "raw", getActivity().getPackageName());
                if (imageId == 0) {
                    imageId = getActivity().getResources().getIdentifier(("nimage"), "raw", getActivity().getPackageName());
                }
                RequestCreator img = Picasso.with(getActivity()).load(imageId);
                // The image is a square at 28% of the width, centre-cropped. On a 1080 px display
                // that gives 302 × 302 px.
                img.resize((int) (larguraDimen * 0.28), (int) (larguraDimen * 0.28)).centerCrop().into(mImg);

                cardView.setLayoutParams(params);

                // The click listener uses this id to locate the card's own icon pair in imageView.
                cardView.setId(checkBoxid);

                final CardView cardView1 = cardView;


                TextView titulo = (TextView) myView.findViewById(R.id.textViewNome2);
                titulo.setText(saberIdiomas[i1]);


                imageView[checkBoxid] = (ImageView) myView.findViewById(R.id.imageView5);
                // Both icons take the language code as their view id, so whoever reads imageView
                // can tell which code the visible checked icon belongs to.
                imageView[checkBoxid].setId(Integer.parseInt(saberIdiomas[i1 + 2]));
                imageView[checkBoxid].setBackgroundResource(R.drawable.ic_unchecked);

                checkBoxid = checkBoxid + 1;
                imageView[checkBoxid] = (ImageView) myView.findViewById(R.id.imageView6);
                imageView[checkBoxid].setId(Integer.parseInt(saberIdiomas[i1 + 2]));
                imageView[checkBoxid].setBackgroundResource(R.drawable.ic_checked);
                imageView[checkBoxid].setVisibility(View.INVISIBLE);

                // A stored flag of 1 swaps the pair so the checked icon shows.
                if (Integer.parseInt(saberIdiomas[i1 + 1]) == 1) {
                    imageView[checkBoxid - 1].setVisibility(View.INVISIBLE);
                    imageView[checkBoxid].setVisibility(View.VISIBLE);
                }

                cardView.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        ((MainActivity) getActivity()).Vibrar();
                        // i and count both advance by 2, so each pair is visited once. Any visible
                        // checked icon is reset to unchecked before the tapped card is checked.
                        int count = 0;
                        for (int i = 0; i < imageView.length; i = i + 2) {
                            if (imageView[count + 1].getVisibility() == View.VISIBLE) {
                                imageView[count + 1].setVisibility(View.INVISIBLE);
                                imageView[count].setVisibility(View.VISIBLE);

                            }
                            count = count + 2;
                        }
                        // For a card with id 4, slot 4 (unchecked) is hidden and slot 5 (checked)
                        // is shown.
                        imageView[cardView1.getId()].setVisibility(View.INVISIBLE);
                        imageView[cardView1.getId() + 1].setVisibility(View.VISIBLE);

                    }
                });

                // Moves past the odd slot so the next language starts on an even index.
                checkBoxid = checkBoxid + 1;


            }


        }

        //grava
        addEspacoFab espacoFab = new addEspacoFab();
        // Appends a spacer view from addEspacoFab, sized from larguraDimen, after the last card.
        // This runs even when there is no data.
        View diminuir = espacoFab.addEspcao(getActivity(), larguraDimen);
        Lista.addView(diminuir);

        floatingActionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                guardarIdioma();
            }
        });

    }


    public void guardarIdioma() {

        // saveIdioma receives whatever fragment is registered under the tag "EscolherIdioma".
        EscolherIdioma myFragmentInfo = (EscolherIdioma) getFragmentManager().findFragmentByTag("EscolherIdioma");
        saveEscolhaIdioma idioma = new saveEscolhaIdioma();
        FragmentManager fm = getFragmentManager();
        // Only a true result pops every entry except the bottom one and restarts the app. Vibrar()
        // runs on both outcomes.
        if (idioma.saveIdioma(myFragmentInfo, getActivity())) {
            for (int i = 2; i <= fm.getBackStackEntryCount(); i++) {
                fm.popBackStack();
            }
            ((MainActivity) getActivity()).restartAplicacao();

        }
        ((MainActivity) getActivity()).Vibrar();
    }


    /**
     * Despite its name, this draws a rounded square with a corner radius of one eighth of the
     * side. A 200 × 100 source is cropped to the centred 100 × 100 square (x = 50, y = 0) with a
     * radius of 12.5.
     */
    public class CircleTransform implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
            // createBitmap may return the source itself. Recycling happens only when a new bitmap
            // was made, so the square is not freed before it is drawn.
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

            float r = size / 8f;
            int sourceWidth = squaredBitmap.getWidth();
            int sourceHeight = squaredBitmap.getHeight();
            canvas.drawRoundRect(new RectF(0, 0, sourceWidth, sourceHeight), r, r, paint);

            // The square is no longer needed once it has been drawn into the output through the
            // shader.
            squaredBitmap.recycle();
            return bitmap;
        }

        @Override
        public String key() {
            // Picasso uses this key to tell results of this transformation apart in its cache.
            return "circle";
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
