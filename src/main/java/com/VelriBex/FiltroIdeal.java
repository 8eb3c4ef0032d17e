/*
 * Provides a filter-flow calculator: one editable card takes an aquarium volume in litres, and a
 * second, read-only card shows a flow five times that volume per hour. onCreateView builds both
 * cards through inflateLayout, which stores their fields in textViewArray by index. It then starts
 * a background thread that posts functionCalcular to the UI thread every 100 ms. The thread stops
 * once onDestroy clears runThread or the fragment loses its activity.
 */
package com.VelriBex;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FiltroIdeal extends android.app.Fragment {

    LinearLayout layoutScroll;
    int widthPixels = 0;
    DisplayMetrics metrics = new DisplayMetrics();
    BaseDados baseDados;
    /**
     * Volatile so that the polling thread sees the write made by onDestroy on the main thread.
     */
    volatile boolean runThread = true;

    /**
     * Only the first card built gets a top margin; after that the flag stays false.
     */
    Boolean addEspaco = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.activity_filtro_ideal, container, false);


        layoutScroll = (LinearLayout) view.findViewById(R.id.layoutScroll);

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // In landscape the height is taken instead, so the shadow is sized to the shorter side
        // either way.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            widthPixels = metrics.widthPixels;
        else
            widthPixels = metrics.heightPixels;


        baseDados = new BaseDados(getActivity());


        LinearLayout layoutSombra = (LinearLayout) view.findViewById(R.id.layoutSombra);
        SombraHeader s = new SombraHeader();
        View sombra = s.Sombra(getActivity(), widthPixels, 0.03);
        layoutSombra.addView(sombra);

        // Both slots must be filled before the thread starts, because functionCalcular reads index
        // 0 and index 1 on every pass.
        inflateLayout(getString(R.string.litragem_do_Aquario), getString(R.string.litragem_do_Aquario), 0, true, true);

        inflateLayout("", getString(R.string.filtragem), 1, false, true);

        // Recalcula o caudal periodicamente enquanto o fragmento existir
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Activity activity;
                // The activity is read again on each pass, so the loop also ends once the fragment
                // is detached.
                while (runThread && (activity = getActivity()) != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            functionCalcular();
                        }
                    });
                    try {
                        Thread.sleep(100);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
        thread.start();

        return view;
    }


    /**
     * hint and nomeTitulo fill the input hint and the card title. index picks the textViewArray
     * slot and must be 0 or 1. editable false turns the field into a display-only output.
     */
    public void inflateLayout(String hint, String nomeTitulo, int index, Boolean editable, Boolean mUnits) {
        View convertView;
        float espacamentoCard = (float) 10;
        float factor = getActivity().getResources().getDisplayMetrics().density;

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.activity_item_add_dados, null, false);

        int margin = Math.round(espacamentoCard * factor);

        EditText valorNome = (EditText) convertView.findViewById(R.id.textViewNome2);
        TextView nome = (TextView) convertView.findViewById(R.id.textViewNome);
        FrameLayout layoutGeral = (FrameLayout) convertView.findViewById(R.id.layoutGeralItem);
        // Accepts unsigned decimal input only; the non-editable branch below then removes the key
        // listener entirely.
        valorNome.setKeyListener(DigitsKeyListener.getInstance(false, true));
        if (!editable) {
            valorNome.setEnabled(false);
            valorNome.setFocusable(false);
            valorNome.setClickable(false);
            valorNome.setKeyListener(null);
            valorNome.setCursorVisible(false);
        }
        layoutScroll.addView(layoutGeral);

        CardView cardView = (CardView) convertView.findViewById(R.id.card_view);

        //Definir espaçamento entre os itens
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (addEspaco) {
            addEspaco = false;
            params.setMargins(margin, margin, margin, margin);                                                          //substitute parameters for left, top, right, bottom
        } else
            params.setMargins(margin, 0, margin, margin);

        cardView.setLayoutParams(params);


        valorNome.setHint(hint);

        textViewArray[index] = valorNome;

        nome.setText(nomeTitulo);


    }

    /**
     * Slot 0 is the litre input and slot 1 the flow output; inflateLayout fills them, and the
     * array is created with the fragment, before onCreateView runs.
     */
    final EditText[] textViewArray = new EditText[2];

    public void functionCalcular() {
        float litros, caudal;
        if (!textViewArray[0].getText().toString().equals("")) {
            try {

                // The comma is replaced with a dot so either separator parses: "120,5" gives 120.5
                // and a flow of 602.50 L/h. Any parse failure clears the output instead.
                litros = Float.parseFloat(textViewArray[0].getText().toString().replace(",", "."));
                caudal = (litros * 5);
                // String.format uses the default locale, so the decimal separator shown follows
                // the device language.
                textViewArray[1].setText(String.format("%.2f", caudal) + " L/h");
            } catch (Exception e) {
                textViewArray[1].setText("");
            }
        } else
            textViewArray[1].setText("");

    }

    //Método para verificar o estado da rede
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onDestroy() {
        // Cleared before the superclass call so the polling loop stops at its next check.
        runThread = false;
        super.onDestroy();
    }
}
