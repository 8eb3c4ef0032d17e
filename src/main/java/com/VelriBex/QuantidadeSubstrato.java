/*
 * Estimates an amount of substrate in kilograms from a tank volume in litres by multiplying by a
 * fixed factor. onCreateView builds two numeric cards through inflateLayout, the first editable
 * and the second display-only, and stores each EditText in textViewArray. It then starts a thread
 * that posts functionCalcular to the UI thread. functionCalcular reads slot 0 and writes slot 1.
 * The cards must exist before the thread starts, and onDestroy clears runThread to end the loop.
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

public class QuantidadeSubstrato extends Fragment {
    BaseDados baseDados;
    int widthPixels = 0;
    DisplayMetrics metrics = new DisplayMetrics();
    LinearLayout layoutScroll;
    /**
     * onDestroy writes this and the polling thread reads it; volatile makes the cleared value
     * visible to that thread.
     */
    volatile boolean runThread = true;

    /**
     * Stays true only until the first card is built, so only that card gets a top margin.
     */
    Boolean addEspaco = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
// Inflate a layout hierarchy from the specified xml file, and return it here
        View view = inflater.inflate(R.layout.activity_quantidade_substrato, viewGroup, false);

        layoutScroll = (LinearLayout) view.findViewById(R.id.layoutScroll);

        // Uses the width in portrait and the height otherwise, so the shadow is sized from the
        // same screen side in both orientations.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        //change the width on brother Rotation
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            widthPixels = metrics.widthPixels;
        }
        else {
            widthPixels = metrics.heightPixels;
        }

        baseDados = new BaseDados(getActivity());



        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layoutSombra);
        layout.addView(new SombraHeader().Sombra(getActivity(), widthPixels, 0.03));

        // Slot 0 is the editable litres field and slot 1 the result, which matches what
        // functionCalcular reads and writes.
        inflateLayout(getString(R.string.litragem_do_Aquario), getString(R.string.litragem_do_Aquario), 0,true, true);
        inflateLayout("", getString(R.string.quantidade_substrato), 1,false, true);

        // Posts functionCalcular to the UI thread every 100 ms until onDestroy clears runThread
        // or the fragment leaves its activity.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Activity activity;
                // The activity is read once per pass into a local, so runOnUiThread gets that same
                // non-null value even if the fragment detaches meanwhile.
                while(runThread && (activity = getActivity()) != null){
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            functionCalcular();
                        }
                    });
                    try {
                        // An interrupt during the sleep is only printed, and polling continues.
                        Thread.sleep(100);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
        }});
        thread.start();

        return view;
    }

    /**
     * Builds one input card and stores its field at textViewArray[id], so id must be 0 or 1.
     * Passing habilitado as false makes the field display-only.
     */
    public void inflateLayout(String hint, String nome, final int id, Boolean habilitado,final Boolean btAddClick) {


            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
            View addView = inflater.inflate(R.layout.activity_item_add_dados, null, false);
            // Ten density-independent units rounded to pixels; at density 2.0 this gives 20.
            float px = Math.round(10 * getActivity().getResources().getDisplayMetrics().density);
            final EditText editText = (EditText) addView.findViewById(R.id.textViewNome2);
            TextView textViewNomeAqua = (TextView) addView.findViewById(R.id.textViewNome);
            FrameLayout layoutGeralItem = (FrameLayout) addView.findViewById(R.id.layoutGeralItem);
            // Accepts digits and a decimal point but no sign.
            editText.setKeyListener(DigitsKeyListener.getInstance(false, true));

            // Makes the field display-only: the keyboard cannot reach it, but setText still
            // updates it.
            if(!habilitado){
                editText.setEnabled(false);
                editText.setFocusable(false);
                editText.setClickable(false);
                editText.setKeyListener(null);
                editText.setCursorVisible(false);
            }

            layoutScroll.addView(layoutGeralItem);

            CardView card_view = (CardView) addView.findViewById(R.id.card_view);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margem = 0;
            // At 20 px the first card has 20 on all sides and later cards have 0 on top, so the
            // gap between cards stays 20.
            if(addEspaco) {
                addEspaco = false;
                margem = (int) px;
                params.setMargins(margem, margem, margem, margem);
            }else {
                margem = (int) px;
                params.setMargins(margem,0, margem,margem);
            }
            card_view.setLayoutParams(params);

            editText.setHint(hint);
            // Reusing an id overwrites the slot, and the older card is no longer read.
            textViewArray[id] = editText;
            textViewNomeAqua.setText(nome);
    }

    /**
     * Two slots, both dereferenced by functionCalcular, so both inflateLayout calls must run
     * before polling starts.
     */
    final EditText[] textViewArray = new EditText[2];
    public void functionCalcular() {
        // Only the litres field gates the calculation, and empty text clears the result.
        if (!textViewArray[0].getText().toString().equals("")) {
                try {
                    // Commas become dots but spaces are kept, so input containing a space fails to
                    // parse.
                    String value1 = textViewArray[0].getText().toString().replace(",", ".");
                    // Example: 100 litres gives 100 * 0.09642857 = 9.642857, shown as 9.64 Kg in
                    // the default locale's number format.
                    float calculo = (Float.parseFloat(value1) * 0.09642857f);
                    textViewArray[1].setText(String.format("%.2f", calculo) + " Kg");

                } catch (Exception ex) {
                    // Here a parse failure, such as a lone dot, clears the result instead of
                    // keeping the old value as the other calculators do.
                    textViewArray[1].setText("");
                }
        } else {
            textViewArray[1].setText("");
        }
    }

    private boolean isNetworkAvailable() {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE));
        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    @Override public void onDestroy() {
        // Cleared before super.onDestroy, so the polling thread stops after its current pass.
        runThread = false;
        super.onDestroy();
        System.gc();

    }


}
