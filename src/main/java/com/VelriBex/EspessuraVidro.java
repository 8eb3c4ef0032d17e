/*
 * Shows a form with four cards, for length, width and height plus a read-only result card, and
 * suggests a glass thickness from the volume they describe. inflateLayout fills slots 0 to 3 of
 * textViewArray, and functionCalcular reads those same slots. A background thread posts
 * functionCalcular to the UI thread about every 100 ms, so the result follows typing without text
 * listeners. onDestroy clears runThread to end that loop.
 */
package com.VelriBex;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EspessuraVidro extends Fragment {
	
	//BD
	BaseDados baseDados;
	
	// Layout para lista de dados.
	LinearLayout layoutScroll;

	/**
	 * Takes heightPixels in landscape so the value matches the portrait width in either
	 * orientation.
	 */
	int widthPixels = 0;
	DisplayMetrics metrics = new DisplayMetrics();

	// Threading
	volatile boolean runThread = true;
	
	//Bollean para adicionar separador.
	Boolean addEspaco = true;
	
	/**
	 * Only indices 0 to 3 are filled by onCreateView, and functionCalcular reads only those four.
	 */
	final EditText[] textViewArray = new EditText[10];
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View v = inflater.inflate(R.layout.activity_espessura_vidro, container, false);
		
		// AddScroll
		layoutScroll = (LinearLayout) v.findViewById(R.id.layoutScroll);

		// Obter Resolução do ecrã.
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Saber a orientação actual do ecra.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			widthPixels = metrics.widthPixels;
		} else {
			widthPixels = metrics.heightPixels;
		}

		// Iniciar/Abrir a base dados.
		baseDados = new BaseDados(getActivity());

		//Sombra Header
		LinearLayout layoutSombra = (LinearLayout) v.findViewById(R.id.layoutSombra);
		layoutSombra.addView(new SombraHeader().Sombra(getActivity(),
				widthPixels, 0.03));
		
		
		//Inflar itens.
		inflateLayout(getString(R.string.comprimento),
				getString(R.string.comprimento), 0, true, true);
		inflateLayout(getString(R.string.largura),
				getString(R.string.largura), 1, true, true);
		inflateLayout(getString(R.string.altura), getString(R.string.altura), 2,
				true, true);
		// Index 3 is the disabled result card that functionCalcular writes into, so it has no
		// hint.
		inflateLayout("", getString(R.string.espessura_vidro), 3, false, true);
		
		//Thread
		Thread t = new Thread(new Runnable() {
		
			public void run() {
				Activity activity;
				// The loop stops when runThread is cleared or the fragment has no activity, and
				// the activity is kept in a local so the null check and the post use the same
				// reference.
				while (runThread == true && (activity = getActivity()) != null) {
		
					// run on UI thread
					activity.runOnUiThread(new Runnable() {
						public void run() {
		
							functionCalcular();
		
						}
					});
		
					try {
		
						// An interrupted sleep is only printed, so the loop goes on until its
						// condition fails.
						Thread.sleep(100);
		
					} catch (Exception e) {
		
						e.printStackTrace();
		
					}
		
				}
			}
		});
		
		// start thread
		t.start();
				
		return v;
	}
	
	/**
	 * Função que infla o layout item_add_dados e adiciona à lista
	 */
	public void inflateLayout(String hint, String nome, int index,
			Boolean enable, Boolean showLine) {
		
		// Variaveis locais para a função.
		View v;
		FrameLayout layout;
		TextView textViewNome;
		EditText editText;
		CardView card_view;
		
		// Inflar o layout feito em XML do item.
		v = ((LayoutInflater) getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.activity_item_add_dados, null, false);

		// Definir os margins dos items.
		Resources r = getActivity().getResources();
		// Converts 10 dp to whole pixels; at density 2.0 this gives 20 px.
		float margin10 = Math.round(r.getDisplayMetrics().density * 10);

		// identificar os TextViews.
		editText = (EditText) v.findViewById(R.id.textViewNome2);
		textViewNome = (TextView) v.findViewById(R.id.textViewNome);
		layout = (FrameLayout) v.findViewById(R.id.layoutGeralItem);

		// Definir o KeyListener para apenas permitir numeros a serem digitados.
		editText.setKeyListener(DigitsKeyListener.getInstance(false, true));

		// Se for para desativar o EditText
		if (enable == false) {

			// With these calls and the null key listener, the result field only shows values and
			// cannot be edited.
			editText.setEnabled(false);
			editText.setFocusable(false);
			editText.setClickable(false);
			editText.setKeyListener(null);
			editText.setCursorVisible(false);

		}

		layoutScroll.addView(layout);

		// Instanciar o CardView
		card_view = (CardView) v.findViewById(R.id.card_view);
		
		//Criar Parametros
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		//Definir o primeiro Item.
		if(addEspaco){
					
			// Only the first card gets a top margin; later cards get only bottom margins, so each
			// gap between cards is one margin and not two.
			addEspaco = false;
			//set Margins
			params.setMargins((int) margin10, (int) margin10, (int) margin10, (int) margin10);
		
		}else{
		
			params.setMargins((int) margin10, 0, (int) margin10, (int) margin10);
		
		}
		

		card_view.setLayoutParams(params);
		editText.setHint(hint);

		// The index ties this EditText to the slot functionCalcular reads for its value.
		textViewArray[index] = editText;

		// Definir o nome no TextViewNome.
		textViewNome.setText(nome);
		
	}

	public void functionCalcular() {
		
		// Repor a cor do resultado.
		textViewArray[3].setTextColor(Color.parseColor("#000000"));
		// Width, height and length are checked in that order; if any is empty the result is
		// cleared.
		if (!textViewArray[1].getText().toString().equals("")) {

			try {

				// Commas become dots so decimal commas parse; a value Float.parseFloat rejects,
				// such as a lone ".", is caught below and clears the result.
				float largura = Float.parseFloat(textViewArray[1].getText()
						.toString().replace(",", "."));
				if (!textViewArray[2].getText().toString().equals("")) {

					float altura = Float.parseFloat(textViewArray[2].getText()
							.toString().replace(",", "."));

					if (!textViewArray[0].getText().toString().equals("")) {

						float comprimento = Float.parseFloat(textViewArray[0]
								.getText().toString().replace(",", "."));

						// Example: 100, 40 and 50 give 200000 / 1000 = 200, which falls in the 200
						// to under 400 band and shows "8 mm".
						float litros = largura * altura
								* comprimento / 1000;

						if (litros < 30.0f) {

							textViewArray[3].setText("3 mm");

						} else if (litros >= 30.0f && litros < 100.0f) {

							textViewArray[3].setText("5 mm");

						} else if (litros >= 100.0f && litros < 200.0f) {

							textViewArray[3].setText("6 mm");

						} else if (litros >= 200.0f && litros < 400.0f) {

							textViewArray[3].setText("8 mm");

						} else if (litros >= 400.0f && litros < 600.0f) {

							textViewArray[3].setText("10 mm");

						} else if (litros >= 600.0f && litros < 800.0f) {

							textViewArray[3].setText("12 mm");

						} else if (litros >= 800.0f && litros < 1000.0f) {

							textViewArray[3].setText("15 mm");
							
						} else {

							// Reached for 1000 and above, and for NaN because every comparison
							// above is false; the text is shown in red.
							textViewArray[3].setText(getString(R.string.indefenido));
							textViewArray[3].setTextColor(Color.parseColor("#EE0000"));
							
						}

					} else {

						textViewArray[3].setText("");

					}

				} else {

					textViewArray[3].setText("");

				}

			} catch (Exception e) {

				textViewArray[3].setText("");

			}

		} else {

			textViewArray[3].setText("");

		}

	}
	
	/**
	 * Returns true only when there is an active network that reports itself as connected.
	 */
	private boolean isNetworkAvailable() {
		
        ConnectivityManager conMgr = (ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();

        if (netInfo == null || !netInfo.isConnected()) {
            
        	return false;

        }
        
        return true;
        
    }
	
	@Override
	public void onDestroy() {
		// The flag is cleared so the polling thread leaves its loop at its next check instead of
		// posting further calculations.
		runThread = false;
		super.onDestroy();
	}
}
