/*
 * Shows a list of stores fetched from a remote service, grouped under letter headers, and opens a
 * store page when a card is tapped. onCreateView shows a loading dialog and starts GetText. Its
 * background POST hands the response stream to getJsonObject, which parses it and passes the array
 * to mostrarLista. mostrarLista posts the card building to the UI thread and cancels the dialog
 * when it is done; each error path cancels it too and shows a toast. A header is added only when
 * the initial changes between consecutive entries, so the fields first, output and addEspaco carry
 * state from one entry to the next.
 */
package com.VelriBex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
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

public class ListaSites extends Fragment {
    int flag = 0;
    BaseDados baseDados;
    /**
     * Receives, in arrival order, each letter header and each card built by mostrarLista.
     */
    LinearLayout Lista;
    String agua;
    /**
     * Screen width as it is in portrait, and the base for logo sizes (28% of it).
     */
    int widthPixels = 0;
    /**
     * Created and shown in onCreateView before GetText starts, because every result path of the
     * load cancels it.
     */
    AlertDialog myAlertDialog;
    DisplayMetrics metrics = new DisplayMetrics();
    SombraHeader sombraHeader = new SombraHeader();
    /**
     * Prefix joined with each entry's Imagem value to form the logo URL.
     */
    String linkImagem="https://tankapp.example/logos_lojas/";
    /**
     * Rebuilt for every entry, so after the loop it holds the last logo URL.
     */
    String linkImagem2="";

    /**
     * True right after a header is added, so the next card gets a top margin; cleared as soon as
     * that card is laid out.
     */
    Boolean addEspaco = true;

    /**
     * 10 dp in pixels, set in mostrarLista; for example 20 at density 2.0.
     */
    float dpValue = 0;
    /**
     * Initial of the latest header. It starts as "0", so the first entry opens a header unless its
     * mapped initial is also "0".
     */
    String first =""+"0".charAt(0);
    /**
     * Mapped initial of the entry being built, compared with first ignoring case.
     */
    String output="";

    com.VelriBex.replaceCaracteres replaceCaracteres = new replaceCaracteres();
    AddStickyHeader stickyHeaderFavoritos = new AddStickyHeader();



    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.activity_lista_sites, container, false);

        LinearLayout contactoLojas = (LinearLayout)rootView.findViewById(R.id.contactoLojas);
        Lista = (LinearLayout) rootView.findViewById(R.id.lista);

        // Fills metrics with the current display size, which depends on orientation.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // In landscape the height equals the portrait width, so both branches give the same value
        // for a given device.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            widthPixels = metrics.widthPixels;
        } else
            widthPixels = metrics.heightPixels;

        LinearLayout layoutSombra = (LinearLayout) rootView.findViewById(R.id.layoutSombra);
        // The shadow view is sized from 3% of widthPixels.
        layoutSombra.addView(new SombraHeader().Sombra(getActivity(),widthPixels, 0.03));


        com.VelriBex.alertDialog myDialog = new com.VelriBex.alertDialog();
        AlertDialog.Builder myAlertDialogBuilder = new AlertDialog.Builder(getActivity());
        View view = myDialog.infoDados(getActivity(), getString(R.string.a_receber_dados));
        myAlertDialogBuilder.setView(view);
        // Back can dismiss the dialog, but GetText keeps running and the cards still get added.
        myAlertDialogBuilder.setCancelable(true);
        myAlertDialog = myAlertDialogBuilder.create();
        // This dialog stays up until the list is built or a load error cancels it, in
        // getJsonObject, mostrarLista or GetText.
        myAlertDialog.show();

        // Thread to get Site Info
        GetText LongOperation = new GetText();
        // Starts the background fetch; the cards appear later, through getJsonObject and
        // mostrarLista.
        LongOperation.execute();

        // The contact card opens a mail composer addressed to the store contact, with a preset
        // subject.
        contactoLojas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).Vibrar();
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // This MIME type makes the chooser offer mail apps.
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@tankapp.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.informacoes_aparecimento_site_app));
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                // With no app able to handle the intent, startActivity throws and a short toast is
                // shown instead.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getActivity(), R.string.sem_gestor_emails,
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        return rootView;
    }

    /**
     * Reads the whole response as UTF-8, joining lines with no separator, and parses it as one
     * JSON array before handing it to mostrarLista. Read and parse errors show the connection error toast
     * and close the loading dialog.
     */
    private JSONArray getJsonObject(InputStream inputStream) {
        JSONArray jsonArray;
        BufferedReader bufferedReader = null;

        try{
            // Decodes as UTF-8 whatever charset the server sends.
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            StringBuilder total = new StringBuilder();
            String line;

            while ((line = bufferedReader.readLine()) != null) {
                total.append(line);
            }
            // The body must be a JSON array at the top level; an object or truncated text throws
            // JSONException and leads to the error toast.
            jsonArray = new JSONArray(total.toString());

            // Runs on GetText's background thread; mostrarLista moves the view work to the UI
            // thread itself.
            mostrarLista(jsonArray);

        } catch (IOException | JSONException e) {
            e.printStackTrace();
            // The activity is read once and checked, since the fragment may have been detached
            // while the response was read.
            final Activity activity = getActivity();
            if (activity != null) activity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(activity, R.string.erro_ligacao, Toast.LENGTH_LONG).show();
                    myAlertDialog.cancel();
                }
            });
        }
        // Always returns null; the parsed array reaches the screen only through mostrarLista.
        return null;
    }

    /**
     * Builds one card per array element on the UI thread. Each element needs "Nome", "Imagem" and
     * "Link". If one is missing, or "Nome" is blank, that element is skipped before any header or
     * card is added for it.
     */
    public void mostrarLista (final JSONArray myJsonArray){
        // Read on the caller's thread before posting, so the fragment must still be attached when
        // this is called.
        final float scale = getActivity().getResources().getDisplayMetrics().density;
        dpValue =  Math.round(10*scale);

        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                // The screen may have been left before this ran; then there is nothing to fill.
                if (getActivity() == null) return;
                for ( int i = 0; i < myJsonArray.length(); i++){
                    try {
                        // Each element is cast straight to an object; the loop goes in array
                        // order, which sets the order of headers and cards.
                        JSONObject obj = (JSONObject) myJsonArray.get(i);

                        final String nomeJson = obj.getString("Nome");
                        final String imagem = obj.getString("Imagem");
                        final String link = obj.getString("Link");


                        // Only the first character of the trimmed name is mapped. For example, "
                        // aquarium" yields the initial of "a" as replaceCaracteres maps it.
                        output =replaceCaracteres.replaceCaracteres(nomeJson.trim().charAt(0)+"");

                        // Example: names "Aqua", "alga", "Bio" give a header "A" before Aqua, none
                        // before alga ("A" equals "A"), and a header "B" before Bio.
                        if(!first.toUpperCase().equals(output.toUpperCase())){
                            addEspaco = true;
                            first=output;
                            Lista.addView(stickyHeaderFavoritos.stickyHeader(getActivity(),first.toUpperCase()));
                        }

                        LayoutInflater layoutInflaterAndroid = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // Inflated with no parent, so the card gets its layout params below rather
                        // than from a container.
                        View mView = layoutInflaterAndroid.inflate( R.layout.activity_item_lista, null, false);
                        FrameLayout layoutGeralItem = (FrameLayout)mView.findViewById(R.id.layoutGeralItem);
                        SelectableRoundedImageView imageView4 = (SelectableRoundedImageView)mView.findViewById(R.id.imageView4);
                        // The card frame is added to the list before its contents are filled in;
                        // the later changes still show, since they apply to the same views.
                        Lista.addView(layoutGeralItem);

                        TextView textViewNomeComum= (TextView) mView.findViewById(R.id.textViewNomeComum);
                        LinearLayout nomes = (LinearLayout)mView.findViewById(R.id.nomes);
                        LinearLayout nomes2 = (LinearLayout)mView.findViewById(R.id.nomes2);
                        // The item layout has a second name row; removing it leaves only the Nome
                        // text on the card.
                        nomes.removeView(nomes2);



                        CardView mCardView = (CardView) mView.findViewById(R.id.card_view);
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

                        textViewNomeComum.setText(nomeJson);
                        // The first card under a header gets margins on all sides; the others get
                        // no top margin, so the stacked cards keep one gap of dpValue between
                        // them.
                        if (addEspaco) {
                            addEspaco = false;
                            params.setMargins((int)dpValue,(int)dpValue,(int)dpValue,(int)dpValue);
                        } else {
                            params.setMargins((int)dpValue, 0 ,(int)dpValue,(int)dpValue);
                        }
                        mCardView.setLayoutParams(params);

                        // Resolves the raw resource "nimage" in this package by name and loads it
                        // as a placeholder logo.
                        int id = getActivity().getResources().getIdentifier("nimage", "raw", getActivity().getPackageName());

                        // The logo is a square of 28% of widthPixels, center cropped; for example
                        // 1080 gives 302 px.
                        Picasso.with(getActivity()).load(id).resize((int) (widthPixels*0.28), (int) (widthPixels*0.28))
                                .centerCrop().into(imageView4);

                        linkImagem2 = linkImagem+imagem;

                        // An empty Imagem leaves the placeholder; otherwise a second load from
                        // linkImagem2 targets the same view.
                        if (!imagem.equals(""))
                            Picasso.with(getActivity()).load(linkImagem2).resize((int) (widthPixels*0.28), (int) (widthPixels*0.28))
                            .centerCrop().into(imageView4);

                        // link and nomeJson are captured per entry, so each card opens its own
                        // store.
                        layoutGeralItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((MainActivity) getActivity()).Vibrar();
                                Fragment fragment = new SiteLoja();
                                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                                // The store fragment is added on top of the list rather than
                                // replacing it, so the list keeps its views underneath.
                                transaction.add(R.id.frame_container, fragment, "SiteLoja");
                                Bundle bundle = new Bundle();
                                bundle.putString("link", link);
                                bundle.putString("Nome", nomeJson);
                                fragment.setArguments(bundle); //data passed to SiteLoja
                                // Back pops the store fragment and shows the list again.
                                transaction.addToBackStack("SiteLoja");
                                transaction.commit();
                            }
                        });

                    }catch (JSONException | StringIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after the whole loop, including when every entry was skipped, so the dialog
                // always closes once the array was parsed.
                myAlertDialog.cancel();
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * True only when there is an active network and it reports being connected.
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
        System.gc();
    }

    /**
     * Crops the center square of a bitmap and paints it with rounded corners whose radius is an
     * eighth of the side, so the result is a rounded square.
     */
    public class CircleTransform implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            // Example: a 200x100 source gives size 100, x 50 and y 0, so the middle 100x100 region
            // is kept.
            int size = Math.min(source.getWidth(), source.getHeight());

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
            // When the crop covers the whole bitmap, createBitmap can hand back the source itself,
            // so the source is recycled only when a new bitmap was made.
            if (squaredBitmap != source) {
                source.recycle();
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            // For a side of 100 px the corner radius is 12.5 px.
            float r = size/8f;
            canvas.drawRoundRect(new RectF(0, 0, size, size),r,r,paint);

            // The square copy has been drawn through the shader into bitmap, so it is no longer
            // needed.
            squaredBitmap.recycle();
            return bitmap;
        }

        @Override
        public String key() {
            // Picasso uses this string in its cache key; the output depends only on the source, so
            // a constant is enough.
            return "circle";
        }
    }


    /**
     * Fetches the store list off the UI thread and reports failures through toasts on the UI
     * thread.
     */
    class GetText extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... args) {
            HttpURLConnection urlConnection = null;
            try {
                URL url = new URL("https://tankapp.example/getSites.php");
                urlConnection = (HttpURLConnection) url.openConnection();
                // The request is a POST with no body written.
                urlConnection.setDoOutput(true);
                urlConnection.setRequestMethod("POST");
                urlConnection.connect();
                int responseCode = urlConnection.getResponseCode();
                // Any status from 200 to 399 counts as success, for example 200 or 304; anything
                // else shows the "cannot get data" toast.
                if (responseCode >= 200 && responseCode <= 399) {
                    InputStream in = urlConnection.getInputStream();
                    // getJsonObject reads and parses synchronously and catches its own errors, so
                    // true means only that the stream was handed on.
                    getJsonObject(in);
                    return true;
                }
                else {
                    // If the fragment was already detached, getActivity() is null here and the
                    // surrounding try absorbs the failure, so no toast appears.
                    try {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                if (getActivity() == null) return;
                                // aparecer toast
                                Toast.makeText(getActivity(), getString(R.string.impossivel_obter_dados),
                                        Toast.LENGTH_LONG).show();
                                myAlertDialog.cancel();
                            }
                        });
                    } catch (Exception e){}
                    // null marks a status outside the range and false an exception; true is
                    // returned only after the stream was handed on.
                    return null;
                }
            } catch (Exception e) {

                // Covers bad URLs, connection failures and I/O errors with the "check your
                // connection" toast.
                try {
                    getActivity().runOnUiThread(new Runnable() {

                        public void run() {
                            if (getActivity() == null) return;
                            // aparecer toast
                            Toast.makeText(getActivity(), getString(R.string.verifique_ligacao_internet),
                                    Toast.LENGTH_LONG).show();
                            myAlertDialog.cancel();
                        }
                    });
                } catch (Exception ex) {}
                return false;
            } finally {
                // Runs after getJsonObject has finished reading, so disconnecting cannot cut the
                // body short.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }
    }
}
