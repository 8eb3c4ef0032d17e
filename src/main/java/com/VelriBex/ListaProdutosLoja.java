/*
 * Shows the products of one store and category as cards grouped under first-letter headers.
 * onCreateView reads the store's data from the fragment arguments, shows a loading dialog and
 * starts GetText. That task sends a request with the store and category ids on a background
 * thread, getJsonObject reads the body as a JSON array, and mostrarLista builds the cards on the
 * UI thread. The fields first, addEspaco, widthPixels and dpValue carry state from one item to the
 * next. Tapping a card opens DadosProdutoLoja with the store's contact data and the product id.
 */
package com.VelriBex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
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
import com.squareup.picasso.RequestCreator;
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

public class ListaProdutosLoja extends Fragment {

    /**
     * Built and shown in onCreateView; the error paths in GetText and getJsonObject cancel it, and
     * so does the end of mostrarLista.
     */
    AlertDialog myAlertDialog;
    /**
     * Headers and cards are appended here in the order of the JSON array and are never removed, so
     * each run of GetText adds to what is already there.
     */
    LinearLayout Lista;
    String agua;
    BaseDados baseDados;
    int flag = 0;
    /**
     * Holds the portrait width in either orientation, because landscape reads heightPixels
     * instead. Thumbnails take 28% of it, so 1080 gives 302 px.
     */
    int widthPixels = 0;
    DisplayMetrics metrics = new DisplayMetrics();
    SombraHeader sombraHeader = new SombraHeader();
    /**
     * The image file name from each product is appended to this base to form linkImagem2.
     */
    String linkImagem = "https://catalogo.example/";
    String linkImagem2 = "";
    String idLoja = "";
    String idCategoria = "";
    String nomeLoja = "";
    String longitude = "";
    String latitude = "";
    String telefone = "";
    String email = "";
    /**
     * True right after a header is added, so the first card under each header also gets a top
     * margin.
     */
    Boolean addEspaco = true;
    /**
     * Ten dp converted to pixels in mostrarLista, for example 25 at a density of 2.5.
     */
    float dpValue = 0;
    /**
     * Letter of the last header added. It starts as "0", so no header is added before the first
     * product if its name starts with 0.
     */
    String first = "" + "0".charAt(0);
    /**
     * First character of the current product name, after replaceCaracteres.
     */
    String output = "";
    replaceCaracteres replaceCaracteres = new replaceCaracteres();
    AddStickyHeader stickyHeaderFavoritos = new AddStickyHeader();

    /**
     * Fragments are re-created by the framework through a public no-argument constructor, so data
     * arrives through getArguments instead.
     */
    public ListaProdutosLoja() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.activity_lista_produtos_lojas, container, false);

        Lista = (LinearLayout) rootView.findViewById(R.id.lista);
        TextView headerApplication = (TextView) rootView.findViewById(R.id.textViewHeader);

        //sombra header
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Reading the other dimension in landscape keeps the shadow and thumbnail sizes the same
        // after rotation.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            widthPixels = metrics.widthPixels;
        } else {
            widthPixels = metrics.heightPixels;
        }
        SombraHeader sombraHeader = new SombraHeader();
        android.view.View sombra = sombraHeader.Sombra(getActivity(), widthPixels, 0.03);
        LinearLayout layoutSombra = (LinearLayout) rootView.findViewById(R.id.layoutSombra);
        layoutSombra.addView(sombra);

        //dialog information
        alertDialog myAlert = new alertDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(myAlert.infoDados(getActivity(), getString(R.string.a_receber_dados)));
        // The user can dismiss the dialog with back; the request keeps running and the list still
        // fills in.
        builder.setCancelable(true);

        //servicos de loja
        Bundle b = getArguments();
        // getArguments must not be null. A missing key gives a null string, which appears as
        // "null" in the request URL and in the bundle passed on click.
        idLoja = b.getString("idLoja");
        idCategoria = b.getString("idCategoria");
        nomeLoja = b.getString("nomeLoja");
        longitude = b.getString("longitude");
        latitude = b.getString("latitude");
        telefone = b.getString("telefone");
        email = b.getString("email");

        //header com nome servico
        headerApplication.setText(nomeLoja);

        // The dialog is shown before the task starts and is cancelled on every outcome: an HTTP
        // error, an exception, or the end of mostrarLista.
        myAlertDialog = builder.create();
        myAlertDialog.show();
        // Starts one load each time the view is created.
        new GetText().execute();

        return rootView;
    }

    //website link
    class GetText extends AsyncTask<Object, Object, Boolean> {
        @Override
        protected Boolean doInBackground(Object... params) {
            HttpURLConnection urlConnection = null;
            try {
                // The parameters travel in the query string; no body is written, even though
                // output is enabled and the method is POST.
                URL url = new URL("http://catalogo.example/getLojas.php" + "?" + "action=" + "get_categorias" + "&" + "id_loja=" + idLoja + "&" + "id=" + idCategoria);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setDoOutput(true);
                urlConnection.setRequestMethod("POST"); // POST request

                urlConnection.connect();
                int resCode = urlConnection.getResponseCode();
                // Any 2xx or 3xx code counts as success and the body is read.
                if (resCode >= 200 && resCode <= 399) {
                    InputStream responseBody = urlConnection.getInputStream();
                    // The whole body is parsed and the list is posted before this returns; the
                    // value returned by getJsonObject is ignored.
                    getJsonObject(responseBody);
                    return true;
                } else {
                    // getActivity() returns null once the fragment is detached, and the resulting
                    // exception is swallowed here so that the background thread ends quietly.
                    try {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                // The fragment may detach between posting and running, so the
                                // check is repeated on the UI thread.
                                if (getActivity() == null) return;
                                Toast.makeText(getActivity(), getString(R.string.impossivel_obter_dados), Toast.LENGTH_LONG).show();
                                myAlertDialog.cancel();
                            }
                        });
                    } catch (Exception e) {
                    }
                    // null here, false on an exception and true on success; no caller reads these.
                    return null;
                }
            } catch (Exception e) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            if (getActivity() == null) return;
                            Toast.makeText(getActivity(), getString(R.string.verifique_ligacao_internet), Toast.LENGTH_LONG).show();
                            myAlertDialog.cancel();
                        }
                    });
                } catch (Exception r) {
                }
                return false;
            } finally {
                // Runs only after getJsonObject has read the whole stream, because reading happens
                // inside the try.
                if (urlConnection != null) {
                    urlConnection.disconnect(); // we make sure that HTTP Connection is getting disconnected
                }
            }
        }
    }

    /**
     * Reads the stream as UTF-8 and joins the lines without separators. The text must be a
     * top-level JSON array; an object or malformed text goes to the catch. It always returns null.
     */
    private JSONArray getJsonObject(InputStream res) {
        BufferedReader bReader = null;
        try {
            bReader = new BufferedReader(new InputStreamReader(res, "UTF-8"));

            String line = "";
            StringBuilder sBuilder = new StringBuilder();

            while ((line = bReader.readLine()) != null) {
                sBuilder.append(line);
            }

            JSONArray json = new JSONArray(sBuilder.toString());
            mostrarLista(json);
            return null;
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            // The activity is taken once, so the null check and the runnable use the same
            // reference.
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
     * Called on the background thread. A null activity here throws, and doInBackground's catch
     * then handles it. The cards are built in the posted runnable, so the loading dialog stays up
     * until they exist.
     */
    public void mostrarLista(final JSONArray myJsonArray) {
        android.util.DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        float density = dm.density;
        float dps = 10;
        // For example, 10 dp at a density of 3.0 gives 30 px.
        dpValue = Math.round(dps * density);

        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                // The screen may have been left before this ran; then there is nothing to fill.
                if (getActivity() == null) return;
                // A header is added only when the first letter changes, so grouping relies on the
                // server's order. "Arroz", "azeite", "Banana" give header A, two cards, header B,
                // one card, because the comparison ignores case.
                for (int k = 0; k < myJsonArray.length(); k++) {
                    try {
                        JSONObject produto = (JSONObject) myJsonArray.get(k);

                        String nomeProduto = produto.getString("nome");
                        String imagem = produto.getString("imagem");

                        // A blank name has no character left after trim, so charAt(0) throws and
                        // the item is skipped.
                        output = replaceCaracteres.replaceCaracteres("" + nomeProduto.trim().charAt(0));

                        if (!first.toUpperCase().equals(output.toUpperCase())) {
                            addEspaco = true;
                            first = output;
                            android.view.View sticky = stickyHeaderFavoritos.stickyHeader(getActivity(), first.toUpperCase());
                            Lista.addView(sticky);
                        }

                        LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        android.view.View newView = vi.inflate(R.layout.activity_item_lista, null);
                        final FrameLayout layoutGeral = (FrameLayout) newView.findViewById(R.id.layoutGeralItem);
                        SelectableRoundedImageView imageViewLojas = (SelectableRoundedImageView) newView.findViewById(R.id.imageView4);

                        // The card is added before its id and texts are set. A JSONException
                        // raised later, such as a missing price key, leaves a partly filled card
                        // in the list.
                        Lista.addView(layoutGeral);
                        // The view id holds the product id; the click listener reads it back as
                        // idProduto.
                        layoutGeral.setId(Integer.parseInt(produto.getString("id")));
                        TextView textoNome = (TextView) newView.findViewById(R.id.textViewNomeComum);
                        TextView textoPreco = (TextView) newView.findViewById(R.id.textViewNomeCientifico);
                        TextView textoPrecoDesconto = (TextView) newView.findViewById(R.id.textViewNomeCientifico2);
                        CardView cv = (CardView) newView.findViewById(R.id.card_view);
                        FrameLayout.LayoutParams cvlayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

                        textoNome.setText(nomeProduto);
                        // With a discount, the result is "( 10" struck through followed by "   8
                        // )". With neither price, the "price on request" string is shown.
                        if (!produto.getString("preco_desconto").equals("")) {
                            textoPreco.setText("( " + produto.getString("preco_normal"));
                            textoPreco.setPaintFlags(textoPreco.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            textoPrecoDesconto.setText("   " + produto.getString("preco_desconto") + " )");
                        } else {
                            if (produto.getString("preco_normal").equals("")) {
                                textoPreco.setText(getString(R.string.preco_sob_consulta));
                            } else {
                                textoPreco.setText("( " + produto.getString("preco_normal") + " )");
                            }
                        }

                        //espacamento item
                        if (addEspaco) {
                            addEspaco = false;
                            cvlayout.setMargins((int) dpValue, (int) dpValue, (int) dpValue, (int) dpValue);
                        } else {
                            cvlayout.setMargins((int) dpValue, 0, (int) dpValue, (int) dpValue);
                        }
                        cv.setLayoutParams(cvlayout);

                        //imagem
                        int rawImage_id = getActivity().getResources().getIdentifier("nimage", "raw", getActivity().getPackageName());
                        RequestCreator request = Picasso.with(getActivity()).load(rawImage_id);//default
                        request.resize((int) (0.28 * widthPixels), (int) (0.28 * widthPixels))
                                .centerCrop()
                                .into(imageViewLojas);
                        linkImagem2 = linkImagem + imagem;
                        if (!imagem.equals("")) {
                            Picasso.with(getActivity())
                                    .load(linkImagem2)//normal
                                    .resize((int) (0.28 * widthPixels), (int) (0.28 * widthPixels))
                                    .centerCrop()
                                    .into(imageViewLojas);
                        }

                        // The host must be a MainActivity for the cast to work. The detail
                        // fragment is added on top of this one, not in place of it, and the back
                        // stack entry lets back return to the list.
                        layoutGeral.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MainActivity main = (MainActivity) getActivity();
                                main.Vibrar();
                                Fragment f = new DadosProdutoLoja();
                                FragmentTransaction ft = getFragmentManager().beginTransaction();
                                ft.add(R.id.frame_container, f, "dadosProdutosLoja");
                                Bundle bundle = new Bundle();
                                bundle.putString("latitude", latitude);
                                bundle.putString("longitude", longitude);
                                bundle.putString("nomeLoja", nomeLoja);
                                bundle.putString("idProduto", "" + layoutGeral.getId());
                                bundle.putString("email", email);
                                bundle.putString("telefone", telefone);
                                f.setArguments(bundle);
                                ft.addToBackStack("dadosProdutosLoja");
                                ft.commit();
                            }
                        });

                    } catch (JSONException | StringIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after the whole array is processed, including items skipped by the catch.
                myAlertDialog.cancel();
            }
        });
    }

    /**
     * True only when there is an active network and it reports itself as connected.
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
        // Asks the runtime for a collection once the fragment is destroyed; the runtime is free to
        // ignore this.
        System.gc();
    }

    /**
     * Crops the centered square and draws it with rounded corners of one eighth of its side, so
     * the result is a rounded square. A 400x300 source gives size 300, x 50, y 0 and radius 37.5.
     * Picasso uses key() as part of its cache key.
     */
    public class CircleTransform implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
            // createBitmap can return the source itself when the crop covers it entirely; the
            // source is recycled only when a new bitmap was made.
            if (squaredBitmap != source) {
                source.recycle();
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            float r = size / 8.0f;
            canvas.drawRoundRect(new RectF(0, 0, size, size), r, r, paint);

            squaredBitmap.recycle();
            return bitmap;
        }

        @Override
        public String key() {
            return "circle";
        }
    }
}
