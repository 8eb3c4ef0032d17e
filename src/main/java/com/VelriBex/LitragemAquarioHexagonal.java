/*
 * Builds a form with two numeric inputs, height and side, plus a read-only result row, and shows
 * the volume in litres of a prism with a regular hexagonal base. onCreateView inflates the screen
 * and adds the three rows through inflateLayout, which stores each EditText in textViewArray by
 * index. It then starts a background loop that posts functionCalcular to the UI thread every 100
 * ms, so the result follows the inputs without text listeners. onDestroy clears runThread to end
 * that loop.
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

public class LitragemAquarioHexagonal extends Fragment {

    LinearLayout layoutScroll;
    BaseDados baseDados;
    /**
     * Square root of three to float precision, used in the hexagon area 3·√3/2·side².
     */
    float raisTres = 1.7320508f;
    int widthPixels = 0;
    DisplayMetrics metrics = new DisplayMetrics();
    /**
     * Written by onDestroy on the UI thread and read by the loop thread; volatile makes that write
     * visible to the loop.
     */
    volatile boolean runThread = true;
    /**
     * True only until the first inflateLayout call, which gives that card a top margin and then
     * clears the flag.
     */
    Boolean addEspaco = true;

    /**
     * Index 0 holds height, 1 the side and 2 the result; functionCalcular reads them by these
     * fixed positions.
     */
    final EditText[] textViewArray = new EditText[3];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_litragem_aquario_hexagonal, container, false);
        layoutScroll = (LinearLayout) view.findViewById(R.id.layoutScroll);

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // In landscape the height is taken instead, so widthPixels holds the screen's portrait
        // width in either orientation.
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

        // Rows are added in this order before the loop starts, so every slot of textViewArray is
        // set before functionCalcular first runs.
        inflateLayout(getString(R.string.altura), getString(R.string.altura), 0, true, true);
        inflateLayout(getString(R.string.lado), getString(R.string.lado), 1, true, true);
        inflateLayout("", getString(R.string.litragem_do_Aquario), 2, false, true);


        // Each pass posts the recalculation to the UI thread, because views may only be touched
        // there. The loop ends once onDestroy clears runThread or the fragment leaves its activity.
        new Thread(

                new Runnable() {
                    public void run() {
                        Activity activity;
                        while (runThread && (activity = getActivity()) != null) {

                            activity.runOnUiThread(new Runnable() {
                                public void run() {
                                    functionCalcular();
                                }
                            });
                            try {
                                // An interrupt is only printed; the loop goes on until runThread
                                // or getActivity() stops it.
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

        // Ten density-independent pixels converted to pixels, e.g. 20 at density 2.0.
        final float margemLaterais = Math.round(10 * scale);

        final EditText et = (EditText) view.findViewById(R.id.textViewNome2);
        final TextView tv = (TextView) view.findViewById(R.id.textViewNome);
        final FrameLayout frSuperior = (FrameLayout) view.findViewById(R.id.layoutGeralItem);

        // Accepts unsigned digits with a decimal point, so no minus sign can be typed.
        et.setKeyListener(DigitsKeyListener.getInstance(false, true));
        // The result row gets no focus and no key listener, so only setText from functionCalcular
        // changes it.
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
        // Later cards get no top margin because the card above already leaves its bottom margin as
        // the gap.
        if (addEspaco) {
            addEspaco = false;
            layoutParams.setMargins((int)margemLaterais, (int)margemLaterais, (int)margemLaterais, (int)margemLaterais);
        }else{
            layoutParams.setMargins((int)margemLaterais, 0, (int)margemLaterais, (int)margemLaterais);
        }
        cardView.setLayoutParams(layoutParams);

        et.setHint(hint);
        textViewArray[posVetor] = et;
        tv.setText(nome);

    }

    /**
     * Fills the result only when both inputs are non-empty and parse, otherwise blanks it.
     * Example: height 30, side 20 gives 3·20·20·1.7320508/2 = 1039.23, times 30 = 31176.9, divided
     * by 1000 shows 31.18 L.
     */
    public void functionCalcular() {
        if(!textViewArray[0].getText().toString().equals("")) {
            try {
                if (!textViewArray[1].getText().toString().equals("")) {
                    // Commas become points, so input such as 12,5 parses as 12.5.
                    float altura = Float.parseFloat(textViewArray[0].getText().toString().replace(",", "."));
                    float lado = Float.parseFloat(textViewArray[1].getText().toString().replace(",", "."));
                    float resultado = 3 * lado * lado * raisTres / 2 * altura / 1000;
                    // String.format uses the default locale, so the shown decimal separator may be
                    // a comma.
                    textViewArray[2].setText(String.format("%.2f", resultado) + " L");
                }else{
                    textViewArray[2].setText("");
                }
            }catch(Exception e){
                textViewArray[2].setText("");
            }
        }else{
            textViewArray[2].setText("");
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void onDestroy() {
        // Clearing the flag first lets the loop stop at its next check.
        runThread = false;
        super.onDestroy();
        System.gc();

    }

}
