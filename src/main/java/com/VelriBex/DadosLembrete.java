/*
 * Shows one stored reminder, chosen by the int "idLembrete" in the fragment arguments, as a column
 * of cards, with two floating buttons to edit or delete it. onCreateView reads the reminder's
 * string array from BaseDados, formats its date, repetition, notification time and notes, and
 * appends each as a card through inflateLayout. It then adds a spacer view at the bottom. The
 * reminder id and name are kept in static fields, so the static getters return the most recently
 * shown reminder to other classes in the package. functionEditar and functionApagar run from the
 * shared button listener and both work on that current id.
 */
package com.VelriBex;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.Configuration;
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
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DadosLembrete extends Fragment {


    LinearLayout layoutScrol;
    int widthPixels = 0;
    /**
     * Static, so it is shared by every instance and overwritten each time the fragment is created.
     */
    static int myIdLembrete;
    static String nome = "";
    BaseDados baseDados;
    DisplayMetrics metrics = new DisplayMetrics();
    /**
     * Cleared by the first inflateLayout call so only the first card gets a top margin.
     */
    Boolean addEspaco = true;


    @Override


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        final View view = inflater.inflate(R.layout.activity_dados_lembrete, container, false);

        ///////////////////FAB BT
        FloatingActionButton fab = (FloatingActionButton) view.findViewById(R.id.edit);
        FloatingActionButton fab_2 = (FloatingActionButton) view.findViewById(R.id.delet);
        // Both buttons share one listener that switches on the view id.
        fab.setOnClickListener(clickListener);
        fab_2.setOnClickListener(clickListener);

        layoutScrol = (LinearLayout) view.findViewById(R.id.layoutScroll);
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        widthPixels = metrics.widthPixels;


        // The second measurement overwrites widthPixels: the display width in portrait, the height
        // in landscape. Both the shadow and the bottom spacer use this value.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT){
            widthPixels = metrics.widthPixels;
        }else{
            widthPixels = metrics.heightPixels;
        }



        baseDados = new BaseDados(getActivity());


        LinearLayout layoutSombra = (LinearLayout)view.findViewById(R.id.layoutSombra);

        SombraHeader SO = new SombraHeader();
        layoutSombra.addView(SO.Sombra(getActivity(),widthPixels,0.03));



        final Bundle bundle = getArguments();
        // Arguments must be present, and a missing "idLembrete" key gives 0.
        myIdLembrete = bundle.getInt("idLembrete");
        // Marks the shared MainActivity bundle with the current screen name "Dados_Lembrete".
        MainActivity.myBundle.putString("Action", "Dados_Lembrete");


        // Element order: 0 name, 1 date as yyyyMMdd, 2 repeat flag, 3 and 4 repeat text parts, 5
        // notification flag, 6 time as HHmm digits, 7 notes.
        String [] lembrete = baseDados.SaberTodosDadosLembrete1(getIdDadosLembrete());





        if(lembrete !=null){


            inflateLayout(lembrete[0], getString(R.string.nome));
            // Kept for getNomeLembrete. It keeps the previous reminder's name when the lookup
            // returns null.
            nome = lembrete[0];

            SimpleDateFormat date = new SimpleDateFormat("yyyyMMdd", Locale.UK);
            Calendar calendarDate = Calendar.getInstance();
            // If the stored date cannot be parsed, the stack trace is printed and calendarDate
            // keeps the current time, so today's date is shown.
            try {
                calendarDate.setTime(date.parse(lembrete[1]));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            date = new SimpleDateFormat("dd/MM/yyyy", Locale.UK);
            inflateLayout(date.format(calendarDate.getTime()), "Data");


            // Flag 0 uses the off_a_cada prefix and any other number the on_a_cada one. A
            // non-numeric flag throws NumberFormatException.
            if(Integer.parseInt(lembrete[2]) == 0) {
                inflateLayout(getString(R.string.off_a_cada) + lembrete[3]+ " " + lembrete[4], getString(R.string.repeticao));
            }else{

                inflateLayout(getString(R.string.on_a_cada) + lembrete[3]+ " " + lembrete[4], getString(R.string.repeticao));

            }



            // Notification flag 0 shows a fixed "OFF - 0" card and skips the time entirely.
            if(Integer.parseInt(lembrete[5]) == 0) {
                inflateLayout("OFF - 0", getString(R.string.notificacoes2));

            }else{



                SimpleDateFormat time = new SimpleDateFormat("HHmm", Locale.UK);
                Calendar calendarTime = Calendar.getInstance();


                // Pad the stored time to four digits (HHmm)
                if(lembrete[6].length() == 1){
                    lembrete[6] = "000" + lembrete[6];

                }else if(lembrete[6].length() == 2){
                    lembrete[6] = "00" + lembrete[6];

                }else if(lembrete[6].length() == 3){
                    lembrete[6] = "0" + lembrete[6];
                }



                // For example, stored "930" becomes "0930", parses as 09:30 and shows "ON -
                // 09:30h". Values of four or more characters are left unpadded. If parsing fails,
                // no notification card is added at all.
                try {
                    calendarTime.setTime(time.parse(lembrete[6]));
                    time = new SimpleDateFormat("HH:mm", Locale.UK);
                    inflateLayout("ON - "+time.format(calendarTime.getTime())+"h", getString(R.string.notificacoes2));


                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }


            inflateLayout(lembrete[7], getString(R.string.notas_adicionais));




        }

        // The spacer goes after all cards so it is last in the column. It is added even when no
        // reminder was found.
        addEspacoFab addespacofab = new addEspacoFab();
        layoutScrol.addView(addespacofab.addEspcao(getActivity(),widthPixels));


        return view;
    }

    /*
Click action on the fab buttons
 */

    private View.OnClickListener clickListener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            // Vibrar runs after the chosen action, and the host must be a MainActivity.
            switch (v.getId()) {
                case R.id.edit:
                    functionEditar();
                    ((MainActivity)getActivity()).Vibrar();
                    break;
                case R.id.delet:
                    functionApagar();
                    ((MainActivity)getActivity()).Vibrar();
                    break;
            }
        }
    };


    /**
     * Appends one activity_item_dados card to the end of layoutScrol, so call order is display
     * order. A null or empty value shows "-".
     */
    public void inflateLayout(String valor, String Nome){

        LayoutInflater layoutInflater2 = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View addView = layoutInflater2.inflate(R.layout.activity_item_dados, null, false);
        final float scale = getActivity().getResources().getDisplayMetrics().density;
        int dpAsPixels = Math.round(10 * scale);


        TextView textOut = (TextView) addView.findViewById(R.id.textViewNome2);
        TextView textOutNome = (TextView) addView.findViewById(R.id.textViewNome);
        FrameLayout layotItem = (FrameLayout) addView.findViewById(R.id.layoutGeralItem);




        layoutScrol.addView(layotItem);

        CardView cardView = (CardView) addView.findViewById(R.id.card_view);
        FrameLayout.LayoutParams cardParam = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        );


        // At density 2.0 the margin is 20 px. The first card gets it on all four sides, and later
        // cards have no top margin.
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


    public void functionApagar(){
        FragmentManager frManager = getFragmentManager();
        // A new transaction is begun here and passed, with the manager and activity, to
        // saveDadosMeusLembretes.deletLembrete. This method does nothing else.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        saveDadosMeusLembretes saveLembrete = new saveDadosMeusLembretes();

        saveLembrete.deletLembrete(getActivity(),frManager,fragmentTransaction);

    }


    public void functionEditar(){
        AddLembrete addLembrete = new AddLembrete();
        FragmentTransaction fr = getFragmentManager().beginTransaction();
        // The edit screen is added on top with tag "addLembrete" and receives the current reminder
        // id as the int "flag".
        fr.add(R.id.frame_container, addLembrete, "addLembrete");


        Bundle bundle = new Bundle();
        bundle.putInt("flag", getIdDadosLembrete());
        addLembrete.setArguments(bundle);


        // The back-stack name matches the tag, so Back returns to this detail screen.
        fr.addToBackStack("addLembrete");
        fr.commit();

    }






    /**
     * Returns the static id from the most recent onCreateView, which is not necessarily this
     * instance's.
     */
    static int getIdDadosLembrete(){
        return myIdLembrete;
    }



    static String getNomeLembrete(){
        return nome;
    }


    /*
Verify if is connected to Internet
 */

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // False when no active network exists or it is not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }



    @Override
    public void onDestroy() {

        super.onDestroy();


    }
}
