/*
 * Computes the water volume of a cylindrical aquarium from a height and a radius and keeps the
 * result row up to date while the user types. onCreateView builds three rows through
 * inflateLayout, which stores each field in textViewArray by its position. It then starts a
 * background thread that posts functionCalcular to the UI thread every 100 ms. functionCalcular
 * reads rows 0 and 1 and writes row 2. Polling stops once onDestroy clears runThread or the
 * fragment loses its activity.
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

public class LitragemAquarioCilindrico extends Fragment {
    LinearLayout layoutScroll;
    /**
     * Float value of pi used in the volume formula.
     */
    float pi = 3.1415927F;
    /**
     * Portrait width, passed to the shadow header.
     */
    int widthPixels = 0;
    DisplayMetrics metrics = new DisplayMetrics();
    /**
     * volatile so the polling thread sees the false written by onDestroy on the UI thread.
     */
    volatile boolean runThread = true;

    /**
     * Makes only the first row get a top margin, so the rows are spaced evenly.
     */
    Boolean addEspaco = true;

    BaseDados baseDados;

    /**
     * Index 0 is height, 1 is radius and 2 is the read-only result; the calls in onCreateView fill
     * the slots.
     */
    final EditText[] textViewArray = new EditText[3];

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.activity_litragem_aquario_cilindrico, container, false);

        layoutScroll = (LinearLayout) rootView.findViewById(R.id.layoutScroll);
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        if (getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT) {
            widthPixels = metrics.widthPixels;
        } else
            widthPixels = metrics.heightPixels;

        baseDados = new BaseDados(getActivity());

        LinearLayout layoutSombra = (LinearLayout) rootView.findViewById(R.id.layoutSombra);
        layoutSombra.addView(new SombraHeader().Sombra(getActivity(), widthPixels, 0.03));

        // The rows must be built before the polling thread starts, because functionCalcular reads
        // every slot of textViewArray.
        inflateLayout(getString(R.string.altura),getString(R.string.altura),
                0, true,true);

        inflateLayout(getString(R.string.raio),getString(R.string.raio),
                1, true,true);

        // The result row has an empty hint and habilitado false, so it only shows output.
        inflateLayout("",getString(R.string.litragem_do_Aquario),
                2, false,true);

        // Polls the inputs on the UI thread every 100 ms until onDestroy clears runThread or the
        // fragment leaves its activity.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Activity activity;
                // The activity is fetched once per pass, so runOnUiThread is never called on a
                // null activity.
                while (runThread && (activity = getActivity()) != null) {
                    activity.runOnUiThread(new Runnable() {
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
        }).start();

        return rootView;
    }

    /**
     * Inflates one labelled input card, appends it to layoutScroll and records its field at
     * textViewArray[position].
     */
    public void inflateLayout (final String hint, final String nome, final int position,
                               final Boolean habilitado, final Boolean show){
        LayoutInflater layoutInflaterAndroid = (LayoutInflater) getActivity().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        float margem;

        View mView = layoutInflaterAndroid.inflate(R.layout.activity_item_add_dados, null, false);
        final float scale = getActivity().getResources().getDisplayMetrics().density;
        // 10 dp in pixels, for example 30 at density 3.0.
        margem =  Math.round(10*scale);

        final EditText editText  = (EditText)mView.findViewById(R.id.textViewNome2);
        TextView textViewToAdd  = (TextView)mView.findViewById(R.id.textViewNome);
        FrameLayout layoutGeralItem = (FrameLayout)mView.findViewById(R.id.layoutGeralItem);

        // Accepts digits and a decimal point but no sign, so negative values cannot be typed.
        editText.setKeyListener(DigitsKeyListener.getInstance(false, true));

        // A false habilitado turns the field into a display-only output, used for the result row.
        if(!habilitado){
            editText.setEnabled(false);
            editText.setFocusable(false);
            editText.setClickable(false);
            editText.setKeyListener(null);
            editText.setCursorVisible(false);
        }

        layoutScroll.addView(layoutGeralItem);
        CardView mCardView = (CardView) mView.findViewById(R.id.card_view);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        if (addEspaco) {
            addEspaco = false;
            params.setMargins((int)margem,(int)margem,(int)margem,(int)margem);

        } else {
            params.setMargins((int)margem, 0 ,(int)margem,(int)margem);
        }
        mCardView.setLayoutParams(params);

        editText.setHint(hint);

        textViewArray[position]=editText;
        textViewToAdd.setText(nome);
    }

    /**
     * Example: height 50 and radius 20 give 3.1415927 × 20 × 20 × 50 = 62831.85, divided by 1000
     * it is "62.83 L". Any empty or unparseable input clears the result.
     */
    public void functionCalcular (){
        float volume = 0;

        if(!textViewArray[0].getText().toString().equals("")) {
            float altura;
            try {
                // The height is parsed as typed; unlike the radius, its commas are not turned into
                // points, so "50,5" fails here and clears the result.
                altura = Float.parseFloat(textViewArray[0].getText().
                        toString());
            } catch (Exception e) {
                textViewArray[2].setText("");
                return;
            }
            if(!textViewArray[1].getText().toString().equals("")) {
                float raio = 0;
                try {
                    // A comma is read as the decimal point, so "20,5" parses as 20.5.
                    raio = Float.parseFloat(textViewArray[1].getText().
                            toString().replace(",", "."));
                    volume = (pi*raio*raio*altura);

                    // Dividing cubic centimetres by 1000 gives litres, so the inputs are read as
                    // centimetres.
                    volume = volume/1000;

                    // Formats with the default locale, so the decimal separator follows the
                    // device's language.
                    textViewArray[2].setText(String.format("%.2f",volume) + " L");

                } catch (Exception e) {
                    textViewArray[2].setText("");
                }
            }else {
                textViewArray[2].setText("");
            }
        }else {
            textViewArray[2].setText("");
        }


    }

    /**
     * True only when an active network exists and reports being connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onDestroy() {
        // Cleared before the rest of teardown so the polling loop ends on its next check; a post
        // already queued can still run once.
        runThread = false;
        super.onDestroy();
        System.gc();
    }
}
