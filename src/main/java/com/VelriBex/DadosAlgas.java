/*
 * Shows one algae record. It reads the "Id" argument and fetches that record's fields from
 * BaseDados for the current locale. It then sizes and sets the record's picture and lists name,
 * description, causes and treatment as cards through inflateLayout. Tapping the picture opens an
 * Imagem fragment on top, with a back-stack entry. When the lookup returns null, only the header
 * shadow is built and no picture or cards are filled.
 */
package com.VelriBex;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

public class DadosAlgas extends Fragment{
	String Id;
	ImageView Imagem;
	int widthPixels = 0;
	/**
	 * Holds the width in portrait or the height in landscape and sizes both shadow strips; the
	 * picture instead uses widthPixels, the current width.
	 */
	int widhtPixelsEspacos =0;
	DisplayMetrics metrics = new DisplayMetrics();
	String startPosition = "";
	LinearLayout layoutScroll;
	Boolean addEspaco  = true;
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_dados_algas, container, false); 
        Imagem=(ImageView) rootView.findViewById(R.id.frameLayoutImagemAlgas1);          
        layoutScroll=(LinearLayout)rootView.findViewById(R.id.layoutScroll);

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        if(getResources().getConfiguration().orientation == 
      		  Configuration.ORIENTATION_PORTRAIT) {
      	widhtPixelsEspacos = metrics.widthPixels;
      	}
      	else{
      		widhtPixelsEspacos = metrics.heightPixels;
      	}
        LinearLayout layoutSombra=(LinearLayout)rootView.findViewById(R.id.layoutSombra);
    	SombraHeader sh =new SombraHeader();
    	layoutSombra.addView(sh.Sombra(getActivity(), widhtPixelsEspacos, 0.03));
           
        Id = getArguments().getString("Id");
        int Scroll = getArguments().getInt("Scroll");
        // Copies the incoming scroll position into MainActivity.myBundle, a static bundle that
        // other code can read.
        MainActivity.myBundle.putInt("Scroll", Scroll);
        BaseDados baseDados=new BaseDados(getActivity());
        Locale current = Locale.getDefault();
        // Locale.toString gives forms such as "pt_BR" or "en", which are passed with the record id
        // as the language key.
        String language=current.toString();
		// Fields 0 to 3 fill the four cards, and field 4 names the raw image resource as "i"
		// followed by its value.
		String[] dadosAlgas=baseDados.DadosAlgas(Id, language);
		if(dadosAlgas!=null){
		widthPixels = metrics.widthPixels;
        if(getResources().getConfiguration().orientation == 
        		  Configuration.ORIENTATION_PORTRAIT) {
        	startPosition = "portrait";
        }
        else{
        	startPosition = "landscape";
        }
        int id = getActivity().getResources().getIdentifier("i"+dadosAlgas[4], "raw", getActivity().getPackageName());
        // getIdentifier returns 0 when no such resource exists, so a missing picture falls back to
        // "nimage".
        if(id==0){
         	id = getActivity().getResources().getIdentifier("nimage", "raw", getActivity().getPackageName());
         }
         
         Drawable imagemD = getResources().getDrawable(id);
         try{

         	int height = imagemD.getIntrinsicHeight();
             int width = imagemD.getIntrinsicWidth();
         	// Scales the height to keep the aspect ratio at full screen width. For example, a
         	// 540×360 image on a 1080 px wide screen gets 1080 / 540 × 360 = 720 px.
         	float h = ((float)widthPixels/width)*height;
         	Imagem.getLayoutParams().height = (int) h;
         	Imagem.setImageResource(id);
         	
         }catch(Exception e){
         	// If sizing or setting the picture throws, the same steps are repeated with "nimage".
         	id = getActivity().getResources().getIdentifier("nimage", "raw", getActivity().getPackageName());
         	imagemD = getResources().getDrawable(id);
         	int height = imagemD.getIntrinsicHeight();
             int width = imagemD.getIntrinsicWidth();
         	float h = ((float)widthPixels/width)*height;
         	Imagem.getLayoutParams().height = (int) h;
         	Imagem.setImageResource(id);
         	
         }
		LinearLayout layoutSombraImagem=(LinearLayout)rootView.findViewById(R.id.layoutSombraImagem);
		layoutSombraImagem.addView(sh.Sombra(getActivity(), widhtPixelsEspacos, 0.01));
		// The order of these calls sets the order of the cards; only the first card gets a top
		// margin.
		inflateLayout(dadosAlgas[0], getString(R.string.nome));
		inflateLayout(dadosAlgas[1], getString(R.string.descricao));
		inflateLayout(dadosAlgas[2], getString(R.string.causas));
		inflateLayout(dadosAlgas[3], getString(R.string.tratamnto));
		Imagem.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		        ((MainActivity)getActivity()).Vibrar();
		        Imagem imagem = new Imagem();
			    FragmentTransaction t =getFragmentManager().beginTransaction();
			    Bundle bundle = new Bundle();
			    // The key for Imagem is built from Id, not from field 4, which chose this screen's
			    // picture.
			    bundle.putString("ID", "i"+Id);
			    imagem.setArguments(bundle);
			    // add, rather than replace, keeps this fragment underneath, and addToBackStack
			    // lets Back remove the Imagem again.
			    t.add(R.id.frame_container,imagem);
			    t.addToBackStack(null);
			    t.commit();
			}
		});
		}
        return rootView;
    }
    
    public void inflateLayout(String valor, String campo){
    	LayoutInflater layoutInflater =(LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View addView = layoutInflater.inflate(R.layout.activity_item_dados, null, false);
		float scale = getActivity().getResources().getDisplayMetrics().density;
		float margem =Math.round(10*scale); 
		float posicaoExcluit =Math.round(5*scale); 
		final TextView textView = (TextView)addView.findViewById(R.id.textViewNome2); 
		final TextView textViewCampo = (TextView) addView.findViewById(R.id.textViewNome);
		final FrameLayout fl=(FrameLayout)addView.findViewById(R.id.layoutGeralItem);

		layoutScroll.addView(fl);
		CardView cv=(CardView) addView.findViewById(R.id.card_view);
		FrameLayout.LayoutParams params =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);	
		// Only the first card gets a top margin; each card's 10 dp bottom margin spaces the rest
		// evenly.
		if(addEspaco){
			addEspaco=false;
			params.setMargins((int)margem, (int)margem, (int) margem, (int)margem);
		}
		else{
			params.setMargins((int)margem, 0, (int) margem, (int)margem);
		}

		cv.setLayoutParams(params);
		
		// A null or empty field is shown as "-", so no card appears blank.
		if(valor!=null&&!valor.equals(""))
			textView.setText(valor);
		else
			textView.setText("-");
		textViewCampo.setText(campo);
    }
    
    private boolean isNetworkAvailable() {
		   ConnectivityManager connectivityManager 
		        = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		   NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		   // Returns true only when there is an active network that reports connected.
		   return activeNetworkInfo != null && activeNetworkInfo.isConnected();
		}
    
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
