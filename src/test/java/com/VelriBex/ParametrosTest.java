/*
 * Exercises the water-parameter records of an aquarium: adding through the form, the history,
 * opening, editing and deleting one record, the graph, and the free version's limit. Aquariums and
 * records are created directly through BaseDados. The screens are then reached by clicking the
 * menu, the aquarium card, components and the parameters card, and are read by fragment tag. Each
 * form card pairs a label with a value field, which cartoes maps by label so the tests write and
 * read fields by name. desenho draws one graph line onto a canvas and checks its texts and point
 * heights.
 */
package com.VelriBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ParametrosTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own activity and a database
     * helper bound to it.
     */
    MainActivity activity = MainActivityTest.iniciar();
    BaseDados baseDados = new BaseDados(activity);

    // deixa correr as threads dos ecrãs e os seus atrasos
    static void esperar() {
        // Each of the 15 rounds advances the looper clock by 200 ms and sleeps 40 ms, for about 3
        // s of simulated time and 0.6 s of real time, so that delayed posts and worker threads can
        // finish.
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
        // The new aquarium's id is read as the first entry of SaberIDNovo and parsed from text.
        baseDados.adicionarAquarioNovo(nome, "100", agua, "", 0, custo, "01/01/2024");
        return Integer.parseInt(baseDados.SaberIDNovo()[0]);
    }

    // menu "Os meus aquários", o cartão do aquário, os componentes e o cartão 0 (parâmetros) ou 15 (despesas)
    static Fragment abrirCartao(MainActivity activity, int idAquario, int cartao) {
        FragmentManager fm = activity.getFragmentManager();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_aquarios));
        esperar();
        // The aquarium card's view id is the aquarium id, so findViewById(idAquario) finds it.
        fm.findFragmentByTag("Aquarios").getView().findViewById(idAquario).performClick();
        esperar();
        fm.findFragmentByTag("dados_aquarios").getView().findViewById(R.id.componentes).performClick();
        esperar();
        fm.findFragmentByTag("componentesAquario").getView().findViewById(cartao).performClick();
        esperar();
        // Card 0 opens the parameter list, and any other card opens ListaCoisasAquario.
        return fm.findFragmentByTag(cartao == 0 ? "lista_parametros" : "ListaCoisasAquario");
    }

    Fragment topo(String tag) {
        return activity.getFragmentManager().findFragmentByTag(tag);
    }

    void clicar(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        esperar();
    }

    // os cartões de um ecrã: nome -> o texto ou campo com o valor
    static Map<String, TextView> cartoes(Fragment f, int layout) {
        Map<String, TextView> cartoes = new LinkedHashMap<String, TextView>();
        LinearLayout lista = (LinearLayout) f.getView().findViewById(layout);
        for (int i = 0; i < lista.getChildCount(); i++) {
            TextView nome = (TextView) lista.getChildAt(i).findViewById(R.id.textViewNome);
            if (nome != null) {
                // Children without a textViewNome, such as headers, are skipped. A repeated label
                // keeps its first position but takes the later field.
                cartoes.put(nome.getText().toString(), (TextView) lista.getChildAt(i).findViewById(R.id.textViewNome2));
            }
        }
        return cartoes;
    }

    static Map<String, String> valores(Fragment f, int layout) {
        Map<String, String> valores = new LinkedHashMap<String, String>();
        for (Map.Entry<String, TextView> c : cartoes(f, layout).entrySet()) {
            valores.put(c.getKey(), c.getValue().getText().toString());
        }
        return valores;
    }

    // escreve no formulário (nome do campo, texto, ...) e guarda
    void guardar(Object... nomeTexto) {
        Map<String, TextView> campos = cartoes(topo("add_parametros"), R.id.layoutScroll);
        for (int i = 0; i < nomeTexto.length; i += 2) {
            // Arguments come as pairs of a label resource id and a text. An unknown label makes
            // get return null and setText throw. With no arguments the form is saved as it is.
            campos.get(activity.getString((Integer) nomeTexto[i])).setText((String) nomeTexto[i + 1]);
        }
        clicar(topo("add_parametros"), R.id.fabSave);
    }

    // os títulos dos cartões do histórico
    List<String> historico() {
        List<String> titulos = new ArrayList<String>();
        LinearLayout lista = (LinearLayout) topo("lista_parametros").getView().findViewById(R.id.layoutParametros);
        for (int i = 0; i < lista.getChildCount(); i++) {
            // The title of each history card, which the tests expect to be its date.
            TextView t = (TextView) lista.getChildAt(i).findViewById(R.id.textViewNomeComum);
            if (t != null) {
                titulos.add(t.getText().toString());
            }
        }
        return titulos;
    }

    int ultimoRegisto(int idAquario) {
        // Index 1 of the array from GetParametrosDataNovaBD is parsed as the id of the record the
        // test has just saved. After the last delete that array is empty.
        return Integer.parseInt(baseDados.GetParametrosDataNovaBD(idAquario)[1]);
    }

    @Test
    public void registarParametrosDoceESalgadaPorDataMaisRecentePrimeiro() {
        int doce = aquario(baseDados, "Amazónia", "Doce", 0);
        int salgada = aquario(baseDados, "Recife", "Salgada", 0);
        clicar(abrirCartao(activity, doce, 0), R.id.add);
        // The freshwater form has no salinity card.
        assertFalse(cartoes(topo("add_parametros"), R.id.layoutScroll).containsKey(activity.getString(R.string.salinidade)));
        guardar(R.string.data, "28/12/2023", R.string.ph, "7.2", R.string.temperatura, "25", R.string.nitrato, "10");
        clicar(topo("lista_parametros"), R.id.add);
        guardar(R.string.data, "05/01/2024", R.string.ph, "6.8", R.string.temperatura, "26", R.string.nitrato, "15");
        assertEquals(activity.getString(R.string.Guardado), ShadowToast.getTextOfLatestToast());
        // The later date comes first in the history, and the save shows the Guardado toast.
        assertEquals(List.of("05/01/2024", "28/12/2023"), historico());
        // Index 4 of the stored record holds the nitrate value, 15 from the second save.
        assertEquals("15", baseDados.GetParametrosNovaBD(ultimoRegisto(doce))[4]);

        clicar(abrirCartao(activity, salgada, 0), R.id.add);
        guardar(R.string.data, "02/02/2024", R.string.ph, "8.2", R.string.salinidade, "35", R.string.calcio, "420");
        assertEquals(List.of("02/02/2024"), historico());
        String[] registo = baseDados.GetParametrosNovaBD(ultimoRegisto(salgada));
        // For saltwater the stored record keeps pH at index 0, salinity at 10 and calcium at 8.
        assertEquals(List.of("8.2", "35", "420"), List.of(registo[0], registo[10], registo[8]));

        ((Spinner) topo("lista_parametros").getView().findViewById(R.id.spinner_parametros)).setSelection(0);
        esperar();
        clicar(topo("lista_parametros"), R.id.add);
        assertEquals(activity.getString(R.string.escolher_aquario), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void abrirEditarEApagarUmRegisto() {
        int id = aquario(baseDados, "Amazónia", "Doce", 0);
        // The date goes in twice, once as shown and once as 20231228.
        baseDados.adicionarParametrosNovo("7.2", "25", "", "", "", "10", "", "28/12/2023", id, "água nova", "20231228", "", "", "", "");
        int registo = ultimoRegisto(id);
        // Each history card's view id is its record id, so clicar can open the card by that id.
        clicar(abrirCartao(activity, id, 0), registo);
        assertEquals(List.of("7.2", "25", "10", "28/12/2023", "água nova"),
                new ArrayList<String>(valores(topo("dados_parametros"), R.id.layoutScroll).values()));

        clicar(topo("dados_parametros"), R.id.edit);
        guardar(R.string.ph, "6.9");
        // Saving the edit returns to the list, so the record is opened again to see the new pH.
        clicar(topo("lista_parametros"), registo);
        assertEquals("6.9", valores(topo("dados_parametros"), R.id.layoutScroll).get(activity.getString(R.string.ph)));

        clicar(topo("dados_parametros"), R.id.delet);
        // The delete asks for confirmation, and the positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        esperar();
        assertEquals(List.of(), historico());
        assertEquals(0, baseDados.GetParametrosDataNovaBD(id).length);
    }

    // desenha uma linha do gráfico: devolve os textos (o nome e, por ponto, a data e o valor) e
    // confirma que os pontos estão em altura na proporção dos valores
    static List<String> desenho(View linha, float... valores) {
        // The bitmap takes the view's laid-out width and height, so the line must already be
        // measured.
        Canvas canvas = new Canvas(Bitmap.createBitmap(linha.getWidth(), linha.getHeight(), Bitmap.Config.ARGB_8888));
        linha.draw(canvas);
        ShadowCanvas desenho = shadowOf(canvas);
        List<String> textos = new ArrayList<String>();
        for (int t = 0; t < desenho.getTextHistoryCount(); t++) {
            textos.add(desenho.getDrawnTextEvent(t).text);
        }
        // One circle is expected for each value given.
        assertEquals(valores.length, desenho.getCirclePaintHistoryCount());
        float y0 = desenho.getDrawnCircle(0).centerY;
        // The scale comes from the first two points and must be negative, because higher values
        // sit at a smaller y. For example, pH 6.8 at y 100 and 7.2 at y 60 give (60 − 100) / 0.4 =
        // −100 per unit, so 7.0 must be drawn at 100 − 100 × 0.2 = 80, within half a pixel.
        float escala = (desenho.getDrawnCircle(1).centerY - y0) / (valores[1] - valores[0]);
        assertTrue(escala < 0);
        for (int c = 2; c < valores.length; c++) {
            assertEquals(y0 + escala * (valores[c] - valores[0]), desenho.getDrawnCircle(c).centerY, 0.5);
        }
        return textos;
    }

    LinearLayout grafico(int idAquario) {
        clicar(abrirCartao(activity, idAquario, 0), R.id.graph);
        return (LinearLayout) topo("Grafico").getView().findViewById(R.id.layoutGrafico);
    }

    @Test
    public void graficoComTresRegistosTemTresPontosPorParametro() {
        int id = aquario(baseDados, "Amazónia", "Doce", 0);
        baseDados.adicionarParametrosNovo("7.2", "25", "", "", "", "10", "", "05/01/2024", id, "", "20240105", "", "", "", "");
        baseDados.adicionarParametrosNovo("6.8", "26", "", "", "", "15", "", "28/12/2023", id, "", "20231228", "", "", "", "");
        baseDados.adicionarParametrosNovo("7.0", "24", "", "", "", "20", "", "10/02/2024", id, "", "20240210", "", "", "", "");
        // The records are inserted out of date order, but each line draws them by date, starting
        // at 28/12/2023. There is one line for each measured parameter.
        LinearLayout linhas = grafico(id);
        assertEquals(3, linhas.getChildCount());
        assertEquals(List.of(activity.getString(R.string.ph), "28/12/2023", "6.8", "05/01/2024", "7.2", "10/02/2024", "7.0"),
                desenho(linhas.getChildAt(0), 6.8f, 7.2f, 7.0f));
        assertEquals(List.of(activity.getString(R.string.temperatura), "28/12/2023", "26", "05/01/2024", "25", "10/02/2024", "24"),
                desenho(linhas.getChildAt(1), 26, 25, 24));
        assertEquals(List.of(activity.getString(R.string.nitrato), "28/12/2023", "15", "05/01/2024", "10", "10/02/2024", "20"),
                desenho(linhas.getChildAt(2), 15, 10, 20));
    }

    // escreve um número diferente em cada campo do formulário, guarda e abre o registo
    Map<String, String> preencherTodos(int primeiro, int idAquario) {
        Map<String, String> escritos = new LinkedHashMap<String, String>();
        for (Map.Entry<String, TextView> campo : cartoes(topo("add_parametros"), R.id.layoutScroll).entrySet()) {
            if (!campo.getKey().equals(activity.getString(R.string.data))) {
                // The date keeps what the form filled in, and every other field gets the next
                // number, so each value is unique and a value shown under the wrong label would
                // not match.
                campo.getValue().setText(String.valueOf(primeiro++));
            }
            escritos.put(campo.getKey(), campo.getValue().getText().toString());
        }
        clicar(topo("add_parametros"), R.id.fabSave);
        // After saving, the record just stored is opened so its values can be read back.
        clicar(topo("lista_parametros"), ultimoRegisto(idAquario));
        return escritos;
    }

    @Test
    public void cadaCampoGuardadoEAlteradoMostraSeNoSeuNome() {
        for (String agua : new String[]{"Doce", "Salgada"}) {
            int id = aquario(baseDados, agua, agua, 0);
            clicar(abrirCartao(activity, id, 0), R.id.add);
            Map<String, String> escritos = preencherTodos(1, id);
            // The freshwater form has 13 fields and the saltwater form has 15, the date included.
            assertEquals(agua.equals("Doce") ? 13 : 15, escritos.size());
            assertEquals(escritos, valores(topo("dados_parametros"), R.id.layoutScroll));

            clicar(topo("dados_parametros"), R.id.edit);
            // Numbers from 50 upward replace each value, and the reopened record must show them
            // under the same labels.
            escritos = preencherTodos(50, id);
            assertEquals(escritos, valores(topo("dados_parametros"), R.id.layoutScroll));
        }
    }

    @Test
    public void aVersaoGratuitaSoRegistaQuatroConjuntos() {
        int id = aquario(baseDados, "Amazónia", "Doce", 0);
        for (int i = 1; i <= 3; i++) {
            // Three records go in through the database, dated from 01/01/2024 to 03/01/2024.
            baseDados.adicionarParametrosNovo("7", "25", "", "", "", "", "", "0" + i + "/01/2024", id, "", "2024010" + i, "", "", "", "");
        }
        clicar(abrirCartao(activity, id, 0), R.id.add);
        // Saving the form unchanged makes the fourth record.
        guardar();
        assertEquals(4, historico().size());

        clicar(topo("lista_parametros"), R.id.add);
        // A fifth add opens no form and shows the demo dialog with the comprar_componentes text
        // instead.
        assertNull(topo("add_parametros"));
        TextView demo = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.textView);
        assertEquals(activity.getString(R.string.comprar_componentes), demo.getText().toString());
    }

    @Test
    public void graficoSalgadaSoComOsValoresMedidosOuVazio() {
        grafico(aquario(baseDados, "Vazio", "Salgada", 0));
        // An aquarium with no records shows only the sem_parametros_registados text.
        assertEquals(activity.getString(R.string.sem_parametros_registados),
                ((TextView) topo("Grafico").getView().findViewById(R.id.textoSemDados)).getText().toString());

        int id = aquario(baseDados, "Recife", "Salgada", 0);
        // The second record has no pH, so the pH line gets two points and draws 06/01/2024 with no
        // value beside it, while salinity gets three.
        baseDados.adicionarParametrosSalgadaNovo("8.2", "", "", "", "", "", "", "05/01/2024", id, "", "35", "", "", "", "", "", "20240105");
        baseDados.adicionarParametrosSalgadaNovo("", "", "", "", "", "", "", "06/01/2024", id, "", "34", "", "", "", "", "", "20240106");
        baseDados.adicionarParametrosSalgadaNovo("8.0", "", "", "", "", "", "", "07/01/2024", id, "", "36", "", "", "", "", "", "20240107");
        LinearLayout linhas = grafico(id);
        // Parameters with no values get no line, so only pH and salinity appear.
        assertEquals(2, linhas.getChildCount());
        assertEquals(List.of(activity.getString(R.string.ph), "05/01/2024", "8.2", "06/01/2024", "07/01/2024", "8.0"),
                desenho(linhas.getChildAt(0), 8.2f, 8.0f));
        assertEquals(List.of(activity.getString(R.string.salinidade), "05/01/2024", "35", "06/01/2024", "34", "07/01/2024", "36"),
                desenho(linhas.getChildAt(1), 35, 34, 36));
    }
}
