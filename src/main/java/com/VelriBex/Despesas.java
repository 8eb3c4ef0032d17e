/*
 * Shows what has been spent on one aquarium, broken down by category, with a total. A spinner
 * lists aquarium names that BaseDados returns as name/id pairs. Choosing one, whether done by the
 * code on start or by the user, runs consulta. consulta reads each category's rows, sums quantity
 * times price and adds one card per category through inflateLayout. The fragment shares Lista,
 * addEspaco and idAquario between these steps. The text in textoSemDados doubles as the flag the
 * chart button reads before it opens GraficoDespesas with the current idAquario.
 */
package com.VelriBex;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

import java.util.ArrayList;
import java.util.List;

public class Despesas extends Fragment {

    /**
     * Aquarium picker. Entry 0 is a prompt, and each later entry lines up with one name/id pair in
     * the aquarios array.
     */
    Spinner spinner;
    /**
     * Holds the category cards. consulta clears it and rebuilds it on every call.
     */
    LinearLayout Lista;
    RelativeLayout semDados, mainLayout;
    TextView textoSemDados;

    /**
     * Screen width in pixels measured as if the device were upright: in landscape the height is
     * read instead, so the value keeps following the same physical side across rotation. It sizes
     * the header shadow and the spacer views.
     */
    int widthPixels = 0;
    DisplayMetrics metrics = new DisplayMetrics();
    BaseDados baseDados;
    /**
     * The aquarium currently shown. 0 means none. It is set from the fragment arguments and on
     * each non-prompt spinner selection, and it is the id handed to the chart fragment.
     */
    int idAquario = 0;
    /**
     * addEspaco is true only until consulta's first card takes it, so that card alone gets a top
     * margin. vibrate is cleared when onCreateView picks an aquarium itself; no shown code sets it
     * back to true.
     */
    Boolean addEspaco = true, vibrate = true;

    public Despesas() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_despesas, container, false);

        spinner = (Spinner) rootView.findViewById(R.id.spinner_meus_aquarios);
        Lista = (LinearLayout) rootView.findViewById(R.id.layoutLista);
        semDados = (RelativeLayout) rootView.findViewById(R.id.layoutSemDados);
        mainLayout = (RelativeLayout) rootView.findViewById(R.id.mainLayout);
        textoSemDados = (TextView) rootView.findViewById(R.id.textoSemDados);

        FloatingActionButton fabGrafico = (FloatingActionButton) rootView.findViewById(R.id.fabIcon);

        // Fills the shared metrics object with the default display's size before widthPixels is
        // chosen from it.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int Orientacao = getResources().getConfiguration().orientation;
        // Portrait reads widthPixels and landscape reads heightPixels. For example, a 1080x1920
        // portrait screen gives 1080, and in landscape the 1080 comes from heightPixels.
        if (Orientacao == Configuration.ORIENTATION_PORTRAIT) {
            widthPixels = metrics.widthPixels;
        } else {
            widthPixels = metrics.heightPixels;
        }

        baseDados = new BaseDados(getActivity());

        //Função que cria a sombra
        LinearLayout layoutSombra = (LinearLayout) rootView.findViewById(R.id.layoutSombra);
        SombraHeader sombraHeader = new SombraHeader();
        // The shadow view is built from widthPixels with the factor shown and placed in the header
        // container.
        View sombra = sombraHeader.Sombra(getActivity(), widthPixels, 0.03);
        layoutSombra.addView(sombra);

        // Obter Aquário
        Bundle bundle = getArguments();
        // Bundle.getInt returns 0 for a missing key, which the checks below treat as "no aquarium
        // passed in".
        idAquario = bundle.getInt("idAquario");

        //Dados Spinner
        //escolher aquario
        String[] aquarios = baseDados.SaberNomeAquariosNovaBD("");
        int position = 0;
        // List backing the spinner. The prompt goes in first, so each aquarium sits one position
        // later than its pair number.
        List<String> opcoesAquarios = new ArrayList<String>();
        opcoesAquarios.add(getString(R.string.escolha_aquario)); // Pôr o "escolhe" no inicio do spinner
        if (aquarios != null) {
            // aquarios alternates name and id: even indices hold names, odd indices hold ids as
            // text. Stepping by 2 adds each name and checks its id.
            for (int i = 0; i < aquarios.length; i += 2) {
                opcoesAquarios.add(aquarios[i]);
                int idAquarioCompara = Integer.parseInt(aquarios[i + 1]);
                if (idAquarioCompara == idAquario) {
                    // Records the spinner position of the aquarium passed in. Example: aquarios
                    // {"A","3","B","7"} with idAquario 7 gives the list [prompt, A, B], and
                    // position becomes 2.
                    position = opcoesAquarios.size() - 1;
                }
            }
        }
        // Criar um ArrayAdapter usando a string opcoes e o layout padrão spinner
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, opcoesAquarios);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        //Escolher automaticamente aquário se tiver apenas 1
        if (aquarios != null && aquarios.length == 2) {
            // Exactly one name/id pair means one aquarium, so it is chosen without asking. Spinner
            // reports a selection to its listener after layout, so the listener attached below
            // still gets this one; clearing vibrate keeps that call from vibrating.
            vibrate = false;
            spinner.setSelection(1);
            // Loads the data straight away using the only id, at index 1.
            consulta(Integer.parseInt(aquarios[1]));
        }
        // Aquário recebido nos argumentos
        if (idAquario != 0) {
            // An aquarium passed in the arguments runs after the single-aquarium case. Because
            // consulta clears Lista first, its cards are the ones left on screen. If the id
            // matched no entry, position is still 0 and the prompt is selected.
            vibrate = false;
            Lista.setVisibility(View.VISIBLE);
            consulta(idAquario);
            spinner.setSelection(position);
        }

        //Mudar aquário
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // pos 0 is the prompt. Any other position maps to the id at aquarios[pos * 2 - 1]; for
            // example, pos 2 reads index 3, the second aquarium's id.
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                if (pos != 0) {
                    if (vibrate) {
                        ((MainActivity) getActivity()).Vibrar();
                    }

                    Lista.setVisibility(View.VISIBLE);
                    // Clearing the text is what lets the chart button through, since it opens the
                    // chart only when this text is empty.
                    textoSemDados.setText("");
                    consulta(Integer.parseInt(aquarios[pos * 2 - 1]));
                    // Stored after consulta so the chart button sends the aquarium now on screen.
                    idAquario = Integer.parseInt(aquarios[pos * 2 - 1]);
                } else {
                    // INVISIBLE hides the cards but keeps their space in the layout. The prompt
                    // text set next also makes the chart button show a toast instead of opening.
                    Lista.setVisibility(View.INVISIBLE);
                    textoSemDados.setText(getString(R.string.escolher_aquario2));
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
        // Gives feedback on a direct touch, separate from the selection listener and its vibrate
        // flag.
        spinner.setOnTouchListener(spinnerOnTouch);

        // Colocar espaço por cima
        addEspacoFab addEspacofab = new addEspacoFab();
        // When consulta has already run above, this spacer comes after its cards. The next
        // consulta call removes it along with everything else.
        Lista.addView(addEspacofab.addEspcao(getActivity(), widthPixels));

        //OnClick Gráfico - Mostrar no próximo fragmento qual o aquário
        fabGrafico.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This text is set by a prompt selection and cleared by a real one, so an empty
                // string here means an aquarium is chosen.
                String txtSemDados = textoSemDados.getText().toString();
                if (txtSemDados.equals("")) {
                    final Fragment graficoDespesas = new GraficoDespesas();
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    Bundle bundle = new Bundle();
                    bundle.putInt("idAquario", idAquario);
                    graficoDespesas.setArguments(bundle);
                    // add, not replace, leaves this fragment under the chart in frame_container.
                    // The back-stack entry lets Back remove the chart and show the list again.
                    ft.add(R.id.frame_container, graficoDespesas, "grafico_despesas");
                    ft.addToBackStack("grafico_despesas");
                    ft.commit();
                    ((MainActivity) getActivity()).Vibrar();
                } else {
                    // Tells the user to choose an aquarium first; the fragment is left unchanged.
                    Toast.makeText(getActivity(), getString(R.string.escolher_aquario), Toast.LENGTH_SHORT).show();
                }
            }
        });

        return rootView;
    }

    /**
     * Vibrates on a touch of the spinner. It returns false so the spinner still handles the touch
     * and opens its dropdown.
     */
    private View.OnTouchListener spinnerOnTouch = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only ACTION_UP counts, so one tap vibrates once rather than once per move event.
            if(event.getAction() == MotionEvent.ACTION_UP){
                ((MainActivity) getActivity()).Vibrar();
            }
            return false;
        }
    };

    //Consulta dados
    private void consulta(final int idAquario) {
        // Clears the previous aquarium's cards and scrolls to the top. Resetting addEspaco lets
        // the first new card take the top margin again.
        Lista.removeAllViews();
        Lista.scrollTo(0, 0);
        addEspaco = true;

        // A local BaseDados that shadows the field for the queries below.
        BaseDados baseDados = new BaseDados(getActivity());

        // Obter Moeda
        String[] moesda = baseDados.getMoeda();
        // Aquario
        String[] dadosBaseAquario = baseDados.DadosIndividuaisAquarioNovBD(idAquario);
        //Peixes
        String[] dadosBasePeixes = baseDados.GetDadosPeixesNovoaBDDespesas(idAquario);
        //Invertebrados
        String[] dadosBaseInvertebrados = baseDados.GetDadosInvertebradosNovoaBDDespesas(idAquario);
        // Equipamentos
        String[] dadosBaseEquipamentos = baseDados.GetDadosEquipamentosDespesas(idAquario);
        // Alimentacao
        String[] dadosBaseAlimentacao = baseDados.GetNovasCategoriasMeuAquarioDespesas(idAquario, "alimentacao");
        // Filtragem
        String[] dadosBaseFiltragem = baseDados.GetNovasCategoriasMeuAquarioDespesas(idAquario, "filtragem");
        // Acessorios
        String[] dadosBaseAcessorios = baseDados.GetNovasCategoriasMeuAquarioDespesas(idAquario, "acessorios");
        // Substrato
        String[] dadosBaseSubstrato = baseDados.GetNovasCategoriasMeuAquarioDespesas(idAquario, "substrato");
        // Condicionadores
        String[] dadosBaseCondicionadores = baseDados.GetNovasCategoriasMeuAquarioDespesas(idAquario, "condicionadores");
        // Fertilizantes
        String[] dadosBaseFertilizantes = baseDados.GetNovasCategoriasMeuAquarioDespesas(idAquario, "fertilizantes");
        // Testes
        String[] dadosBaseTestes = baseDados.GetNovasCategoriasMeuAquarioDespesas(idAquario, "testes");
        // Decoracao
        String[] dadosBaseDecoracao = baseDados.GetNovasCategoriasMeuAquarioDespesas(idAquario, "decoracao");
        //Outros
        String[] dadosBaseOutros = baseDados.GetDadosOutrosDespesas(idAquario);
        //Corais ou plantas
        String[] dadosBaseCoraisPlantas;
        // Field 2 of the aquarium data picks the type. "Doce" loads plants and anything else loads
        // corals. Both results go into dadosBaseCoraisPlantas and ValorCoraisAquario, so only the
        // card label at the display step tells them apart.
        if (!dadosBaseAquario[2].equals("Doce")) {
            //Corais
            dadosBaseCoraisPlantas = baseDados.GetDadosCoraisNovaBDDespesas(idAquario);
        } else {
            //Plantas
            dadosBaseCoraisPlantas = baseDados.GetDadosPlantasMeuAquarioDespesas(idAquario);
        }

        // One running total per category, each starting at 0.0. Corals and plants share
        // ValorCoraisAquario.
        Double DespesasAquario = 0.0, ValorInvertebradosAquario = 0.0, ValorCoraisAquario = 0.0, ValorEquipamentosAquario = 0.0;
        Double ValorPeixesAquario = 0.0, ValorOutrosAquario = 0.0;
        Double ValorAlimentacaoAquario = 0.0, ValorFiltragemAquario = 0.0;
        Double ValorSubstratoAquario = 0.0, ValorCondicionadoresAquario = 0.0, ValorFertilizantesAquario = 0.0;
        Double ValorTestesAquario = 0.0, ValorDecoracaoAquario = 0.0, ValorAcessoriosAquario2 = 0.0;
        int quantidadePecas;
        // Aquario
        double valor0;
        // Aquarium rows come in groups of five fields, with the price at offset 4 in each group. A
        // group whose price fails to parse adds nothing. Field 2 of the first group is the one the
        // type checks read.
        for (int i = 0; i < dadosBaseAquario.length; i += 5) {
            try {
                valor0 = Double.parseDouble(dadosBaseAquario[i + 4]);
                DespesasAquario = valor0 + DespesasAquario;
            } catch (Exception ignored) {
            }
        }
        // Peixes
        double precoUnitario;
        // Rows come as quantity, unit price pairs. Example: "3","2.50" adds 7.50. A pair that
        // fails to parse is skipped, and so is a trailing unpaired value, whose out-of-range read
        // lands in the same catch.
        for (int i = 0; i < dadosBasePeixes.length; i += 2) {
            try {
                precoUnitario = Double.parseDouble(dadosBasePeixes[i + 1]);
                quantidadePecas = Integer.parseInt(dadosBasePeixes[i]);
                ValorPeixesAquario = ValorPeixesAquario + (precoUnitario * quantidadePecas);
            } catch (Exception ignored) {
            }
        }
        // Corais ou plantas
        for (int i = 0; i < dadosBaseCoraisPlantas.length; i += 2) {
            // Same pair pattern. Whether these rows are corals or plants depends on the type
            // branch above.
            try {
                precoUnitario = Double.parseDouble(dadosBaseCoraisPlantas[i + 1]);
                quantidadePecas = Integer.parseInt(dadosBaseCoraisPlantas[i]);
                ValorCoraisAquario = ValorCoraisAquario + (precoUnitario * quantidadePecas);
            } catch (Exception ignored) {
            }
        }
        // Invertebrados
        for (int i = 0; i < dadosBaseInvertebrados.length; i += 2) {
            // Invertebrate pairs, summed as quantity times price.
            try {
                precoUnitario = Double.parseDouble(dadosBaseInvertebrados[i + 1]);
                quantidadePecas = Integer.parseInt(dadosBaseInvertebrados[i]);
                ValorInvertebradosAquario = ValorInvertebradosAquario + (precoUnitario * quantidadePecas);
            } catch (Exception ignored) {
            }
        }
        // Equipamentos
        for (int i = 0; i < dadosBaseEquipamentos.length; i += 2) {
            // Equipment pairs, from a query of their own.
            try {
                precoUnitario = Double.parseDouble(dadosBaseEquipamentos[i + 1]);
                quantidadePecas = Integer.parseInt(dadosBaseEquipamentos[i]);
                ValorEquipamentosAquario = ValorEquipamentosAquario + (precoUnitario * quantidadePecas);
            } catch (Exception ignored) {
            }
        }
        // Outros
        for (int i = 0; i < dadosBaseOutros.length; i += 2) {
            // Other expenses come from a separate query but use the same pair layout.
            try {
                precoUnitario = Double.parseDouble(dadosBaseOutros[i + 1]);
                quantidadePecas = Integer.parseInt(dadosBaseOutros[i]);
                ValorOutrosAquario = ValorOutrosAquario + (precoUnitario * quantidadePecas);
            } catch (Exception ignored) {
            }
        }
        //Alimentacao
        for (int i = 0; i < dadosBaseAlimentacao.length; i += 2) {
            // This and the next seven loops use rows from one query method, keyed by category
            // name. Each keeps a separate total.
            try {
                precoUnitario = Double.parseDouble(dadosBaseAlimentacao[i + 1]);
                quantidadePecas = Integer.parseInt(dadosBaseAlimentacao[i]);
                ValorAlimentacaoAquario = ValorAlimentacaoAquario + (precoUnitario * quantidadePecas);
            } catch (Exception ignored) {
            }
        }
        //Filtragem
        for (int i = 0; i < dadosBaseFiltragem.length; i += 2) {
            try {
                precoUnitario = Double.parseDouble(dadosBaseFiltragem[i + 1]);
                quantidadePecas = Integer.parseInt(dadosBaseFiltragem[i]);
                ValorFiltragemAquario = ValorFiltragemAquario + (precoUnitario * quantidadePecas);
            } catch (Exception ignored) {
            }
        }
        //Acessorios
        for (int i = 0; i < dadosBaseAcessorios.length; i += 2) {
            try {
                precoUnitario = Double.parseDouble(dadosBaseAcessorios[i + 1]);
                quantidadePecas = Integer.parseInt(dadosBaseAcessorios[i]);
                // The accessories total goes into ValorAcessoriosAquario2, which is the name the
                // total sum and the accessories card read.
                ValorAcessoriosAquario2 = ValorAcessoriosAquario2 + (precoUnitario * quantidadePecas);
            } catch (Exception ignored) {
            }
        }
        //Substrato
        for (int i = 0; i < dadosBaseSubstrato.length; i += 2) {
            try {
                precoUnitario = Double.parseDouble(dadosBaseSubstrato[i + 1]);
                quantidadePecas = Integer.parseInt(dadosBaseSubstrato[i]);
                ValorSubstratoAquario = ValorSubstratoAquario + (precoUnitario * quantidadePecas);
            } catch (Exception ignored) {
            }
        }
        //Condicionadores
        for (int i = 0; i < dadosBaseCondicionadores.length; i += 2) {
            try {
                precoUnitario = Double.parseDouble(dadosBaseCondicionadores[i + 1]);
                quantidadePecas = Integer.parseInt(dadosBaseCondicionadores[i]);
                ValorCondicionadoresAquario = ValorCondicionadoresAquario + (precoUnitario * quantidadePecas);
            } catch (Exception ignored) {
            }
        }
        //Fertilizantes
        for (int i = 0; i < dadosBaseFertilizantes.length; i += 2) {
            try {
                precoUnitario = Double.parseDouble(dadosBaseFertilizantes[i + 1]);
                quantidadePecas = Integer.parseInt(dadosBaseFertilizantes[i]);
                ValorFertilizantesAquario = ValorFertilizantesAquario + (precoUnitario * quantidadePecas);
            } catch (Exception ignored) {
            }
        }
        //Testes
        for (int i = 0; i < dadosBaseTestes.length; i += 2) {
            try {
                precoUnitario = Double.parseDouble(dadosBaseTestes[i + 1]);
                quantidadePecas = Integer.parseInt(dadosBaseTestes[i]);
                ValorTestesAquario = ValorTestesAquario + (precoUnitario * quantidadePecas);
            } catch (Exception ignored) {
            }
        }
        //Decoracao
        for (int i = 0; i < dadosBaseDecoracao.length; i += 2) {
            try {
                precoUnitario = Double.parseDouble(dadosBaseDecoracao[i + 1]);
                quantidadePecas = Integer.parseInt(dadosBaseDecoracao[i]);
                ValorDecoracaoAquario = ValorDecoracaoAquario + (precoUnitario * quantidadePecas);
            } catch (Exception ignored) {
            }
        }

        // Adicionar itens na lista
        double totalDespesasAquariosSomaMeusAquarios = DespesasAquario + ValorPeixesAquario +
                ValorCoraisAquario + ValorInvertebradosAquario + ValorEquipamentosAquario + ValorAlimentacaoAquario +
                ValorFiltragemAquario + ValorAcessoriosAquario2 + ValorSubstratoAquario + ValorCondicionadoresAquario +
                ValorFertilizantesAquario + ValorTestesAquario + ValorDecoracaoAquario + ValorOutrosAquario;
        // Each card tries four forms in order. The first is the amount with the currency text from
        // moesda[0] appended. If that throws, for example when the array is null or empty, it
        // retries without currency, then tries 0.00 with and then without currency. %.2f uses the
        // default locale, so 12.5 with currency C shows as "12.50 C", or "12,50 C" where a comma
        // is the decimal mark.
        try {
            inflateLayout(String.format("%.2f", DespesasAquario) + " " + moesda[0], getString(R.string.aquario));
        } catch (Exception e) {
            try {
                inflateLayout(String.format("%.2f", DespesasAquario), getString(R.string.aquario));
            } catch (Exception e2) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moesda[0], getString(R.string.aquario));
                } catch (Exception e3) {
                    inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.aquario));
                }
            }
        }
        try {
            // Fish card, built with the same fallback order.
            inflateLayout(String.format("%.2f", ValorPeixesAquario) + " " + moesda[0], getString(R.string.peixes));
        } catch (Exception e) {
            try {
                inflateLayout(String.format("%.2f", ValorPeixesAquario), getString(R.string.peixes));
            } catch (Exception e2) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moesda[0], getString(R.string.peixes));
                } catch (Exception e3) {
                    inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.peixes));
                }
            }
        }
        // The same type test as the query branch decides whether the shared total is labelled as
        // plants or as corals.
        if (dadosBaseAquario[2].equals("Doce")) {
            try {
                inflateLayout(String.format("%.2f", ValorCoraisAquario) + " " + moesda[0], getString(R.string.plantas));
            } catch (Exception e) {
                try {
                    inflateLayout(String.format("%.2f", ValorCoraisAquario), getString(R.string.plantas));
                } catch (Exception e2) {
                    try {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moesda[0], getString(R.string.plantas));
                    } catch (Exception e3) {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.plantas));
                    }
                }
            }
        } else {
            try {
                inflateLayout(String.format("%.2f", ValorCoraisAquario) + " " + moesda[0], getString(R.string.corais));
            } catch (Exception e) {
                try {
                    inflateLayout(String.format("%.2f", ValorCoraisAquario), getString(R.string.corais));
                } catch (Exception e2) {
                    try {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moesda[0], getString(R.string.corais));
                    } catch (Exception e3) {
                        inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.corais));
                    }
                }
            }
        }
        try {
            // Invertebrates card.
            inflateLayout(String.format("%.2f", ValorInvertebradosAquario) + " " + moesda[0], getString(R.string.invertebrados));
        } catch (Exception e) {
            try {
                inflateLayout(String.format("%.2f", ValorInvertebradosAquario), getString(R.string.invertebrados));
            } catch (Exception e2) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moesda[0], getString(R.string.invertebrados));
                } catch (Exception e3) {
                    inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.invertebrados));
                }
            }
        }
        try {
            // Equipment card.
            inflateLayout(String.format("%.2f", ValorEquipamentosAquario) + " " + moesda[0], getString(R.string.equipamentos));
        } catch (Exception e) {
            try {
                inflateLayout(String.format("%.2f", ValorEquipamentosAquario), getString(R.string.equipamentos));
            } catch (Exception e2) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moesda[0], getString(R.string.equipamentos));
                } catch (Exception e3) {
                    inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.equipamentos));
                }
            }
        }
        try {
            // Cards for the eight queried categories follow in this fixed order, so changing it
            // reorders the screen.
            inflateLayout(String.format("%.2f", ValorAlimentacaoAquario) + " " + moesda[0], getString(R.string.alimentacao));
        } catch (Exception e) {
            try {
                inflateLayout(String.format("%.2f", ValorAlimentacaoAquario), getString(R.string.alimentacao));
            } catch (Exception e2) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moesda[0], getString(R.string.alimentacao));
                } catch (Exception e3) {
                    inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.alimentacao));
                }
            }
        }
        try {
            inflateLayout(String.format("%.2f", ValorFiltragemAquario) + " " + moesda[0], getString(R.string.filtragem));
        } catch (Exception e) {
            try {
                inflateLayout(String.format("%.2f", ValorFiltragemAquario), getString(R.string.filtragem));
            } catch (Exception e2) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moesda[0], getString(R.string.filtragem));
                } catch (Exception e3) {
                    inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.filtragem));
                }
            }
        }
        try {
            inflateLayout(String.format("%.2f", ValorAcessoriosAquario2) + " " + moesda[0], getString(R.string.acessorios));
        } catch (Exception e) {
            try {
                inflateLayout(String.format("%.2f", ValorAcessoriosAquario2), getString(R.string.acessorios));
            } catch (Exception e2) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moesda[0], getString(R.string.acessorios));
                } catch (Exception e3) {
                    inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.acessorios));
                }
            }
        }
        try {
            inflateLayout(String.format("%.2f", ValorSubstratoAquario) + " " + moesda[0], getString(R.string.substrato));
        } catch (Exception e) {
            try {
                inflateLayout(String.format("%.2f", ValorSubstratoAquario), getString(R.string.substrato));
            } catch (Exception e2) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moesda[0], getString(R.string.substrato));
                } catch (Exception e3) {
                    inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.substrato));
                }
            }
        }
        try {
            inflateLayout(String.format("%.2f", ValorCondicionadoresAquario) + " " + moesda[0], getString(R.string.condicionadores));
        } catch (Exception e) {
            try {
                inflateLayout(String.format("%.2f", ValorCondicionadoresAquario), getString(R.string.condicionadores));
            } catch (Exception e2) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moesda[0], getString(R.string.condicionadores));
                } catch (Exception e3) {
                    inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.condicionadores));
                }
            }
        }
        try {
            inflateLayout(String.format("%.2f", ValorFertilizantesAquario) + " " + moesda[0], getString(R.string.fertilizantes));
        } catch (Exception e) {
            try {
                inflateLayout(String.format("%.2f", ValorFertilizantesAquario), getString(R.string.fertilizantes));
            } catch (Exception e2) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moesda[0], getString(R.string.fertilizantes));
                } catch (Exception e3) {
                    inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.fertilizantes));
                }
            }
        }
        try {
            inflateLayout(String.format("%.2f", ValorTestesAquario) + " " + moesda[0], getString(R.string.testes));
        } catch (Exception e) {
            try {
                inflateLayout(String.format("%.2f", ValorTestesAquario), getString(R.string.testes));
            } catch (Exception e2) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moesda[0], getString(R.string.testes));
                } catch (Exception e3) {
                    inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.testes));
                }
            }
        }
        try {
            inflateLayout(String.format("%.2f", ValorDecoracaoAquario) + " " + moesda[0], getString(R.string.decoracao));
        } catch (Exception e) {
            try {
                inflateLayout(String.format("%.2f", ValorDecoracaoAquario), getString(R.string.decoracao));
            } catch (Exception e2) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moesda[0], getString(R.string.decoracao));
                } catch (Exception e3) {
                    inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.decoracao));
                }
            }
        }
        try {
            // Other-expenses card, the last category card before the total.
            inflateLayout(String.format("%.2f", ValorOutrosAquario) + " " + moesda[0], getString(R.string.outros));
        } catch (Exception e) {
            try {
                inflateLayout(String.format("%.2f", ValorOutrosAquario), getString(R.string.outros));
            } catch (Exception e2) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moesda[0], getString(R.string.outros));
                } catch (Exception e3) {
                    inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.outros));
                }
            }
        }
        try {
            // Total card, the sum of all fourteen category totals. Example: aquarium 100.00 plus
            // fish 7.50 with every other total 0 shows 107.50.
            inflateLayout(String.format("%.2f", totalDespesasAquariosSomaMeusAquarios) + " " + moesda[0], getString(R.string.total));
        } catch (Exception e) {
            try {
                inflateLayout(String.format("%.2f", totalDespesasAquariosSomaMeusAquarios), getString(R.string.total));
            } catch (Exception e2) {
                try {
                    inflateLayout(String.format("%.2f", Double.parseDouble("0.0")) + " " + moesda[0], getString(R.string.total));
                } catch (Exception e3) {
                    inflateLayout(String.format("%.2f", Double.parseDouble("0.0")), getString(R.string.total));
                }
            }
        }

        // Colocar espaço no final
        addEspacoFab addEspacofab = new addEspacoFab();
        // Spacer after the total card, sized from widthPixels like the one added in onCreateView.
        Lista.addView(addEspacofab.addEspcao(getActivity(), widthPixels));
    }

    /**
     * Builds one label/value card and appends it to Lista. It must run on a live fragment, since
     * it reads getActivity for the inflater and the density. Call order matters because addEspaco
     * decides the margin.
     */
    public void inflateLayout(String valorTexto, String campo) {
        //Creates a LayoutInflater and calls the inflate method passing the layout file
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so its layout params come from the calls below and not from a
        // container.
        View itemCard = inflater.inflate(R.layout.activity_item_dados, null, false);

        //Get the screen information to calculate the density
        float scale = getActivity().getResources().getDisplayMetrics().density;
        // 10dp converted to pixels. Example: density 2.0 gives 20 pixels, and 1.5 gives 15.
        int dpAsPixels = Math.round(10 * scale); // 10dp margin in pixels

        TextView TextViewValor = (TextView) itemCard.findViewById(R.id.textViewNome2);
        TextView TextViewNome = (TextView) itemCard.findViewById(R.id.textViewNome);
        FrameLayout layoutItem = (FrameLayout) itemCard.findViewById(R.id.layoutGeralItem);
        // Adds the card's frame to the list now; the margin and text set below still take effect.
        Lista.addView(layoutItem);

        CardView cv = (CardView) itemCard.findViewById(R.id.card_view);
        FrameLayout.LayoutParams lp_cv = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // The first card gets 10dp on all sides. The others get no top margin, so the gap between
        // cards is one 10dp bottom margin instead of two.
        if (addEspaco) {
            addEspaco = false;
            lp_cv.setMargins(dpAsPixels, dpAsPixels, dpAsPixels, dpAsPixels);
        } else {
            lp_cv.setMargins(dpAsPixels, 0, dpAsPixels, dpAsPixels);
        }
        cv.setLayoutParams(lp_cv);
        if (valorTexto != "" && valorTexto != null) {
            TextViewValor.setText(valorTexto);
        }else {
            // A dash stands in for the value when the check above rejects valorTexto.
            TextViewValor.setText("-");
        }
        // The category name is always set, whichever value branch ran.
        TextViewNome.setText(campo);
    }

    /**
     * True only when an active network exists and reports itself connected. getActiveNetworkInfo
     * returns null when there is no default network, which gives false.
     */
    private boolean isNetworkAvailable() {
        Context context = getActivity();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        return activeNetwork != null && activeNetwork.isConnected();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
