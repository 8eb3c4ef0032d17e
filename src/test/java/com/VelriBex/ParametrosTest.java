package com.VelriBex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ParametrosTest {

    MainActivity activity = MainActivityTest.iniciar();
    BaseDados baseDados = new BaseDados(activity);

    // deixa correr as threads dos ecrãs e os seus atrasos
    static void esperar() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static int aquario(BaseDados baseDados, String nome, String agua, double custo) {
        baseDados.adicionarAquarioNovo(nome, "100", agua, "", 0, custo, "01/01/2024");
        return Integer.parseInt(baseDados.SaberIDNovo()[0]);
    }

    // cartão 0 (parâmetros) ou 15 (despesas) dos componentes do aquário
    static Fragment abrirCartao(MainActivity activity, int idAquario, int cartao) {
        Bundle args = new Bundle();
        args.putInt("spinnerPosition", 0);
        args.putInt("idAquario", idAquario);
        Fragment f = cartao == 0 ? new ListaParametros() : new Despesas();
        f.setArguments(args);
        String tag = cartao == 0 ? "lista_parametros" : "ListaCoisasAquario";
        activity.getFragmentManager().beginTransaction().add(R.id.frame_container, f, tag).addToBackStack(tag).commit();
        esperar();
        return activity.getFragmentManager().findFragmentByTag(tag);
    }

    Fragment topo(String tag) {
        return activity.getFragmentManager().findFragmentByTag(tag);
    }

    void clicar(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        esperar();
    }

    // escreve os valores (índice de GetParametrosNovaBD, texto) no formulário e guarda
    void preencherEGuardar(String... valores) {
        AddParametros form = (AddParametros) topo("add_parametros");
        for (int i = 0; i < valores.length; i += 2) {
            form.campos[Integer.parseInt(valores[i])].setText(valores[i + 1]);
        }
        clicar(form, R.id.fabSave);
    }

    static List<String> textos(View v, int id) {
        List<String> lista = new ArrayList<String>();
        LinearLayout layout = (LinearLayout) v.findViewById(id);
        for (int i = 0; i < layout.getChildCount(); i++) {
            TextView t = (TextView) layout.getChildAt(i).findViewById(R.id.textViewNomeComum);
            if (t != null) {
                lista.add(t.getText().toString());
            }
        }
        return lista;
    }

    @Test
    public void registarParametrosDoceESalgadaPorDataMaisRecentePrimeiro() {
        int doce = aquario(baseDados, "Amazónia", "Doce", 0);
        int salgada = aquario(baseDados, "Recife", "Salgada", 0);
        Fragment lista = abrirCartao(activity, doce, 0);

        clicar(lista, R.id.add);
        AddParametros form = (AddParametros) topo("add_parametros");
        assertNull(form.campos[10]);
        preencherEGuardar("1", "28/12/2023", "0", "7.2", "7", "25", "4", "10");
        clicar(topo("lista_parametros"), R.id.add);
        preencherEGuardar("1", "05/01/2024", "0", "6.8", "7", "26", "4", "15");
        assertEquals(activity.getString(R.string.Guardado), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("05/01/2024", "28/12/2023"), textos(topo("lista_parametros").getView(), R.id.layoutParametros));
        String[] registo = baseDados.GetParametrosNovaBD(Integer.parseInt(baseDados.GetParametrosDataNovaBD(doce)[1]));
        assertEquals("6.8", registo[0]);
        assertEquals("26", registo[7]);
        assertEquals("15", registo[4]);

        lista = abrirCartao(activity, salgada, 0);
        clicar(lista, R.id.add);
        preencherEGuardar("1", "02/02/2024", "0", "8.2", "10", "35", "8", "420");
        assertEquals(List.of("02/02/2024"), textos(topo("lista_parametros").getView(), R.id.layoutParametros));
        registo = baseDados.GetParametrosNovaBD(Integer.parseInt(baseDados.GetParametrosDataNovaBD(salgada)[1]));
        assertEquals("35", registo[10]);
        assertEquals("420", registo[8]);

        lista = topo("lista_parametros");
        ((Spinner) lista.getView().findViewById(R.id.spinner_parametros)).setSelection(0);
        esperar();
        clicar(lista, R.id.add);
        assertEquals(activity.getString(R.string.escolher_aquario), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void abrirEditarEApagarUmRegisto() {
        int id = aquario(baseDados, "Amazónia", "Doce", 0);
        baseDados.adicionarParametrosNovo("7.2", "25", "", "", "", "10", "", "28/12/2023", id, "água nova", "20231228", "", "", "", "");
        int registo = Integer.parseInt(baseDados.GetParametrosDataNovaBD(id)[1]);
        Fragment lista = abrirCartao(activity, id, 0);

        clicar(lista, registo);
        List<String> valores = valores(topo("dados_parametros").getView());
        assertEquals(List.of("7.2", "25", "10", "28/12/2023", "água nova"), valores);

        clicar(topo("dados_parametros"), R.id.edit);
        AddParametros form = (AddParametros) topo("add_parametros");
        assertEquals("7.2", form.campos[0].getText().toString());
        preencherEGuardar("0", "6.9");
        clicar(topo("lista_parametros"), registo);
        assertEquals("6.9", valores(topo("dados_parametros").getView()).get(0));

        clicar(topo("dados_parametros"), R.id.delet);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        esperar();
        assertEquals(List.of(), textos(topo("lista_parametros").getView(), R.id.layoutParametros));
        assertEquals(0, baseDados.GetParametrosDataNovaBD(id).length);
    }

    static List<String> valores(View v) {
        List<String> lista = new ArrayList<String>();
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.layoutScroll);
        for (int i = 0; i < layout.getChildCount(); i++) {
            TextView t = (TextView) layout.getChildAt(i).findViewById(R.id.textViewNome2);
            if (t != null) {
                lista.add(t.getText().toString());
            }
        }
        return lista;
    }

    // desenha uma linha do gráfico: os textos (o nome e, por ponto, a data e o valor), com os pontos
    // postos em altura na proporção dos valores
    static List<String> desenho(View linha, float... valores) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(linha.getWidth(), linha.getHeight(), Bitmap.Config.ARGB_8888));
        linha.draw(canvas);
        ShadowCanvas desenho = shadowOf(canvas);
        List<String> textos = new ArrayList<String>();
        for (int t = 0; t < desenho.getTextHistoryCount(); t++) {
            textos.add(desenho.getDrawnTextEvent(t).text);
        }
        assertEquals(valores.length, desenho.getCirclePaintHistoryCount());
        float y0 = desenho.getDrawnCircle(0).centerY;
        float escala = (desenho.getDrawnCircle(1).centerY - y0) / (valores[1] - valores[0]);
        assertTrue(escala < 0);
        for (int c = 2; c < valores.length; c++) {
            assertEquals(y0 + escala * (valores[c] - valores[0]), desenho.getDrawnCircle(c).centerY, 0.5);
        }
        return textos;
    }

    @Test
    public void graficoComTresRegistosTemTresPontosPorParametro() {
        int id = aquario(baseDados, "Amazónia", "Doce", 0);
        baseDados.adicionarParametrosNovo("7.2", "25", "", "", "", "10", "", "05/01/2024", id, "", "20240105", "", "", "", "");
        baseDados.adicionarParametrosNovo("6.8", "26", "", "", "", "15", "", "28/12/2023", id, "", "20231228", "", "", "", "");
        baseDados.adicionarParametrosNovo("7.0", "24", "", "", "", "20", "", "10/02/2024", id, "", "20240210", "", "", "", "");
        Fragment lista = abrirCartao(activity, id, 0);

        clicar(lista, R.id.graph);
        LinearLayout layout = (LinearLayout) topo("Grafico").getView().findViewById(R.id.layoutGrafico);
        assertEquals(3, layout.getChildCount());
        assertEquals(List.of(activity.getString(R.string.ph), "28/12/2023", "6.8", "05/01/2024", "7.2", "10/02/2024", "7.0"),
                desenho(layout.getChildAt(0), 6.8f, 7.2f, 7.0f));
        assertEquals(List.of(activity.getString(R.string.temperatura), "28/12/2023", "26", "05/01/2024", "25", "10/02/2024", "24"),
                desenho(layout.getChildAt(1), 26, 25, 24));
        assertEquals(List.of(activity.getString(R.string.nitrato), "28/12/2023", "15", "05/01/2024", "10", "10/02/2024", "20"),
                desenho(layout.getChildAt(2), 15, 10, 20));
    }
}
