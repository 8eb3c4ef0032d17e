/*
 * Builds a screen of three cards: an editable aquarium volume and two read-only results in watts.
 * onCreateView creates the cards through inflateLayout, which stores each card's EditText in
 * textViewArray by index. It then starts a worker thread that keeps asking the UI thread to run
 * functionCalcular. functionCalcular reads index 0 and writes indices 1 and 2, so all three cards
 * must exist before that thread starts. onDestroy stops the thread by clearing runThread.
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

public class AquecimentoIdeal extends Fragment{

	BaseDados baseDados;
	int widthPixels = 0;
	DisplayMetrics metrics = new DisplayMetrics();
	LinearLayout layoutScroll;
	/**
	 * onDestroy writes this on the UI thread and the worker loop reads it; volatile lets the
	 * worker see the cleared value and exit.
	 */
	volatile boolean runThread = true;
	Boolean addEspaco  = true;
	final EditText[] textViewArray = new EditText[3];
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_aquecimento_ideal, container, false); 
        layoutScroll=(LinearLayout)rootView.findViewById(R.id.layoutScroll);
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // In landscape the height is used instead, so the shadow header is sized from the
        // dimension that is the width in portrait.
        if(getResources().getConfiguration().orientation == 
        		  Configuration.ORIENTATION_PORTRAIT) {
        	widthPixels = metrics.widthPixels;
        }
        else{
        	widthPixels = metrics.heightPixels;
        }
    	baseDados=new BaseDados(getActivity());
		SombraHeader sh =new SombraHeader();
        LinearLayout ls=(LinearLayout)rootView.findViewById(R.id.layoutSombra);
        ls.addView(sh.Sombra(getActivity(), widthPixels, 0.03));
    	inflateLayout(getString(R.string.litragem_do_Aquario), getString(R.string.litragem_do_Aquario), 0, true, true);
    	inflateLayout("", getString(R.string.termostato), 1, false, true);
    	inflateLayout("", getString(R.string.aquecimento), 2, false, true);
        
        // Posts functionCalcular to the UI thread about every 100 ms, so outputs follow the typed
        // value. The loop ends once onDestroy clears runThread or the fragment leaves its activity.
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
            	Activity activity;
            	while(runThread && (activity = getActivity()) != null){
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                       
                           functionCalcular();
                        }
                    });

                    // An interrupt only prints its stack trace, and the loop keeps going until its
                    // condition fails.
                    try {
                        Thread.sleep(100);
                    } catch(Exception e) {
                    	e.printStackTrace();
                    }
            	}
            	
            }
        });
        t.start();
        
        return rootView;
    }
    
    public void inflateLayout(String hint, String nome, int index, Boolean enabled, Boolean fx){
    	LayoutInflater layoutInflater =(LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View addView = layoutInflater.inflate(R.layout.activity_item_add_dados, null, false);
		float scale = getActivity().getResources().getDisplayMetrics().density;
		// Converts 10 density-independent pixels to pixels; at density 2.0 this is 20 px.
		float margem =Math.round(10*scale); 
		final EditText editText = (EditText)addView.findViewById(R.id.textViewNome2); 
		final TextView textViewNome = (TextView) addView.findViewById(R.id.textViewNome);
		final FrameLayout framelayout=(FrameLayout)addView.findViewById(R.id.layoutGeralItem);
		// Accepts digits and a decimal point but no sign, so a negative volume cannot be typed.
		editText.setKeyListener(DigitsKeyListener.getInstance(false, true));
		// Result cards lose focus and their key listener, so only functionCalcular changes their
		// text.
		if(enabled==false){
			editText.setEnabled(false);
			editText.setFocusable(false);
			editText.setClickable(false);
			editText.setKeyListener(null);
			editText.setCursorVisible(false);
		}
		layoutScroll.addView(framelayout);
		CardView cv=(CardView) addView.findViewById(R.id.card_view);
		FrameLayout.LayoutParams params =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);	
		// Every card has a 10 dp bottom margin, so only the first also gets a top margin; a top
		// margin on later cards would double the gap between them.
		if(addEspaco){
			addEspaco=false;
			params.setMargins((int)margem, (int)margem, (int) margem, (int)margem);
		}
		else{
			params.setMargins((int)margem, 0, (int) margem, (int)margem);
		}

		cv.setLayoutParams(params);
		editText.setHint(hint);
		// functionCalcular reads index 0 and writes indices 1 and 2; calling again with the same
		// index replaces the earlier field.
		textViewArray[index]=editText;
		textViewNome.setText(nome);

    }
    
    public void functionCalcular(){
    	// An empty input clears both results. Text that cannot be parsed, such as a lone ".",
    	// throws, and the catch clears them.
    	if(!textViewArray[0].getText().toString().equals("")){
    		try{
    			// The cast drops the fraction before rounding. For example, "23,7" becomes 23.7
    			// and then 23, and the loop below raises it to 30. Index 1 then shows 30.00 W and
    			// index 2 shows half of that, 15.00 W.
    			double litros = (int) Float.parseFloat(textViewArray[0].getText().toString().replace(",", "."));
    			// round the litres up to the next multiple of 10
    			float aquecimento= (float)(litros%10);
    			while(aquecimento!=(float)0.0){
    				litros++;
    				aquecimento= (float)(litros%10);
    			}
    			float termostato= (float)litros/2;
    			// String.format uses the default locale, so the decimal separator may be a comma,
    			// as in 15,00 W.
    			textViewArray[2].setText(String.format("%.2f",termostato)+" W");
    			textViewArray[1].setText(String.format("%.2f",litros)+" W");
			}catch(Exception e){
				textViewArray[1].setText("");
				textViewArray[2].setText("");
			}
    	}else{
    		textViewArray[1].setText("");
    		textViewArray[2].setText("");
    	}
    }
    
    private boolean isNetworkAvailable() {
		   ConnectivityManager connectivityManager 
		        = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		   NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		   // Returns true only when there is an active network that reports connected; a null from
		   // getActiveNetworkInfo counts as no network.
		   return activeNetworkInfo != null && activeNetworkInfo.isConnected();
		}
    
	@Override
	public void onDestroy() {
		// Cleared before super.onDestroy, so the worker stops at its next check, within about one
		// sleep interval.
		runThread = false;
		super.onDestroy();
	}

}
