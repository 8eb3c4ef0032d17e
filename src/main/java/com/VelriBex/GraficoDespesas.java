/*
 * Shows one aquarium's spending as a pie chart, with one slice per expense category. onCreateView
 * reads the aquarium id from the fragment arguments, adds the header shadow sized to the screen's
 * narrow side, configures the PieChart and its legend, and then calls setData, which needs
 * baseDados, idAquario, semDados and mChart already set. setData pulls string arrays from
 * BaseDados and sums price times quantity per category. It keeps only non-zero totals as slices
 * and shows a no-data message instead when every total is zero. Of the chart listener methods,
 * only the gesture-end handler has a body, and it clears highlights.
 */
package com.VelriBex;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class GraficoDespesas extends Fragment implements
        OnChartGestureListener, OnChartValueSelectedListener {

    /**
     * Pie chart from the layout; configured in onCreateView and filled by setData, which must run
     * after it is assigned.
     */
    private PieChart mChart;

    /**
     * Message shown only when no category has a non-zero total; setData clears it at the start of
     * each call.
     */
    TextView semDados;

    /**
     * Screen's narrow side in pixels, passed to SombraHeader as the header width.
     */
    int widthPixels = 0;
    DisplayMetrics metrics = new DisplayMetrics();

    /**
     * Aquarium whose expenses are charted; read from the "idAquario" argument before setData
     * queries BaseDados with it.
     */
    int idAquario = 0;

    BaseDados baseDados;

    /**
     * Builds the view in a fixed order: header, arguments, database, chart setup, then setData,
     * because setData depends on every field assigned before it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.activity_grafico_despesas, container, false);

        semDados = (TextView) myView.findViewById(R.id.textoSemDados);

        // Ajustar largura do header
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);

        // Portrait takes widthPixels and landscape takes heightPixels, so either way the shorter
        // side is used; e.g. a 1080 by 1920 screen gives 1080 in both orientations.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            widthPixels = metrics.widthPixels;
        }
        else {
            widthPixels = metrics.heightPixels;
        }

        LinearLayout layoutSombra = (LinearLayout) myView.findViewById(R.id.layoutSombra);
        // Barra superior
        SombraHeader sombraHeader = new SombraHeader();
        // Header shadow built from the narrow screen side and added to the layoutSombra container.
        View viewSombra = sombraHeader.Sombra(getActivity(), widthPixels, 0.03);
        layoutSombra.addView(viewSombra);

        // getArguments must return a bundle here; if the "idAquario" key is missing, getInt
        // returns 0.
        Bundle args = getArguments();

        // Obter ID de aquario
        idAquario = args.getInt("idAquario");

        baseDados = new BaseDados(getActivity());

        mChart = (PieChart) myView.findViewById(R.id.chart1);
        // With percent values on, each slice is drawn as its share of the sum, and the
        // PercentFormatter set in setData adds the % sign; e.g. totals 30 and 10 show 75 % and 25
        // %.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        // Extra padding around the pie, in the order left, top, right, bottom.
        mChart.setExtraOffsets(5, 10, 5, 5);

        // A coefficient close to 1 makes a spun pie slow down gradually after a fling.
        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setDrawHoleEnabled(false);

        mChart.setDrawCenterText(true);

        mChart.setRotationAngle(0);
        // De rodar o grafico
        mChart.setRotationEnabled(true);
        // Tapping a slice highlights it and reports it to onValueSelected through the listener
        // registered next.
        mChart.setHighlightPerTapEnabled(true);

        mChart.setOnChartValueSelectedListener(this);

        // Entry animation along the Y axis lasting 1400 ms with ease-in-out timing.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        // Legendas
        Legend l = mChart.getLegend();
        // Legend drawn inside the chart area at the top left, one entry per row, with no extra
        // spacing or offset.
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(true);
        l.setXEntrySpace(0f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // Cor do texto em cima das fracções
        mChart.setEntryLabelColor(Color.BLACK);
        mChart.setEntryLabelTextSize(12f);

        // Called last because it needs the chart, semDados, baseDados and idAquario set up above.
        setData();
        return myView;
    }

    /**
     * Centre label with all nine characters of "Aqua-Info" at 1.7 times the normal size; the end
     * index 9 matches the string length.
     */
    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString("Aqua-Info");
        s.setSpan(new RelativeSizeSpan(1.7f), 0, 9, 0);
        return s;
    }

    // Vibrar ao tocar
    private View.OnTouchListener spinnerOnTouch = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Vibrates only when the finger is released, and returns false so the touch still
            // reaches the view's own handling; the host activity must be a MainActivity for the
            // cast to hold.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Botão premido
                ((MainActivity)getActivity()).Vibrar();
            }
            return false;
        }
    };

    /**
     * Totals each category for idAquario and loads the totals into mChart. Most arrays are read as
     * flat pairs, with the quantity at the even index and the unit price at the next one, and each
     * pair adds price times quantity. Any pair that fails to parse or lacks its price slot is
     * skipped by the catch, and zero totals are left out of the chart.
     */
    private void setData() {

        // Cleared first so that a message left by an earlier call does not stay once data exists.
        semDados.setText("");

        List<String> nomesLista = new ArrayList<String>();
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        // BD ///////////////////////////////////////////////////////////////////////////////////

        String[] dadosAquario = baseDados.DadosIndividuaisAquarioNovBD(idAquario);

        String[] dadosPeixesAquario = baseDados.GetDadosPeixesNovoaBDDespesas(idAquario);
        String[] dadosInvertebrados = baseDados.GetDadosInvertebradosNovoaBDDespesas(idAquario);
        String[] dadosEquipamentos = baseDados.GetDadosEquipamentosDespesas(idAquario);

        // Ler despesas das novas categorias
        String[] dadosAlimentacao = baseDados.GetNovasCategoriasMeuAquarioDespesas(idAquario, "alimentacao");
        String[] dadosFiltragem = baseDados.GetNovasCategoriasMeuAquarioDespesas(idAquario, "filtragem");
        String[] dadosAcessorios = baseDados.GetNovasCategoriasMeuAquarioDespesas(idAquario, "acessorios");
        String[] dadosSubstrato = baseDados.GetNovasCategoriasMeuAquarioDespesas(idAquario, "substrato");
        String[] dadosCondicionadores = baseDados.GetNovasCategoriasMeuAquarioDespesas(idAquario, "condicionadores");
        String[] dadosFertilizantes = baseDados.GetNovasCategoriasMeuAquarioDespesas(idAquario, "fertilizantes");
        String[] dadosTestes = baseDados.GetNovasCategoriasMeuAquarioDespesas(idAquario, "testes");
        String[] dadosDecoracao = baseDados.GetNovasCategoriasMeuAquarioDespesas(idAquario, "decoracao");

        String[] dadosOutrosAquario = baseDados.GetDadosOutrosDespesas(idAquario);

        // Slot 2 of the aquarium row holds the water type. Any value other than "Doce" reads
        // corals, and the same test later picks the slice label.
        String[] dadosCoraisPlantasAquario;

        // Corais se for marinho ou plantas se for doce
        if(!dadosAquario[2].equals("Doce")) {
            dadosCoraisPlantasAquario = baseDados.GetDadosCoraisNovaBDDespesas(idAquario);
        }
        else {
            dadosCoraisPlantasAquario = baseDados.GetDadosPlantasMeuAquarioDespesas(idAquario);
        }

        // Calcular preço
        double totalAquario = 0;

        // Custo is slot 4 of each 6-slot row.
        for (int i = 0; i < dadosAquario.length; i+=6) {
            // An unparsable cost skips that row; if the last row is too short, the index overflow
            // is caught the same way.
            try { totalAquario += Double.parseDouble(dadosAquario[i + 4]); }
            catch (Exception e){ continue; }
        }

        // PEIXES //////

        double totalPrecoPeixesAquario = 0;

        // Each pair is (quantity, price); e.g. ["3", "2.5"] adds 2.5 × 3 = 7.5. The quantity goes
        // through Integer.parseInt, so a value like "1.5" fails and the whole pair is skipped.
        for (int i = 0; i < dadosPeixesAquario.length; i+=2) {

            try {
                totalPrecoPeixesAquario += (Double.parseDouble(dadosPeixesAquario[i + 1]) * Integer.parseInt(dadosPeixesAquario[i]));
            }
            catch (Exception e){ continue; }
        }

        // PLANTAS E CORAIS //////

        double totalPrecoPlantasCoraisAquario = 0;

        // The same pair layout applies whichever array was chosen above.
        for (int i = 0; i < dadosCoraisPlantasAquario.length; i+=2) {

            try {
                totalPrecoPlantasCoraisAquario += (Double.parseDouble(dadosCoraisPlantasAquario[i + 1]) * Integer.parseInt(dadosCoraisPlantasAquario[i]));
            }
            catch (Exception e){ continue; }
        }

        /// INVERTEBRADOS //////

        double totalPrecoInvertebradosAquario = 0;

        for (int i = 0; i < dadosInvertebrados.length; i+=2) {

            try {
                totalPrecoInvertebradosAquario += (Double.parseDouble(dadosInvertebrados[i + 1]) * Integer.parseInt(dadosInvertebrados[i]));
            }
            catch (Exception e){ continue; }
        }

        /// EQUIPAMENTOS //////

        double totalPrecoEquipamentosAquario = 0;

        for (int i = 0; i < dadosEquipamentos.length; i+=2) {

            try {
                // The unary plus has no effect, so the sum is price times quantity as in the other
                // loops.
                totalPrecoEquipamentosAquario += + (Double.parseDouble(dadosEquipamentos[i+1]) *  Integer.parseInt(dadosEquipamentos[i]));
            }
            catch (Exception e){ continue; }
        }

        /// OUTROS //////
        // quantidade primeiro, preco depois

        double totalPrecoOutrosAquario = 0;

        // GetDadosOutrosDespesas gives (Quantidade, Custo), as Despesas reads it.
        for (int i = 0; i < dadosOutrosAquario.length; i+=2) {

            try {
                totalPrecoOutrosAquario += + (Double.parseDouble(dadosOutrosAquario[i+1]) * Integer.parseInt(dadosOutrosAquario[i]));
            }
            catch (Exception e){ continue; }
        }

        // The eight category totals below repeat the pair loop, each on its own array from
        // GetNovasCategoriasMeuAquarioDespesas.
        double totalAlimentacao = 0;

        for (int i = 0; i < dadosAlimentacao.length; i += 2) {

            try {
                totalAlimentacao += (Double.parseDouble(dadosAlimentacao[i+1])) * (Integer.parseInt(dadosAlimentacao[i]));
            }
            catch (Exception e){ continue; }
        }

        double totalFiltragem = 0;

        for (int i = 0; i < dadosFiltragem.length; i += 2) {

            try {
                totalFiltragem += (Double.parseDouble(dadosFiltragem[i+1])) *  (Integer.parseInt(dadosFiltragem[i]));
            }
            catch (Exception e){ continue; }
        }

        double totalAcessorios = 0;

        for (int i = 0; i < dadosAcessorios.length; i += 2) {

            try {
                totalAcessorios += (Double.parseDouble(dadosAcessorios[i+1])) * (Integer.parseInt(dadosAcessorios[i]));
            }
            catch (Exception e){ continue; }
        }

        double totalSubstrato = 0;

        for (int i = 0; i < dadosSubstrato.length; i += 2) {

            try {
                totalSubstrato += (Double.parseDouble(dadosSubstrato[i+1])) * (Integer.parseInt(dadosSubstrato[i]));
            }
            catch (Exception e){ continue; }
        }

        double totalCondicionadores = 0;

        for (int i = 0; i < dadosCondicionadores.length; i += 2) {

            try {
                totalCondicionadores += (Double.parseDouble(dadosCondicionadores[i+1])) * (Integer.parseInt(dadosCondicionadores[i]));
            }
            catch (Exception e){ continue; }
        }

        double totalFertizilantes = 0;

        for (int i = 0; i < dadosFertilizantes.length; i += 2) {

            try {
                totalFertizilantes += (Double.parseDouble(dadosFertilizantes[i+1])) * (Integer.parseInt(dadosFertilizantes[i]));
            }
            catch (Exception e){ continue; }
        }

        double totalTestes = 0;

        for (int i = 0; i < dadosTestes.length; i += 2) {

            try {
                totalTestes += (Double.parseDouble(dadosTestes[i+1])) * (Integer.parseInt(dadosTestes[i]));
            }
            catch (Exception e){ continue; }
        }

        double totalDecoracao = 0;

        for (int i = 0; i < dadosDecoracao.length; i += 2) {

            try {
                totalDecoracao += (Double.parseDouble(dadosDecoracao[i+1])) * (Integer.parseInt(dadosDecoracao[i]));
            }
            catch (Exception e){ continue; }
        }

        // Kept parallel to nomesLista: each non-zero total appends its label and its value as text
        // in the same step, so index i of both lists is one slice. The order of these checks sets
        // the slice order, and with it the colour each slice gets.
        List<String> valores = new ArrayList<String>();

        // An exact comparison with 0 drops categories with nothing recorded; a negative total
        // still passes and is added.
        if(totalAquario != 0) {
            nomesLista.add(getString(R.string.aquario));
            valores.add(totalAquario + "");
        }

        if(totalPrecoPeixesAquario != 0) {
            nomesLista.add(getString(R.string.peixes));
            valores.add(totalPrecoPeixesAquario + "");
        }

        if(totalPrecoPlantasCoraisAquario != 0) {
            // The label follows the same "Doce" test that chose the array.
            if(!dadosAquario[2].equals("Doce")) {
                nomesLista.add(getString(R.string.corais));
            }
            else {
                nomesLista.add(getString(R.string.plantas));
            }
            valores.add(totalPrecoPlantasCoraisAquario + "");
        }

        if(totalPrecoInvertebradosAquario != 0) {
            nomesLista.add(getString(R.string.invertebrados));
            valores.add(totalPrecoInvertebradosAquario + "");
        }

        if(totalPrecoEquipamentosAquario != 0) {
            nomesLista.add(getString(R.string.equipamentos));
            valores.add(totalPrecoEquipamentosAquario + "");
        }

        if(totalAlimentacao != 0) {
            nomesLista.add(getString(R.string.alimentacao));
            valores.add(totalAlimentacao + "");
        }

        if(totalFiltragem != 0) {
            nomesLista.add(getString(R.string.filtragem));
            valores.add(totalFiltragem + "");
        }

        if(totalAcessorios != 0) {
            nomesLista.add(getString(R.string.acessorios));
            valores.add(totalAcessorios + "");
        }

        if(totalSubstrato != 0) {
            nomesLista.add(getString(R.string.substrato));
            valores.add(totalSubstrato + "");
        }

        if(totalCondicionadores != 0) {
            nomesLista.add(getString(R.string.condicionadores));
            valores.add(totalCondicionadores + "");
        }

        if(totalFertizilantes != 0) {
            nomesLista.add(getString(R.string.fertilizantes));
            valores.add(totalFertizilantes + "");
        }

        if(totalTestes != 0) {
            nomesLista.add(getString(R.string.testes));
            valores.add(totalTestes + "");
        }

        if(totalDecoracao != 0) {
            nomesLista.add(getString(R.string.decoracao));
            valores.add(totalDecoracao + "");
        }

        if(totalPrecoOutrosAquario != 0) {
            nomesLista.add(getString(R.string.outros));
            valores.add(totalPrecoOutrosAquario + "");
        }

        // With no slices the message appears and the chart is hidden, but the code below still
        // runs and sets an empty data set.
        if (valores.size() == 0) {
            semDados.setText(getString(R.string.sem_dados_apresentar));
            mChart.setVisibility(View.INVISIBLE);
        }

        String[] nomes = new String[nomesLista.size()];
        nomesLista.toArray(nomes);

        int count = valores.size();

        // nomes and valores have equal length, so i % nomes.length is just i. With count 0 the
        // loop body never runs, so the modulo never divides by zero. Each total goes from double
        // to string to float; e.g. 12.5 becomes "12.5" and then 12.5f.
        for (int i = 0; i < count; i++) {
            entries.add(new PieEntry (Float.parseFloat(valores.get(i)), nomes[i % nomes.length],""));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setDrawIcons(false);

        // Leaves a 2 dp gap between slices; a selected slice moves outward by 5 dp.
        dataSet.setSliceSpace(2f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // Cores
        ArrayList<Integer> colors = new ArrayList<Integer>();

        // There are seventeen colours and at most fourteen categories, so each slice gets its own
        // colour, assigned in slice order.
        colors.add(Color.parseColor("#9F5F9F"));
        colors.add(Color.parseColor("#FCE016"));
        colors.add(Color.parseColor("#D10056"));
        colors.add(Color.parseColor("#d6b666"));
        colors.add(Color.parseColor("#99CC32"));
        colors.add(Color.parseColor("#236a8e"));
        colors.add(Color.parseColor("#D98719"));
        colors.add(Color.parseColor("#8C1717"));
        colors.add(Color.parseColor("#70DBDB"));
        colors.add(Color.parseColor("#426F42"));
        colors.add(Color.parseColor("#238E68"));
        colors.add(Color.parseColor("#C0D9D9"));
        colors.add(Color.parseColor("#ADEAEA"));
        colors.add(Color.parseColor("#EAEAAE"));
        colors.add(Color.parseColor("#B87333"));
        colors.add(Color.parseColor("#A62A2A"));
        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        mChart.setData(data);

        // Limpar
        mChart.highlightValues(null);

        // Highlights are cleared just above so that no slice from earlier data stays selected;
        // this call then redraws with the new data.
        mChart.invalidate();
    }


    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    /**
     * Clears any slice highlight after gestures other than a single tap, so a tap selection stays
     * but a drag or spin drops it.
     */
    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

        if (lastPerformedGesture != ChartTouchListener.ChartGesture.SINGLE_TAP) {
            // //// Limpar
            mChart.highlightValues(null);
        }
    }

    /**
     * True only when an active network exists and reports itself connected; a null NetworkInfo
     * gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }
}
