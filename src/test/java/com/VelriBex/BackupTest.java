/*
 * Exercises the backup screen, which writes the app's data as ".AquaInfo" text files in an
 * "AquaInfo" folder on external storage and reads them back, and the upgrade of older database
 * files when the app starts. Before each test, memoria mounts storage. For the backup tests,
 * comDados seeds the database and opens the backup screen; confirmar taps a card and accepts the
 * question; executar then waits for the worker's progress dialog to close. The upgrade tests
 * instead write an old database with antiga before any activity starts, then check the upgraded
 * data through BaseDados and the screens.
 */
package com.VelriBex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.VelriBex.MainActivityTest.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.FragmentManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {

    /**
     * Shared by the permission grants and by antiga, which needs the app's database path.
     */
    Application app = RuntimeEnvironment.getApplication();
    /**
     * Set in memoria; each test checks which backup files appear here, or that the folder is never
     * created.
     */
    File pasta;
    MainActivity activity;
    BaseDados bd;
    /**
     * Id of the aquarium that comDados creates; it appears inside the expected backup lines and
     * keys the later fish and parameter lookups.
     */
    int aquario;

    @Before
    public void memoria() {
        // Storage counts as mounted for every test; semPermissaoSemMemoriaOuSemCopiaNadaMuda
        // switches it to unmounted later to show that nothing is then written or restored.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        pasta = new File(Environment.getExternalStorageDirectory(), "AquaInfo");
    }


    /** Every text shown under v. */
    static List<String> textos(View v) {
        List<String> textos = new ArrayList<>();
        // EditText and Button are TextViews too, so their text is collected; a ViewGroup is walked
        // depth first, which keeps screen order.
        if (v instanceof TextView) {
            textos.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                textos.addAll(textos(((ViewGroup) v).getChildAt(i)));
            }
        }
        return textos;
    }

    List<String> ecra(String tag) {
        // The screen with this tag must already be attached, or findFragmentByTag gives null and
        // getView throws.
        return textos(activity.getFragmentManager().findFragmentByTag(tag).getView());
    }

    List<String> doMenu(int menu, String tag) {
        // The assertion fails the test when the shadow reports the menu item as unhandled.
        assertTrue(shadowOf(activity).clickMenuItem(menu));
        // Runs the posted fragment transaction, so the new screen's view exists before its texts
        // are read.
        idle();
        return ecra(tag);
    }

    String ficheiro(String nome) throws Exception {
        // A missing backup file makes readAllBytes throw, which fails the calling test.
        return new String(Files.readAllBytes(new File(pasta, nome).toPath()), StandardCharsets.UTF_8);
    }

    /** Starts the app with storage allowed, with an aquarium, a fish, a parameter record, a reminder, a favourite and chosen settings. */
    void comDados() {
        // Both grants are needed for the cards to start the worker;
        // semPermissaoSemMemoriaOuSemCopiaNadaMuda shows that without them a tap only requests the
        // permissions.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = MainActivityTest.iniciar();
        bd = new BaseDados(activity);
        bd.adicionarAquarioNovo("Recife", "120", "Doce", "", 0, 80.0, "01/02/2024");
        // The first value of SaberIDNovo is used as the new aquarium's id; the fish and the
        // parameter record below are tied to it.
        aquario = Integer.parseInt(bd.SaberIDNovo()[0]);
        bd.adicionarPeixesBaseDados3("Neon", "10", "8", "01/02/2024", "", aquario, 2.5);
        bd.adicionarParametrosNovo("6.8", "25", "0.1", "0", "0", "10", "0", "03/02/2024", aquario, "", "20240203", "150", "8", "0", "4");
        bd.SaveLembrete("Mudar água", 7, 900, "", 20240210, "Dias", 1, 1);
        bd.EditarLinhaFavoritosPeixesDoce("1", "2");
        bd.SaveMoeda(2);
        bd.SaveMenuInicial(3);
        bd.UpdateDefinicoesVibracao(1, 55);
        // Opens the backup screen under the tag "RestauroDados", which confirmar looks up.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_backup));
        idle();
    }

    /** Taps card 0 (backup) or 1 (restore) of the open backup screen and confirms; returns the dialog shown then. */
    AlertDialog confirmar(int cartao) {
        ShadowToast.reset();
        // Each card's own view id is its index, so findViewById(0) is the backup card and
        // findViewById(1) the restore card.
        activity.getFragmentManager().findFragmentByTag("RestauroDados").getView().findViewById(cartao).performClick();
        idle();
        // The question dialog is the latest one after the tap; once it is accepted, the latest
        // dialog is whatever the card opens next.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Confirms and waits for the worker thread to close the progress dialog. */
    void executar(int cartao) throws InterruptedException {
        AlertDialog aCorrer = confirmar(cartao);
        // The progress dialog appears even with unmounted storage, so this holds for every
        // executar call in this class.
        assertTrue(aCorrer.isShowing());
        AquariosTest.esperar(() -> !aCorrer.isShowing());
        // Delivers the toast and any other posts the worker left on the main looper.
        idle();
    }

    @Test
    public void backupEscreveOsFicheiros() throws Exception {
        comDados();
        executar(0);
        assertEquals("Dados guardados com sucesso", ShadowToast.getTextOfLatestToast());
        // The aquarium line uses '%' as its separator and orders the fields as name, water,
        // litres, notes, id, so "Recife", "120", "Doce" are written as "Recife%Doce%120%%"
        // followed by the id.
        assertTrue(ficheiro("Aqua.AquaInfo").startsWith("Recife%Doce%120%%" + aquario + "%"));
        assertTrue(ficheiro("Aqua.AquaInfo").endsWith("%0%01/02/2024%"));
        // The fish fields come out as name, 8, 10, aquarium id, date, which is not the argument
        // order of adicionarPeixesBaseDados3 ("10", "8").
        assertTrue(ficheiro("PN.AquaInfo").startsWith("Neon»8»10»" + aquario + "»01/02/2024»"));
        assertTrue(ficheiro("Par.AquaInfo").startsWith("03/02/2024»6.8»0.1»"));
        assertTrue(ficheiro("DL.AquaInfo").startsWith("Mudar água»20240210»1»7»Dias»1»900»"));
        // Only the fish with id 2, marked by EditarLinhaFavoritosPeixesDoce("1", "2"), is listed;
        // PF.AquaInfo is still written, but empty.
        assertEquals("2»", ficheiro("PDF.AquaInfo"));
        assertEquals("", ficheiro("PF.AquaInfo"));
        // The single-value settings are each stored as the value plus '»': currency 2, start menu
        // 3, and vibration 1 with 55.
        assertEquals("2»", ficheiro("DM.AquaInfo"));
        assertEquals("3»", ficheiro("DMI.AquaInfo"));
        assertEquals("1»55»", ficheiro("Vib.AquaInfo"));
        assertEquals("11»", ficheiro("VBD.AquaInfo"));
    }

    @Test
    public void restaurarRepoeOsDadosEOEcraInicial() throws Exception {
        comDados();
        executar(0);
        // Every value saved by comDados is changed after the backup, so the checks below can only
        // pass if the restore brings each one back.
        bd.ApagarAquarioNovo(aquario);
        bd.apagar("Lembrete");
        bd.EditarLinhaFavoritosPeixesDoce("0", "2");
        bd.SaveMoeda(1);
        bd.SaveMenuInicial(1);
        bd.UpdateDefinicoesVibracao(0, 30);
        // Deleting the aquarium also removes its fish, so finding "Neon" after the restore proves
        // it came from the copy.
        assertEquals(0, bd.GetMeusPeixes(aquario).length);

        executar(1);
        assertEquals("Dados restaurados com sucesso", ShadowToast.getTextOfLatestToast());
        FragmentManager fm = activity.getFragmentManager();
        // After the restore the back stack is the aquarium list with the backup screen above it.
        assertEquals(2, fm.getBackStackEntryCount());
        assertEquals("Aquarios", fm.getBackStackEntryAt(0).getName());
        assertEquals("RestauroDados", fm.getBackStackEntryAt(1).getName());
        assertTrue(ecra("Aquarios").contains("Recife"));
        assertEquals("Neon", bd.GetMeusPeixes(aquario)[0]);
        assertEquals("03/02/2024", bd.GetParametrosDataNovaBD(aquario)[0]);
        // The restored currency choice 2 is shown as "$".
        assertEquals("$", bd.getMoeda()[0]);
        assertArrayEquals(new String[]{"1", "55"}, bd.SaberDefinicoesVibracao());
        assertTrue(doMenu(R.id.menu_lembretes, "ListaLembrete").contains("Mudar água"));
        // Disco is the fish with id 2 that comDados marked, so it must reappear among the
        // favourites.
        assertTrue(doMenu(R.id.menu_favoritos, "Favoritos").contains("Disco"));
    }

    @Test
    public void restaurarCopiaIncompletaTerminaERepoeORestante() throws Exception {
        comDados();
        executar(0);
        // A copy without the vote and menu-help files, whose terms value and first other-image entry do not parse
        assertTrue(new File(pasta, "Vot.AquaInfo").delete());
        assertTrue(new File(pasta, "AM.AquaInfo").delete());
        Files.write(new File(pasta, "TC.AquaInfo").toPath(), "1»null»".getBytes(StandardCharsets.UTF_8));
        // Each image entry has four fields (file, kind, id, aquarium); the first one fails at
        // "null", so only b.jpg, with id 5, should come back.
        Files.write(new File(pasta, "IMGOT.AquaInfo").toPath(), ("a.jpg»peixes»null»" + aquario + "»b.jpg»peixes»5»" + aquario + "»").getBytes(StandardCharsets.UTF_8));

        executar(1);
        // Missing and unreadable files do not stop the restore: it still reports success, and the
        // other tables come back.
        assertEquals("Dados restaurados com sucesso", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[]{"b.jpg"}, bd.SaberImagensOutros(5, "peixes"));
        assertEquals("Neon", bd.GetMeusPeixes(aquario)[0]);
    }

    @Test
    public void copiaOuRestauroDepoisDeRodarOEcraNaoParaAApp() {
        comDados();
        RestaurarBackup ecra = (RestaurarBackup) activity.getFragmentManager().findFragmentByTag("RestauroDados");
        // Recreating the activity detaches the old fragment kept in ecra, which
        // assertNull(ecra.getActivity()) confirms.
        activity.recreate();
        idle();
        assertNull(ecra.getActivity());
        // What the worker threads run after their pause, once the screen has gone
        ecra.GuardaDados();
        ecra.RestaurarDados();
        // Neither call may throw, create the folder or change the database once the fragment has
        // no activity.
        assertFalse(pasta.exists());
        assertEquals("Neon", bd.GetMeusPeixes(aquario)[0]);
    }

    @Test
    public void semPermissaoSemMemoriaOuSemCopiaNadaMuda() throws Exception {
        activity = MainActivityTest.iniciar();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_backup));
        idle();
        // Without the grants no progress dialog shows; the card asks for permissions instead, with
        // write as the second one requested.
        AlertDialog pergunta = confirmar(0);
        assertFalse(pergunta.isShowing());
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);
        assertFalse(pasta.exists());

        comDados();
        // comDados has just reopened the backup screen with the grants, so only the storage state
        // stops the worker here.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        executar(0);
        // Neither the backup nor the restore below shows any toast, because ShadowToast.reset runs
        // in confirmar before each of them.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(pasta.exists());

        // With no folder to read from, the restore leaves the data and the back stack untouched.
        executar(1);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("Neon", bd.GetMeusPeixes(aquario)[0]);
        assertEquals("RestauroDados", activity.getFragmentManager().getBackStackEntryAt(1).getName());
    }

    /** Writes an older database of the app into the databases folder, with these statements. */
    void antiga(String nome, String... sql) {
        File ficheiro = app.getDatabasePath(nome);
        // A fresh test app may have no databases folder yet, and openOrCreateDatabase cannot
        // create parent folders.
        ficheiro.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(ficheiro, null);
        for (String s : sql) {
            db.execSQL(s);
        }
        db.close();
    }

    @Test
    public void baseDadosMaisAntigaPassaParaANova() {
        // No VersaoBaseDados table is created, and the old tables use other column orders, for
        // example Aquario holds Nome, Agua, Litros.
        antiga("AquaInfo60",
                "CREATE TABLE Aquario (Id INTEGER PRIMARY KEY, Nome TEXT, Agua TEXT, Litros TEXT)",
                "CREATE TABLE Parametros (IdAquario INTEGER, Data TEXT, Ph TEXT, Fosfato TEXT, Amonio TEXT, Nitrito TEXT, Nitrato TEXT, Ferro TEXT, Calcio TEXT, Alcalinidade TEXT, Salinidade TEXT, Temperatura TEXT, Magnesio TEXT)",
                "CREATE TABLE PeixesMeuAquario (IdAquario INTEGER, Nome TEXT, QuantidadeInicial TEXT, QuantidadeAtual TEXT, DataCompra TEXT)",
                "CREATE TABLE PeixesDoce (Id INTEGER PRIMARY KEY, NomeComum TEXT, NomeCientifico TEXT, Favoritos TEXT)",
                "INSERT INTO Aquario VALUES (4, 'Lago', 'Doce', '300')",
                "INSERT INTO Parametros VALUES (4, '05/03/2014', '7.2', '0.5', '0', '0', '20', '0', '', '', '', '24', '')",
                "INSERT INTO PeixesMeuAquario VALUES (4, 'Guppy', '6', '5', '01/03/2014')",
                "INSERT INTO PeixesDoce VALUES (2, 'Disco', 'Symphysodon', '1')");
        activity = MainActivityTest.iniciar();
        bd = new BaseDados(activity);
        // Only the first three values are compared; the upgraded aquarium reads as name, litres,
        // water.
        assertArrayEquals(new String[]{"Lago", "300", "Doce"}, Arrays.copyOf(bd.DadosIndividuaisAquarioNovBD(4), 3));
        String[] parametros = bd.GetParametrosDataNovaBD(4);
        assertEquals("05/03/2014", parametros[0]);
        // The second value of GetParametrosDataNovaBD is the id of the parameter record, and that
        // record's first value is its pH.
        assertEquals("7.2", bd.GetParametrosNovaBD(Integer.parseInt(parametros[1]))[0]);
        String[] peixes = bd.GetMeusPeixes(4);
        assertEquals("Guppy", peixes[0]);
        String[] peixe = bd.GetDadosPeixesNovoaBD(Integer.parseInt(peixes[1]));
        // The fish sheet lists the current quantity (5) before the initial one (6), although the
        // old row stored them the other way round.
        assertEquals("5", peixe[1]);
        assertEquals("6", peixe[2]);
        // Favourites is the screen shown at start, so its view can be read without using the menu.
        assertTrue(ecra("Favoritos").contains("Disco"));
        assertTrue(doMenu(R.id.menu_aquarios, "Aquarios").contains("Lago"));
    }

    @Test
    public void baseDadosComVersaoSemMenuInicialPassaOsAquarios() {
        // This database has a version table holding 4 but no start-menu table, and only the
        // aquarium row has to survive.
        antiga("AquaInfo64",
                "CREATE TABLE VersaoBaseDados (NumeroVersao INTEGER)",
                "CREATE TABLE AquarioNovo (Id INTEGER PRIMARY KEY, Nome TEXT, Litros TEXT, Agua TEXT, Notas TEXT, Apagado INTEGER, Custo REAL)",
                "INSERT INTO VersaoBaseDados VALUES (4)",
                "INSERT INTO AquarioNovo VALUES (5, 'Plantado', '90', 'Doce', 'CO2', 0, 45.0)");
        activity = MainActivityTest.iniciar();
        assertArrayEquals(new String[]{"Plantado", "90", "Doce", "CO2"}, Arrays.copyOf(new BaseDados(activity).DadosIndividuaisAquarioNovBD(5), 4));
    }

    @Test
    public void baseDadosComVersaoPassaDefinicoesELembretes() throws Exception {
        List<String> sql = new ArrayList<>();
        // Only lines ending in ';' are kept, so this works only while each statement of the asset
        // script fits on one line.
        try (BufferedReader script = new BufferedReader(new InputStreamReader(app.getAssets().open("AquaInfo70.sql"), StandardCharsets.UTF_8))) {
            for (String linha; (linha = script.readLine()) != null; ) {
                if (linha.endsWith(";")) {
                    sql.add(linha);
                }
            }
        }
        sql.add("DROP TABLE ImgOutros");
        sql.add("UPDATE VersaoBaseDados SET NumeroVersao = 10");
        // (Id = 2) is 1 for row 2 and 0 for every other row, so exactly one language is selected;
        // the two updates below do the same for the start menu and the currency.
        sql.add("UPDATE Idiomas SET Selecionado = (Id = 2)");
        sql.add("UPDATE EscolhaMenuInicial SET Escolha = (Id = 3)");
        sql.add("UPDATE Moeda SET Selecionado = (Id = 3)");
        sql.add("INSERT INTO AquarioNovo VALUES (7, 'Marinho', '200', 'Salgada', '', 0, 350.5, '10/10/2020')");
        sql.add("INSERT INTO Lembrete VALUES (1, 'Testar água', 20240301, 0, 0, '', 0, 0, '', 0)");
        antiga("AquaInfo69", sql.toArray(new String[0]));

        activity = MainActivityTest.iniciar();
        // Language 2 makes the app switch the default locale to "en" at start.
        assertEquals("en", Locale.getDefault().toString());
        assertEquals("£", new BaseDados(activity).getMoeda()[0]);
        // Start-menu choice 3 opens the aquarium list at start, so it is read without using the
        // menu.
        assertTrue(ecra("Aquarios").contains("Marinho"));
        assertTrue(doMenu(R.id.menu_lembretes, "ListaLembrete").contains("Testar água"));
    }
}
