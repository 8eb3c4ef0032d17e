/*
 * Builds a detail screen for one item whose Id comes from the fragment arguments. onCreateView
 * loads a string array from BaseDados for that Id and the default locale, sizes a header image to
 * the screen width, and appends one card per value through inflateLayout. Views go into
 * layoutScroll in the order they are added, so the call order in onCreateView sets the on-screen
 * order. The addEspaco field links those calls: only the first card of a fragment instance gets a
 * top margin.
 */
package com.VelriBex;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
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

public class DadosDiversos extends Fragment {


    LinearLayout layoutScroll;
    /**
     * Width passed to both Sombra calls. It is the display width in portrait and the display
     * height in landscape.
     */
    int widhtPixelsEspacos = 0;
    ImageView Imagem;
    ImageView Imagem2;
    /**
     * Full current display width, set only when data exists. Every image height is scaled from it.
     */
    int widthPixels=0;
    String Id;
    DisplayMetrics metrics = new DisplayMetrics();
    /**
     * True until the first card is laid out. inflateLayout clears it so later cards skip the top
     * margin.
     */
    Boolean addEspaco=true;



    @Override


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        final View view = inflater.inflate(R.layout.activity_dados_diversos, container, false);
        layoutScroll = (LinearLayout) view.findViewById(R.id.layoutScroll);
        Imagem = (ImageView) view.findViewById(R.id.frameLayoutImagemDadosDiversos);
        Imagem2 = (ImageView) view.findViewById(R.id.frameLayoutImagemDadosDiversos2);
        // Fills metrics with the current display size, so it must run before either width field is
        // read.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        if(getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
            widhtPixelsEspacos = metrics.widthPixels;
        }else{
            widhtPixelsEspacos = metrics.heightPixels;
        }



        LinearLayout layoutSombra = (LinearLayout)view.findViewById(R.id.layoutSombra);

        SombraHeader SO = new SombraHeader();
        layoutSombra.addView(SO.Sombra(getActivity(),widhtPixelsEspacos,0.03));



        // Arguments must hold a String "Id". Without an arguments Bundle this throws, and Id must
        // also parse as an int further down.
        final Bundle bundle = getArguments();

        Id = bundle.getString("Id");

        BaseDados baseDados = new BaseDados(getActivity());
        // Null means nothing matched this Id and locale, and then only the header shadow is shown.
        String [] DadosDiv = baseDados.DadosDiversos(Id, Locale.getDefault().toString());







        // The second image is detached at once and re-added after the text cards only for Id 4.
        // For any other Id it never appears, and for Id 4 it sits below the description card.
        layoutScroll.removeView(Imagem2);


        if(DadosDiv !=null){



            widthPixels = metrics.widthPixels;

            // The resource name is "h" followed by Id, so Id "12" gives "h12". getIdentifier
            // returns 0 when no such raw resource exists, which switches to the "nimage" fallback.
            int idImagem = getActivity().getResources().getIdentifier("h" + Id, "raw", getActivity().getPackageName());

            if (idImagem == 0)
                idImagem = getActivity().getResources().getIdentifier("nimage", "raw", getActivity().getPackageName());

            Drawable potentialdrawable = getResources().getDrawable(idImagem);
            try {

                int imageHeight = potentialdrawable.getIntrinsicHeight();
                int imageWidth = potentialdrawable.getIntrinsicWidth();

                // Keeps the aspect ratio at full screen width. A 540x300 image on a
                // 1080-pixel-wide screen gives ratio 2.0 and a height of 600.
                float ratio = (float)widthPixels / (float)imageWidth;

                ViewGroup.LayoutParams layoutParams = Imagem.getLayoutParams();
                // Only the height is changed on the existing params object; the width stays as the
                // layout file defines it.
                layoutParams.height = (int)(imageHeight * ratio);
                Imagem.setImageResource(idImagem);


            } catch (Exception e) {

                // Any exception while measuring or setting the first image falls back to the
                // "nimage" resource, sized the same way.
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



            // Local is empty for both cards, so neither value is struck through.
            inflateLayout(DadosDiv[0], "", getString(R.string.titulo));

            inflateLayout(DadosDiv[1], "", getString(R.string.descricao));


            // Only Id 4 gets the extra "tabelavidro" image, with the same fallback and scaling as
            // the header image. A non-numeric Id throws NumberFormatException here.
            if(Integer.parseInt(Id) == 4){


                int idIma = getActivity().getResources().getIdentifier("tabelavidro", "raw", getActivity().getPackageName());

                if (idIma == 0)
                    idIma = getActivity().getResources().getIdentifier("nimage", "raw", getActivity().getPackageName());

                Drawable potentialdrawable2 = getResources().getDrawable(idIma);
                try {

                    int imageHeight = potentialdrawable2.getIntrinsicHeight();
                    int imageWidth = potentialdrawable2.getIntrinsicWidth();

                    float ratio = (float)widthPixels / (float)imageWidth;

                    ViewGroup.LayoutParams layoutParams = Imagem2.getLayoutParams();
                    layoutParams.height = (int)(imageHeight * ratio);
                    Imagem2.setImageResource(idIma);


                } catch (Exception e) {

                    int id5 = getActivity().getResources().getIdentifier("nimage", "raw", getActivity().getPackageName());
                    Drawable potentialdrawable5 = getResources().getDrawable(id5);


                    int imageHeight = potentialdrawable5.getIntrinsicHeight();
                    int imageWidth = potentialdrawable5.getIntrinsicWidth();

                    float ratio = (float)widthPixels / (float)imageWidth;

                    ViewGroup.LayoutParams layoutParams = Imagem2.getLayoutParams();
                    layoutParams.height = (int)(imageHeight * ratio);

                    Imagem2.setImageResource(id5);

                }


                layoutScroll.addView(Imagem2);



            }





        }



        return view;
    }





    /**
     * Appends one item card to layoutScroll, showing Nome as the label and valor as the value.
     */
    public void inflateLayout(String valor, String Local, String Nome){

        // Each call inflates a fresh activity_item_dados and appends its layoutGeralItem frame to
        // the end of layoutScroll, so call order is display order.
        LayoutInflater layoutInflater2 = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View addView = layoutInflater2.inflate(R.layout.activity_item_dados, null, false);
        final float scale = getActivity().getResources().getDisplayMetrics().density;
        // 10 dp converted to pixels, which is 20 px at density 2.0.
        int dpAsPixels = Math.round(10 * scale);
        int dpAsPixels2 = Math.round(5 * scale);


        TextView textOut = (TextView) addView.findViewById(R.id.textViewNome2);
        TextView textOutNome = (TextView) addView.findViewById(R.id.textViewNome);
        FrameLayout layotItem = (FrameLayout) addView.findViewById(R.id.layoutGeralItem);
        // Local must be non-null. When it is non-empty, the value text gets a strike-through and
        // Local is shown in textViewNome1.
        if(!Local.equals("")){
            TextView textOut1 = (TextView) addView.findViewById(R.id.textViewNome1);
            textOut.setPaintFlags(textOut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            textOut1.setText(Local);
        }


        layoutScroll.addView(layotItem);

        CardView cardView = (CardView) addView.findViewById(R.id.card_view);
        FrameLayout.LayoutParams cardParam = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        );

        // The first card gets 20 px on all sides at density 2.0. Later cards get 0 at the top, so
        // the gap between cards is only the previous card's bottom margin.
        if (addEspaco) {
            addEspaco = false;
            cardParam.setMargins(dpAsPixels,dpAsPixels, dpAsPixels, dpAsPixels);

        }else{
            cardParam.setMargins(dpAsPixels,0, dpAsPixels, dpAsPixels);
        }

        cardView.setLayoutParams(cardParam);



        // A null or empty value displays "-".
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
        // True only when an active network exists and reports itself connected. It is false when
        // there is no active network.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }



    @Override
    public void onDestroy() {

        super.onDestroy();

    }
}
