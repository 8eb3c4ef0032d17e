/*
 * Shows, for the aquarium chosen in a spinner, one card per recorded parameter with its latest
 * image, and opens detail, add or chart screens from there. onCreateView fills the spinner from
 * name/ID pairs read from BaseDados, restores a selection from the fragment arguments and calls
 * consulta, which fetches the parameter entries and builds each card through inflateLayout. The
 * spinner listener clears the list and repeats the query on each change. Static fields keep the
 * chosen position, aquarium ID and water type, and other classes can read them through the static
 * getters. The two floating buttons call functionAdd and functionGraph, which look up the selected
 * aquarium's water type by its name before pushing the next fragment.
 */
package com.VelriBex;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.github.clans.fab.FloatingActionButton;
import com.joooonho.SelectableRoundedImageView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

// classe que mostra ao utilizador os seus parâmetros registados
public class ListaParametros extends Fragment {
    /**
     * Receives one card per parameter plus a trailing spacer; consulta only appends, so it is
     * cleared by the spinner listener.
     */
    LinearLayout Lista;
    BaseDados baseDados;
    Spinner spinner;
    /**
     * Portrait width is taken as is, and the height is taken in landscape; this value sizes the
     * shadow, the images and the bottom spacer.
     */
    int widthPixels = 0;
    DisplayMetrics metrics = new DisplayMetrics();
    /**
     * Flat result of the last consulta, read in groups of three: name, parameter ID, then a third
     * value not used here; functionAdd also reads its length.
     */
    String[] Parametros = null;
    boolean bdNova = false;
    /**
     * True until the first card of a query is built, so only that card gets a top margin; consulta
     * sets it back to true.
     */
    Boolean addEspaco = true;
    /**
     * Ten density-independent pixels converted to pixels and rounded, e.g. density 2.0 gives 20
     * px, 2.625 gives 26 px; used for card margins.
     */
    float dpValue;
    RelativeLayout semDados, mainLayout;
    /**
     * Static, so the values outlive this fragment instance and are read by other classes through
     * the getters below.
     */
    static int spinnerPosition;
    static int idAquario;
    TextView textoSemDados;
    /**
     * When false, the next onItemSelected call skips the list reset and the vibration; it is
     * cleared before selections made by code.
     */
    Boolean vibrate = true;
    /**
     * Set at click time from the stored aquarium ID and passed on to DadosParametros.
     */
    static String tipoAquario = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_lista_parametros, container, false);
        spinner = (Spinner) rootView.findViewById(R.id.spinner_parametros);
        Lista = (LinearLayout) rootView.findViewById(R.id.layoutParametros);
        semDados = (RelativeLayout) rootView.findViewById(R.id.layoutSemDados);
        mainLayout = (RelativeLayout) rootView.findViewById(R.id.mainLayout);
        textoSemDados = (TextView) rootView.findViewById(R.id.textoSemDados);
        FloatingActionButton fabAdd = (FloatingActionButton) rootView.findViewById(R.id.add);
        FloatingActionButton fabGraph = (FloatingActionButton) rootView.findViewById(R.id.graph);
        // buscar as dimensões do dispositivo em pixeis
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        if (ListaParametros.this.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT) {
            // Portrait orientation
            widthPixels = metrics.widthPixels;
        } else {
            // landscape orientation
            widthPixels = metrics.heightPixels;
        }
        baseDados = new BaseDados(getActivity());
        // conversor dp para pixéis (valores decimais)
        dpValue = Math.round(getActivity().getResources().getDisplayMetrics().density * 10f);
        // digitar e implementar as sombras dos layouts
        SombraHeader Sombra = new SombraHeader();
        View myView = Sombra.Sombra(getActivity(), widthPixels, 0.03);
        LinearLayout layoutSombra = (LinearLayout) rootView.findViewById(R.id.layoutSombra);
        layoutSombra.addView(myView);
        // receber variáveis entre fragments
        Bundle mBundle = this.getArguments();
        // getArguments must not be null here; Bundle.getInt returns 0 for a missing key, and 0
        // means no position or no aquarium chosen below.
        spinnerPosition = mBundle.getInt("spinnerPosition");
        idAquario = mBundle.getInt("idAquario");
        // digitar os nomes dos aquários dentro do spinner
        String[] Aquarios = null;
        bdNova = true;
        // pares de nome do aquário e ID do aquário
        Aquarios = baseDados.SaberNomeAquariosNovaBD("");
        List<String> spinnerArray = new ArrayList<String>();
        // The placeholder takes position 0, so spinner position p has its name at index 2(p-1) and
        // its ID at 2p-1; with {"A","4","B","7"}, position 2 reads index 3, which is "7".
        spinnerArray.add(getString(R.string.escolha_aquario));
        int idSpinner = 0;
        if ((Aquarios != null)) {
            for (int i = 0; i < Aquarios.length; i = i + 2) {
                spinnerArray.add(Aquarios[i]);
                // Records the spinner position of the aquarium whose ID matches the passed-in one;
                // stays 0 if none matches.
                if (Integer.parseInt(Aquarios[i + 1]) == idAquario) {
                    idSpinner = spinnerArray.size() - 1;
                }
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter(
                getActivity(), android.R.layout.simple_spinner_item,
                spinnerArray);
        adapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        // Three restore steps run in order, and each later one overrides the earlier selection:
        // saved position, the single-aquarium case, then an explicit aquarium ID.
        spinner.setSelection(spinnerPosition);
        if (spinnerPosition != 0) {
            consulta(Integer.parseInt(Aquarios[(spinnerPosition * 2) - 1]));
        }
        // se existir apenas um aquário, pré-selecioná-lo; Aquarios[1] é o ID desse aquário
        if (Aquarios != null && Aquarios.length == 2) {
            vibrate = false;
            spinner.setSelection(1);
            consulta(Integer.parseInt(Aquarios[1]));
        }
        // An explicit ID comes last and wins; vibrate is cleared so this selection made by code
        // produces no vibration.
        if (idAquario != 0) {
            vibrate = false;
            spinner.setSelection(idSpinner);
            consulta(idAquario);
        }
        // The anonymous listener can only capture a final local, so the array is copied here.
        final String[] finalAquarios = Aquarios;
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // consulta appends cards without removing old ones, so the list is emptied before
                // every change to avoid duplicates.
                Lista.removeAllViews();
                // Only a user-driven change hides the list, scrolls it to the top and vibrates;
                // selections made by code skip this.
                if (vibrate) {
                    Lista.setVisibility(View.INVISIBLE);
                    Lista.scrollTo(0, 0);
                    Lista.removeAllViews();
                    Lista.setVisibility(View.VISIBLE);
                    ((MainActivity) getActivity()).Vibrar();
                }
                // quando o utilizador seleciona a opção "escolha um aquário" não mostra nenhum parâmetro
                if (position != 0) {
                    spinnerPosition = position;
                    // Same index rule as above; storing position and ID in the static fields lets
                    // them be restored and read elsewhere.
                    idAquario = Integer.parseInt(finalAquarios[(position * 2) - 1]);
                    consulta(Integer.parseInt(finalAquarios[(position * 2) - 1]));
                    // Re-arms vibration once a selection made by code has passed through this
                    // callback.
                    vibrate = true;
                } else {
                    Lista.removeAllViews();
                    textoSemDados.setText(getString(R.string.escolher_aquario2));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The touch listener only vibrates; choosing an item is still handled by the selection
        // listener.
        spinner.setOnTouchListener(spinnerOnTouch);
        // açoes para os component quando estes são clicados
        fabAdd.setOnClickListener(clickListener);
        fabGraph.setOnClickListener(clickListener);
        return rootView;
    }

    /**
     * Builds one card, appends it to Lista and stores the parameter ID as the card's view ID,
     * which the click handler reads back.
     */
    public void inflateLayout(String nome, final int idParametro) {
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View addView = inflater.inflate(R.layout.activity_item_lista, null, false);
        final FrameLayout layoutItem = (FrameLayout) addView.findViewById(R.id.layoutGeralItem);
        SelectableRoundedImageView ImageView = (SelectableRoundedImageView)
                addView.findViewById(R.id.imageView4);
        final LinearLayout nomes = (LinearLayout) addView.findViewById(R.id.nomes);
        final LinearLayout nomes2 = (LinearLayout) addView.findViewById(R.id.nomes2);
        // The second name row is dropped, so each card shows a single name line.
        nomes.removeView(nomes2);
        Lista.addView(layoutItem);
        layoutItem.setId(idParametro);
        TextView TextViewPrincipal = (TextView) addView.findViewById
                (R.id.textViewNomeComum);
        CardView card_view = (CardView) addView.findViewById(R.id.card_view);
        FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT
                , FrameLayout.LayoutParams.WRAP_CONTENT);
        TextViewPrincipal.setText(nome);
        // o primeiro cartão tem também margem em cima
        if (addEspaco == true) {
            addEspaco = false;
            linearParams.setMargins((int) dpValue, (int) dpValue, (int) dpValue, (int) dpValue);
        } else {
            linearParams.setMargins((int) dpValue, 0, (int) dpValue, (int) dpValue);
        }
        card_view.setLayoutParams(linearParams);
        // caso ainda não tenha inserido uma imagem ele vai tentar atribuir a imagem "nimage" - "not image"
        // caso contrário usa a última imagem registada
        String[] imagens = baseDados.SaberImagensOutros(idParametro, getTipo());
        BitmapFactory.Options dimensions = new BitmapFactory.Options();
        // Bounds-only decoding reads the header without allocating a bitmap; it is used below to
        // test whether the file is a readable image.
        dimensions.inJustDecodeBounds = true;
        if (imagens != null && imagens.length > 0) {
            // se está no raw directory, o nome do recurso vem depois de "/"
            if (imagens[imagens.length - 1].contains("raw/")) {
                // A stored value like "raw/foto" splits into "raw" and "foto", and index 1 is the
                // resource name; getIdentifier returns 0 when no such raw resource exists.
                String[] splited = imagens[imagens.length - 1].split("/");
                int imageResource = getActivity().getResources().getIdentifier(splited[1], "raw",
                        getActivity().getPackageName());
                // A determinada imagem não existe
                if (imageResource == 0) {
                    int imageResource2 = getActivity().getResources().getIdentifier("nimage", "raw",
                            getActivity().getPackageName());
                    // Every image is resized to a square of 28% of widthPixels, e.g. 1080 px gives
                    // 302 px, then center-cropped to fill it.
                    Picasso.with(getActivity()).load(imageResource2).resize((int) (widthPixels *
                            0.28), (int) (widthPixels * 0.28)).centerCrop().into(ImageView);
                } else {
                    Picasso.with(getActivity()).load(imageResource).resize((int) (widthPixels *
                            0.28), (int) (widthPixels * 0.28)).centerCrop().into(ImageView);
                }
            } else {
                // If the file cannot be opened, the stream stays null, no header is read,
                // outHeight stays 0 and the placeholder image is used.
                InputStream inputStream = null;
                try {
                    inputStream = new FileInputStream(imagens[imagens.length - 1]);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                BitmapFactory.decodeStream(inputStream, null, dimensions);
                // A non-zero height means a valid image header was read from the file.
                if (dimensions.outHeight != 0) {
                    Picasso.with(getActivity()).load(new File(imagens[imagens.length - 1])).resize((int) (widthPixels * 0.28), (int) (widthPixels * 0.28))
                            .centerCrop().into(ImageView);
                } else {
                    int imageResource = getActivity().getResources().getIdentifier("nimage", "raw",
                            getActivity().getPackageName());
                    Picasso.with(getActivity()).load(imageResource).resize((int) (widthPixels *
                            0.28), (int) (widthPixels * 0.28)).centerCrop().into(ImageView);
                }
            }
        } else {
            // n tem imagem inserida
            int imageResource = getActivity().getResources().getIdentifier("nimage", "raw",
                    getActivity().getPackageName());
            Picasso.with(getActivity()).load(imageResource).resize((int) (widthPixels * 0.28),
                    (int) (widthPixels * 0.28)).centerCrop().into(ImageView);
        }
        // listener para o layoutItem
        layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The water type is fetched at click time from the static aquarium ID, stored in
                // the static field, and read back through the getter for the bundle.
                tipoAquario = baseDados.SaberTipoAguaNovo(idAquario);
                // abrir os dados do parâmetro selecionado
                Fragment fragment = new DadosParametros();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                Bundle mBundle = new Bundle();
                mBundle.putInt("IdParametro", layoutItem.getId());
                // o aquário foi selecionado pelo IdAquário para mandar o tipo de água
                mBundle.putString("tipoAgua", ListaParametros.getTipoAquario());
                fragment.setArguments(mBundle);
                // add, not replace: this list stays underneath and comes back when the back stack
                // is popped.
                transaction.add(R.id.frame_container, fragment, "dados_parametros");
                transaction.addToBackStack("dados_parametros");
                transaction.commit();
                // vibrar
                ((MainActivity) getActivity()).Vibrar();
            }
        });
    }

    // consultar a informação na bd
    private void consulta(int idAquario) {
        // Each query uses a new BaseDados instance and overwrites the shared Parametros array.
        Parametros = new BaseDados(getActivity()).GetParametrosDataNovaBD(idAquario);
        // os dados vêm de 3 em 3: o primeiro é o nome e o segundo a ID
        addEspaco = true;
        Lista.scrollTo(0, 0);
        // se a lista dos parâmetros do aquário possuir elementos, então ele reconhece e faz a implementação do layout
        if (Parametros != null && Parametros.length > 0) {
            textoSemDados.setText("");
            for (int i = 0; i < Parametros.length; i = i + 3) {
                // A failing entry skips only that card; parseInt runs before inflateLayout, so a
                // bad ID adds no partial card.
                try {
                    inflateLayout(Parametros[i], Integer.parseInt(Parametros[i + 1]));
                } catch (Exception e) {
                }
            }
            // fazer um espaço por baixo dos elementos do card view
            addEspacoFab addEspacoF = new addEspacoFab();
            View view = addEspacoF.addEspcao(getActivity(), widthPixels);
            Lista.addView(view);
        } else {
            // colocar uma frase a dizer: Sem dados
            textoSemDados.setText(getString(R.string.sem_parametros_registados));
        }
    }

    /**
     * Opens the add-parameter screen for the selected aquarium, choosing the tag from its water
     * type.
     */
    public void functionAdd() {
        ListaParametros Ldados = (ListaParametros) getFragmentManager().
                findFragmentByTag("lista_parametros");
        // recuperar o aquario pelo nome
        String nomeAquario = (String) spinner.getSelectedItem();
        if (nomeAquario.equals(getString(R.string.escolha_aquario)) != true) {
            // Looked up by the displayed name; str[0] is the water type, and a null result means
            // the action does nothing.
            String[] str = baseDados.SaberAguaAquariosNovo(nomeAquario);
            if (str != null) {
                tipoAquario=str[0];
                // enviar para a classe para analizar o tipo de parâmetro a adquirir
                if (Parametros.length < 10) {
                    // "Doce" selects the fresh-water tag; any other water type takes the
                    // salt-water branch.
                    if (tipoAquario.equals("Doce") == true) {
                        Fragment fragment = new AddParametros();
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.add(R.id.frame_container, fragment, "add_parametros");
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("idParametro", 0);
                        // enviar a tag para saber de onde vem a informação de ambos os fragmentos
                        mBundle.putString("tag", "addParametrosDoce");
                        fragment.setArguments(mBundle);
                        transaction.addToBackStack("add_parametros");
                        transaction.commit();
                    } else {
                        Fragment fragment = new AddParametros();
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.add(R.id.frame_container, fragment, "add_parametros");
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("idParametro", 0);
                        // enviar a tag para saber de onde vem a informação de ambos os fragmentos
                        mBundle.putString("tag", "addParametrosSalgada");
                        fragment.setArguments(mBundle);
                        transaction.addToBackStack("add_parametros");
                        transaction.commit();
                    }
                } else {
                    new alertDialog().addAlertdialogDemo(getActivity(),
                            getString(R.string.comprar_componentes));
                }
            }
        } else {
            // The placeholder is still selected, so a short message asks the user to choose an
            // aquarium.
            Toast.makeText(getActivity(), R.string.escolher_aquario, Toast.LENGTH_SHORT)
                    .show();

        }
    }

    /**
     * Reads the spinner of the fragment registered under the tag "lista_parametros", so this
     * screen must have been added with that tag.
     */
    public void functionGraph() {
        ListaParametros Ldados = (ListaParametros) getFragmentManager().findFragmentByTag
                ("lista_parametros");
        // recuperar o aquario pelo nome
        Spinner spinner2 = (Spinner) Ldados.getView().findViewById(R.id.spinner_parametros);
        String nomeAquario = (String) spinner2.getSelectedItem();
        if (nomeAquario.equals(getString(R.string.escolha_aquario)) != true) {

            String str[] = baseDados.SaberAguaAquariosNovo(nomeAquario);
            if (str != null) {
                // substituir o fragmento por outro neste caso o Grafico!
                Fragment fragment = new Grafico();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.frame_container, fragment, "Grafico");
                Bundle mBundle = new Bundle();
                // str[0] carries the water type and str[1] the aquarium ID, passed as a string
                // rather than an int.
                mBundle.putString("aguaAquario", str[0]);
                mBundle.putString("idAquario", str[1]);
                fragment.setArguments(mBundle);
                transaction.addToBackStack("Grafico");
                transaction.commit();
            }
        } else {
            Toast.makeText(getActivity(), R.string.escolher_aquario, Toast.LENGTH_SHORT)
                    .show();
        }
    };

    // clicklisteners do component floating action button!
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Dispatches by button ID; each button navigates first and then vibrates.
            int i = view.getId();
            if (i == R.id.add) {
                functionAdd();
                ((MainActivity) getActivity()).Vibrar();
            } else if (i == R.id.graph) {
                functionGraph();
                ((MainActivity) getActivity()).Vibrar();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // função para retirar o tipo de parâmetros do aquário selecionado no spinner
    public String getTipo() {
        // retirar a string do nome do aquario selecionado
        String nomeAquario = (String) spinner.getSelectedItem();
        // buscar a informação desse aquário
        String[] str = baseDados.SaberAguaAquariosNovo(nomeAquario);
        //comparar a informação para enviar a string correspondente
        if (str[0].equals("Doce") == true) {
            // Maps the selected aquarium's water type to the key used by SaberImagensOutros:
            // "Doce" gives parametrosDoce, and any other value gives parametrosSalgada.
            return "parametrosDoce";
        } else {
            return "param" +
                    "etrosSalgada";
        }
    }

    /**
     * Static getters expose the last selection and water type without a reference to this
     * fragment.
     */
    static int getSpinnerPosition() {
        return spinnerPosition;
    }

    static int getIdAquarioParametros() {
        return idAquario;
    }

    static String getTipoAquario(){
        return tipoAquario;
    }

    /**
     * Vibrates only when the finger lifts, so one tap vibrates once.
     */
    private View.OnTouchListener spinnerOnTouch = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                ((MainActivity) getActivity()).Vibrar();
            }
            // Returning false leaves the touch unconsumed, so the spinner still handles it and
            // opens its dropdown.
            return false;
        }
    };
}
