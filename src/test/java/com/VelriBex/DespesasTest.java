/*
 * Robolectric tests for the expenses screen. Each test builds aquariums with costs in BaseDados,
 * opens the expenses card through ParametrosTest.abrirCartao and reads the per-category totals as
 * a label-to-text map. The grafico helper then opens the pie chart from that screen, renders it
 * into a bitmap and reads back, from Robolectric's canvas shadow, the sweep angle of each slice
 * and each text drawn, so the proportions can be checked as numbers.
 */
package com.VelriBex;

import static com.VelriBex.ParametrosTest.abrirCartao;
import static com.VelriBex.ParametrosTest.aquario;
import static com.VelriBex.ParametrosTest.esperar;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DespesasTest {

    /**
     * Field initialisers run for each test instance, so every test gets a new activity and
     * database helper.
     */
    MainActivity activity = MainActivityTest.iniciar();
    BaseDados baseDados = new BaseDados(activity);

    /**
     * Keys are the category labels shown in the layoutLista rows; values are their formatted
     * amounts.
     */
    static Map<String, String> totais(Fragment despesas) {
        return ParametrosTest.valores(despesas, R.id.layoutLista);
    }

    // abre o gráfico a partir de Despesas e desenha-o: os ângulos das fatias e os textos escritos nelas
    Fragment grafico(Fragment despesas, List<Float> fatias, List<String> textos) {
        despesas.getView().findViewById(R.id.fabIcon).performClick();
        esperar();
        Fragment grafico = activity.getFragmentManager().findFragmentByTag("grafico_despesas");
        View chart = grafico.getView().findViewById(R.id.chart1);
        // The bitmap matches the chart's laid-out size; Bitmap.createBitmap rejects a zero width
        // or height, so the chart must already be measured.
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        ShadowCanvas desenho = shadowOf(canvas);
        for (int i = 0; i < desenho.getArcPaintHistoryCount(); i++) {
            // One recorded arc per slice, in drawing order; sweepAngle is that slice's share of
            // 360 degrees.
            fatias.add(desenho.getDrawnArc(i).sweepAngle);
        }
        for (int i = 0; i < desenho.getTextHistoryCount(); i++) {
            textos.add(desenho.getDrawnTextEvent(i).text);
        }
        return grafico;
    }

    int aquarioComPeixes() {
        int id = aquario(baseDados, "Amazónia", "Doce", 100);
        // This fish entry totals 5,00 in the expenses below, 2 × 2.5.
        baseDados.adicionarPeixesBaseDados3("Néon", "2", "2", "01/01/2024", "", id, 2.5);
        return id;
    }

    @Test
    public void despesasPorCategoriaESomaNaMoedaEscolhida() {
        // Currency choice 2 shows as a trailing "$" in every amount below.
        baseDados.SaveMoeda(2);
        int id = aquarioComPeixes();
        aquario(baseDados, "Vazio", "Doce", 0);
        Fragment despesas = abrirCartao(activity, id, 15);

        Map<String, String> totais = totais(despesas);
        // Fifteen rows, including the categories that have no cost.
        assertEquals(15, totais.size());
        assertEquals("100,00 $", totais.get(activity.getString(R.string.aquario)));
        assertEquals("5,00 $", totais.get(activity.getString(R.string.peixes)));
        assertEquals("0,00 $", totais.get(activity.getString(R.string.plantas)));
        assertEquals("0,00 $", totais.get(activity.getString(R.string.outros)));
        // 105,00 = 100 for the aquarium + 5 for the fish.
        assertEquals("105,00 $", totais.get(activity.getString(R.string.total)));

        // sem custos: tudo a zero e o gráfico mostra o seu texto de vazio
        ((Spinner) despesas.getView().findViewById(R.id.spinner_meus_aquarios)).setSelection(2);
        esperar();
        assertEquals("0,00 $", totais(despesas).get(activity.getString(R.string.total)));
        Fragment grafico = grafico(despesas, new ArrayList<Float>(), new ArrayList<String>());
        assertEquals(activity.getString(R.string.sem_dados_apresentar),
                ((TextView) grafico.getView().findViewById(R.id.textoSemDados)).getText().toString());
        // With no costs the chart view is hidden instead of drawing an empty pie.
        assertEquals(View.INVISIBLE, grafico.getView().findViewById(R.id.chart1).getVisibility());
    }

    @Test
    public void graficoTemUmaFatiaPorCategoriaEmPercentagem() {
        Fragment despesas = abrirCartao(activity, aquarioComPeixes(), 15);
        List<Float> fatias = new ArrayList<Float>();
        List<String> textos = new ArrayList<String>();
        grafico(despesas, fatias, textos);

        // Only categories with a cost get a slice: the aquarium at 100 and the fish at 5 give two
        // arcs in the ratio 20, adding to 360, about 342.9 and 17.1 degrees.
        assertEquals(2, fatias.size());
        assertEquals(100 / 5.0, fatias.get(0) / fatias.get(1), 0.001);
        assertEquals(360, fatias.get(0) + fatias.get(1), 0.01);
        // Shares are shown with one decimal and a decimal comma: 100/105 = 95.238 % becomes "95,2
        // %", and 5/105 = 4.762 % becomes "4,8 %".
        assertEquals(List.of(activity.getString(R.string.aquario), "95,2 %", activity.getString(R.string.peixes), "4,8 %"), textos);
    }

    @Test
    public void nomeNumericoNaoContaEOutrosSaoQuantidadeVezesPreco() {
        // The aquarium is named "60", yet its total comes only from its 100 cost; with no currency
        // saved, amounts here end in "€".
        int id = aquario(baseDados, "60", "Salgada", 100);
        baseDados.adicionarOutrosDados3("Rede", "01/01/2024", "", id, 12.5, "2");
        Fragment despesas = abrirCartao(activity, id, 15);
        assertEquals("100,00 €", totais(despesas).get(activity.getString(R.string.aquario)));
        // Other items count quantity times price: "2" × 12.5 = 25,00.
        assertEquals("25,00 €", totais(despesas).get(activity.getString(R.string.outros)));

        List<Float> fatias = new ArrayList<Float>();
        List<String> textos = new ArrayList<String>();
        grafico(despesas, fatias, textos);
        // 100/125 gives "80,0 %" and 25/125 gives "20,0 %".
        assertEquals(List.of(activity.getString(R.string.aquario), "80,0 %", activity.getString(R.string.outros), "20,0 %"), textos);
        assertEquals(100 / 25.0, fatias.get(0) / fatias.get(1), 0.001);
    }
}
