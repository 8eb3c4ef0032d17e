/*
 * Fetches the shops of one country from a server in a background task and lists them as cards
 * under letter headers. onCreateView shows a waiting dialog and starts GetText. GetText posts the
 * request, parses the body as a JSON array and hands it to mostrarLista, or calls aviso with a
 * message on failure; both paths close the dialog on the UI thread. addLoja builds the cards one
 * shop at a time and keeps the current initial in first across calls, so a header appears only
 * when the initial changes. Each card opens the shop's categories screen.
 */
package com.VelriBex;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.AsyncTask;
import android.os.Bundle;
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

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the shops of the country idPais under letter headers, as the other online lists do.
 * Tapping a shop opens ListaCategoriasLojas on the shop's top categories (idCategoria "0"), with
 * its name, coordinates, phone and e-mail.
 */
public class ListaLojas extends Fragment {

    LinearLayout Lista;
    AlertDialog myAlertDialog;
    /**
     * Set to the shorter screen side and used to size the header shadow and the square shop
     * pictures.
     */
    int widthPixels = 0;
    /**
     * Base address to which the picture name sent by the server is appended.
     */
    String linkImagem = "https://app-host.example/";
    String idPais = "";
    /**
     * Starts as "0", so the first shop whose initial is anything else gets a header.
     */
    String first = "" + "0".charAt(0);
    replaceCaracteres replaceCaracteres = new replaceCaracteres();
    AddStickyHeader stickyHeader = new AddStickyHeader();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_lista_lojas, container, false);
        Lista = (LinearLayout) rootView.findViewById(R.id.lista);

        // The shorter screen side, so sizes stay the same after rotation
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        widthPixels = Math.min(metrics.widthPixels, metrics.heightPixels);
        ((LinearLayout) rootView.findViewById(R.id.layoutSombra)).addView(new SombraHeader().Sombra(getActivity(), widthPixels, 0.03));

        idPais = getArguments().getString("idPais");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(new alertDialog().infoDados(getActivity(), getString(R.string.a_receber_dados)));
        builder.setCancelable(true);
        myAlertDialog = builder.create();
        // Stays open until mostrarLista has added every shop or aviso reports a failure. Being
        // cancelable, it can also be dismissed by the user.
        myAlertDialog.show();

        new GetText().execute();
        return rootView;
    }

    /** Builds the cards on the UI thread; a shop that lacks a key is left out. */
    public void mostrarLista(final JSONArray lojas) {
        // Worked out on the calling thread before posting, giving 10 dp in pixels, e.g. 30 at
        // density 3.
        final int margem = Math.round(10 * getResources().getDisplayMetrics().density);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A shop that throws JSONException is skipped, and the rest are still added.
                for (int i = 0; i < lojas.length(); i++) {
                    try {
                        addLoja(lojas.getJSONObject(i), margem);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Closed only after the loop, so the dialog covers the whole build.
                myAlertDialog.cancel();
            }
        });
    }

    private void addLoja(JSONObject loja, int margem) throws JSONException {
        final Bundle bundle = new Bundle();
        // Every key is read before any view is built, so a shop missing one throws here and adds
        // neither header nor card.
        bundle.putString("idLoja", loja.getString("id"));
        bundle.putString("idCategoria", "0");
        bundle.putString("nomeLoja", loja.getString("nome"));
        bundle.putString("latitude", loja.getString("latitude"));
        bundle.putString("longitude", loja.getString("longitude"));
        bundle.putString("telefone", loja.getString("telefone"));
        bundle.putString("email", loja.getString("email"));
        String imagem = loja.getString("imagem");

        // A header each time the initial changes (the server sends the shops sorted by name); the
        // first card under a header gets a top margin too
        String inicial = replaceCaracteres.replaceCaracteres(loja.getString("nome").trim().charAt(0) + "");
        // Compared in upper case, so a shop starting with "a" after one starting with "A" stays
        // under the same header.
        boolean novaLetra = !first.toUpperCase().equals(inicial.toUpperCase());
        if (novaLetra) {
            first = inicial;
            Lista.addView(stickyHeader.stickyHeader(getActivity(), first.toUpperCase()));
        }

        View item = LayoutInflater.from(getActivity()).inflate(R.layout.activity_item_lista, null, false);
        FrameLayout layoutGeral = (FrameLayout) item.findViewById(R.id.layoutGeralItem);
        ((TextView) item.findViewById(R.id.textViewNomeComum)).setText(loja.getString("nome"));
        ((LinearLayout) item.findViewById(R.id.nomes)).removeView(item.findViewById(R.id.nomes2));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the first card under a new header gets a top margin, so cards in one group keep a
        // single margin between them.
        params.setMargins(margem, novaLetra ? margem : 0, margem, margem);
        item.findViewById(R.id.card_view).setLayoutParams(params);

        // The bundled image first; the shop's picture replaces it when there is one
        SelectableRoundedImageView img = (SelectableRoundedImageView) item.findViewById(R.id.imageView4);
        // Pictures are squares of 0.28 of the shorter screen side, about 302 pixels when that side
        // is 1080.
        int lado = (int) (widthPixels * 0.28);
        int rawResource = getResources().getIdentifier("nimage", "raw", getActivity().getPackageName());
        Picasso.with(getActivity()).load(rawResource).resize(lado, lado).centerCrop().into(img);
        // An empty name means the shop has no picture. The second load into the same view replaces
        // the first request.
        if (!imagem.equals("")) {
            Picasso.with(getActivity()).load(linkImagem + imagem).resize(lado, lado).centerCrop().into(img);
        }
        Lista.addView(layoutGeral);

        layoutGeral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).Vibrar();
                Fragment fragment = new ListaCategoriasLojas();
                fragment.setArguments(bundle);
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                // Added over the list rather than replacing it, so Back returns here with the list
                // as it was.
                transaction.add(R.id.frame_container, fragment, "categoriasLojas");
                transaction.addToBackStack("categoriasLojas");
                transaction.commit();
            }
        });
    }

    /** Shows the message on the UI thread and closes the dialog; nothing once the screen has gone. */
    private void aviso(final int mensagem) {
        // getActivity() returns null once the fragment is detached, and the exception this raises
        // is swallowed, so a late failure shows nothing.
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity(), getString(mensagem), Toast.LENGTH_LONG).show();
                    myAlertDialog.cancel();
                }
            });
        } catch (Exception e) {
        }
    }

    class GetText extends AsyncTask<Object, Object, Object> {
        @Override
        protected Object doInBackground(Object... params) {
            HttpURLConnection con = null;
            try {
                // The country id goes in the query string; the request is sent as POST with no
                // body written.
                con = (HttpURLConnection) new URL("http://app-host.example/getLojas.php?action=get_lojas&id=" + idPais).openConnection();
                con.setDoOutput(true);
                con.setRequestMethod("POST");
                con.connect();
                int status = con.getResponseCode();
                // Any status from 200 to 399 counts as success. Other statuses show the
                // could-not-get-data message and stop.
                if (status < 200 || status > 399) {
                    aviso(R.string.impossivel_obter_dados);
                    return null;
                }
                BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
                StringBuilder texto = new StringBuilder();
                // Lines are joined without their breaks, which JSON does not need between tokens.
                for (String linha; (linha = reader.readLine()) != null; ) {
                    texto.append(linha);
                }
                JSONArray lojas;
                try {
                    lojas = new JSONArray(texto.toString());
                } catch (JSONException e) {
                    // A body that is not a JSON array gets its own message, separate from the
                    // connection failures below.
                    aviso(R.string.erro_ligacao);
                    return null;
                }
                mostrarLista(lojas);
            } catch (Exception ex) {
                // Network errors end here, as does anything thrown while mostrarLista prepares its
                // post.
                aviso(R.string.verifique_ligacao_internet);
            } finally {
                if (con != null) {
                    // Runs on every path, including the early returns above.
                    con.disconnect();
                }
            }
            return null;
        }
    }
}
