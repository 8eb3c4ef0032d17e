/*
 * Robolectric tests for reminders: creating, editing and deleting them through the list, form and
 * detail screens, and the background service that posts their notifications. Each test starts a
 * fresh activity in arrancar, seeds or reads reminders through BaseDados, and drives screens by
 * fragment tag with clicar, which idles after each click. servico takes the Intent that
 * startServico asked for and starts MyServiceAquaInfo from it; titulos and notificacoes then read
 * what the service posted. Dates are built with dia relative to today, so the service's day checks
 * hold whenever the tests run.
 */
package com.VelriBex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.VelriBex.MainActivityTest.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LembretesTest {

    MainActivity activity;
    BaseDados baseDados;

    @Before
    public void arrancar() {
        activity = MainActivityTest.iniciar();
        baseDados = new BaseDados(activity);
    }


    /**
     * Null when no fragment with that tag is attached, which the tests use to check that a screen
     * has closed.
     */
    Fragment ecra(String tag) {
        return activity.getFragmentManager().findFragmentByTag(tag);
    }

    void clicar(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        idle();
    }

    /** Os textos (textViewNome2) dos cartões de uma lista. */
    static List<String> cartoes(Fragment f, int idLista) {
        // Only direct children of the list are read, and a child without textViewNome2 is skipped,
        // so the result keeps the cards' on-screen order.
        ViewGroup lista = f.getView().findViewById(idLista);
        List<String> textos = new ArrayList<>();
        for (int i = 0; i < lista.getChildCount(); i++) {
            TextView t = lista.getChildAt(i).findViewById(R.id.textViewNome2);
            if (t != null) textos.add(t.getText().toString());
        }
        return textos;
    }

    static int dia(int dias) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, dias);
        // Today shifted by dias, as a yyyyMMdd integer: run on 10 March 2025, dia(-14) gives
        // 20250224. Calendar.add carries across month ends, and Locale.UK keeps the digits ASCII.
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.UK).format(c.getTime()));
    }

    AddLembrete abrirNovo() {
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_lembretes));
        idle();
        clicar(ecra("ListaLembrete"), R.id.fabAddAquario);
        // This is null when the list opens the purchase dialog instead of the form, as in the
        // form-validation test.
        return (AddLembrete) ecra("addLembrete");
    }

    static void ligar(AddLembrete add, int cartao) {
        // Clicking a card's check box row toggles it; card 2 is the repetition switch and card 3
        // the notification switch, as the errors the form raises when each is on but empty show.
        add.layoutScroll.getChildAt(cartao).findViewById(R.id.linearLayoutCheckBox).performClick();
    }

    /** Arranca o serviço pelo Intent que startServico pediu e corre a verificação do temporizador. */
    ServiceController<MyServiceAquaInfo> servico() {
        // Robolectric only records the start request, so the service is built by hand below from
        // that same Intent.
        activity.startServico();
        Intent pedido = shadowOf(activity).getNextStartedService();
        assertEquals(MyServiceAquaInfo.class.getName(), pedido.getComponent().getClassName());
        // create, then one onStartCommand with flags 0 and start id 1, then idle so the work it
        // posts on the main looper has run.
        ServiceController<MyServiceAquaInfo> c = Robolectric.buildService(MyServiceAquaInfo.class, pedido).create().startCommand(0, 1);
        idle();
        return c;
    }

    static ShadowNotificationManager notificacoes() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Os títulos das notificações publicadas, por ordem alfabética. */
    static List<String> titulos() {
        List<String> titulos = new ArrayList<>();
        for (Notification n : notificacoes().getAllNotifications()) titulos.add(n.extras.getString(Notification.EXTRA_TITLE));
        // Sorting keeps the assertions independent of the order in which the service posted
        // notifications.
        Collections.sort(titulos);
        return titulos;
    }

    @Test
    public void adicionarLembreteApareceNaListaENomeVazioRecusado() {
        AddLembrete add = abrirNovo();
        // Saving with an empty name shows the introduza_nome toast and stores nothing.
        clicar(add, R.id.floatingActionButton);
        assertEquals(activity.getString(R.string.introduza_nome), ShadowToast.getTextOfLatestToast());
        assertEquals(0, baseDados.SaberDadosLembrete().length);

        add.textViewArray[0].setText("Mudar a água");
        add.textViewArray[1].setText("10/03/2025");
        ligar(add, 2);
        add.textViewArray[2].setText("2");
        add.spinnerArray[0].setSelection(1);
        ligar(add, 3);
        add.textViewArray[3].setText("08:30");
        add.textViewArray[4].setText("25%");
        clicar(add, R.id.floatingActionButton);

        assertEquals(activity.getString(R.string.Guardado), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Mudar a água"), cartoes(ecra("ListaLembrete"), R.id.LayoutListaLembrete));
        // SaberDadosLembrete returns an empty array when there are no reminders; here index 1
        // holds the new reminder's id.
        String id = baseDados.SaberDadosLembrete()[1];
        // The form values come back converted: the date 10/03/2025 as 20250310, spinner position 1
        // as "Semanas" and the time 08:30 as 830.
        assertArrayEquals(new String[]{"Mudar a água", "20250310", "1", "2", "Semanas", "1", "830", "25%"},
                baseDados.SaberTodosDadosLembrete1(Integer.parseInt(id)));
        // A successful save also asks for the reminder service to start.
        assertEquals(MyServiceAquaInfo.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void abrirEditarEApagarLembrete() {
        baseDados.SaveLembrete("Trocar filtro", 1, 5, "Esponja", 20250310, "Semanas", 1, 1);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_lembretes));
        idle();
        ((ViewGroup) ecra("ListaLembrete").getView().findViewById(R.id.LayoutListaLembrete)).getChildAt(0).performClick();
        idle();
        // The stored time 5 is shown as 00:05, so times are kept as hhmm numbers.
        assertEquals(List.of("Trocar filtro", "10/03/2025", "ON - a cada 1 Semanas", "ON - 00:05h", "Esponja"),
                cartoes(ecra("DadosLembrete"), R.id.layoutScroll));

        clicar(ecra("DadosLembrete"), R.id.edit);
        AddLembrete edit = (AddLembrete) ecra("addLembrete");
        assertEquals("00:05", edit.textViewArray[3].getText().toString());
        assertEquals(1, edit.spinnerArray[0].getSelectedItemPosition());
        edit.textViewArray[0].setText("Limpar filtro");
        clicar(edit, R.id.floatingActionButton);
        assertEquals("Limpar filtro", cartoes(ecra("DadosLembrete"), R.id.layoutScroll).get(0));

        clicar(ecra("DadosLembrete"), R.id.delet);
        // Deleting asks first; only the dialog's positive button removes the reminder.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(activity.getString(R.string.Eliminado), ShadowToast.getTextOfLatestToast());
        assertEquals(0, baseDados.SaberDadosLembrete().length);
        // No card_view is left in the list once the only reminder is gone.
        assertNull(ecra("ListaLembrete").getView().findViewById(R.id.card_view));
    }

    @Test
    public void servicoNotificaLembreteDaHoraEAvancaORepetido() {
        // One reminder is due today with no repetition; the next is due today and repeats every 3
        // days.
        baseDados.SaveLembrete("Dar comida", 0, 0, "", dia(0), "Dias", 0, 1);
        baseDados.SaveLembrete("Testar a água", 3, 0, "", dia(0), "Dias", 1, 1);
        ServiceController<MyServiceAquaInfo> c = servico();

        assertTrue(MyServiceAquaInfo.serviceRuning);
        assertEquals(List.of("Dar comida", "Testar a água"), titulos());
        // Records come back flattened, nine fields each (the next test reads the second and third
        // dates at 9 + 1 and 18 + 1), so l[1] and l[10] are the first and second reminders' dates.
        String[] l = baseDados.SaberTodosDadosLembrete();
        assertEquals("1", l[8]);
        // The one-off reminder keeps today's date, while the repeating one moves on by its
        // interval to dia(3).
        assertEquals(String.valueOf(dia(0)), l[1]);
        assertEquals(String.valueOf(dia(3)), l[10]);
        c.destroy();
        // serviceRuning is static, so it is read after destroy to see it reset.
        assertFalse(MyServiceAquaInfo.serviceRuning);

        // Um novo arranque no mesmo dia não volta a notificar o lembrete já terminado
        ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // Notifications from the first run were cancelled, so any title read now could only come
        // from this run.
        servico().destroy();
        assertEquals(List.of(), titulos());
    }

    @Test
    public void servicoSoNotificaNoDiaAvancaAtrasadosEVibraComoDefinido() {
        baseDados.UpdateDefinicoesVibracao(1, 45);
        // Due tomorrow, so it is not notified yet.
        baseDados.SaveLembrete("Amanhã", 0, 0, "", dia(1), "Dias", 0, 1);
        // A weekly reminder last due two weeks ago is notified, and its date ends at dia(7), moved
        // forward in whole weeks past today.
        baseDados.SaveLembrete("Semanal", 1, 0, "", dia(-14), "Semanas", 1, 1);
        // Interval 0 and overdue since yesterday: no notification, and its date stays dia(-1).
        baseDados.SaveLembrete("Sem intervalo", 0, 0, "", dia(-1), "Dias", 1, 1);
        // Saved through the other insert method and dated today, this reminder is notified too.
        baseDados.SaveLembreteNovaBD("Já feito", dia(0), 0, 0, "Dias", 1, 0, "", 1);
        ServiceController<MyServiceAquaInfo> c = servico();

        assertEquals(List.of("Já feito", "Semanal"), titulos());
        String[] l = baseDados.SaberTodosDadosLembrete();
        assertEquals(String.valueOf(dia(7)), l[9 + 1]);
        assertEquals(String.valueOf(dia(-1)), l[18 + 1]);
        // Vibration was saved on with 45, so the service vibrates for 45 ms.
        assertEquals(45, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        c.destroy();
    }

    @Test
    public void servicoParaSemLembretesENaoVibraDesligado() {
        // With no reminders stored, starting the activity requests no service.
        assertNull(shadowOf(activity).getNextStartedService());
        ServiceController<MyServiceAquaInfo> c = servico();
        // Started by hand anyway, the service finds nothing to do, stops itself and clears
        // serviceRuning.
        assertTrue(shadowOf(c.get()).isStoppedBySelf());
        assertFalse(MyServiceAquaInfo.serviceRuning);

        baseDados.UpdateDefinicoesVibracao(0, 45);
        baseDados.SaveLembrete("Luz", 0, 0, "", dia(0), "Dias", 0, 1);
        // Once a reminder exists, a new start of the activity does request the service.
        assertNotNull(shadowOf(MainActivityTest.iniciar()).getNextStartedService());
        c = servico();
        assertEquals(1, notificacoes().size());
        // With vibration saved as off, the notification is still posted but nothing vibrates.
        assertFalse(shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        c.destroy();
    }

    @Test
    public void formularioRecusaRepeticaoENotificacaoVaziasESoUmLembrete() {
        AddLembrete add = abrirNovo();
        add.textViewArray[0].setText("Podar");
        ligar(add, 2);
        clicar(add, R.id.floatingActionButton);
        // Repetition switched on with an empty count is refused before anything is saved.
        assertEquals(activity.getString(R.string.repeticao_invalida), ShadowToast.getTextOfLatestToast());
        add.textViewArray[2].setText("1");
        ligar(add, 3);
        clicar(add, R.id.floatingActionButton);
        assertEquals(activity.getString(R.string.notificacao_invalida), ShadowToast.getTextOfLatestToast());
        assertEquals(0, baseDados.SaberDadosLembrete().length);

        // A second click switches the notification off again, so the save goes through without a
        // time.
        ligar(add, 3);
        clicar(add, R.id.floatingActionButton);
        clicar(ecra("ListaLembrete"), R.id.fabAddAquario);
        // With one reminder already stored, the add button opens a purchase dialog instead of the
        // form.
        AlertDialog compra = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.comprar_Lembretes), ((TextView) compra.findViewById(R.id.textView)).getText().toString());
        assertNull(ecra("addLembrete"));
    }

    @Test
    public void editarEmInglesMantemAUnidade() {
        // Language choice 2 is English here, and it takes effect in the activity started next.
        baseDados.SaveIdioma(2);
        activity = MainActivityTest.iniciar();
        AddLembrete add = abrirNovo();
        add.textViewArray[0].setText("Water change");
        ligar(add, 2);
        add.textViewArray[2].setText("1");
        add.spinnerArray[0].setSelection(2);
        clicar(add, R.id.floatingActionButton);
        // Spinner position 2 is saved as "Months" under English.
        assertEquals("Months", baseDados.SaberTodosDadosLembrete()[4]);

        ((ViewGroup) ecra("ListaLembrete").getView().findViewById(R.id.LayoutListaLembrete)).getChildAt(0).performClick();
        idle();
        clicar(ecra("DadosLembrete"), R.id.edit);
        // Reopening the form maps the stored English unit back to position 2.
        assertEquals(2, ((AddLembrete) ecra("addLembrete")).spinnerArray[0].getSelectedItemPosition());
    }
}
