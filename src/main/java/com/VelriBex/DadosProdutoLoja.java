/*
 * Shows the details of one store product and lets the user reach the store by its site, phone,
 * email or a map route. onCreateView reads the store data from the arguments, wires the four
 * floating buttons, shows a loading dialog and a placeholder image, then starts GetText. GetText
 * posts the product id to the catalog endpoint off the main thread and hands the response stream
 * to getJsonObject. getJsonObject parses the stream into a JSONArray for mostrarProduto, which
 * adds one card per field through inflateLayout and starts LongOperation to fetch the real image.
 * The background tasks fill linkProduto, linkImagem2 and bitmapImage, and close myAlertDialog; the
 * buttons read linkProduto, telefone, email, latitude and longitude.
 */
package com.VelriBex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.clans.fab.FloatingActionButton;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DadosProdutoLoja extends Fragment {
    String Id;
    AlertDialog myAlertDialog;
    BaseDados baseDados;
    /**
     * widthPixels is the screen width in the current orientation and sizes the product image.
     * widhtPixelsEspacos holds the screen's short side, which is the portrait width, and is passed
     * to the shadow and spacer helpers.
     */
    int widthPixels = 0, widhtPixelsEspacos = 0;
    DisplayMetrics metrics = new DisplayMetrics();
    String startPosition = "";
    Bitmap bitmapImage;
    String idProduto = "";
    String nomeLoja = "";
    String longitude = "";
    String latitude = "";
    String telefone = "";
    /**
     * Stays "" until mostrarProduto copies "link_produto" into it. The lojaOnline button reads it.
     */
    String linkProduto = "";
    String email = "";
    /**
     * Base URL. mostrarProduto appends the product's "imagem" value to it to build linkImagem2.
     */
    String linkImagem = "https://shop-catalog.example/";
    String linkImagem2 = "";
    LinearLayout layoutScroll;
    ImageView Imagem;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_dados_produtos_loja, container, false);

        layoutScroll = (LinearLayout) view.findViewById(R.id.layoutScroll);
        Imagem = (ImageView) view.findViewById(R.id.imagemProduto);


        TextView textViewHeader = (TextView) view.findViewById(R.id.textViewHeader);
        FloatingActionButton rota = (FloatingActionButton) view.findViewById(R.id.rota);
        FloatingActionButton telefone = (FloatingActionButton) view.findViewById(R.id.telefone);
        FloatingActionButton email = (FloatingActionButton) view.findViewById(R.id.email);
        FloatingActionButton lojaOnline = (FloatingActionButton) view.findViewById(R.id.lojaOnline);

        // Fills metrics with the display size. Both width fields below depend on it.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            widhtPixelsEspacos = metrics.widthPixels;
            startPosition = "portrait";
        } else {
            // In landscape heightPixels is the short side, so this keeps the same value the
            // portrait branch would give.
            widhtPixelsEspacos = metrics.heightPixels;
            startPosition = "landscape";
        }

        LinearLayout layoutSombra = (LinearLayout) view.findViewById(R.id.layoutSombra);
        SombraHeader sombraHeader = new SombraHeader();
        // The header shadow gets the portrait width and factor 0.03. The image shadow added later
        // uses 0.01.
        layoutSombra.addView(sombraHeader.Sombra(getActivity(), widhtPixelsEspacos, 0.03));

        baseDados = new BaseDados(getActivity());
        this.widthPixels = metrics.widthPixels;

        Bundle bundle = this.getArguments();
        // Each value comes from the Bundle the caller set on this fragment. A missing key gives
        // null in the field.
        idProduto = bundle.getString("idProduto");
        nomeLoja = bundle.getString("nomeLoja");
        longitude = bundle.getString("longitude");
        latitude = bundle.getString("latitude");
        this.telefone = bundle.getString("telefone");
        this.email = bundle.getString("email");

        textViewHeader.setText(nomeLoja);

        lojaOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).Vibrar();
                // linkProduto stays "" until mostrarProduto parses the product, so a tap before the load
                // ends shows loja_indisponivel. The literal "null" counts as absent because
                // JSONObject.getString turns a JSON null into that text.
                if (linkProduto.equals("") || linkProduto == null || linkProduto.equals("null")){
                    Toast.makeText(getActivity(),getString(R.string.loja_indisponivel),Toast.LENGTH_SHORT).show();
                }else {
                    // The SiteLoja fragment is added on top of this one, not put in its place.
                    // With the back stack entry, Back returns to this screen with its loaded
                    // cards.
                    Fragment fragment = new SiteLoja();
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.frame_container, fragment, "SiteLoja");
                    Bundle extras = new Bundle();
                    extras.putString("link", linkProduto);
                    extras.putString("Nome", nomeLoja);
                    fragment.setArguments(extras);
                    fragmentTransaction.addToBackStack("SiteLoja");
                    fragmentTransaction.commit();
                }
            }
        });

        telefone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).Vibrar();
                if (DadosProdutoLoja.this.telefone.equals("") || DadosProdutoLoja.this.telefone == null || DadosProdutoLoja.this.telefone.equals("null")){
                    Toast.makeText(getActivity(),getString(R.string.sem_telefone),Toast.LENGTH_SHORT).show();
                }else {
                    // ACTION_DIAL opens the dialer with the number filled in. It places no call,
                    // so no call permission is needed.
                    Uri number = Uri.parse("tel:" + DadosProdutoLoja.this.telefone);
                    Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
                    startActivity(callIntent);
                }
            }
        });
        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).Vibrar();
                if (DadosProdutoLoja.this.email.equals("") || DadosProdutoLoja.this.email == null || DadosProdutoLoja.this.email.equals("null")){
                    Toast.makeText(getActivity(),getString(R.string.sem_email),Toast.LENGTH_SHORT).show();
                }else {
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    // The message/rfc822 type narrows the chooser to apps that handle email. If no
                    // app matches, the ActivityNotFoundException branch shows a toast.
                    emailIntent.setType("message/rfc822");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{DadosProdutoLoja.this.email});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    try {
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(getActivity(), R.string.sem_gestor_emails, Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        rota.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).Vibrar();
                if (isGoogleMapsInstalled()) {
                    // Only an empty latitude shows the missing-location toast. A non-empty
                    // latitude that fails the checks below, such as "0" or "null", leaves the tap
                    // with no visible effect.
                    if (!latitude.equals("")) {
                        if (!latitude.equals("0") && !longitude.equals("0") && !longitude.equals("") && longitude != null && latitude != null && !longitude.equals("null") && !latitude.equals("null")) {
                            // isGoogleMapsInstalled has just confirmed the package exists, so the
                            // launch intent is requested only for an installed app. The daddr
                            // query asks Maps for directions to latitude,longitude.
                            Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.google.android.apps.maps");
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("http://maps.google.com/maps?daddr=" + latitude + "," + longitude));
                            startActivity(intent);
                        }
                    }else {
                        Toast.makeText(getActivity(), getString(R.string.sem_localizacao_loja), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Google Maps is missing: offer to install it from the store
                    alertDialog alertHelper = new alertDialog();
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setCancelable(false);
                    builder.setView(alertHelper.alertDialog(getActivity(), getString(R.string.necessita_google_maps)));
                    builder.setCancelable(false);
                    builder.setNeutralButton(getString(R.string.cancelar2), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    // Html.fromHtml turns the button label into bold styled text.
                    builder.setPositiveButton(Html.fromHtml("<b>"+getString(R.string.instalar)+"<b>"), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The market: URI opens the store listing for the Maps package.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.maps"));
                            startActivity(intent);
                        }
                    });
                    AlertDialog installDialog = builder.create();
                    installDialog.show();
                }
            }
        });

        // The loading dialog is shown before the request starts. It is closed by mostrarProduto after
        // parsing, or by the error paths in GetText. The user can also dismiss it.
        alertDialog alertHelper = new alertDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(alertHelper.infoDados(getActivity(), getString(R.string.a_receber_dados)));
        builder.setCancelable(true);
        myAlertDialog = builder.create();
        myAlertDialog.show();

        // Placeholder image scaled to the screen width while the product loads
        int imageResId = getActivity().getResources().getIdentifier("nimage", "raw", getActivity().getPackageName());
        Drawable d = getResources().getDrawable(imageResId);
        int height = d.getIntrinsicHeight();
        int width = d.getIntrinsicWidth();
        // Scale factor from intrinsic width to screen width. Example: a 1080 px screen and a
        // 540x300 drawable give 2.0, so newHeight is 600 and the image fills the width.
        float aspectRatio = (float) widthPixels / width;
        int newHeight = (int) (height * aspectRatio);
        Picasso.with(getActivity())
                .load(imageResId)
                .resize(widthPixels, newHeight)
                .centerCrop()
                .into(Imagem);

        LinearLayout layoutSombraImagem = (LinearLayout) view.findViewById(R.id.layoutSombraImagem);
        layoutSombraImagem.addView(sombraHeader.Sombra(getActivity(), widhtPixelsEspacos, 0.01));

        // Runs after the dialog and placeholder are set up, because the task's callbacks cancel
        // myAlertDialog and fill layoutScroll.
        new GetText().execute();

        return view;
    }

    /**
     * Network part of the load. It has no onPostExecute; results and errors reach the UI through
     * runOnUiThread calls.
     */
    class GetText extends AsyncTask<Object,Void,Boolean> {
        @Override
        protected Boolean doInBackground(Object... objects) {
            HttpURLConnection httpURLConnection = null;
            try {
                // The product id goes in the query string. The request is sent as POST with no
                // body.
                httpURLConnection = (HttpURLConnection) new URL(("https://shop-catalog.example/getLojas.php?action=get_produto&id=" + idProduto)).openConnection();
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.connect();

                int code = httpURLConnection.getResponseCode();
                // Any code from 200 to 399 counts as success and its body is parsed. For example,
                // a 404 or 500 goes to the else branch with the product-data toast.
                if (code >= 200 && code <=399) {
                    InputStream responseBodyE = httpURLConnection.getInputStream();
                    getJsonObject(responseBodyE);
                }else {
                    try {
                        // Toast and dialog calls must run on the UI thread. The surrounding try
                        // swallows the exception thrown when getActivity() already returns null
                        // because the fragment was detached.
                        getActivity().runOnUiThread( new Runnable(){
                            public void run() {
                                if (getActivity() == null) return;
                                Toast.makeText(getActivity(),getString(R.string.impossivel_obter_dados_produto),Toast.LENGTH_LONG).show();
                                myAlertDialog.cancel();
                            }});
                    }catch (Exception e){}
                    return false;
                }
                return true;
            } catch (Exception e) {
                try {
                    getActivity().runOnUiThread( new Runnable(){
                        public void run() {
                            if (getActivity() == null) return;
                            Toast.makeText(getActivity(),getString(R.string.verifique_ligacao_internet),Toast.LENGTH_LONG).show();
                            myAlertDialog.cancel();
                        }});
                }catch (Exception ex){}
                return false;
            } finally {
                // Runs after getJsonObject has consumed the whole stream, since parsing happens
                // inside the try above.
                if (httpURLConnection != null)
                    httpURLConnection.disconnect();
            }
        }
    }

    /**
     * Reads the body line by line into one string without the line breaks, which JSON does not
     * need, and parses it as an array. The result goes to mostrarProduto, and the method returns
     * null.
     */
    private JSONArray getJsonObject (InputStream inputStream) {
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            StringBuilder result = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null)
                result.append(line);
            JSONArray myJsonArray = new JSONArray(result.toString());
            mostrarProduto(myJsonArray);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            // The activity is read once into a final local so the Runnable uses the same reference
            // that was checked for null.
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
     * Called from the GetText background thread, so all view work is posted to the UI thread.
     */
    public void mostrarProduto(final JSONArray myJsonArray) {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                // The screen may have been left before this ran; then there is nothing to fill.
                if (getActivity() == null) return;

                try {
                    // Only the first array element is used. An empty array throws JSONException,
                    // which skips every card but still reaches the dialog cancel below.
                    JSONObject jsonObject = (JSONObject) myJsonArray.get(0);

                    String imagem = jsonObject.getString("imagem");
                    if (!imagem.equals("")){
                        // linkImagem2 must be set before LongOperation starts, because the task
                        // reads the field and not a parameter. An empty "imagem" keeps the
                        // placeholder.
                        try {linkImagem2 = linkImagem + imagem; new LongOperation().execute("");} catch (Exception e){}
                    }

                    // The order of these calls is the order the cards appear in layoutScroll.
                    inflateLayout(jsonObject.getString("nome"), "", getString(R.string.nome_do_produto));
                    inflateLayout(jsonObject.getString("referencia"), "", getString(R.string.referencia));
                    String stock = jsonObject.getString("stock");
                    // The stock card is added only when the value is present. The text "null" also
                    // counts as absent, because getString returns it for a JSON null.
                    if (!stock.equals("") && (stock != null && !stock.isEmpty() && !stock.equals("null"))) {
                        inflateLayout(jsonObject.getString("stock"), "", getString(R.string.quantidade_stock));
                    }
                    linkProduto = jsonObject.getString("link_produto");

                    // Price choice. For example, preco_desconto "9.99" with preco_normal "12.99"
                    // shows 12.99 struck through next to 9.99. An empty discount with normal "0"
                    // or "" falls to the on-request text.
                    if (!jsonObject.getString("preco_desconto").equals("")){
                        inflateLayout(jsonObject.getString("preco_normal"), jsonObject.getString("preco_desconto"), getString(R.string.preco));
                    }else if (!jsonObject.getString("preco_normal").equals("") && !jsonObject.getString("preco_normal").equals("0")) {
                        inflateLayout(jsonObject.getString("preco_normal"), "", getString(R.string.preco));
                    }else {
                        inflateLayout(getString(R.string.preco_sob_consulta), "", getString(R.string.preco));
                    }
                    inflateLayout(jsonObject.getString("descricao"), "", getString(R.string.descricao));

                    addEspacoFab espacoFab = new addEspacoFab();
                    // Appended after the last card, so it is the bottom item of the list.
                    layoutScroll.addView(espacoFab.addEspcao(getActivity(), widhtPixelsEspacos));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed outside the try, so the loading dialog closes even when parsing a field
                // failed.
                myAlertDialog.cancel();
                try { Thread.sleep(100); } catch (Exception e) { e.printStackTrace(); }
            }
        });
    }

    /**
     * Builds one card with a label and a value and appends it to layoutScroll. When valorDesconto
     * is non-empty, the value view gets a strikethrough and the discount goes in a second text
     * view.
     */
    public void inflateLayout(String valor, String valorDesconto, String nomeCaracteristica){
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's XML layout params are ignored. The card's margins
        // are set in code below instead.
        View layoutThumb = inflater.inflate(R.layout.activity_item_dados, null, false);
        float scale = getActivity().getResources().getDisplayMetrics().density;

        // Margins are converted from dp to pixels. For example, density 2.0 gives 20 px left and
        // right and 10 px top and bottom.
        float marginLeft = Math.round((10 * scale));
        float marginBottom= Math.round((5* scale));

        TextView textView = (TextView)layoutThumb.findViewById(R.id.textViewNome2);
        TextView textViewNome = (TextView)layoutThumb.findViewById(R.id.textViewNome);
        FrameLayout layoutGeralItem = (FrameLayout)layoutThumb.findViewById(R.id.layoutGeralItem);

        if (!valorDesconto.equals("")) {

            // Strike through the normal price and show the discounted one
            TextView textViewPreco = (TextView) layoutThumb.findViewById(R.id.textViewNome1);
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            textViewPreco.setText(valorDesconto);
        }
        // The card is attached before its texts are set. The later setText calls still update it
        // because the views are the same objects.
        layoutScroll.addView(layoutGeralItem);

        CardView cardView = (CardView)layoutThumb.findViewById(R.id.card_view);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.setMargins((int) marginLeft, (int) marginBottom, (int) marginLeft, (int) marginBottom);
        cardView.setLayoutParams(params);

        // A null or empty value shows "-" so a card is never blank.
        if (valor != null && !valor.equals("")){
            textView.setText(valor);
        }else {
            textView.setText("-");
        }
        textViewNome.setText(nomeCaracteristica);
    }

    public boolean isGoogleMapsInstalled() {
        try {
            // getApplicationInfo throws NameNotFoundException when the package is absent. The
            // catch turns that into false.
            getActivity().getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    // Downloads the product image to learn its size, then shows it scaled to the screen width
    private class LongOperation extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {

            try {
                // Picasso's get() loads synchronously, which is why it runs in doInBackground. On
                // failure the exception is ignored and bitmapImage keeps its previous value, which
                // is null on a first load.
                bitmapImage = Picasso.with(getActivity())
                        .load(linkImagem2)
                        .get();
            } catch (Exception e) {}
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // The downloaded bitmap is used only to measure the image. The second Picasso call
                // loads it again at the computed size into the ImageView.
                if (bitmapImage != null) {
                    final int width = bitmapImage.getWidth();
                    final int height = bitmapImage.getHeight();
                    // Same scaling as the placeholder. For example, a 1080 px screen and an
                    // 800x600 image give 1.35, so newHeight is 810.
                    final float asp = (float) widthPixels / width;
                    final int newHeight = (int) (height * asp);
                    // onPostExecute already runs on the UI thread, so this Runnable executes at
                    // once. If the fragment is detached, getActivity() is null and the outer catch
                    // ignores the failure.
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            Picasso.with(getActivity())
                                    .load(linkImagem2)
                                    .resize(widthPixels, newHeight)
                                    .centerCrop()
                                    .into(Imagem);
                        }
                    });
                }
            }catch (Exception e){}
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
