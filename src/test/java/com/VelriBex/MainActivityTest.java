/*
 * Checks the main screen under Robolectric: the first start and the language choice, the help
 * overlay that shows only once, the about dialog opened from the menu, the title of the demo-only
 * screen, and the two buttons of the demo purchase dialog. Each test builds a new activity through
 * iniciar, which the other test classes reuse, and idle runs the work the screens posted so that
 * fragments and dialogs exist before the assertions read them.
 */
package com.VelriBex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Builds the activity through create, start and resume, then drains the main looper so that
     * fragment transactions and dialogs posted during startup have run before any test looks for
     * them.
     */
    static MainActivity iniciar() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Runs what the screens have posted to the main looper. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void primeiroArranqueCriaBaseDadosNoIdiomaEscolhido() {
        MainActivity activity = iniciar();
        BaseDados baseDados = new BaseDados(activity);
        // The database a first start leaves is at version 11, and the second field of the chosen
        // start menu is "1".
        assertEquals(11, baseDados.saberVersaoBaseDados());
        assertEquals("1", baseDados.getMenuInicialEscolhido()[1]);
        assertEquals("pt", Locale.getDefault().toString());
        assertEquals("Cancelar", activity.getString(R.string.cancelar2));

        // Language 2 takes effect only when an activity starts, so a second activity is built
        // before the English strings are checked.
        baseDados.SaveIdioma(2);
        activity = iniciar();
        assertEquals("en", Locale.getDefault().toString());
        assertEquals("Cancel", activity.getString(R.string.cancelar2));
    }

    @Test
    public void ajudaMenuFechaComToqueENaoVolta() {
        MainActivity activity = iniciar();
        // On a first start the help overlay is added under the tag AjudaMenu, and one tap on its
        // view removes it.
        assertNotNull(activity.getFragmentManager().findFragmentByTag("AjudaMenu"));
        activity.findViewById(R.id.Xajudamenu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getFragmentManager().findFragmentByTag("AjudaMenu"));

        // A later start in the same test must not add the overlay again.
        assertNull(iniciar().getFragmentManager().findFragmentByTag("AjudaMenu"));
    }

    @Test
    public void sobreAbreDoMenu() {
        MainActivity activity = iniciar();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_sobre));
        // The about dialog is read as the latest AlertDialog shown, and its version text view must
        // hold exactly the sobre_texto string.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        TextView texto = dialog.findViewById(R.id.textoVersao5);
        assertEquals(activity.getString(R.string.sobre_texto), texto.getText().toString());
    }

    @Test
    public void semLicencaMostraTitulo() {
        // Built with an empty Intent, so the screen starts with no extras.
        semLicenca activity = Robolectric.buildActivity(semLicenca.class, new Intent()).setup().get();
        assertEquals("Aqua-Info DEMO", activity.getTitle().toString());
        assertNotNull(activity.findViewById(android.R.id.content));
    }

    @Test
    public void demoComprarAbreLojaCancelarFecha() {
        MainActivity activity = iniciar();
        new alertDialog().addAlertdialogDemo(activity, activity.getString(R.string.comprar_componentes));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The neutral button only dismisses the dialog, so no activity is started.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A new dialog is needed because the first one was dismissed; its positive button must
        // start a view intent whose link carries id=com.aquarismo.
        new alertDialog().addAlertdialogDemo(activity, activity.getString(R.string.comprar_componentes));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent loja = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, loja.getAction());
        assertTrue(loja.getData().toString().contains("id=com.aquarismo"));
    }
}
