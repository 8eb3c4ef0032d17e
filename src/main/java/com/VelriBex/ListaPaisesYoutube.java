/*
 * Loads a list of entries from a server and shows them as tappable cards grouped under letter
 * headers. onCreateView sizes the screen, shows a waiting dialog and starts GetText. GetText POSTs
 * on a worker thread and, on a 2xx or 3xx status, hands the stream to getJsonObject. getJsonObject
 * parses it and calls mostrarLista, which builds the views on the UI thread. The success and error
 * paths each cancel the dialog. The fields first, output and addEspaco carry grouping state from
 * one row to the next, so rows must be added in order on one thread.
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

public class ListaPaisesYoutube extends Fragment{

    String agua;
    BaseDados baseDados;
    AlertDialog myAlertDialog;
    int flag = 0;
    /**
     * The screen side that is horizontal in portrait, in pixels, set in onCreateView; images are
     * sized at 28% of it.
     */
    int widthPixels = 0;
    LinearLayout Lista;
    DisplayMetrics metrics = new DisplayMetrics();
    SombraHeader sombraHeader = new SombraHeader();
    String linkImagem = "https://fishcatalog.example/";
    String linkImagem2 = "";
    /**
     * True when the next card is the first one after a header; that card alone gets a top margin.
     */
    Boolean addEspaco = true;
    /**
     * 10 dp in pixels, set in mostrarLista; with density 2.0 it is 20.
     */
    float dpValue = 0;
    /**
     * Letter of the most recent header. Because it starts as "0", the first entry gets a header
     * unless its name also maps to "0".
     */
    String first = ""+"0".charAt(0);
    String output = ""; //substituir carateres para ordenar a lista por letras
    replaceCaracteres replaceCaracteres = new replaceCaracteres();
    /**
     * Builds the letter header views placed between groups of cards.
     */
    AddStickyHeader stickyHeaderFavoritos = new AddStickyHeader();



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_lista_paises_youtube,container,false);

        Lista = (LinearLayout) view.findViewById(R.id.lista);

        // Uses widthPixels in portrait and heightPixels in landscape, so the value stays tied to
        // the same physical side of the screen.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            widthPixels = metrics.widthPixels;
        else
            widthPixels = metrics.heightPixels;

        LinearLayout sombra = (LinearLayout) view.findViewById(R.id.layoutSombra);
        SombraHeader sombraHeader = new SombraHeader();
        // Adds a shadow strip whose size the helper derives from widthPixels and the factor 0.03.
        sombra.addView(sombraHeader.Sombra(getActivity(), widthPixels, 0.03));

        alertDialog alertDialog = new alertDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The dialog stays up while loading and can be dismissed by the user. The success and
        // error handlers below cancel it.
        builder.setView(alertDialog.infoDados(getActivity(), getString(R.string.a_receber_dados)));
        builder.setCancelable(true);
        myAlertDialog = builder.create();
        myAlertDialog.show();

        GetText getText = new GetText();
        // Runs doInBackground on a worker thread, so the view is returned empty and filled in
        // later.
        getText.execute();

        return view;
    };

    /**
     * Reads the whole response as UTF-8 and passes the parsed array to mostrarLista. The return value is
     * always null.
     */
    private org.json.JSONArray getJsonObject(InputStream stream){

        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(stream,"UTF-8"));

            StringBuilder stringBuilder = new StringBuilder();
            String line=null;

            // readLine drops line breaks, which only removes whitespace between JSON tokens, so
            // the parse is unaffected.
            while((line= bufferedReader.readLine())!= null)
                stringBuilder.append(line);

            org.json.JSONArray jsonArray = new org.json.JSONArray(stringBuilder.toString());

            mostrarLista(jsonArray);

        } catch (IOException | JSONException e) {

            e.printStackTrace();
            // getActivity is null once the fragment is detached; in that case no toast is shown
            // and the dialog is left as is.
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
     * Appends one header per run of equal first letters, then one card per entry, in array order.
     * Headers follow runs rather than the alphabet, so names "Angola", "Brasil", "Austria" produce
     * headers A, B, A.
     */
    public void mostrarLista(final org.json.JSONArray myJsonArray){

        // Converts 10 dp to pixels, rounded; with density 1.5 this gives 15.
        dpValue = Math.round(10*getActivity().getResources().getDisplayMetrics().density);

        // mostrarLista is called from GetText's worker thread, and views may only be changed on the UI
        // thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The screen may have been left before this ran; then there is nothing to fill.
                if (getActivity() == null) return;
                for (int i=0; i<myJsonArray.length(); i++){

                    try {

                        JSONObject ob = ((JSONObject)myJsonArray.get(i));

                        String nomePais = ob.getString("nome");
                        final String imagemPais = (ob.getString("imagemPais"));
                        final String nomaCanal = (ob.getString("nomeCanal"));
                        final String tokenCanal = (ob.getString("token"));

                        // Takes the first letter of the trimmed name after passing it through
                        // replaceCaracteres. An empty name throws StringIndexOutOfBoundsException,
                        // which the catch below turns into a skipped entry.
                        output = replaceCaracteres.replaceCaracteres(nomePais.trim().charAt(0)+"");

                        // The comparison ignores case, so "a" after "A" opens no new header.
                        if(!first.toUpperCase().equals(output.toUpperCase())){

                            addEspaco = true;
                            first = output;
                            Lista.addView(stickyHeaderFavoritos.stickyHeader(getActivity(),first.toUpperCase()));

                        }

                        LayoutInflater inflater = (LayoutInflater)
                                getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                        // The row is inflated without a parent; only its layoutGeral part is added
                        // to the list below.
                        final View rowView = inflater.inflate(R.layout.activity_item_lista, null,false);

                        final FrameLayout layoutGeral = (FrameLayout) rowView.findViewById(R.id.layoutGeralItem);
                        final SelectableRoundedImageView imagem = (SelectableRoundedImageView) rowView.findViewById(R.id.imageView4);

                        Lista.addView(layoutGeral);

                        TextView nomeComum = (TextView) rowView.findViewById(R.id.textViewNomeComum);
                        TextView nomeCientifico = (TextView) rowView.findViewById(R.id.textViewNomeCientifico);
                        CardView card_view=(CardView)rowView.findViewById(R.id.card_view);
                        LinearLayout Nomes2 = (LinearLayout) rowView.findViewById(R.id.nomes2);
                        LinearLayout Nomes = (LinearLayout) rowView.findViewById(R.id.nomes);

                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT);

                        // Removes the second name line so the card shows only the name.
                        Nomes.removeView(Nomes2);
                        nomeComum.setText(nomePais);

                        // With dpValue 20, the first card after a header gets margins 20,20,20,20
                        // and every later card gets 20,0,20,20.
                        if(addEspaco){
                            addEspaco = false;
                            params.setMargins((int)dpValue,(int)dpValue,(int)dpValue,(int)dpValue);
                        }
                        else
                            params.setMargins((int)dpValue,0,(int)dpValue,(int)dpValue);

                        card_view.setLayoutParams(params);


                        // The raw resource "nimage" is loaded first at 28% of widthPixels square,
                        // so 302 px on a 1080 px side. When the entry names an image, a second
                        // load of the remote file is issued into the same view.
                        int imageKey = getActivity().getResources().getIdentifier("nimage", "raw", getActivity().getPackageName());

                        Picasso.with(getActivity()).load(imageKey).resize((int)(widthPixels*0.28), (int)(widthPixels*0.28))
                                .centerCrop().into(imagem);

                        // The entry's image name follows the base URL. For example, "a.png"
                        // becomes the base followed by "a.png".
                        linkImagem2 = linkImagem + imagemPais;

                        if(!imagemPais.equals(""))
                        Picasso.with(getActivity()).load(linkImagem2).resize((int)(widthPixels*0.28), (int)(widthPixels*0.28))
                                .centerCrop().into(imagem);



                        // A tap vibrates through MainActivity, so the host activity must be that
                        // class. It then adds a youtubeVideos fragment over frame_container with
                        // the channel name and token as arguments. Because the fragment is added
                        // rather than replaced and is put on the back stack, Back returns to this
                        // list.
                        layoutGeral.setOnClickListener(new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {

                                ((MainActivity)getActivity()).Vibrar();

                                Fragment mFragment = new youtubeVideos();
                                FragmentTransaction mFragmentTransaction = getFragmentManager().beginTransaction();
                                mFragmentTransaction.add(R.id.frame_container, mFragment, "youtubeVideos");
                                Bundle bundle=new Bundle();
                                bundle.putString("nomeCanal", nomaCanal);
                                bundle.putString("token", tokenCanal);
                                mFragment.setArguments(bundle);
                                mFragmentTransaction.addToBackStack("youtubeVideos");
                                mFragmentTransaction.commit();

                            }
                        });

                    } catch (JSONException | StringIndexOutOfBoundsException e) {

                        e.printStackTrace();

                    }

                }

                // Closes the waiting dialog once every entry has been processed.
                myAlertDialog.cancel();

            }

        });

    }

    /**
     * Worker that fetches the list. It returns true on an accepted status, even if parsing later
     * failed inside getJsonObject, null on any other status, and false on an exception.
     */
    class GetText extends AsyncTask{

        @Override
        protected Object doInBackground(Object[] params) {


            HttpURLConnection con = null;

            try
            {
                URL url = new URL("http://fishcatalog.example/getYoutube.php");

                con = (HttpURLConnection) url.openConnection();

                // Sends a POST with no request body.
                con.setDoOutput(true);
                con.setRequestMethod("POST");
                con.connect();

                int HttpResult = con.getResponseCode();

                // Any status from 200 to 399 is accepted, so a 302 is read as data.
                if(HttpResult >= 200 && HttpResult <= 399){

                    InputStream inputStream = con.getInputStream();

                    // Parsing runs here on the worker thread; mostrarLista moves the view work to
                    // the UI thread.
                    getJsonObject(inputStream);

                    return true;
                }
                else{
                    try {
                        // If getActivity is already null, the resulting exception is swallowed by
                        // the empty catch and no message appears.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again because the Runnable runs later, after the
                                // fragment may have been detached.
                                if (getActivity() == null) return;
                                Toast.makeText(getActivity(),getString(R.string.impossivel_obter_dados),
                                        Toast.LENGTH_LONG).show();
                                myAlertDialog.cancel();
                            }
                        });
                    }
                    catch(Exception e){}

                    return null;
                }

            }
            catch(Exception e)
            {
                try
                {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() == null) return;
                            Toast.makeText(getActivity(),getString(R.string.verifique_ligacao_internet),
                                    Toast.LENGTH_LONG).show();

                            myAlertDialog.cancel();
                        }
                    });
                }
                catch(Exception erro){}

                return false;
            }
            finally
            {
                // Runs after the return value is chosen; the stream has already been read
                // synchronously by getJsonObject.
                if(con != null)
                {
                    con.disconnect();
                }
            }
        }
    }

    private boolean isNetworkAvailable(){

        // Returns true only when an active network exists and reports itself as connected.
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        return (networkInfo != null && networkInfo.isConnected());

    }

    /**
     * Crops the centre square of a bitmap and draws it with rounded corners of radius side/8. A
     * 400x300 source gives side 300, offset x=50, y=0, and radius 37.5.
     */
    public class CircleTransform implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
            // createBitmap can return the source itself when the crop covers the whole image, so
            // the source is recycled only when a new bitmap was made.
            if (squaredBitmap != source) {
                source.recycle();
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            float r = size / 8f;
            canvas.drawRoundRect(new RectF(0, 0, size, size), r, r, paint);

            // Safe to free after drawing, because the result now lives in the new bitmap.
            squaredBitmap.recycle();
            return bitmap;
        }

        @Override
        public String key() {
            // Picasso includes this key in its cache key, so it must change whenever the
            // transform's output changes.
            return "circle";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only requests a collection; the runtime may ignore it.
        System.gc();


    }
}
