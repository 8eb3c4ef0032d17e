/*
 * Hosts every screen as a fragment stacked in frame_container and holds the app-wide state those
 * screens reach through it. onCreate first makes sure the database exists. If it does not, it
 * installs it from a bundled SQL script and carries data over from an older database file. It then
 * applies the saved language before the layout is inflated and loads the vibration setting. On a
 * fresh start it also opens the chosen first screen, the help overlay and the reminder service.
 * The options menu opens each screen through abrir, which pushes it onto the back stack under its
 * tag. A static reference to the running instance lets updatListaFavoritos be called from any
 * screen. The back-stack listener then rebuilds the favourites list once that screen is on top
 * again.
 */
package com.VelriBex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

/**
 * The app's only Activity: every screen is a Fragment added to frame_container.
 */
public class MainActivity extends Activity {

    public static Bundle myBundle = new Bundle();
    /**
     * Set in onCreate by each new instance, so the static updatListaFavoritos reaches the most
     * recently created activity.
     */
    private static MainActivity instancia;
    /**
     * Set by updatListaFavoritos and cleared only when the Favoritos screen is actually rebuilt.
     */
    private boolean favoritosDesatualizados;
    /**
     * Vibration length in milliseconds; 0 means vibration is off.
     */
    private int valorVibracao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instancia = this;
        BaseDados baseDados = new BaseDados(this);
        // The database install runs before setIdioma and the layout, because the saved language is
        // read from it.
        if (!baseDados.existe("VersaoBaseDados")) {
            instalarBaseDados();
        }
        // Set before super.onCreate and setContentView so the layout and every string load in the
        // chosen language.
        setIdioma(baseDados.SaberIdiomas());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs on every push and pop, so a pending favourites refresh happens when the user comes
        // back to that screen.
        getFragmentManager().addOnBackStackChangedListener(this::atualizarFavoritos);

        String[] vibracao = baseDados.SaberDefinicoesVibracao();
        if (vibracao != null && vibracao.length > 1) {
            // The first value switches vibration on when it is "1", and the second is its length;
            // anything else leaves it off.
            valorVibracao = vibracao[0].equals("1") ? Integer.parseInt(vibracao[1]) : 0;
        }
        // Depois de recreate() o FragmentManager repõe os ecrãs que estavam abertos
        if (savedInstanceState == null) {
            setEscolhaMenuInicial();
            String[] ajuda = baseDados.SaberAjudaMenu();
            // Help is shown only while its saved flag is "0". It is added without a back-stack
            // entry, so Back does not remove it.
            if (ajuda != null && ajuda.length > 0 && ajuda[0].equals("0")) {
                getFragmentManager().beginTransaction().add(R.id.frame_container, new AjudaMenu(), "AjudaMenu").commit();
            }
            // Com lembretes guardados, o serviço volta a vigiá-los a cada arranque
            String[] lembretes = baseDados.SaberIdLembreteService();
            // Started only when reminders exist and the service's static flag says it is not
            // already running.
            if (lembretes != null && lembretes.length > 0 && !MyServiceAquaInfo.serviceRuning) {
                startServico();
            }
        }
    }

    /**
     * Cria a base de dados AquaInfo70 a partir do script; os dados de uma versão antiga passam para ela.
     */
    private void instalarBaseDados() {
        File ficheiro = getDatabasePath("AquaInfo70");
        String antiga = null;
        // Looks for a database from an older install. The "-" test leaves out SQLite side files
        // such as journals, and if several files match, the last one listed wins.
        for (String nome : ficheiro.getParentFile().list()) {
            if (nome.startsWith("AquaInfo") && !nome.startsWith("AquaInfo70") && !nome.contains("-")) {
                antiga = nome;
            }
        }
        if (antiga != null) {
            setIdioma(new BaseDados(this, antiga).SaberIdiomas());
            // The old data is read out before the new file is created, and written back at the end
            // only after the script has built the tables.
            saveRestoreDadosBaseDadosTemporario.getMeusDadosBaseDados(this, antiga);
        }
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(ficheiro, null);
        try (BufferedReader script = new BufferedReader(new InputStreamReader(getAssets().open("AquaInfo70.sql"), "UTF-8"))) {
            for (String linha; (linha = script.readLine()) != null; ) {
                // Only lines ending in ";" run, so each statement in the script must sit on one
                // line. Comment lines and statements split across lines are skipped.
                if (linha.endsWith(";")) {
                    db.execSQL(linha);
                }
            }
        } catch (IOException e) {
            // A missing or unreadable script becomes an unchecked exception that ends onCreate.
            throw new IllegalStateException(e);
        } finally {
            // Closed even when the script fails, leaving any tables already created in the file.
            db.close();
        }
        if (antiga != null) {
            saveRestoreDadosBaseDadosTemporario.setMeusDadosBaseDados(this);
        }
    }

    private void setIdioma(String codigo) {
        // With no saved code the app falls back to Portuguese.
        Locale locale = new Locale(codigo == null || codigo.equals("") ? "pt" : codigo);
        Locale.setDefault(locale);
        Configuration config = getResources().getConfiguration();
        config.setLocale(locale);
        // Updates the activity's own resources, which the strings read later in onCreate come
        // from.
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    private void abrir(Fragment fragment, String tag) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Added on top rather than replacing, so earlier screens stay in the container under the
        // new one. The tag names both the fragment and its back-stack entry.
        transaction.add(R.id.frame_container, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    /** Catálogo: os argumentos que Lista (Tipo, Genero, Agua), ListaDiversos (Tipo) e ListaDoencas (Flag) leem. */
    private static Fragment catalogo(Fragment fragment, String tipo, String genero, String agua, int flag) {
        // Each catalogue screen reads only the keys it needs, and unused ones are stored as null.
        // menu_algas passes Flag 1 and menu_doencas passes 0 to the same ListaDoencas.
        Bundle args = new Bundle();
        args.putString("Tipo", tipo);
        args.putString("Genero", genero);
        args.putString("Agua", agua);
        args.putInt("Flag", flag);
        fragment.setArguments(args);
        return fragment;
    }

    public void setEscolhaMenuInicial() {
        String[] valoresMI = new BaseDados(this).getMenuInicialEscolhido();
        if (valoresMI == null || valoresMI.length < 2) {
            return;
        }
        // The second saved value picks the first screen: 1 Favoritos, 2 PesquisaRapida, 3
        // ListaAquarios. Any other number opens nothing, and because the screen is pushed on the
        // back stack, Back on it closes the app.
        switch (Integer.parseInt(valoresMI[1])) {
            case 1:
                abrir(new Favoritos(), "Favoritos");
                break;
            case 2:
                abrir(new PesquisaRapida(), "PesquisaRapida");
                break;
            case 3: abrir(new ListaAquarios(), "Aquarios"); break;
        }
    }

    /**
     * Marca a lista de favoritos para ser refeita; é refeita já se estiver à vista, senão quando o
     * utilizador voltar a ela.
     */
    public static void updatListaFavoritos() {
        if (instancia != null) {
            // The flag is set first so that, if the screen is not on top now, the next back-stack
            // change still finds it.
            instancia.favoritosDesatualizados = true;
            instancia.atualizarFavoritos();
        }
    }

    private void atualizarFavoritos() {
        FragmentManager fragmentManager = getFragmentManager();
        int topo = fragmentManager.getBackStackEntryCount() - 1;
        Fragment favoritos = fragmentManager.findFragmentByTag("Favoritos");
        // Rebuilds only when Favoritos is added and is the top back-stack entry; otherwise the
        // flag stays set for later.
        if (favoritosDesatualizados && favoritos != null && favoritos.isAdded() && topo >= 0
                && "Favoritos".equals(fragmentManager.getBackStackEntryAt(topo).getName())) {
            favoritosDesatualizados = false;
            ((Favoritos) favoritos).temFavoritos = false;
            // Detaching destroys the fragment's view; the attach posted after it makes
            // onCreateView run again.
            fragmentManager.beginTransaction().detach(favoritos).commit();
            // Em lotes separados: juntos, detach e attach não refazem a vista
            new Handler(Looper.getMainLooper()).post(() -> fragmentManager.beginTransaction().attach(favoritos).commit());
        }
    }

    public void Vibrar() {
        // With a length of 0 or less nothing vibrates.
        if (valorVibracao > 0) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(valorVibracao);
        }
    }

    public void setValorVibracao(int valor) {
        // Takes effect on the next Vibrar call; the value is not saved here.
        valorVibracao = valor;
    }

    public void closeTeclado() {
        View view = getCurrentFocus();
        // With no focused view there is no window token for closing the keyboard.
        if (view != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void restartAplicacao() {
        // Recreates the activity, so onCreate rereads the language and settings while the open
        // screens are restored.
        recreate();
    }

    public void startServico() {
        startService(new Intent(this, MyServiceAquaInfo.class));
    }

    @Override
    public void onBackPressed() {
        // The first screen is itself a back-stack entry, so popping it would leave an empty
        // container; the app closes instead.
        if (getFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_principal, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Vibrates for every item, including ids not handled below.
        Vibrar();
        switch (item.getItemId()) {
            // Catálogo
            case R.id.menu_favoritos: abrir(new Favoritos(), "Favoritos"); return true;
            case R.id.menu_pesquisa_rapida: abrir(new PesquisaRapida(), "PesquisaRapida"); return true;
            case R.id.menu_doce_ciclideos: abrir(catalogo(new Lista(), "Ciclideos", "Peixe", "Doce", 0), "Lista"); return true;
            case R.id.menu_doce_caracideos: abrir(catalogo(new Lista(), "Caracideos", "Peixe", "Doce", 0), "Lista"); return true;
            case R.id.menu_doce_viviparos: abrir(catalogo(new Lista(), "Viviparos", "Peixe", "Doce", 0), "Lista"); return true;
            case R.id.menu_inverts_doce_camaroes: abrir(catalogo(new Lista(), "Camaroes", "Invert", "Doce", 0), "Lista"); return true;
            case R.id.menu_inverts_doce_caracois: abrir(catalogo(new Lista(), "Caracois", "Invert", "Doce", 0), "Lista"); return true;
            case R.id.menu_plantas_caule: abrir(catalogo(new Lista(), "Caule", "Planta", null, 0), "Lista"); return true;
            case R.id.menu_plantas_roseta: abrir(catalogo(new Lista(), "Roseta", "Planta", null, 0), "Lista"); return true;
            case R.id.menu_plantas_rizoma: abrir(catalogo(new Lista(), "Rizoma", "Planta", null, 0), "Lista"); return true;
            case R.id.menu_salgada_palhaco: abrir(catalogo(new Lista(), "Pomacentridae-Amphiprion", "Peixe", "Salgada", 0), "Lista"); return true;
            case R.id.menu_salgada_cirurgioes: abrir(catalogo(new Lista(), "Acanthuridae", "Peixe", "Salgada", 0), "Lista"); return true;
            case R.id.menu_salgada_anjos: abrir(catalogo(new Lista(), "Pomacanthidae", "Peixe", "Salgada", 0), "Lista"); return true;
            case R.id.menu_salgada_outros: abrir(catalogo(new Lista(), "Outros", "Peixe", "Salgada", 0), "Lista"); return true;
            case R.id.menu_corais_moles: abrir(catalogo(new Lista(), "Moles", "Coral", null, 0), "Lista"); return true;
            case R.id.menu_corais_lps: abrir(catalogo(new Lista(), "LPS", "Coral", null, 0), "Lista"); return true;
            case R.id.menu_corais_sps: abrir(catalogo(new Lista(), "SPS", "Coral", null, 0), "Lista"); return true;
            case R.id.menu_inverts_salgada_camaroes: abrir(catalogo(new Lista(), "Camaroes", "Invert", "Salgada", 0), "Lista"); return true;
            case R.id.menu_inverts_salgada_anemonas: abrir(catalogo(new Lista(), "Anemonas", "Invert", "Salgada", 0), "Lista"); return true;
            case R.id.menu_doencas: abrir(catalogo(new ListaDoencas(), null, null, null, 0), "ListaDoencas"); return true;
            case R.id.menu_algas: abrir(catalogo(new ListaDoencas(), null, null, null, 1), "ListaDoencas"); return true;
            case R.id.menu_diversos_agua: abrir(catalogo(new ListaDiversos(), "Agua", null, null, 0), "ListaDiversos"); return true;
            case R.id.menu_diversos_alimentacao: abrir(catalogo(new ListaDiversos(), "Alimentacao", null, null, 0), "ListaDiversos"); return true;
            case R.id.menu_diversos_aquario: abrir(catalogo(new ListaDiversos(), "Aquario", null, null, 0), "ListaDiversos"); return true;
            case R.id.menu_diversos_aquecimento: abrir(catalogo(new ListaDiversos(), "Aquecimento", null, null, 0), "ListaDiversos"); return true;
            case R.id.menu_diversos_biotopo: abrir(catalogo(new ListaDiversos(), "Biotipo", null, null, 0), "ListaDiversos"); return true;
            case R.id.menu_diversos_decoracao: abrir(catalogo(new ListaDiversos(), "Decoracao", null, null, 0), "ListaDiversos"); return true;
            case R.id.menu_diversos_filtro: abrir(catalogo(new ListaDiversos(), "Filtro", null, null, 0), "ListaDiversos"); return true;
            case R.id.menu_diversos_iluminacao: abrir(catalogo(new ListaDiversos(), "Iluminacao", null, null, 0), "ListaDiversos"); return true;

            // Os meus aquários
            case R.id.menu_aquarios: abrir(new ListaAquarios(), "Aquarios"); return true;

            // Lembretes
            case R.id.menu_lembretes: abrir(new ListaLembrete(), "ListaLembrete"); return true;

            // Calculadoras
            case R.id.menu_tipos_aquarios: abrir(new TiposAquarios(), "TiposAquarios"); return true;
            case R.id.menu_aquecimento: abrir(new AquecimentoIdeal(), "AquecimentoIdeal"); return true;
            case R.id.menu_filtro: abrir(new FiltroIdeal(), "FiltroIdeal"); return true;
            case R.id.menu_ciclos: abrir(new CiclosFiltragem(), "CiclosFiltragem"); return true;
            case R.id.menu_espessura: abrir(new EspessuraVidro(), "EspessuraVidro"); return true;
            case R.id.menu_agua_trocar: abrir(new QuantidadeAguaTrcoar(), "QuantidadeAguaTrcoar"); return true;
            case R.id.menu_substrato: abrir(new QuantidadeSubstrato(), "QuantidadeSubstrato"); return true;
            case R.id.menu_watts: abrir(new WattsLitro(), "WattsLitro"); return true;

            // Online
            case R.id.menu_lojas: abrir(new ListaPaisesLojas(), "ListaPaisesLojas"); return true;
            case R.id.menu_sites: abrir(new ListaSites(), "ListaSites"); return true;
            case R.id.menu_videos: abrir(new ListaPaisesYoutube(), "ListaPaisesYoutube"); return true;
            case R.id.menu_parcerias: abrir(new Parcerias(), "Parcerias"); return true;

            // Definições
            case R.id.menu_idioma: abrir(new EscolherIdioma(), "EscolherIdioma"); return true;
            case R.id.menu_moeda: abrir(new EscolherMoeda(), "escolherMoeda"); return true;
            case R.id.menu_menu_inicial: abrir(new EscolherMenuInicial(), "EscolherMenuInicial"); return true;
            case R.id.menu_vibracao: abrir(new DefinicoesVibracao(), "DefinicoesVibracao"); return true;

            // Cópia de segurança
            case R.id.menu_backup: abrir(new RestaurarBackup(), "RestauroDados"); return true;

            // Shown as a dialog rather than pushed as a screen, so it leaves the back stack
            // unchanged.
            case R.id.menu_sobre:
                new AlertDialog.Builder(this)
                        .setView(new alertDialog().infoSobre(this, getString(R.string.sobre_texto)))
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                return true;
        }
        // Ids not listed fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
