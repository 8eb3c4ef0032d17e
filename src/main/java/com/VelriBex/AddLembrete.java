/*
 * Builds a reminder form as a column of cards in layoutScroll: name, start date, repetition,
 * notification and extra notes, always inflated in that order. Each card stores its EditText in
 * textViewArray at a fixed slot, the unit spinner in spinnerArray[0], and the toggle images in
 * imageView. The two ON/OFF flags live in fields and are flipped by the card click handlers.
 * onCreateView reads the "flag" argument into the static idLembrete. Zero builds an empty form;
 * any other value loads the stored row from BaseDados. The floating button passes this fragment,
 * found by tag, to saveDadosMeusLembretes, and on success rebuilds the list screens.
 */
package com.VelriBex;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.method.DigitsKeyListener;
import android.text.method.KeyListener;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.github.clans.fab.FloatingActionButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class AddLembrete extends Fragment {
    /**
     * Shared by every date field's listener. It holds the last date picked and seeds the next
     * DatePickerDialog. It starts at the fragment's creation time, and loading a stored date does
     * not change it.
     */
    Calendar myCalendar = Calendar.getInstance();
    LinearLayout layoutScroll;
    /**
     * Set once in onCreateView from the short side of the display. Both the header shadow and the
     * spacer below the cards use it.
     */
    int widthPixels = 0;
    DisplayMetrics metrics = new DisplayMetrics();
    /**
     * True until the first card sets its margins. That card gets a top margin and later cards get
     * none, so the gap between cards is not doubled.
     */
    Boolean addEspaco = true;
    BaseDados baseDados;
    /**
     * Slots 0 and 1 are the unchecked and checked images of the repetition toggle. Slots 2 and 3
     * are the same images for the notification toggle.
     */
    ImageView imageView[] = new ImageView[4];
    Spinner spinnerArray[] = new Spinner[1];
    /**
     * Static, so every instance shares it, and getIdLembrete reads it without an instance. Zero
     * means a new reminder; anything else is the id of the row being edited.
     */
    static int idLembrete;
    /**
     * Slot 0 is the name, 1 the start date in dd/MM/yyyy, 2 the repetition interval, 3 the
     * notification time in HH:mm, and 4 the notes.
     */
    EditText textViewArray[] = new EditText[5];

    /**
     * Each starts from the stored flag, and its card's click handler flips it.
     */
    Boolean escolhaCheckedRepeticao = false;
    Boolean escolhaCheckedNotificacao = false;
    /**
     * Cleared once the form is built. The spinner's first selection callback, fired by the initial
     * adapter and selection, then only sets it back, so building the form does not vibrate.
     */
    Boolean spinnerVibration = true;

    /**
     * Vibrates when the finger lifts. It returns false so the Spinner still receives the touch and
     * opens its dropdown.
     */
    private View.OnTouchListener spinnerOnTouch = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_UP:
                    ((MainActivity) getActivity()).Vibrar();
                    break;
                default:
            }
            return false;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.activity_add_lembrete, container, false);
        FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(R.id.floatingActionButton);
        layoutScroll = (LinearLayout) rootView.findViewById(R.id.layoutScroll);

        //Sombra header================================================================================================
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // In landscape the display height is the short side, so widthPixels holds the same value
        // in both orientations.
        int orientation = this.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT)
            widthPixels = metrics.widthPixels;
        else
            widthPixels = metrics.heightPixels;
        double relacao = 0.03;
        LinearLayout layoutSombras = (LinearLayout) rootView.findViewById(R.id.layoutSombra);
        SombraHeader sombraHeader = new SombraHeader();
        View sombraheader1 = sombraHeader.Sombra(getActivity(), widthPixels, relacao);
        layoutSombras.addView(sombraheader1);
        //=============================================================================================================

        baseDados = new BaseDados(getActivity());
        // Bundle.getInt returns 0 when "flag" is absent, which gives a new form. getArguments()
        // must not be null here.
        idLembrete = getArguments().getInt("flag");

        // The cards are appended in call order, so this call comes before the spacer added below.
        // Both branches clear spinnerVibration after the cards exist.
        if (idLembrete == 0) {
            newLembrete();
            spinnerVibration = false;
        } else {
            editLembrete();
            spinnerVibration = false;
        }

        //FloatingActionButton========================================================================================
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same rule as creation: a non-zero idLembrete saves over an existing
                // row, and zero inserts.
                if (idLembrete != 0) {
                    functionEditar();
                } else {
                    functionAdd();
                }
                ((MainActivity) getActivity()).Vibrar();
            }
        });
        //======================================================================================================================
        //Adicionar espaço
        addEspacoFab addEspacoFab = new addEspacoFab();
        // The spacer from addEspacoFab is added after every card, so it is always the last child
        // of layoutScroll.
        LinearLayout layoutEspaco = addEspacoFab.addEspcao(getActivity(), widthPixels);
        layoutScroll.addView(layoutEspaco);
        return rootView;
    }

    //Metodo edtar lembrete----------------------------------------------------------------------------------------------
    public void editLembrete() {

        // Array layout: 0 name, 1 start date as yyyyMMdd, 2 repetition flag, 3 interval, 4 unit, 5
        // notification flag, 6 time as HHmm digits, 7 notes. A null result inflates no cards.
        // Entries 2 and 5 go through Integer.parseInt, which throws on non-numeric text.
        String lembrete[] = baseDados.SaberTodosDadosLembrete1(idLembrete);

        if (lembrete != null) {
            inflateLayout(lembrete[0],
                    getString(R.string.nome),
                    getString(R.string.nome),
                    false,//tem data
                    0,//index Array
                    false,//aceita decimais
                    false//so inteiros

            );

            // The date goes in as yyyyMMdd, and inflateLayout rewrites it as dd/MM/yyyy.
            inflateLayout(lembrete[1],
                    getString(R.string.data_inicio),
                    getString(R.string.data_inicio),
                    true,//tem data
                    1,//index Array
                    false,//aceita decimais
                    false//so inteiros

            );
            inflateLayoutCheckRepeticao(
                    Integer.parseInt(lembrete[2]),
                    lembrete[3],
                    lembrete[4],
                    getString(R.string.repeticao),
                    getString(R.string.repeticao_a_cada),
                    2);

            inflateLayoutCheckNotificacao
                    (Integer.parseInt(lembrete[5]),
                            lembrete[6],
                            getString(R.string.notificacoes),
                            getString(R.string.notificacoes_as),
                            true,
                            3);

            inflateLayout(lembrete[7],
                    getString(R.string.notas_adicionais),
                    getString(R.string.notas_adicionais),
                    false,//tem data
                    4,//index Array
                    false,//aceita decimais
                    false//so inteiros

            );
        }
    }
    //fim metodo --------------------------------------------------------------------------------------------

    //criar novo lembre --------------------------------------------------------------------------------------------------
    public void newLembrete() {
        // Empty values give hints only. The date card falls back to today, and the zero flags
        // leave both toggles OFF.
        inflateLayout("",
                getString(R.string.nome),
                getString(R.string.nome),
                false,//tem data
                0,//index Array
                false,//aceita decimais
                false//so inteiros

        );

        inflateLayout("",
                getString(R.string.data_inicio),
                getString(R.string.data_inicio),
                true,//tem data
                1,//index Array
                false,//aceita decimais
                false//so inteiros

        );
        inflateLayoutCheckRepeticao(
                0,
                "",
                "",
                getString(R.string.repeticao),
                getString(R.string.repeticao_a_cada),
                2);

        inflateLayoutCheckNotificacao
                (0,
                        "",
                        getString(R.string.notificacoes),
                        getString(R.string.notificacoes_as),
                        true,
                        3);

        inflateLayout("",
                getString(R.string.notas_adicionais),
                getString(R.string.notas_adicionais),
                false,//tem data
                4,//index Array
                false,//aceita decimais
                false//so inteiros

        );

    }
    //FIM metodo --------------------------------------------------------------------------------------------------

    //Inflate Layout --------------------------------------------------------------------------------------------------
    public void inflateLayout(
            String valor,
            String dica,
            String nomeItem,
            Boolean data,
            int indexArray,
            Boolean aceitaDecimais,
            Boolean soInteiros
    ) {

        // Inflated with no parent, so the item's own root layout params are not applied. The card
        // margins are set by hand below.
        final LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.activity_item_add_dados, null, false);

        final float scale = getActivity().getResources().getDisplayMetrics().density;
        // Ten density-independent pixels in physical pixels. For example, density 2.0 gives 20 and
        // density 1.5 gives 15.
        final float dp = Math.round(10 * scale);

        final EditText textView2 = (EditText) view.findViewById(R.id.textViewNome2);
        TextView textView = (TextView) view.findViewById(R.id.textViewNome);
        FrameLayout layoutGeral2 = (FrameLayout) view.findViewById(R.id.layoutGeralItem);
        // aceitaDecimais wins over soInteiros. getInstance(false, true) allows digits and a
        // decimal point but no sign, while (false, false) allows digits only.
        if (aceitaDecimais) {
            textView2.setKeyListener(DigitsKeyListener.getInstance(false, true));
        } else if (soInteiros) {
            textView2.setKeyListener(DigitsKeyListener.getInstance(false, false));

        }

        // Appending here fixes the card's position in the column by call order.
        layoutScroll.addView(layoutGeral2);
        CardView cardView = (CardView) view.findViewById(R.id.card_view);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // With dp = 20, the first card gets margins (20, 20, 20, 20) and every later one gets (20,
        // 0, 20, 20).
        if (addEspaco) {
            addEspaco = false;
            params.setMargins((int) dp, (int) dp, (int) dp, (int) dp);//size of cardview
        } else
            params.setMargins((int) dp, 0, (int) dp, (int) dp);
        cardView.setLayoutParams(params);
        if(valor!="" && valor!=null){
            textView2.setText(valor);
        }
        textView2.setHint(dica);
        // The field's slot in textViewArray is the only reference the fragment keeps to it.
        textViewArray[indexArray] = textView2;

        if (data) {
            // A null key listener stops typing, so a date can enter only through the picker.
            textView2.setKeyListener(null);
            if (valor.equals("")) {
                // With no stored date, the field shows today in dd/MM/yyyy.
                textView2.setText(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
            } else {
                // Stored dates are yyyyMMdd. The year, month and day are reordered into dd/MM/yyyy
                // for display.
                SimpleDateFormat formatyyyyMMdd = new SimpleDateFormat("yyyyMMdd");
                Calendar calendar = Calendar.getInstance();
                try {
                    calendar.setTime(formatyyyyMMdd.parse(valor));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                textView2.setText(new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime()));
            }
            final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    // DatePicker months are zero-based, as Calendar.MONTH is, so the values go
                    // straight in.
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    // Locale.US fixes the digit characters whatever the device locale is.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                    textView2.setText(sdf.format(myCalendar.getTime()));
                }

            };

            // The first tap on an unfocused EditText only gives it focus. This listener opens the
            // picker on that tap, and the click listener below handles taps while the field
            // already has focus.
            textView2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // The picker opens at myCalendar, the last picked date, not at the date
                        // shown in the field.
                        new DatePickerDialog(getActivity(), date, myCalendar
                                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                                myCalendar.get(Calendar.DAY_OF_MONTH)).show();

                    }
                }
            });
            textView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new DatePickerDialog(getActivity(), date, myCalendar
                            .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)).show();

                }
            });

        }

        textView.setText(nomeItem);
    }

    public void inflateLayoutCheckRepeticao(int valor
            , String intervalo, String unidade, String nomeItem, String dica, int indexArray) {

        // Builds the repetition card: an ON/OFF toggle, a digits-only interval field and a unit
        // spinner. valor 1 means ON, and unidade is the stored unit key.
        final LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, as in inflateLayout. The margins are applied manually further
        // down.
        View view = layoutInflater.inflate(R.layout.activity_item_add_lembrete_repeticao, null, false);

        final float scale = getActivity().getResources().getDisplayMetrics().density;
        final float dp = Math.round(10 * scale);
        FrameLayout layoutGeral = (FrameLayout) view.findViewById(R.id.layoutGeralItem);
        TextView textView = (TextView) view.findViewById(R.id.textViewNome);
        final EditText textView2 = (EditText) view.findViewById(R.id.textViewNome2);
        final TextView textViewOnOff = (TextView) view.findViewById(R.id.textViewOnOff);
        RelativeLayout linearLayoutCheckBox = (RelativeLayout) view.findViewById(R.id.linearLayoutCheckBox);

        // Slot 2 holds the interval field.
        textViewArray[indexArray] = textView2;
        Spinner spinner = (Spinner) view.findViewById(R.id.spinnerAddLembrete);
        // Spinner positions 0, 1 and 2 stand for days, weeks and months. The labels are localized,
        // and the stored label is matched below in Portuguese and in the current language.
        List<String> categories = new ArrayList<String>();
        categories.add(getString(R.string.dias));
        categories.add(getString(R.string.semanas));
        categories.add(getString(R.string.meses));
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, categories);
        dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter2);

        // "Dias" is compared only in Portuguese. Any unit that matches nothing, including the
        // empty string of a new reminder, keeps the adapter's default position 0.
        if (unidade.equals("Dias")) {
            spinner.setSelection(0);
        } else if (unidade.equals("Semanas") || unidade.equals(getString(R.string.semanas))) {
            spinner.setSelection(1);
        } else if (unidade.equals("Meses") || unidade.equals(getString(R.string.meses))) {
            spinner.setSelection(2);
        }

        spinnerArray[0] = spinner;
        spinnerArray[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The first callback after the form is built only re-arms the flag. Every later
                // selection vibrates.
                if (spinnerVibration)
                    ((MainActivity) getActivity()).Vibrar();
                else
                    spinnerVibration = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerArray[0].setOnTouchListener(spinnerOnTouch);

        // Each toggle starts unchecked, with the checked image hidden.
        imageView[0] = (ImageView) view.findViewById(R.id.imageView5);
        imageView[0].setBackgroundResource(R.drawable.ic_unchecked);
        imageView[1] = (ImageView) view.findViewById(R.id.imageView6);
        imageView[1].setBackgroundResource(R.drawable.ic_checked);
        imageView[1].setVisibility(View.INVISIBLE);

        // Only the value 1 turns the toggle ON. Any other value leaves it OFF with the default
        // text.
        if (valor == 1) {
            imageView[0].setVisibility(View.INVISIBLE);
            imageView[1].setVisibility(View.VISIBLE);
            escolhaCheckedRepeticao = true;
            textViewOnOff.setText("ON");
        }

        layoutScroll.addView(layoutGeral);
        CardView cardView = (CardView) view.findViewById(R.id.card_view);

        textView.setText(nomeItem);
        textView2.setHint(dica);
        textView2.setText(intervalo);

        // The digits-only listener is installed and then captured, so the toggle can restore it
        // after nulling it.
        textView2.setKeyListener(DigitsKeyListener.getInstance(false, false));
        final KeyListener keyListener = textView2.getKeyListener();

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        if (addEspaco) {
            addEspaco = false;
            params.setMargins((int) dp, (int) dp, (int) dp, (int) dp);//size of cardview
        } else
            params.setMargins((int) dp, 0, (int) dp, (int) dp);
        cardView.setLayoutParams(params);

        // Interval input stays disabled while repetition is off; the toggle handler puts keyListener back.
        textView2.setKeyListener(escolhaCheckedRepeticao ? keyListener : null);

        // The handler updates the images, the text and the editability for the old state, and only
        // then flips the flag. The branch therefore tests the state before the click.
        linearLayoutCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!escolhaCheckedRepeticao) {
                    imageView[1].setVisibility(View.VISIBLE);
                    imageView[0].setVisibility(View.INVISIBLE);
                    textViewOnOff.setText("ON");
                    textView2.setKeyListener(keyListener);
                } else {
                    imageView[0].setVisibility(View.VISIBLE);
                    imageView[1].setVisibility(View.INVISIBLE);
                    textViewOnOff.setText("OFF");
                    // Turning OFF stops editing, but the interval already typed stays in the
                    // field.
                    textView2.setKeyListener(null);
                    ((MainActivity) getActivity()).closeTeclado();
                }
                ((MainActivity) getActivity()).Vibrar();
                escolhaCheckedRepeticao = !escolhaCheckedRepeticao;
            }
        });
    }

    public void inflateLayoutCheckNotificacao(int valor
            , String hora, String nomeItem, String dica, Boolean temHora, int indexArray) {

        // Builds the notification card: an ON/OFF toggle plus a time field. valor 1 means ON. With
        // temHora true, hora is the stored HHmm time and the field becomes a read-only
        // picker.
        final LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.activity_item_add_lembrete_notificacao, null, false);

        final float scale = getActivity().getResources().getDisplayMetrics().density;
        final float dp = Math.round(10 * scale);
        FrameLayout layoutGeral = (FrameLayout) view.findViewById(R.id.layoutGeralItem);
        TextView textView = (TextView) view.findViewById(R.id.textViewNome);
        final EditText textView2 = (EditText) view.findViewById(R.id.textViewNome2);
        final TextView textViewOnOff = (TextView) view.findViewById(R.id.textViewOnOff);
        RelativeLayout linearLayoutCheckBox = (RelativeLayout) view.findViewById(R.id.linearLayoutCheckBox);
        // Slot 3 holds the time field.
        textViewArray[indexArray] = textView2;

        // Uses imageView slots 2 and 3, in the same checked/unchecked pattern as the repetition
        // card.
        imageView[2] = (ImageView) view.findViewById(R.id.imageView5);
        imageView[2].setBackgroundResource(R.drawable.ic_unchecked);
        imageView[3] = (ImageView) view.findViewById(R.id.imageView6);
        imageView[3].setBackgroundResource(R.drawable.ic_checked);
        imageView[3].setVisibility(View.INVISIBLE);

        if (valor == 1) {
            imageView[2].setVisibility(View.INVISIBLE);
            imageView[3].setVisibility(View.VISIBLE);
            escolhaCheckedNotificacao = true;
            textViewOnOff.setText("ON");
        }

        layoutScroll.addView(layoutGeral);
        CardView cardView = (CardView) view.findViewById(R.id.card_view);

        textView.setText(nomeItem);
        textView2.setHint(dica);

        // When temHora is false, the field keeps its default key listener and gets no picker. Both
        // callers in this fragment pass true.
        if (temHora) {
            textView2.setKeyListener(null);
            // With no stored time, the field stays empty and shows its hint.
            if (hora.equals("")) {

            } else {
                SimpleDateFormat formatHHmm = new SimpleDateFormat("HHmm");
                Calendar calendar = Calendar.getInstance();
                // Restores leading zeros lost when the time is kept as a number. "930" becomes
                // "0930" and shows 09:30; "45" becomes "0045" and shows 00:45; "5" becomes "0005".
                if(hora.length()==1)
                    hora="000"+hora;
                else if(hora.length()==2)
                    hora="00"+hora;
                else if(hora.length()==3)
                    hora="0"+hora;

                try {
                    calendar.setTime(formatHHmm.parse(hora));
                } catch (ParseException e) {
                    // If parsing fails, calendar keeps the current time, so the field shows the
                    // current hour and minute.
                    e.printStackTrace();
                }
                textView2.setText(new SimpleDateFormat("HH:mm").format(calendar.getTime()));
            }

            // A tap opens the picker only while notifications are ON. closeTeclado is called
            // either way.
            textView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (escolhaCheckedNotificacao) {

                        // The picker opens at the current time, not at the time shown in the
                        // field.
                        Calendar mcurrentTime = Calendar.getInstance();
                        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                        int minute = mcurrentTime.get(Calendar.MINUTE);
                        TimePickerDialog mTimePicker;
                        mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                                // Pads single digits. For example, hour 9 and minute 5 give
                                // "09:05".
                                String s1 = Integer.toString(selectedHour);
                                String s2 = Integer.toString(selectedMinute);
                                if (selectedHour < 10)
                                    s1 = "0" + s1;
                                if (selectedMinute < 10)
                                    s2 = "0" + s2;
                                textView2.setText(s1 + ":" + s2);
                            }
                        }, hour, minute, true);//Yes 24 hour time
                        mTimePicker.show();
                    }
                    ((MainActivity) getActivity()).closeTeclado();
                }
            });


            // Unlike the click handler, this does not test escolhaCheckedNotificacao. The tap that
            // first focuses the field opens the picker even when the toggle is OFF.
            textView2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        Calendar mcurrentTime = Calendar.getInstance();
                        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                        int minute = mcurrentTime.get(Calendar.MINUTE);
                        TimePickerDialog mTimePicker;
                        mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                                String s1 = Integer.toString(selectedHour);
                                String s2 = Integer.toString(selectedMinute);
                                if (selectedHour < 10)
                                    s1 = "0" + s1;
                                if (selectedMinute < 10)
                                    s2 = "0" + s2;
                                textView2.setText(s1 + ":" + s2);
                            }
                        }, hour, minute, true);//Yes 24 hour time
                        mTimePicker.show();
                    }
                }
            });
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        if (addEspaco) {
            addEspaco = false;
            params.setMargins((int) dp, (int) dp, (int) dp, (int) dp);//size of cardview
        } else
            params.setMargins((int) dp, 0, (int) dp, (int) dp);
        cardView.setLayoutParams(params);


        // This toggle changes only the images, the text and the flag. With temHora true the time
        // field is already read-only.
        linearLayoutCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!escolhaCheckedNotificacao) {
                    imageView[3].setVisibility(View.VISIBLE);
                    imageView[2].setVisibility(View.INVISIBLE);
                    textViewOnOff.setText("ON");
                } else {
                    imageView[2].setVisibility(View.VISIBLE);
                    imageView[3].setVisibility(View.INVISIBLE);
                    textViewOnOff.setText("OFF");
                }
                escolhaCheckedNotificacao = !escolhaCheckedNotificacao;
                ((MainActivity) getActivity()).Vibrar();
            }
        });

    }
    //FIM do inflate Layout ----------------------------------------------------------------------------------

    //Função guardar ou editar Lembrete ---------------------------------------------------------------------------
    public void functionEditar() {
        // The fragment must have been added with tag "addLembrete"; otherwise null is passed to
        // the saver.
        AddLembrete fragment = (AddLembrete) getFragmentManager().findFragmentByTag("addLembrete");
        saveDadosMeusLembretes saveDadosMeusLembretes = new saveDadosMeusLembretes();
        boolean guardado = saveDadosMeusLembretes.saveEditarDadosMeusLembretes(getActivity(), fragment);

        if (guardado) {
            FragmentManager fragmentManager = getFragmentManager();
            // popBackStack is asynchronous, so the entry count stays the same inside the loop. The
            // loop queues count − 1 pops: with 3 entries, i runs 2 and 3, and only the first entry
            // remains.
            for (int i = 2; i <= fragmentManager.getBackStackEntryCount(); i++) {
                fragmentManager.popBackStack();
            }
            ListaLembrete listaLembrete = new ListaLembrete();
            FragmentTransaction fragmentTransactionListaLembretes = getFragmentManager().beginTransaction();
            // Both fragments are added rather than replaced, list first and detail on top. Back
            // from the detail returns to the list.
            fragmentTransactionListaLembretes.add(R.id.frame_container, listaLembrete, "ListaLembrete");
            fragmentTransactionListaLembretes.addToBackStack("ListaLembrete");
            fragmentTransactionListaLembretes.commit();

            DadosLembrete dadosLembrete = new DadosLembrete();
            FragmentTransaction fragmentTransactionDadosLembrete = getFragmentManager().beginTransaction();
            Bundle myBundle1 = new Bundle();
            // The detail fragment gets its id from the static DadosLembrete.getIdDadosLembrete(),
            // not from idLembrete.
            myBundle1.putInt("idLembrete", DadosLembrete.getIdDadosLembrete());
            dadosLembrete.setArguments(myBundle1);
            fragmentTransactionDadosLembrete.add(R.id.frame_container, dadosLembrete, "DadosLembrete");
            fragmentTransactionDadosLembrete.addToBackStack("DadosLembrete");
            fragmentTransactionDadosLembrete.commit();

            Toast.makeText(getActivity(), R.string.Guardado, Toast.LENGTH_SHORT).show();
            // Runs only after a successful save. It clears the shared MainActivity.myBundle and
            // calls startServico when MyServiceAquaInfo.serviceRuning is false.
            MainActivity.myBundle.clear();
            if (!MyServiceAquaInfo.serviceRuning)
                ((MainActivity) getActivity()).startServico();
        }

    }

    public void functionAdd() {

        AddLembrete fragment = (AddLembrete) getFragmentManager().findFragmentByTag("addLembrete");
        saveDadosMeusLembretes saveDadosMeusLembretes = new saveDadosMeusLembretes();
        // Same flow as functionEditar, but it adds only the list fragment on top of the trimmed
        // back stack.
        boolean guardado = saveDadosMeusLembretes.saveDadosMeusLembretes(getActivity(), fragment);

        if (guardado) {
            FragmentManager fragmentManager = getFragmentManager();
            for (int i = 2; i <= fragmentManager.getBackStackEntryCount(); i++) {
                fragmentManager.popBackStack();
            }
            ListaLembrete listaLembrete = new ListaLembrete();
            FragmentTransaction fragmentTransactionListaLembretes = getFragmentManager().beginTransaction();
            fragmentTransactionListaLembretes.add(R.id.frame_container, listaLembrete, "ListaLembrete");
            fragmentTransactionListaLembretes.addToBackStack("ListaLembrete");
            fragmentTransactionListaLembretes.commit();

            Toast.makeText(getActivity(), R.string.Guardado, Toast.LENGTH_SHORT).show();
            MainActivity.myBundle.clear();
            if (!MyServiceAquaInfo.serviceRuning)
                ((MainActivity) getActivity()).startServico();
        }
        ((MainActivity) getActivity()).Vibrar();
        ((MainActivity) getActivity()).closeTeclado();

    }

    /**
     * Returns the id of the most recently created form, because the field is static.
     */
    static int getIdLembrete() {
        return idLembrete;
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // False when there is no active network, and also when one exists but is not connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
