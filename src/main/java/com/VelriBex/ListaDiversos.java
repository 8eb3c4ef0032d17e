/*
 * Shows a scrolling list of one category's items, read from BaseDados for the device locale and
 * grouped under letter headers, with a title chosen from the "Tipo" argument. onCreateView
 * measures the screen, adds the header shadow, sets the title and calls lista. lista starts a
 * background thread that posts one row-building task to the UI thread every 40 ms. Each task reads
 * the name/id pair at threadIndex, adds a header when the first letter changes, builds a card with
 * name and image, and advances threadIndex by 2. The fields first, output, addEspaco and
 * threadIndex carry state from one task to the next, and onDestroy clears runThread to end the
 * loop.
 */
package com.VelriBex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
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

import com.joooonho.SelectableRoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.Locale;

public class ListaDiversos extends Fragment {
	LinearLayout Lista ;
	ScrollView Scroll;
	String tipo ;
	/**
	 * Letter of the last header added; each row's first letter is compared with it, ignoring case,
	 * to decide whether a new header is needed.
	 */
	String first = ""+'0';
	BaseDados baseDados;
	String output = "";
	SombraHeader sombraHeader = new SombraHeader();
	/**
	 * volatile because the background loop reads it while the UI-thread tasks and onDestroy write
	 * it.
	 */
	volatile Boolean runThread = true;
	/**
	 * True right after a header is added, so the first card under each header also gets a top
	 * margin.
	 */
	Boolean addEspaco = true;
	float dpValue;
	int widthPixels = 0;
	/**
	 * Array index of the next name to draw; it starts at 0 and only grows by 2, so it stays even.
	 */
	int threadIndex = 0;
	AlertDialog alertDialog;
	TextView textHeader;
    DisplayMetrics metrics = new DisplayMetrics();
    
	AddStickyHeader stickyHeaderFavoritos = new AddStickyHeader();
	replaceCaracteres replaceCaracteres = new replaceCaracteres();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		//Use this layout
		View rootView = inflater.inflate(R.layout.activity_lista_diversos, container, false);
		Scroll =  (ScrollView) rootView.findViewById(R.id.scrollViewDadosDiversos);
		Lista = (LinearLayout) rootView.findViewById(R.id.layoutDiversos);
		textHeader = (TextView) rootView.findViewById(R.id.textViewHeader);

        //Obtem dados da classe Display
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // In landscape the height is taken instead, so image and shadow sizes follow the width the
        // screen has when held upright.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            widthPixels = metrics.widthPixels;
        } else{
            widthPixels = metrics.heightPixels;
        }

		baseDados = new BaseDados(getActivity());
		LinearLayout SombraF = (LinearLayout) rootView.findViewById(R.id.layoutSombra); 
		SombraF.addView(new SombraHeader().Sombra(getActivity(), widthPixels,0.03));

		// The header text is set only for the eight known values; any other value leaves whatever
		// the layout shows.
		tipo = getArguments().getString("Tipo");

		if ("Agua".equals(tipo)){
			textHeader.setText(getString(R.string.agua));
		}else if ("Alimentacao".equals(tipo)){
			textHeader.setText(getString(R.string.alimentacao));
		}else if ("Aquario".equals(tipo)){
			textHeader.setText(getString(R.string.aquario));
		}else if ("Aquecimento".equals(tipo)){
			textHeader.setText(getString(R.string.aquecimento));
		}else if ("Biotipo".equals(tipo)){
			textHeader.setText(getString(R.string.biotopo));
		}else if ("Decoracao".equals(tipo)){
			textHeader.setText(getString(R.string.decoracao));
		}else if ("Filtro".equals(tipo)){
			textHeader.setText(getString(R.string.filtro));
		}else if ("Iluminacao".equals(tipo)){
			textHeader.setText(getString(R.string.iluminacao));
		}
		lista();
		
		return rootView;
	}
	
	//Desenha lista
	public void lista(){
		// Clears earlier rows so a repeated call does not append a second copy.
		Lista.removeAllViews();
		
		// Read as pairs: even indexes hold names and odd indexes hold numeric ids. On null nothing
		// is drawn and no thread starts.
		final String[] Diversos = baseDados.Diversos(tipo, Locale.getDefault().toString());
		if (Diversos != null){
			// This is 10 dp in pixels, used for card margins; for density 2.0 it gives 20 px.
			dpValue = Math.round(10*getActivity().getResources().getDisplayMetrics().density);
			addEspaco = true;
			first = "";
			output ="";
			// The background thread only posts a task and sleeps 40 ms, so one row is created per
			// tick on the UI thread and the list fills progressively. The loop ends when runThread
			// turns false (all pairs used, a row throws, or onDestroy) or the fragment leaves its activity.
			Thread thread = new Thread(new Runnable() {
				public void run() {
					Activity activity;
					while(runThread && (activity = getActivity()) != null){
						activity.runOnUiThread(new Runnable() {
							public void run() {
								if (threadIndex < Diversos.length){
									// Any exception ends the whole list through runThread instead
									// of skipping one row. Examples are an empty name (charAt(0)),
									// a non-numeric id, or an odd-length array with no id after
									// the last name.
									try{
										// Copied to a final local because threadIndex has moved on
										// by the time the click listener runs.
										final int position = threadIndex;
										LayoutInflater li2 = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
										View item = li2.inflate(R.layout.activity_item_lista, null, false);
										
										//Ver a primeira letra do nome e prepara para inserir barra lateral
										output = replaceCaracteres.replaceCaracteres(""+Diversos[threadIndex].trim().charAt(0)); //Remove acentos
										if (!first.toUpperCase().equals(output.toUpperCase())){
											addEspaco = true;
											first = output;
											Lista.addView(stickyHeaderFavoritos.stickyHeader(getActivity(), first.toUpperCase()));
										}
										
										final FrameLayout layoutGeral = (FrameLayout) item.findViewById(R.id.layoutGeralItem);
										SelectableRoundedImageView image = (SelectableRoundedImageView) item.findViewById(R.id.imageView4);
										LinearLayout principal = (LinearLayout) item.findViewById(R.id.nomes);
										// Takes out the second-name block, so each card shows a
										// single name.
										principal.removeView((LinearLayout) item.findViewById(R.id.nomes2));
										
										Lista.addView(layoutGeral);
										// The view id stores the numeric item id, which is later
										// sent as the "Id" argument.
										layoutGeral.setId(Integer.parseInt(Diversos[threadIndex+1]));

										TextView nome = (TextView) item.findViewById(R.id.textViewNomeComum);
										CardView card = (CardView) item.findViewById(R.id.card_view);
										FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT );
										nome.setText(Diversos[threadIndex]);
										
										// Under a header the card gets margins on all four sides;
										// later cards drop the top margin, so the gap between
										// cards is one margin, not two.
										if (addEspaco){
											addEspaco = false;
											params.setMargins((int)dpValue, (int)dpValue, (int)dpValue, (int)dpValue);
										}else{
											params.setMargins((int)dpValue, 0,(int)dpValue, (int)dpValue);
										}
										card.setLayoutParams(params); 

										//Adiciona imagem
										int idi = getActivity().getResources().getIdentifier("h"+Diversos[threadIndex+1], "raw", getActivity().getPackageName());
										// No "h<Id>" image gives 0, which Picasso refuses, ending the list at that entry: use "nimage".
										if (idi == 0)
											idi = getActivity().getResources().getIdentifier("nimage", "raw", getActivity().getPackageName());

										// Loads the raw image center-cropped to a square 28% of
										// widthPixels wide; for 1080 px that is 302 px.
										Picasso.with(getActivity())
										.load(idi)
										.resize((int)(widthPixels*0.28),(int)(widthPixels*0.28))
										.centerCrop()
										.into(image);

										layoutGeral.setOnClickListener(new View.OnClickListener() {
											public void onClick(View arg0) {
												((MainActivity)getActivity()).Vibrar();
												// Only positions below a fifth of the pair count
												// open details; the rest show a purchase prompt.
												// With 20 entries, 20/2*0.20 = 2.0, so only position
												// 0 opens.
												if (position < Diversos.length/2*0.20){
													DadosDiversos fragment2 = new DadosDiversos();
													FragmentTransaction ft = getFragmentManager().beginTransaction();
										            //passa o id do item
										            Bundle args = new Bundle();
										            args.putString("Id",String.valueOf(layoutGeral.getId()));
										            // The current scroll offset goes with the id.
										            // Because the fragment is added on top and put on
										            // the back stack, Back returns to this list.
										            args.putInt("Scroll", Scroll.getScrollY());
										            fragment2.setArguments(args);
										            ft.add(R.id.frame_container, fragment2);
										        	ft.addToBackStack(null);
										            ft.commit();
												}else{
													new alertDialog().addAlertdialogDemo(getActivity(),getString(R.string.comprar_fichas_tecnicas));
												}

											}
										});						
										// The index moves past name and id only after the row was
										// built without error.
										threadIndex= threadIndex + 2;

									}catch(Exception e){
										runThread = false;
									}
								}else{
									// Past the last pair the loop is told to stop.
									runThread = false;
								}
							}
						});
						try{//Dorme a Thread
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
	
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo(); 
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}	

	//Transformação para arredondar os cantos da imagem
	public class CircleTransform implements Transformation {
		@Override
		public Bitmap transform(Bitmap source) {
			// Takes the centered square: for 300x200, size is 200, x is 50 and y is 0.
			int size = Math.min(source.getWidth(), source.getHeight());

			int x = (source.getWidth() - size) / 2;
			int y = (source.getHeight() - size) / 2;

			Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
			// createBitmap may return the source itself when the crop covers all of it; recycling
			// it then would destroy the bitmap still in use.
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

			// The corner radius is an eighth of the side, 25 px for 200, so the result is a
			// rounded square.
			float r = size/8f;
			canvas.drawRoundRect(new RectF(0, 0, size, size), r, r, paint);

			squaredBitmap.recycle();
			return bitmap;
		}

		@Override
		public String key() {
			// Picasso uses this key to tell cached results of this transform apart.
			return "circle";
		}
	}

	@Override
	public void onDestroy() {
		// Stops the row loop; the thread notices after its current sleep.
		runThread = false;
		super.onDestroy();
		System.gc();
	}
}
