/*
 * Works out how many litres of water a partial change replaces, as the tank volume times a
 * percentage. onCreateView builds three numeric cards through inflateLayout, and each card stores
 * its EditText in textViewArray. It then starts a background thread that, every 100 ms, asks the
 * UI thread to run functionCalcular, which reads the first two fields and writes the third.
 * onDestroy clears runThread to stop that loop. The cards must be built before the thread starts,
 * because functionCalcular dereferences every slot of the array.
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
import android.widget.Toast;

public class QuantidadeAguaTrcoar extends Fragment {
    BaseDados baseDados;
    int widthPixels = 0;
    DisplayMetrics metrics = new DisplayMetrics();
    LinearLayout layoutScroll;
    /**
     * onDestroy writes this on the main thread and the polling thread reads it; volatile makes the
     * cleared value visible to that loop.
     */
    volatile boolean runThread = true;

    /**
     * Stays true until the first card is built, so only that card gets a top margin.
     */
    Boolean addEspaco = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
// Inflate a layout hierarchy from the specified xml file, and return it here
        View view = inflater.inflate(R.layout.quantidade_agua_trcoar, viewGroup, false);

        layoutScroll = (LinearLayout) view.findViewById(R.id.layoutScroll);

        // Fills metrics for the default display. In portrait the width is used and otherwise the
        // height, so the shadow is sized from the same screen side in either orientation.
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

        // Ids 0, 1 and 2 become the litres, percentage and result slots that functionCalcular
        // reads. The result card is built with habilitado false, so only code writes to it.
        inflateLayout(getString(R.string.litragem_do_Aquario), getString(R.string.litragem_do_Aquario), 0,true, true);
        inflateLayout(getString(R.string.percentagem_mudar), getString(R.string.percentagem_mudar), 1,true, true);
        inflateLayout("", getString(R.string.litragem_mudar), 2,false, true);

        // Polls the inputs rather than listening for edits. Each pass posts functionCalcular to
        // the UI thread because it touches views. The loop ends once onDestroy clears runThread
        // or the fragment leaves its activity.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Activity activity;
                // getActivity is read once per pass into a local, so runOnUiThread uses that same
                // non-null activity even if the fragment detaches during the pass.
                while(runThread && (activity = getActivity()) != null){
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            functionCalcular();
                        }
                    });
                    try {
                        // The 100 ms sleep sets how quickly the result follows typing. An
                        // interrupt is only printed and the loop goes on.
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
     * Builds one input card, appends it to layoutScroll and stores its field at textViewArray[id],
     * so id must be below the array length. Passing habilitado as false makes the field display-only.
     */
    public void inflateLayout(String hint, String nome, final int id, Boolean habilitado,final Boolean btAddClick) {


        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
        View addView = inflater.inflate(R.layout.activity_item_add_dados, null, false);
        // Converts ten density-independent units to whole pixels; at density 2.0 this is 20, and
        // it is used for every card margin.
        float px = Math.round(10 * getActivity().getResources().getDisplayMetrics().density);
        final EditText editText = (EditText) addView.findViewById(R.id.textViewNome2);
        TextView textViewNomeAqua = (TextView) addView.findViewById(R.id.textViewNome);
        FrameLayout layoutGeralItem = (FrameLayout) addView.findViewById(R.id.layoutGeralItem);
        // Allows digits and one decimal point but no sign, so the user cannot type a negative
        // value.
        editText.setKeyListener(DigitsKeyListener.getInstance(false, true));

        // A display-only field loses focus, clicks, cursor and key listener, so the keyboard
        // cannot edit it while setText still can.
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
        // Example at 20 px: the first card gets 20 on every side. Later cards get 20 left, right
        // and bottom with 0 on top, so each gap between cards is 20, not 40.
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
        // A second call with the same id overwrites the slot. The earlier card stays in
        // layoutScroll but is no longer read.
        textViewArray[id] = editText;
        textViewNomeAqua.setText(nome);
    }

    /**
     * Three slots, filled by the three inflateLayout calls in onCreateView; functionCalcular
     * dereferences each one.
     */
    final EditText[] textViewArray = new EditText[3];
    public void functionCalcular() {
        // An empty litres or percentage field clears the result. The check is on raw text, so a
        // field holding only spaces passes here and fails later in parsing.
        if (!textViewArray[0].getText().toString().equals("")) {
            if (!textViewArray[1].getText().toString().equals("")) {
                // Any parse failure, such as a lone dot in the litres field, jumps to the catch
                // and leaves the result text as it was.
                try {
                    // Commas become dots and spaces are dropped before parsing, so either decimal
                    // separator works. A percentage outside 0 to 100 shows a toast and clears both
                    // the percentage and the result.
                    if(Float.parseFloat(textViewArray[1].getText().toString().replace(",", ".").replace(" ", "")) > 100 || Float.parseFloat(textViewArray[1].getText().toString().replace(",", ".").replace(" ", "")) < 0){
                        Toast.makeText(getActivity(), getString(R.string.percentagem_invalida), Toast.LENGTH_SHORT).show();
                        textViewArray[1].setText("");
                        textViewArray[2].setText("");
                    }else {
                        String value2 = textViewArray[1].getText().toString().replace(",", ".").replace(" ", "");
                        // Example: 200 litres at 25 gives 200 * 0.25 = 50, shown as 50.00 L.
                        // String.format uses the default locale, so the output separator may be a
                        // comma.
                        float calculo = (Float.parseFloat(textViewArray[0].getText().toString().replace(",", ".").replace(" ", "")) * (Float.parseFloat(value2) / 100));

                        textViewArray[2].setText(String.format("%.2f", calculo) + " L");
                    }
                } catch (Exception ex) {
                }
            }else{
                textViewArray[2].setText("");
            }
        } else {
            textViewArray[2].setText("");
        }
    }

    private boolean isNetworkAvailable() {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE));
        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    @Override public void onDestroy() {
        super.onDestroy();
        // Stops the polling loop after its current pass; a runnable already posted may still run
        // functionCalcular once more.
        runThread = false;
        System.gc();
    }
}
