/*
 * Shows details for one entry chosen by the Id in the fragment arguments. onCreateView fetches a
 * string array from BaseDados.DadosDoencas for that Id and the default locale, scales a header
 * image to the screen width, and appends four labelled cards through inflateLayout. Element 4 of
 * the array names the image resource, and elements 0 to 3 fill the cards. Tapping the image opens
 * the Imagem fragment on top of frame_container. The addEspaco field carries state between
 * inflateLayout calls so only the first card gets a top margin.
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

public class DadosDoencas extends Fragment {


    LinearLayout layoutScroll;
    int widthPixels = 0;
    /**
     * Width for the shadow views: the display width in portrait and the display height in
     * landscape.
     */
    int widhtPixelsEspacos = 0;
    ImageView Imagem;
    String Id;
    DisplayMetrics metrics = new DisplayMetrics();
    /**
     * Records the orientation at creation as "portrait" or "landscape" when data exists. It stays
     * empty otherwise.
     */
    String startPosition = "";
    Boolean addEspaco = true;



    @Override


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.activity_dados_doencas, container, false);
        Imagem = (ImageView) view.findViewById(R.id.frameLayoutImagemDoencas);
        layoutScroll = (LinearLayout) view.findViewById(R.id.layoutScroll);
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        if(getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
            widhtPixelsEspacos = metrics.widthPixels;
        }else{
            widhtPixelsEspacos = metrics.heightPixels;
        }



        LinearLayout layoutSombra = (LinearLayout)view.findViewById(R.id.layoutSombra);


        SombraHeader SO = new SombraHeader();
        layoutSombra.addView(SO.Sombra(getActivity(),widhtPixelsEspacos,0.03));


        // Arguments must contain a String "Id"; without an arguments Bundle this throws.
        final Bundle bundle = getArguments();

        Id = bundle.getString("Id");


        BaseDados baseDados = new BaseDados(getActivity());
        // Null when nothing matches. The fragment then shows only the header shadow, with no image
        // handling, cards or click listener.
        String [] DadosDoenc = baseDados.DadosDoencas(Id, Locale.getDefault().toString());


        if(DadosDoenc !=null){




            widthPixels = metrics.widthPixels;
            if(getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
                startPosition = "portrait";
            }else{
                startPosition = "landscape";
            }

            // The image name is "g" plus the array's element 4, not the Id. A missing raw resource
            // returns 0 and falls back to "nimage".
            int idImagem = getActivity().getResources().getIdentifier("g" + DadosDoenc[4], "raw", getActivity().getPackageName());

            if (idImagem == 0)
                idImagem = getActivity().getResources().getIdentifier("nimage", "raw", getActivity().getPackageName());

            Drawable potentialdrawable = getResources().getDrawable(idImagem);
            try {

                int imageHeight = potentialdrawable.getIntrinsicHeight();
                int imageWidth = potentialdrawable.getIntrinsicWidth();

                // Scales the height to keep the aspect ratio at full width. A 720-wide screen with
                // a 360x200 image gives ratio 2.0 and a height of 400.
                float ratio = (float)widthPixels / (float)imageWidth;

                ViewGroup.LayoutParams layoutParams = Imagem.getLayoutParams();
                layoutParams.height = (int)(imageHeight * ratio);
                Imagem.setImageResource(idImagem);


            } catch (Exception e) {

                // On any exception while sizing or setting the image, the "nimage" resource is
                // sized and shown instead.
                int id5 = getActivity().getResources().getIdentifier("nimage", "raw", getActivity().getPackageName());
                Drawable potentialdrawable5 = getResources().getDrawable(id5);


                int imageHeight = potentialdrawable5.getIntrinsicHeight();
                int imageWidth = potentialdrawable5.getIntrinsicWidth();

                float ratio = (float)widthPixels / (float)imageWidth;

                ViewGroup.LayoutParams layoutParams = Imagem.getLayoutParams();
                layoutParams.height = (int)(imageHeight * ratio);

                Imagem.setImageResource(id5);

            }

            LinearLayout layoutSombraImagem = (LinearLayout)view.findViewById(R.id.layoutSombraImagem);


            layoutSombraImagem.addView(SO.Sombra(getActivity(),widhtPixelsEspacos,0.01));

            // The four cards appear in this order, and each null or empty element shows "-".
            inflateLayout(DadosDoenc[0], getString(R.string.nome));

            inflateLayout(DadosDoenc[1], getString(R.string.descricao));

            inflateLayout(DadosDoenc[2], getString(R.string.sintomas));

            inflateLayout(DadosDoenc[3], getString(R.string.tratamnto));



            Imagem.setOnClickListener(new View.OnClickListener() {
                // The host activity must be a MainActivity, or the cast in this method throws
                // ClassCastException. Vibrar runs before the new fragment is built.
                @Override
                public void onClick(View v) {

                    ((MainActivity)getActivity()).Vibrar();
                    Imagem imagem = new Imagem();

                    FragmentTransaction fr = getFragmentManager().beginTransaction();

                    Bundle bundle = new Bundle();

                    // The full image fragment receives "g" plus Id under the key "ID".
                    bundle.putString("ID", "g" + Id);
                    imagem.setArguments(bundle);



                    // The fragment is added over this one rather than replacing it, and goes on
                    // the back stack so Back removes it.
                    fr.add(R.id.frame_container, imagem);
                    fr.addToBackStack(null);
                    fr.commit();


                }
            });

        }





        return view;
    }



    /*
Inflate a layout with the Item details
 */


  public void inflateLayout(String valor, String Nome){

       // Each call appends one new activity_item_dados frame to the end of layoutScroll, so call
       // order is display order.
       LayoutInflater layoutInflater2 = (LayoutInflater) getActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View addView = layoutInflater2.inflate(R.layout.activity_item_dados, null, false);
        final float scale = getActivity().getResources().getDisplayMetrics().density;
        int dpAsPixels = Math.round(10 * scale);
        int dpAsPixels2 = Math.round(5 * scale);


        TextView textOut = (TextView) addView.findViewById(R.id.textViewNome2);
        TextView textOutNome = (TextView) addView.findViewById(R.id.textViewNome);
        FrameLayout layotItem = (FrameLayout) addView.findViewById(R.id.layoutGeralItem);




        layoutScroll.addView(layotItem);

        CardView cardView = (CardView) addView.findViewById(R.id.card_view);
        FrameLayout.LayoutParams cardParam = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        );

        // Only the first card gets a top margin equal to the side margins, 20 px at density 2.0.
        // Later cards use top 0 and rely on the bottom margin of the card above.
        if (addEspaco) {
            addEspaco = false;
            cardParam.setMargins(dpAsPixels,dpAsPixels, dpAsPixels, dpAsPixels);

        }else{
            cardParam.setMargins(dpAsPixels,0, dpAsPixels, dpAsPixels);
        }

        cardView.setLayoutParams(cardParam);



        if(valor != null && !valor.isEmpty()) {
            textOut.setText(valor);
        }else {
            textOut.setText("-");
        }
        textOutNome.setText(Nome);


    }


    /*
Verify if is connected to Internet
 */

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // False when there is no active network or it is not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }



    @Override
    public void onDestroy() {

        super.onDestroy();

    }
}
