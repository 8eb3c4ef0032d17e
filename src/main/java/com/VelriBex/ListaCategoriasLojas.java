/*
 * Shows one store's categories as a list of cards grouped under letter headers, fetched from a web
 * service. onCreateView reads the store and category data from the fragment arguments, opens a
 * waiting dialog and starts GetText. GetText posts the request on a background thread and hands
 * the body to getJsonObject, which parses it and calls mostrarLista to build the cards on the UI
 * thread. Tapping a card opens either another copy of this fragment for the sub-categories or
 * ListaProdutosLoja, passing the same store data on. The fields first and addEspaco carry the
 * grouping state from one item to the next, and myAlertDialog is closed by whichever path ends the
 * load.
 */
package com.VelriBex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.joooonho.SelectableRoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListaCategoriasLojas extends Fragment {

    LinearLayout Lista;
    BaseDados baseDados;

    AlertDialog myAlertDialog;

    /**
     * Side of the screen used to size the shadow and the item images; set in onCreateView.
     */
    int widthPixels = 0;
    DisplayMetrics metrics = new DisplayMetrics();

    SombraHeader sombraHeader = new SombraHeader();

    /**
     * Base prefix joined to each item's "imagem" value; linkImagem2 holds the result for the item
     * being built.
     */
    String linkImagem = "https://service.example/";
    String linkImagem2 = "";

    String idLoja = "";
    String idCategoria = "";
    String nomeLoja = "";
    String longitude = "";
    String latitude = "";

    String telefone = "";
    String email = "";

    /**
     * When true, the next card gets a top margin. It is set whenever a header is added and cleared
     * by the first card under it.
     */
    Boolean addEspaco = true;

    /**
     * Ten density-independent pixels converted to pixels and rounded, e.g. density 2.0 gives 20.
     */
    float dpValue = 0;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.activity_lista_categorias_lojas, container, false);

        Lista = (LinearLayout) rootView.findViewById(R.id.lista);

        TextView textView = (TextView) rootView.findViewById(R.id.textViewHeader);

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Takes the width in portrait and the height in landscape, so the value follows the same
        // side of the device in both orientations.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            widthPixels = metrics.widthPixels;
        else
            widthPixels = metrics.heightPixels;

        LinearLayout layoutSombra = (LinearLayout) rootView.findViewById(R.id.layoutSombra);
        SombraHeader sombraHeader = new SombraHeader();
        layoutSombra.addView(sombraHeader.Sombra(getActivity(), widthPixels, 0.03));

        baseDados = new BaseDados(getActivity());

        Bundle bundle = getArguments();

        // Expects an arguments Bundle holding these seven string keys, built the same way as in
        // the click handlers of mostrarLista.
        idLoja = bundle.getString("idLoja");
        idCategoria = bundle.getString("idCategoria");
        nomeLoja = bundle.getString("nomeLoja");
        longitude = bundle.getString("longitude");
        latitude = bundle.getString("latitude");

        telefone = bundle.getString("telefone");
        email = bundle.getString("email");

        textView.setText(nomeLoja);

        alertDialog JanelaInfo = new alertDialog();
        View view = JanelaInfo.infoDados(getActivity(), getString(R.string.a_receber_dados));


        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);

        // The user may dismiss the dialog, but the download carries on, since the task is not
        // cancelled.
        builder.setCancelable(true);
        myAlertDialog = builder.create();


        myAlertDialog.show();

        // The dialog shown above is closed by mostrarLista() once the list is built, or by the error paths
        // in GetText.
        new GetText().execute();

        return rootView;
    }


    /**
     * Runs on the background thread. It reads the whole body, joining lines with no separator,
     * parses it as a JSON array and passes it to mostrarLista(). It always returns null.
     */
    private JSONArray getJsonObject(InputStream is) {
        try {
            BufferedReader reader = null;
            // The body is decoded as UTF-8 whatever charset the server declares.
            reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));

            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                // readLine strips the line breaks. That does not change the JSON, where a raw
                // newline can only be whitespace between tokens.
                sb.append(line);
            }

            JSONArray myArray = null;
            myArray = new JSONArray(sb.toString());
            mostrarLista(myArray);

        } catch (IOException | JSONException e) {
            e.printStackTrace();
            // Read and parse errors both end in the same toast. The activity is fetched once and
            // checked, since the fragment may already be detached.
            final Activity activity = getActivity();
            if (activity != null) activity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(activity, R.string.erro_ligacao, Toast.LENGTH_LONG).show();
                    myAlertDialog.cancel();
                }
            });
        }
        return null;
    }

    /**
     * Picasso transformation that crops the centre square and draws it with rounded corners whose
     * radius is one eighth of the side. A 400x300 source gives size 300, x 50, y 0 and radius
     * 37.5.
     */
    public class CircleTransform implements Transformation {
        @Override public Bitmap transform(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            // The source is recycled only when a new bitmap was created, because createBitmap can
            // return the source itself when nothing is cropped.
            Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
            if (squaredBitmap != source) {
                source.recycle();
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(squaredBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            float r = size/8f;
            canvas.drawRoundRect(new RectF(0, 0, size, size),r,r,paint);

            squaredBitmap.recycle();
            return bitmap;
        }

        @Override public String key() {
            // Picasso uses this key to tell transformed images apart in its cache.
            return "circle";
        }
    }

    public void mostrarLista(final JSONArray myJsonArray1) {

        // Computed on the calling background thread before the UI work is posted; the Runnable
        // reads the field afterwards.
        dpValue = Math.round(getActivity().getResources().getDisplayMetrics().density * 10.0F);

        // mostrarLista() is called from doInBackground, so all view work is moved to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The screen may have been left before this ran; then there is nothing to fill.
                if (getActivity() == null) return;
                // Headers depend on the server's order. Grouping works only if the array is sorted
                // by name, otherwise a letter can get a second header.
                for (int i = 0; i < myJsonArray1.length(); i++) {
                    try {
                        JSONObject json = (JSONObject) myJsonArray1.get(i);

                        String nomeCategoria = json.getString("nome");
                        String imagem = json.getString("imagem");
                        final String tipoSeguinte = json.getString("seguinte");
                        final String numProdutos = json.getString("num_produtos");

                        // A new header is added whenever the first letter of the name changes
                        output = "" + replaceCaracteres.replaceCaracteres("" + nomeCategoria.charAt(0));

                        // The comparison is case-sensitive while the label is upper-cased, so
                        // names starting "a" and then "A" get two headers both shown as "A".
                        // Because first starts as "0", the first item gets a header unless its
                        // first character yields "0".
                        if (!first.equals(output)) {
                            addEspaco = true;
                            first = output;
                            View headerView = stickyHeaderFavoritos.stickyHeader(getActivity(),first.toUpperCase());
                            Lista.addView(headerView);
                        }

                        View inflatedLayout = null;
                        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                        inflatedLayout = inflater.inflate(R.layout.activity_item_lista, null, false);

                        final FrameLayout layoutGeralItem = (FrameLayout) inflatedLayout.findViewById(R.id.layoutGeralItem);
                        SelectableRoundedImageView imagem1 = (SelectableRoundedImageView) inflatedLayout.findViewById(R.id.imageView4);

                        Lista.addView(layoutGeralItem);
                        // The item's JSON id must be an integer string. It is stored as the view
                        // id and read back by the click handler as the next idCategoria.
                        layoutGeralItem.setId(Integer.parseInt(json.getString("id")));

                        TextView nomeComum = (TextView)inflatedLayout.findViewById(R.id.textViewNomeComum);
                        TextView nomeCientifico = (TextView)inflatedLayout.findViewById(R.id.textViewNomeCientifico);
                        CardView cardView = (CardView) inflatedLayout.findViewById(R.id.card_view);

                        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                        );

                        nomeComum.setText("" + nomeCategoria);
                        nomeCientifico.setText("( " + json.getString("num_produtos") +"  " + getString(R.string.produtos));

                        // With dpValue 20, the first card under a header gets margins 20,20,20,20
                        // and the cards after it get 20,0,20,20. The bottom margin of the card
                        // above then gives the gap.
                        if (addEspaco) {
                            addEspaco = false;
                            lp.setMargins((int) dpValue, (int) dpValue, (int) dpValue, (int) dpValue);
                        } else {
                            lp.setMargins((int) dpValue, 0, (int) dpValue, (int) dpValue);
                        }

                        cardView.setLayoutParams(lp);

                        // The raw "nimage" resource is loaded first as a default. A non-empty
                        // "imagem" then loads into the same view, and Picasso drops the earlier
                        // request for that view. With widthPixels 1080 both loads are 302 px
                        // square.
                        int resourceId = getActivity().getResources().getIdentifier("nimage", "raw", getActivity().getPackageName());
                        Picasso.with(getActivity())
                                .load(resourceId)
                                .resize((int)(widthPixels * 0.28), (int)(widthPixels * 0.28))
                                .centerCrop()
                                .into(imagem1);

                        // This field is overwritten for every item and is used only by the load
                        // just below.
                        linkImagem2 = linkImagem + imagem;

                        if (!imagem.equals("")) {
                            Picasso.with(getActivity())
                                    .load(linkImagem2)
                                    .resize((int) (widthPixels * 0.28), (int) (widthPixels * 0.28))
                                    .centerCrop()
                                    .into(imagem1);
                        }

                        layoutGeralItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // "categorias" opens another copy of this fragment for the
                                // sub-categories. "produtos" opens the product list only when the
                                // count is above zero. Any other value leaves the tap without
                                // effect.
                                if (tipoSeguinte.equals("categorias")) {
                                    try {
                                        ((MainActivity)getActivity()).Vibrar();
                                        Fragment fragment = new ListaCategoriasLojas();
                                        FragmentManager fragmentManager = getFragmentManager();
                                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                                        // The new fragment is added over this one rather than
                                        // replacing it, and the back stack entry lets the back
                                        // button remove it again.
                                        transaction.add(R.id.frame_container, fragment,"categoriasLojas");

                                        Bundle bundle = new Bundle();
                                        bundle.putString("latitude", latitude);
                                        bundle.putString("longitude", longitude);
                                        bundle.putString("nomeLoja", nomeLoja);
                                        bundle.putString("idLoja", idLoja);
                                        bundle.putString("idCategoria", layoutGeralItem.getId() + "");

                                        bundle.putString("email",email);
                                        bundle.putString("telefone",telefone);

                                        fragment.setArguments(bundle);
                                        transaction.addToBackStack("categoriasLojas");
                                        transaction.commit();

                                    } catch (Exception e) {
                                    }
                                } else if (tipoSeguinte.equals("produtos")){
                                    try {
                                        // A count that is not an integer throws
                                        // NumberFormatException, which the empty catch absorbs, so
                                        // the tap does nothing.
                                        if (Integer.parseInt(numProdutos) > 0) {
                                            ((MainActivity) getActivity()).Vibrar();
                                            Fragment fragment = new ListaProdutosLoja();
                                            FragmentManager fragmentManager = getFragmentManager();
                                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                                            transaction.add(R.id.frame_container, fragment, "listaProdutosLoja");

                                            Bundle bundle = new Bundle();
                                            bundle.putString("latitude", latitude);
                                            bundle.putString("longitude", longitude);
                                            bundle.putString("nomeLoja", nomeLoja);
                                            bundle.putString("idLoja", idLoja);
                                            bundle.putString("idCategoria", layoutGeralItem.getId() + "");

                                            bundle.putString("email", email);
                                            bundle.putString("telefone", telefone);

                                            fragment.setArguments(bundle);
                                            transaction.addToBackStack("listaProdutosLoja");
                                            transaction.commit();
                                        }

                                    } catch (Exception e) {
                                    }
                                }
                            }
                        });

                    } catch (JSONException | StringIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
                // The dialog closes after every item has been tried, including items skipped
                // because of a JSONException or an empty name.
                myAlertDialog.cancel();
            }
        });
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(getActivity().CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    /**
     * Last header letter shown. The starting value "0" makes the first real item compare as
     * different.
     */
    String first = ""+"0".charAt(0);
    String output = "";
    replaceCaracteres replaceCaracteres = new replaceCaracteres();
    AddStickyHeader stickyHeaderFavoritos = new AddStickyHeader();

    /**
     * All results are shown from inside doInBackground through runOnUiThread, so the task keeps no
     * UI callbacks of its own.
     */
    class GetText extends AsyncTask {
        protected Object doInBackground(Object... param) {

            HttpURLConnection con = null;

            try {
                // Both ids travel in the query string. The request is sent as POST, but nothing is
                // written to the body.
                URL url= new URL("http://service.example/getLojas.php?action=get_categorias&id_loja=" + idLoja + "&id=" + idCategoria);

                con = (HttpURLConnection) url.openConnection();
                con.setDoOutput(true);
                con.setRequestMethod("POST");
                con.connect();

                // Reading the response code sends the request and waits for the status line.
                int responseCode = con.getResponseCode();

                // Accept 2xx and 3xx responses
                if (responseCode >= HttpURLConnection.HTTP_OK &&
                        responseCode <= 399) {
                    InputStream inputStream = con.getInputStream();
                    // Reading and parsing happen here on the background thread. Their errors are
                    // handled inside getJsonObject and never reach the catch below.
                    getJsonObject(inputStream);
                    return true;
                } else {
                    try {
                        // The try around this swallows the exception raised when getActivity()
                        // returns null because the fragment was detached during the request.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() == null) return;
                                Toast.makeText(getActivity(), getString(R.string.impossivel_obter_dados), Toast.LENGTH_LONG).show();
                                myAlertDialog.cancel();
                            }
                        });
                    } catch (Exception e) {
                    }
                    return null;
                }
            } catch(Exception ex) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() == null) return;
                            Toast.makeText(getActivity(), getString(R.string.verifique_ligacao_internet), Toast.LENGTH_LONG).show();
                            myAlertDialog.cancel();
                        }
                    });
                } catch (Exception e) {
                }
            } finally {
                // Runs on every path, after the body has already been read and parsed, so
                // disconnecting cannot cut off the list.
                if (con != null) {
                    con.disconnect();
                }
            }
            // Reached only when the catch above has run, since both branches of the status check
            // return earlier.
            return false;
        }
    }
}
