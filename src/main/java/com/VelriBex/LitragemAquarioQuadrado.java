/*
 * Builds a form with height, width and length inputs and a read-only result row, and shows the box
 * volume in litres. onCreateView inflates the screen and adds four rows through inflateLayout,
 * which stores each EditText in textViewArray at a fixed index. A background thread then posts
 * functionCalcular to the UI thread every 100 ms, so the result keeps pace with typing. The loop
 * ends when onDestroy clears runThread or the fragment loses its activity.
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

public class LitragemAquarioQuadrado extends Fragment {

    LinearLayout layoutScroll;
    BaseDados baseDados;
    int widthPixels = 0;
    DisplayMetrics metrics = new DisplayMetrics();
    /**
     * Volatile because the loop thread reads it while onDestroy sets it on the UI thread.
     */
    volatile boolean runThread = true;
    /**
     * Consumed by the first inflateLayout call so only the top card gets a top margin.
     */
    Boolean addEspaco = true;
    /**
     * Slots: 0 height, 1 width, 2 length, 3 result; functionCalcular depends on this order.
     */
    final EditText[] textViewArray = new EditText[4];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_litragem_aquario_quadrado, container, false);
        layoutScroll = (LinearLayout) view.findViewById(R.id.layoutScroll);

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Landscape swaps the axes, so taking heightPixels there keeps widthPixels equal to the
        // portrait width.
        if (Configuration.ORIENTATION_PORTRAIT == getResources().getConfiguration().orientation) // Portrait
        {
            widthPixels = metrics.widthPixels;
        } else // Landscape
        {
            widthPixels = metrics.heightPixels;
        }
        baseDados = new BaseDados(getActivity());

        SombraHeader sombra = new SombraHeader();
        ((LinearLayout) view.findViewById(R.id.layoutSombra)).addView(sombra.Sombra(getActivity(), widthPixels, 3 * 0.01));

        // These calls finish before the thread below starts, so functionCalcular never sees an
        // empty slot in textViewArray.
        inflateLayout(getString(R.string.altura), getString(R.string.altura), 0, true, true);
        inflateLayout(getString(R.string.largura), getString(R.string.largura), 1, true, true);
        inflateLayout(getString(R.string.comprimento), getString(R.string.comprimento), 2, true, true);

        // Empty hint and disabled input make this the output row.
        inflateLayout("", getString(R.string.litragem_do_Aquario), 3, false, true);


        // Posts the recalculation to the UI thread every 100 ms, since views may only change
        // there. It runs until onDestroy clears runThread or the fragment leaves its activity.
        new Thread(

                new Runnable() {
                    public void run() {
                        Activity activity;
                        // Stops once runThread is false or getActivity() returns null after the
                        // fragment detaches.
                        while (runThread && (activity = getActivity()) != null) {

                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    functionCalcular();
                                }
                            });
                            try {
                                // Sets the refresh rate: the result is recomputed about ten times
                                // a second.
                                Thread.sleep(100);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

        ).start();

        return view;
    }

    public void inflateLayout(String hint, String nome, final int posVetor, Boolean habilitado, Boolean virgula) {

        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.activity_item_add_dados, null, false);
        float scale = getActivity().getResources().getDisplayMetrics().density;

        // Converts 10 dp to whole pixels, e.g. 10 × 3.0 = 30 at a density of 3.0.
        final float margemLaterais = Math.round(10 * scale);

        final EditText et = (EditText) view.findViewById(R.id.textViewNome2);
        final TextView tv = (TextView) view.findViewById(R.id.textViewNome);
        final FrameLayout frSuperior = (FrameLayout) view.findViewById(R.id.layoutGeralItem);

        // Unsigned decimal input; the comma-to-point replace in functionCalcular also lets comma
        // input parse.
        et.setKeyListener(DigitsKeyListener.getInstance(false, true));
        // Read-only setup for the result row: no focus, no cursor, no key input.
        if (!habilitado) {
            et.setEnabled(false);
            et.setFocusable(false);
            et.setClickable(false);
            et.setKeyListener(null);
            et.setCursorVisible(false);
        }
        layoutScroll.addView(frSuperior);

        CardView cardView = (CardView) view.findViewById(R.id.card_view);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The first card gets margins on all sides; later ones drop the top margin so stacked
        // cards are not spaced twice.
        if (addEspaco) {
            addEspaco = false;
            layoutParams.setMargins((int)margemLaterais, (int)margemLaterais, (int)margemLaterais, (int)margemLaterais);
        }else{
            layoutParams.setMargins((int)margemLaterais, 0, (int)margemLaterais, (int)margemLaterais);
        }
        cardView.setLayoutParams(layoutParams);

        et.setHint(hint);
        // Registers the field at posVetor so functionCalcular can find it.
        textViewArray[posVetor] = et;
        tv.setText(nome);

    }

    /**
     * Checks width, then height, then length for empty text before parsing; any empty one blanks
     * the result. Example: height 30, width 40, length 100 gives 30·100·40 = 120000, divided by
     * 1000 shows 120.00 L.
     */
    public void functionCalcular() {
        try {
            if (!textViewArray[1].getText().toString().equals("")) {
                if (!textViewArray[0].getText().toString().equals("")) {
                    if (!textViewArray[2].getText().toString().equals("")) {
                        float altura = Float.parseFloat(textViewArray[0].getText().toString().replace(",", "."));
                        float largura = Float.parseFloat(textViewArray[1].getText().toString().replace(",", "."));
                        float compri = Float.parseFloat(textViewArray[2].getText().toString().replace(",", "."));
                        // Dividing by 1000 turns cubic centimetres into litres when the sides are
                        // entered in centimetres.
                        float resultado = (altura * compri * largura) / 1000;
                        textViewArray[3].setText(String.format("%.2f", resultado) + " L");
                    }else{
                        textViewArray[3].setText("");
                    }
                }else{
                    textViewArray[3].setText("");
                }
            }else{
                textViewArray[3].setText("");
            }

            }catch (Exception e) {
            // A parse failure, such as text holding only a point, blanks the result rather than
            // showing a stale value.
            textViewArray[3].setText("");
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void onDestroy() {
        // Ends the polling loop before the fragment is torn down.
        runThread = false;
        super.onDestroy();
        System.gc();

    }

}
