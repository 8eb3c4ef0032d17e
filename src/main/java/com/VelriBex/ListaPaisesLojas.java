/*
 * Shows a list of countries with their store counts, fetched as a JSON array from a server, and
 * opens a store list for the tapped country. onCreateView builds the screen, shows a loading
 * dialog and starts GetText. GetText sends the request on a background thread and hands the
 * response stream to getJsonObject, which parses it and calls mostrarLista to build the rows on
 * the UI thread. Rows are grouped under letter headers, using the fields first, output and
 * addEspaco as state carried from one row to the next.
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
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.joooonho.SelectableRoundedImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fragment whose list is filled asynchronously, so the fields below are shared between the UI
 * thread and the GetText background thread.
 */
public class ListaPaisesLojas extends Fragment{
    LinearLayout Lista;
    BaseDados baseDados;
    AlertDialog myAlertDialog;
    String agua ;
    int flag=0;
    int widthPixels = 0;
    /**
     * Filled in onCreateView; only its width or height is kept, in widthPixels, which sizes the
     * shadow and the row images.
     */
    DisplayMetrics metrics = new DisplayMetrics();
    SombraHeader sombraHeader = new SombraHeader();
    /**
     * Base address; each entry's relative "imagem" value is appended to it to form linkImagem2.
     */
    String linkImagem = "https://app-host.example/";
    String linkImagem2 = "";
    /**
     * True when the next card starts a new letter group, so it gets a top margin; cleared after
     * that card is styled.
     */
    Boolean addEspaco= true;
    float dpValue = 0;
    /**
     * Starts as the string "0", so the first entry gets a header unless its letter maps to "0". It
     * then holds the current group's letter.
     */
    String first= "" + "0".charAt(0);
    String output="";
    replaceCaracteres replaceCaracteres = new replaceCaracteres();
    AddStickyHeader stickyHeaderFavoritos=new AddStickyHeader();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_lista_paises_lojas,container, false);

        Lista  = ((LinearLayout)rootView.findViewById(R.id.lista));
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // In landscape the height is taken instead, so widthPixels stays the portrait width. A
        // 1080x1920 screen gives 1080 in either orientation, and images keep their size on
        // rotation.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) widthPixels = metrics.widthPixels;
        	else    widthPixels = metrics.heightPixels ; 
        		LinearLayout layoutSombra =  ((LinearLayout)rootView.findViewById(R.id.layoutSombra));
        				layoutSombra.addView(new SombraHeader().Sombra(getActivity(),widthPixels,0.03));
        
        
        // Builds the loading dialog's content with the "receiving data" text; it is cancellable,
        // so the user can dismiss it before the data arrives.
        alertDialog myalertDialog;
        myalertDialog = new alertDialog(); 
        	  AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        		  builder1.setView(myalertDialog.infoDados(getActivity(), getString(R.string.a_receber_dados)));
                    builder1.setCancelable(true);
                        myAlertDialog = builder1.create();
                          	// The dialog is shown before the fetch starts. Every exit path cancels
                          	// it: the end of mostrarLista, a bad HTTP status, a parse error and a
                          	// connection exception.
                          	myAlertDialog.show();
        	  


        // Starts the network fetch off the UI thread; onCreateView returns right away with an
        // empty list and the dialog showing.
        new GetText().execute();
		
        return rootView;
    }



  	
  	
    
    
    /**
     * Reads the whole stream into one string and parses it as a JSON array. readLine drops line
     * breaks, which does not change the result because raw newlines in JSON can only appear as
     * whitespace between tokens.
     */
    private JSONArray getJsonObject(InputStream inputStream) {
        JSONArray json = null;
        String line = "";
        StringBuilder result = new StringBuilder();
        try {
           BufferedReader reader = new BufferedReader(new InputStreamReader(
                   inputStream, "UTF-8"));
            while ((line = reader.readLine()) != null){
            	result.append(line);
            };
            json = new JSONArray(result.toString());
            // This runs on the background thread. mostrarLista posts its view work to the UI thread
            // itself.
            mostrarLista(json);
        } catch (IOException | JSONException e) {
          
        	e.printStackTrace();
        	// On a read or parse failure, the error message and the dialog cancel must run on the
        	// UI thread. The null check skips them if the fragment is no longer attached.
        	final Activity activity = getActivity();
        	if (activity != null) activity.runOnUiThread(new Runnable() {
        	    public void run() {
        	        Toast.makeText(activity, R.string.erro_ligacao, Toast.LENGTH_LONG).show();
        	        myAlertDialog.cancel();
        	    }
        	});
        }
        // This always returns null. The parsed array is consumed only through mostrarLista.
        return null;
    }
    
    
    
    
    /**
     * Computes a 10 dp margin in pixels; a density of 2.0 gives 20 px, and 1.5 gives 15 px. It
     * then posts row building to the UI thread, because views may only be touched there.
     */
    public void mostrarLista(final JSONArray myJsonArray){
        
        dpValue = getActivity().getResources().getDisplayMetrics().density;
        dpValue = Math.round(10 * dpValue);
        
        getActivity().runOnUiThread(new Runnable() {
            @SuppressWarnings("unchecked")
            @Override
            public void run() {
                // The screen may have been left before this ran; then there is nothing to fill.
                if (getActivity() == null) return;
                // A JSONException or a blank name on one entry skips only that entry. The rest of
                // the list is still built.
                for (int i = 0; i < myJsonArray.length();i ++) {

                    try {
 
                        JSONObject object = (JSONObject) myJsonArray.get(i);

                        String nome =  object.getString("nome");
                        String imagem =  object.getString("imagem");

                        // Takes the first character of the trimmed name and passes it through
                        // replaceCaracteres. A blank name throws StringIndexOutOfBoundsException
                        // here, which the catch below absorbs.
                        output=replaceCaracteres.replaceCaracteres(nome.trim().charAt(0) + "");


                        // The comparison ignores case. For "Angola", "austria", "Brasil", it adds
                        // an "A" header, no header for "austria", and then a "B" header. This
                        // holds only if the array arrives sorted by this letter; otherwise a
                        // letter can get more than one header.
                        if (!first.toUpperCase().equals(output.toUpperCase())) {
                            addEspaco = true;
                            first = output;
                            Lista.addView(stickyHeaderFavoritos.stickyHeader(getActivity(), first.toUpperCase()));
                        }




/* Fazer assim para evitar as margens dos layouts. Vai buscar o layout e coloca-o dentro de um LinearLayout */
                        LayoutInflater linhaInflat = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        final View objLinha = linhaInflat.inflate(R.layout.activity_item_lista, null, false);
                        final FrameLayout layoutGeral = ((FrameLayout) objLinha.findViewById(R.id.layoutGeralItem));
                        final SelectableRoundedImageView img = ((SelectableRoundedImageView) objLinha.findViewById(R.id.imageView4));
                        Lista.addView(layoutGeral);

                        // The entry's numeric id is stored as the view id, so the click handler
                        // can read it back without keeping the JSON object.
                        layoutGeral.setId(Integer.parseInt(object.getString("id")));

                        TextView textViewNomeComum = ((TextView) objLinha.findViewById(R.id.textViewNomeComum));
                        TextView textViewNomeCientifico = ((TextView) objLinha.findViewById(R.id.textViewNomeCientifico));

                        CardView cardview = ((CardView) objLinha.findViewById(R.id.card_view));
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        textViewNomeComum.setText(nome);
                        textViewNomeCientifico.setText("( "+object.getString("lojas") + " " + getString(R.string.lojas));

                        // The first card after a header gets margins on all sides. Later cards in
                        // the same group get no top margin, so adjacent cards are spaced by the
                        // bottom margin alone.
                        if(addEspaco) {
                            addEspaco = false;
                            params.setMargins(((int) dpValue), ((int) dpValue), ((int) dpValue), ((int) dpValue));
                        }else{
                            params.setMargins(((int) dpValue), (0), ((int) dpValue), ((int) dpValue));
                        }
                        cardview.setLayoutParams(params);


                        // The bundled "nimage" placeholder is loaded first. If the entry has an
                        // image name, a second Picasso request into the same view follows; Picasso
                        // cancels the earlier request for that target, so the online image
                        // replaces the placeholder. Both are cropped to a square of 28% of
                        // widthPixels, for example 302 px at a width of 1080.
                        int rawResource = getActivity().getResources().getIdentifier("nimage", "raw", getActivity().getPackageName());
                        RequestCreator creatorLocal = Picasso.with(getActivity()).load(rawResource);
                        creatorLocal.resize((int) (widthPixels * 0.28), (int) (widthPixels * 0.28)).centerCrop().into(img);

                        linkImagem2 = linkImagem + imagem;

                        if (!imagem.equals("")) {
                            RequestCreator creatorOnline = Picasso.with(getActivity()).load(linkImagem2);
                            creatorOnline.resize((int) (widthPixels * 0.28), (int) (widthPixels * 0.28)).centerCrop().into(img);
                        }

                        // A tap vibrates through the hosting MainActivity, then adds a ListaLojas
                        // fragment over frame_container. The fragment gets the country id as the
                        // string argument "idPais" and is placed on the back stack, so Back
                        // returns to this list.
                        layoutGeral.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((MainActivity) getActivity()).Vibrar();
                                android.app.Fragment fragment;
                                FragmentTransaction fragmentTransaction;

                                fragment = new ListaLojas();
                                fragmentTransaction = getFragmentManager().beginTransaction();
                                fragmentTransaction.add(R.id.frame_container, fragment, "listaLojas");

                                Bundle bundle = new Bundle();
                                bundle.putString("idPais", layoutGeral.getId()+"");
                                fragment.setArguments(bundle);


                                fragmentTransaction.addToBackStack("listaLojas");
                                fragmentTransaction.commit();
                            }
                        });
                    }catch (JSONException | StringIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }

                }
                // Cancelled after the loop, so the dialog stays up while all rows are built.
                myAlertDialog.cancel();
            }
        });
        
        
            
        
    }
    
    
    
    
    
    /**
     * Runs the request in doInBackground only. The result is true after a successful handoff, null
     * for a rejected status and false after an exception.
     */
    class GetText extends AsyncTask {
    	
    	
        @Override
        protected Object doInBackground(Object... params) {
        
            HttpURLConnection con = null;
            try {
                // A POST with no body. The query string selects the action, and setDoOutput is
                // what makes the connection allow a request body.
                con = (HttpURLConnection) (new URL("http://app-host.example/getLojas.php?action=get_paises")).openConnection();
                con.setDoOutput(true);
                con.setRequestMethod("POST");
                con.connect();

                int status = con.getResponseCode();
                
                
                // Any status from 200 to 399 is accepted. A 404 or 500, for example, shows "unable
                // to get data" and ends the task without reading the body.
                if (status<200 || status>399) {
                	try {
                		// If the fragment is detached, getActivity() returns null and the call
                		// throws. The empty catch swallows that, so nothing is shown and the task
                		// simply ends.
                		getActivity().runOnUiThread(new Runnable() {
		    				
                            public void run() {
                            	if (getActivity() == null) return;
                            	Toast.makeText(getActivity(),getString(R.string.impossivel_obter_dados),Toast.LENGTH_LONG).show();
                            	myAlertDialog.cancel();
                            }
                		});
                    } catch (Exception srv) {
                    	 
                        
                    }
                    
                	return null;
                	
                } else {
                	
                	// getJsonObject reads the stream to the end before returning, and mostrarLista
                	// only posts work. That lets the finally block disconnect safely once this
                	// returns.
                	InputStream in = con.getInputStream();
                	 getJsonObject(in);
                	return true;
                }
                 
            
            } catch (Exception ex) {
            	try {
            		// Connection failures such as a timeout, an unknown host or no network end
            		// here with the "check your internet connection" message.
            		getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                        	if (getActivity() == null) return;
                        	Toast.makeText(getActivity(),getString(R.string.verifique_ligacao_internet),Toast.LENGTH_LONG).show();
                        	myAlertDialog.cancel();
                        }
            		});
                } catch (Exception srv) {

                }
            	
            } finally {
                if (con != null) {
                    con.disconnect();
                }
            }

            return false;
       
        }
            
}
    
    
    /**
     * True only when there is an active network and it reports itself connected; a null active
     * network gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager 
              = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    
    
    
    /**
     * A Picasso transformation that crops the image to its centre square and rounds the corners.
     * For a 400x300 source, size is 300, the crop starts at x=50, y=0, and the corner radius is
     * 37.5 px.
     */
    public class CircleTransform implements Transformation {
        @Override
        public Bitmap transform(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
            // Picasso's contract requires the source to be recycled when a new bitmap is returned.
            // createBitmap may return the source itself when it is already square, and then it
            // must not be recycled.
            if (squaredBitmap != source) {
                source.recycle();
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());

            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(squaredBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);

            float r = size/8f;
            canvas.drawRoundRect(new RectF(0, 0, size, size), r, r, paint);

            squaredBitmap.recycle();
            return bitmap;
        }

        @Override
        public String key() {
            // Picasso's cache key for images produced by this transformation, so they are cached
            // apart from untransformed ones.
            return "circle";
        }
    }

  @Override
  
  public void onDestroy(){
  	super.onDestroy();
  	// Only asks the runtime to run a collection; the runtime may ignore the request.
  	System.gc();
  	
  	
	  
  }
    
    
    
}
