/*
 * Exercises the calculator screens, opened from the menu or from the screen of aquarium shapes.
 * Each screen lists its fields as cards in layoutScroll, and its last field shows the result in
 * the pt format (decimal comma). Each screen refreshes that result from its own polling thread, so
 * calcular types the values and then polls the main looper until the result text changes. The
 * fixture gives every test a fresh activity, and fechar pops the back stack afterwards so each
 * calculator's onDestroy runs.
 */
package com.VelriBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The calculators refresh their result from a polling thread; results are in the pt locale. */
@RunWith(RobolectricTestRunner.class)
public class CalculadorasTest {

    /**
     * JUnit creates a new instance for each test, so each test starts a new activity.
     */
    private final MainActivity activity = MainActivityTest.iniciar();

    /** Pops every screen, so each calculator's onDestroy stops its polling thread. */
    @After
    public void fechar() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so each calculator opened in
        // the test is destroyed.
        activity.getFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private Fragment abrirMenu(int menu, String tag) {
        assertTrue(shadowOf(activity).clickMenuItem(menu));
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentByTag(tag);
    }

    private Fragment ecraAtual() {
        return activity.getFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** The value fields of the screen's cards, in order. */
    private static EditText[] campos(Fragment fragment) {
        ViewGroup cartoes = fragment.getView().findViewById(R.id.layoutScroll);
        EditText[] campos = new EditText[cartoes.getChildCount()];
        for (int i = 0; i < campos.length; i++) {
            // Every card's value field has the id textViewNome2, so the returned array lines up
            // with the cards, and the last field is the result.
            campos[i] = cartoes.getChildAt(i).findViewById(R.id.textViewNome2);
        }
        return campos;
    }

    /** Types the values from the first field on, waits for the thread's next refresh, returns the last field. */
    private static String calcular(EditText[] campos, String... valores) throws InterruptedException {
        for (int i = 0; i < valores.length; i++) {
            campos[i].setText(valores[i]);
        }
        // Each screen's thread refreshes every 100 ms; threads of earlier screens may post too.
        String antes = campos[campos.length - 1].getText().toString();
        // Polls for up to 300 × 10 ms = 3 s. A result equal to the previous one gives no change,
        // so the full 3 s run and the unchanged text is returned.
        for (int i = 0; i < 300; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            // Nothing is accepted before 30 rounds (300 ms, three refresh periods), so a post from
            // an older screen is not taken as this screen's result.
            if (i >= 30 && !campos[campos.length - 1].getText().toString().equals(antes)) {
                break;
            }
        }
        return campos[campos.length - 1].getText().toString();
    }

    private void tocarForma(int indice) {
        // Each shape card's view id is its index, from 0 for the first card.
        activity.getFragmentManager().findFragmentByTag("TiposAquarios").getView().findViewById(indice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void volumeDeCilindroEsferaEHexagonoAbertosDosTipos() throws Exception {
        abrirMenu(R.id.menu_tipos_aquarios, "TiposAquarios");
        tocarForma(1);
        assertTrue(ecraAtual() instanceof LitragemAquarioCilindrico);
        // 62,83 L is π·20²·50 cm³ (62 832 cm³) expressed in litres.
        assertEquals("62,83 L", calcular(campos(ecraAtual()), "50", "20"));
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        tocarForma(3);
        assertTrue(ecraAtual() instanceof LitragemAquarioEsferico);
        // 33,51 L is 4/3·π·20³ cm³ (33 510 cm³) expressed in litres.
        assertEquals("33,51 L", calcular(campos(ecraAtual()), "20"));
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        tocarForma(4);
        assertTrue(ecraAtual() instanceof LitragemAquarioHexagonal);
        // 2,60 L is the area of a regular hexagon with side 10, 3√3/2·10² ≈ 259,8, times 10, which
        // gives 2598 cm³.
        assertEquals("2,60 L", calcular(campos(ecraAtual()), "10", "10"));
    }

    @Test
    public void quadradoETriangularPedemCompraEAtrasDoPortaoCalculam() throws Exception {
        Fragment tipos = abrirMenu(R.id.menu_tipos_aquarios, "TiposAquarios");
        AlertDialog anterior = null;
        // Shapes 0 and 2 open a new purchase dialog on each tap instead of a calculator, and the
        // shapes screen stays current.
        for (int forma : new int[]{0, 2}) {
            tocarForma(forma);
            AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
            assertNotSame(anterior, dialogo);
            assertTrue(dialogo.isShowing());
            assertEquals(activity.getString(R.string.comprar_caluladora),
                    ((TextView) dialogo.findViewById(R.id.textView)).getText().toString());
            assertSame(tipos, ecraAtual());
            dialogo.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
            anterior = dialogo;
        }

        // Adding the fragments directly skips the purchase gate: 60·40·100 cm³ = 240 L, and a
        // triangle gives half of 50·40·40 cm³ = 40 L.
        assertEquals("240,00 L", calcular(construir(new LitragemAquarioQuadrado()), "60", "40", "100"));
        assertEquals("40,00 L", calcular(construir(new LitragemAquarioTriangular()), "50", "40", "40"));
    }

    private EditText[] construir(Fragment calculadora) {
        // Added to the back stack so that fechar pops it and stops its thread.
        activity.getFragmentManager().beginTransaction().add(R.id.frame_container, calculadora)
                .addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        return campos(calculadora);
    }

    @Test
    public void aquecimentoArredondaAsDezenasDeLitros() throws Exception {
        EditText[] campos = campos(abrirMenu(R.id.menu_aquecimento, "AquecimentoIdeal"));
        // The litres are rounded up to the next ten and halved: 45 gives 50 in the second field
        // and 25 W as the result, while 40 gives 40 and 20 W.
        assertEquals("25,00 W", calcular(campos, "45"));
        assertEquals("50,00 W", campos[1].getText().toString());
        assertEquals("20,00 W", calcular(campos, "40"));
        assertEquals("40,00 W", campos[1].getText().toString());
        // 16777217 is 2²⁴+1, the first integer a float cannot hold; rounding it up still has to
        // give 16777220, whose half is 8388610.
        assertEquals("8388610,00 W", calcular(campos, "16777217"));
        assertEquals("16777220,00 W", campos[1].getText().toString());
    }

    @Test
    public void filtroIdealCincoVezesOVolume() throws Exception {
        // 120 × 5 = 600.
        assertEquals("600,00 L/h", calcular(campos(abrirMenu(R.id.menu_filtro, "FiltroIdeal")), "120"));
    }

    @Test
    public void ciclosDeFiltragemSuficientesDesdeTres() throws Exception {
        EditText[] campos = campos(abrirMenu(R.id.menu_ciclos, "CiclosFiltragem"));
        String suficiente = activity.getString(R.string.filtragem_suficiente);
        // 350 / 100 = 3,5 cycles counts as enough, 3 exactly is still enough, and 2,5 is not; two
        // spaces separate the number from the verdict.
        assertEquals("3,50  " + suficiente, calcular(campos, "100", "350"));
        assertEquals("3,00  " + suficiente, calcular(campos, "100", "300"));
        assertEquals("2,50  " + activity.getString(R.string.filtragem_insuficiente), calcular(campos, "100", "250"));
    }

    @Test
    public void espessuraDoVidroPorFaixaEIndefinidaDesdeMilLitros() throws Exception {
        EditText[] campos = campos(abrirMenu(R.id.menu_espessura, "EspessuraVidro"));
        // With the first two values at 10, the third sets the product 10·10·h: 29 900, 30 000, 999
        // 000 and 1 000 000 sit on either side of each thickness step, and 2000 comes last to
        // check that the colour returns to black.
        String[][] alturaEspessura = {{"299", "3 mm"}, {"300", "5 mm"}, {"9990", "15 mm"},
                {"10000", activity.getString(R.string.indefenido)}, {"2000", "8 mm"}};
        for (String[] caso : alturaEspessura) {
            assertEquals(caso[1], calcular(campos, "10", "10", caso[0]));
            // Only the undefined thickness is shown in red.
            int cor = caso[0].equals("10000") ? Color.parseColor("#EE0000") : Color.BLACK;
            assertEquals(cor, campos[3].getCurrentTextColor());
        }
    }

    @Test
    public void aguaATrocarRecusaMaisDeCemPorCento() throws Exception {
        EditText[] campos = campos(abrirMenu(R.id.menu_agua_trocar, "QuantidadeAguaTrcoar"));
        // 25 % of 200 L is 50 L, and 100 % is the whole 200 L.
        assertEquals("50,00 L", calcular(campos, "200", "25"));
        assertEquals("200,00 L", calcular(campos, "200", "100"));
        // 150 % yields an empty result and a toast, and the percentage field is cleared as well.
        assertEquals("", calcular(campos, "200", "150"));
        assertEquals(activity.getString(R.string.percentagem_invalida), ShadowToast.getTextOfLatestToast());
        assertEquals("", campos[1].getText().toString());
    }

    @Test
    public void quantidadeDeSubstrato() throws Exception {
        assertEquals("9,64 Kg", calcular(campos(abrirMenu(R.id.menu_substrato, "QuantidadeSubstrato")), "100"));
    }

    @Test
    public void wattsPorLitro() throws Exception {
        // 120 W over 200 L gives 0,60 W/L.
        assertEquals("0,60 W/L", calcular(campos(abrirMenu(R.id.menu_watts, "WattsLitro")), "200", "120"));
    }

    @Test
    public void campoVazioOuSoPontoLimpaResultado() throws Exception {
        EditText[] campos = campos(abrirMenu(R.id.menu_espessura, "EspessuraVidro"));
        // Each of the three inputs in turn is set to "" and to "."; the full values are typed
        // again first so there is a result (8 mm, for 100·40·50 = 200 000) to clear.
        for (int i = 0; i < 3; i++) {
            for (String invalido : new String[]{"", "."}) {
                assertEquals("8 mm", calcular(campos, "100", "40", "50"));
                campos[i].setText(invalido);
                // Called with no values, calcular only waits for the refresh that should empty the
                // result.
                assertEquals("", calcular(campos));
            }
        }
    }
}
