/*
 * Robolectric tests for the settings screens for language, currency, start menu and vibration.
 * Each test opens a screen from the options menu, picks a card or changes a control, presses save,
 * and then checks what the saved choice changes elsewhere in the app. The static helpers chain
 * together: abrir returns the opened fragment's view by tag, procurar searches a view tree for a
 * text, and escolherEGuardar uses both to tap a card and save. Every click is followed by idle so
 * that work posted to the main looper has run before the assertions read the views.
 */
package com.VelriBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.VelriBex.MainActivityTest.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Vibrator;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DefinicoesTest {


    /** Opens a settings screen from the menu and returns its view. */
    private static View abrir(Activity activity, int menu, String tag) {
        // clickMenuItem returns false when the activity does not report the item as handled, so a
        // wrong menu id fails here rather than later as a missing fragment.
        assertTrue(shadowOf(activity).clickMenuItem(menu));
        idle();
        Fragment fragment = activity.getFragmentManager().findFragmentByTag(tag);
        // The tag doubles as the failure message, so a screen that did not open is named in the
        // report.
        assertNotNull(tag, fragment);
        return fragment.getView();
    }

    /** The TextView showing texto, or null. */
    private static TextView procurar(View view, String texto) {
        // Depth-first, parent before children, and the first exact match wins; buttons and check
        // boxes are TextViews too, so their labels can match. A partly matching text never
        // matches.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(texto)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView encontrado = procurar(((ViewGroup) view).getChildAt(i), texto);
                if (encontrado != null) {
                    return encontrado;
                }
            }
        }
        // Null when no view in this subtree shows exactly the given text.
        return null;
    }

    /** Taps the card showing texto, then the save button. */
    private static void escolherEGuardar(View ecra, String texto) {
        // The text must sit inside a CardView: the loop climbs parents from the matching TextView
        // until it reaches one, so the whole card receives the click and not just its label.
        View card = procurar(ecra, texto);
        while (!(card instanceof CardView)) {
            card = (View) card.getParent();
        }
        card.performClick();
        idle();
        // fabAdd is the save button on each settings screen these tests use.
        ecra.findViewById(R.id.fabAdd).performClick();
        idle();
    }

    /** Opens the freshwater cichlids list from the menu and waits for its rows. */
    private static View ciclideos(Activity activity) throws InterruptedException {
        abrir(activity, R.id.menu_doce_ciclideos, "Lista");
        Lista lista = (Lista) activity.getFragmentManager().findFragmentByTag("Lista");
        // Polls at most 250 times with 20 ms sleeps, about five seconds, while the list's
        // runThread flag stays set; each idle lets rows posted from that thread reach the view
        // before the flag is read again.
        for (int i = 0; i < 250 && lista.runThread; i++) {
            idle();
            Thread.sleep(20);
        }
        // One last idle runs whatever was posted just before the flag turned false.
        idle();
        return lista.getView();
    }

    @Test
    public void idiomaInglesReiniciaEmInglesEVoltaAoPortugues() throws InterruptedException {
        // The controller is kept so that controller.get() can later return the activity that
        // replaces this one after a restart.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity activity = controller.get();

        escolherEGuardar(abrir(activity, R.id.menu_idioma, "EscolherIdioma"), "English");
        // Saving a different language recreates the activity, so the controller now holds a new
        // instance, and the default Locale and the string resources have switched to English.
        MainActivity reiniciada = controller.get();
        assertNotSame(activity, reiniciada);
        assertEquals("en", Locale.getDefault().toString());
        assertEquals("Language", reiniciada.getString(R.string.menu_idioma));
        assertNull(reiniciada.getFragmentManager().findFragmentByTag("EscolherIdioma"));
        // The cichlid list is read after the restart to check that data rows, and not only the
        // menu strings, come out in English.
        assertNotNull(procurar(ciclideos(reiniciada), "Angelfish"));

        escolherEGuardar(abrir(reiniciada, R.id.menu_idioma, "EscolherIdioma"), "Português");
        activity = controller.get();
        assertNotSame(reiniciada, activity);
        assertEquals("pt", Locale.getDefault().toString());
        assertEquals("Idioma", activity.getString(R.string.menu_idioma));
        assertNotNull(procurar(ciclideos(activity), "Escalar"));

        // Saving the language already in use: no save, no restart, the screen stays
        ShadowToast.reset();
        View ecra = abrir(activity, R.id.menu_idioma, "EscolherIdioma");
        ecra.findViewById(R.id.fabAdd).performClick();
        idle();
        assertSame(activity, controller.get());
        assertNotNull(activity.getFragmentManager().findFragmentByTag("EscolherIdioma"));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moedaEscolhidaFicaComSimbolo() throws Exception {
        MainActivity activity = MainActivityTest.iniciar();
        // The label includes two spaces before the symbol and must be passed exactly as shown for
        // procurar to match.
        escolherEGuardar(abrir(activity, R.id.menu_moeda, "escolherMoeda"), "Dólar  ($)");
        assertEquals("Guardado", ShadowToast.getTextOfLatestToast());
        assertNull(activity.getFragmentManager().findFragmentByTag("escolherMoeda"));
        // The 150.0 value must later appear with a decimal comma and the chosen symbol after it,
        // as "150,00 $".
        new BaseDados(activity).adicionarAquarioNovo("Sala", "100", "Doce", "", 0, 150.0, "01/02/2024");
        abrir(activity, R.id.menu_aquarios, "Aquarios");
        AquariosTest.item(activity.getFragmentManager().findFragmentByTag("Aquarios"), R.id.layoutAquarios, "Sala").performClick();
        idle();
        AquariosTest.esperarSlider(activity.getFragmentManager().findFragmentByTag("dados_aquarios"));
        assertNotNull(procurar(activity.getFragmentManager().findFragmentByTag("dados_aquarios").getView(), "150,00 $"));
    }

    @Test
    public void menuInicialPesquisaRapidaJaEAoArrancar() {
        MainActivity activity = MainActivityTest.iniciar();
        escolherEGuardar(abrir(activity, R.id.menu_menu_inicial, "EscolherMenuInicial"), "Pesquisa rápida");
        assertNull(activity.getFragmentManager().findFragmentByTag("EscolherMenuInicial"));
        // Saving this choice also opens the quick search screen at once, leaving one back-stack
        // entry.
        assertEquals(1, activity.getFragmentManager().getBackStackEntryCount());
        assertTrue(activity.getFragmentManager().findFragmentByTag("PesquisaRapida").isVisible());

        // A second start shows the quick search screen at launch, so the choice outlives the
        // running activity.
        activity = MainActivityTest.iniciar();
        assertTrue(activity.getFragmentManager().findFragmentByTag("PesquisaRapida").isVisible());
    }

    @Test
    public void vibracaoDesligadaNaoVibraLigadaVibraOValor() {
        MainActivity activity = MainActivityTest.iniciar();
        ShadowVibrator vibrador = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));

        View ecra = abrir(activity, R.id.menu_vibracao, "DefinicoesVibracao");
        // One click unchecks the box; the last test confirms a single click leaves it unchecked
        // once saved.
        ecra.findViewById(R.id.checkBoxDefinicoesVibracao).performClick();
        ecra.findViewById(R.id.fabAdd).performClick();
        idle();
        // reset clears earlier vibrations so isVibrating reflects only the next Vibrar call.
        ShadowVibrator.reset();
        activity.Vibrar();
        assertFalse(vibrador.isVibrating());

        ecra = abrir(activity, R.id.menu_vibracao, "DefinicoesVibracao");
        // The second click turns vibration back on before the strength is set; the seek bar value
        // 55 becomes the vibration length in milliseconds.
        ecra.findViewById(R.id.checkBoxDefinicoesVibracao).performClick();
        ((SeekBar) ecra.findViewById(R.id.seekBarVibracao)).setProgress(55);
        ecra.findViewById(R.id.fabAdd).performClick();
        idle();
        ShadowVibrator.reset();
        activity.Vibrar();
        assertTrue(vibrador.isVibrating());
        assertEquals(55, vibrador.getMilliseconds());

        ShadowVibrator.reset();
        // A freshly started activity still vibrates for 55 ms, so the value is not tied to the
        // screen that set it.
        MainActivityTest.iniciar().Vibrar();
        assertEquals(55, vibrador.getMilliseconds());
    }

    @Test
    public void vibracaoDesligadaReabreDesligadaComOValorGuardado() {
        MainActivity activity = MainActivityTest.iniciar();
        View ecra = abrir(activity, R.id.menu_vibracao, "DefinicoesVibracao");
        ((SeekBar) ecra.findViewById(R.id.seekBarVibracao)).setProgress(70);
        ecra.findViewById(R.id.checkBoxDefinicoesVibracao).performClick();
        ecra.findViewById(R.id.fabAdd).performClick();
        idle();
        assertNull(activity.getFragmentManager().findFragmentByTag("DefinicoesVibracao"));

        ecra = abrir(activity, R.id.menu_vibracao, "DefinicoesVibracao");
        CheckBox caixa = ecra.findViewById(R.id.checkBoxDefinicoesVibracao);
        assertFalse(caixa.isChecked());
        // Unchecked, the box reads "Off" and the seek bar is disabled, yet its label still shows
        // the stored 70 out of 100.
        assertEquals("Off", caixa.getText().toString());
        assertFalse(ecra.findViewById(R.id.seekBarVibracao).isEnabled());
        assertEquals("70/100", ((TextView) ecra.findViewById(R.id.textViewValor)).getText().toString());
    }
}
