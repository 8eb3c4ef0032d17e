/*
 * Shows a scrolling, letter-grouped list of diseases, or algae when the "Flag" argument is 1, read
 * from BaseDados for the device locale. onCreateView measures the screen, adds the header shadow,
 * reads the flag and calls lista. lista picks the data set, header text and image prefix. It then
 * starts a background thread that posts one row-building task to the UI thread every 40 ms. Each
 * task builds a card for the name/id pair at threadIndex and advances by 2. Cards for diseases
 * without an image get a link that opens an email to send one. Tapping a card opens DadosDoencas
 * or DadosAlgas for early items and shows a purchase prompt for the rest. onDestroy clears
 * runThread to end the loop.
 */
package com.VelriBex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.joooonho.SelectableRoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.Locale;

public class ListaDoencas extends Fragment {
	LinearLayout Lista ;
	ScrollView Scroll;
	BaseDados baseDados;
	/**
	 * Holds name/id pairs: even indexes are names and odd indexes are numeric ids.
	 */
	String[] Doencas = null;
	/**
	 * 1 selects algae; any other value selects diseases.
	 */
	int flag = 0;
	int threadIndex = 0;
    int widthPixels = 0;
    DisplayMetrics metrics = new DisplayMetrics();
	SombraHeader sombraHeader = new SombraHeader();
	AddStickyHeader stickyHeaderFavoritos = new AddStickyHeader();
	replaceCaracteres replaceCaracteres = new replaceCaracteres();
	AlertDialog alertDialog;
	TextView textoHeader;
	/**
	 * Prefix of the raw image name: "g" for diseases, "i" for algae, followed by the item id.
	 */
	String letraImagem = "";
	String first = ""+'0';
	String output = "";
	/**
	 * volatile because the background loop reads it while the UI-thread tasks and onDestroy write
	 * it.
	 */
	volatile Boolean runThread = true;
	/**
	 * True right after a header, so the next card also gets a top margin.
	 */
	Boolean addEspaco = true;
	String agua;
	float dpValue;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//Use this layout
		View rootView = inflater.inflate(R.layout.activity_lista_doencas, container, false);
		Scroll =  (ScrollView) rootView.findViewById(R.id.scrollViewDadosDoencas);
		Lista = (LinearLayout) rootView.findViewById(R.id.layoutDoencas);
		textoHeader = (TextView) rootView.findViewById(R.id.textViewHeader);

        //Obtem dados da classe Display
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // In landscape the height is used, so sizes follow the width the screen has when upright.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            widthPixels = metrics.widthPixels;
        } else{
            widthPixels = metrics.heightPixels;
        }

		baseDados = new BaseDados(getActivity());
		LinearLayout SombraF = (LinearLayout) rootView.findViewById(R.id.layoutSombra); 
		SombraF.addView(new SombraHeader().Sombra(getActivity(), widthPixels,0.03));
		
		flag = getArguments().getInt("Flag");

		lista();
		return rootView;
	}
	
	//Desenha lista
	private void lista(){
		//Elimina o conteudo anterior da lista
		Lista.removeAllViews();
		// Both branches query with the same locale; only the numeric kind passed to Doencas and
		// the title differ.
		if (flag != 1){
			Doencas = baseDados.Doencas(0, Locale.getDefault().toString());
			textoHeader.setText(getString(R.string.doencas));
		}else{
			Doencas = baseDados.Doencas(1, Locale.getDefault().toString());
			textoHeader.setText(getString(R.string.algas));
		}
		if (flag != 1){
			letraImagem = "g";
		}else{
			letraImagem = "i";
		}
		
		
		// On null the list stays empty and no thread starts.
		if(Doencas != null){

			dpValue = Math.round(10*getActivity().getResources().getDisplayMetrics().density);
			addEspaco = true;
			// Starting from "0" makes the first real name, whose first letter differs, add a
			// header.
			first = ""+'0';
			output ="";
			// The background thread only posts and sleeps 40 ms, so rows are built one per tick on
			// the UI thread. It stops when the data ends, a row throws, onDestroy sets
			// runThread false, or the fragment leaves its activity.
			Thread thread = new Thread(new Runnable() {
				public void run() {
					Activity activity;
					while(runThread && (activity = getActivity()) != null){
						activity.runOnUiThread(new Runnable() {
							public void run() {
								// Past the last pair the else branch stops the loop.
								if (threadIndex < Doencas.length){
									// Any exception ends the whole list instead of one row.
									// Examples are an empty name, a non-numeric id, or an
									// odd-length array with no final id.
									try{
										// Copied to a final local because threadIndex has moved on
										// before the click listener runs.
										final int position = threadIndex;
										//Ver a primeira letra do nome e prepara para inserir barra lateral
										output = replaceCaracteres.replaceCaracteres(""+Doencas[threadIndex].trim().charAt(0)); //Remove acentos
										if (!first.toUpperCase().equals(output.toUpperCase())){
											addEspaco = true;
											first = output;
											Lista.addView(stickyHeaderFavoritos.stickyHeader(getActivity(), first.toUpperCase()));
										}
										LayoutInflater li2 = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
										View item = li2.inflate(R.layout.activity_item_lista, null, false);
										
										final FrameLayout layoutGeral = (FrameLayout) item.findViewById(R.id.layoutGeralItem);
										SelectableRoundedImageView image = (SelectableRoundedImageView) item.findViewById(R.id.imageView4);
										LinearLayout principal = (LinearLayout) item.findViewById(R.id.nomes);
										principal.removeView((LinearLayout) item.findViewById(R.id.nomes2));

										Lista.addView(layoutGeral);
										// The view id stores the numeric item id passed as "Id" on
										// click.
										layoutGeral.setId(Integer.parseInt(Doencas[threadIndex+1]));

										TextView nome = (TextView) item.findViewById(R.id.textViewNomeComum);
										CardView card = (CardView) item.findViewById(R.id.card_view);
										FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT );
										nome.setText(Doencas[threadIndex]);
										// Under a header the card gets a top margin too; later
										// cards drop it, so the gap between cards is one margin.
										if (addEspaco){
											addEspaco = false;
											params.setMargins((int)dpValue, (int)dpValue, (int)dpValue, (int)dpValue);
										}else{
											params.setMargins((int)dpValue, 0,(int)dpValue, (int)dpValue);
										}
										card.setLayoutParams(params); 
										//Adiciona imagem
										int idi = getActivity().getResources().getIdentifier(letraImagem+Doencas[threadIndex+1], "raw", getActivity().getPackageName());
										// getIdentifier returns 0 when no such raw resource
										// exists. A placeholder is loaded instead so Picasso still
										// gets a valid id.
										if (idi==0){
											idi = getActivity().getResources().getIdentifier("nimage2", "raw", getActivity().getPackageName());
											if (flag != 1){
												TextView naoExisteImagem = (TextView) item.findViewById(R.id.txtSemImagem);
												naoExisteImagem.setText(getString(R.string.envienos_imagem));
												// The text view's id is set to the array index, so
												// the listener can look up the disease name later
												// for the email subject.
												naoExisteImagem.setId(threadIndex);

												naoExisteImagem.setOnClickListener(new View.OnClickListener() {
													public void onClick(View arg0) {
														((MainActivity)getActivity()).Vibrar();
														Intent i = new Intent(Intent.ACTION_SEND);

														// The message/rfc822 type asks the chooser for email
														// apps. Without any, startActivity throws and a
														// toast is shown instead.
														i.setType("message/rfc822");
														i.putExtra(Intent.EXTRA_EMAIL, new String[]{"contacto@exemplo.example"});
														i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.imagem_doenca)+ ": " + Doencas[naoExisteImagem.getId()]);
														i.putExtra(Intent.EXTRA_TEXT, "");
														try {
															startActivity(Intent.createChooser(i, "Send mail..."));
														} catch (ActivityNotFoundException ex) {
															Toast.makeText(getActivity(), R.string.sem_gestor_emails, Toast.LENGTH_SHORT).show();
														}
													}
												});
											}
										}

										// Center-cropped to a square 28% of widthPixels wide; for
										// 1080 px that is 302 px.
										Picasso.with(getActivity())
										.load(idi)
										.resize((int)(widthPixels*0.28),(int)(widthPixels*0.28))
										.centerCrop()
										.into(image);

										layoutGeral.setOnClickListener(new View.OnClickListener() {
											public void onClick(View arg0) {
												((MainActivity)getActivity()).Vibrar();
												//Envia para o Fragment "DadosDoencas" ou "DadosAlgas", ou mostra aviso de compra
												if (position < Doencas.length/3*0.20){
													if (flag !=1){
														DadosDoencas fragment2 = new DadosDoencas();
														FragmentTransaction ft = getFragmentManager().beginTransaction();
														Bundle args = new Bundle();
														args.putString("Id",String.valueOf(layoutGeral.getId()));
														// The scroll offset goes with the id, and the new
														// fragment is added on the back stack so Back
														// returns here.
														args.putInt("Scroll", Scroll.getScrollY());
														fragment2.setArguments(args);
														ft.add(R.id.frame_container, fragment2);
														ft.addToBackStack(null);
														ft.commit();
													}else{
														DadosAlgas fragment2 = new DadosAlgas();
														FragmentTransaction ft = getFragmentManager().beginTransaction();
														Bundle args = new Bundle();
														args.putString("Id",String.valueOf(layoutGeral.getId()));
														args.putInt("Scroll", Scroll.getScrollY());
														fragment2.setArguments(args);
														ft.add(R.id.frame_container, fragment2);
														ft.addToBackStack(null);
														ft.commit();
													}
												}else{
													new alertDialog().addAlertdialogDemo(getActivity(),getString(R.string.comprar_fichas_tecnicas));
												}
											}
										});
										// The index advances only after the whole row was built.
										threadIndex= threadIndex + 2; 
									}catch(Exception e){
										runThread = false;
									}
								}else{
									runThread = false;
								}
							}
						});
						try{	//Dorme a Thread
							Thread.sleep(40);
						}catch (Exception e){
							e.printStackTrace();
						}
					}		
				}
			});
			thread.start();
		}
	}
	

	//Verificar Internet
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo(); 
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
	
	//Transformação para arredondar os cantos da imagem
	public class CircleTransform implements Transformation {
		@Override
		public Bitmap transform(Bitmap source) {
			// Takes the centered square: for 200x300, size is 200, x is 0 and y is 50.
			int size = Math.min(source.getWidth(), source.getHeight());

			int x = (source.getWidth() - size) / 2;
			int y = (source.getHeight() - size) / 2;

			Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
			// createBitmap may hand back the source unchanged; recycling only a different bitmap
			// keeps the one in use alive.
			if (squaredBitmap != source) {
				source.recycle();
			}
			
			Bitmap bitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());

			Canvas canvas = new Canvas(bitmap);
			Paint paint = new Paint();
			BitmapShader shader = new BitmapShader(squaredBitmap,
					BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
			paint.setShader(shader);
			paint.setAntiAlias(true);

			// Radius is one eighth of the side, so corners are rounded and the image is not a full
			// circle.
			float r = size/8f;
			canvas.drawRoundRect(new RectF(0, 0, size, size), r, r, paint);

			squaredBitmap.recycle();
			return bitmap;
		}

		@Override
		public String key() {
			// Picasso keys cached transformed images by this string.
			return "circle";
		}
	}

	@Override
	public void onDestroy() {
		// Ends the row loop; the thread stops once its current sleep finishes.
		runThread = false;
		super.onDestroy();
		System.gc();
	}
}
