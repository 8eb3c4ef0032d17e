package com.VelriBex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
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
    private static MainActivity instancia;
    private int valorVibracao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instancia = this;
        BaseDados baseDados = new BaseDados(this);
        if (!baseDados.existe("VersaoBaseDados")) {
            instalarBaseDados();
        }
        setIdioma(baseDados.SaberIdiomas());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        String[] vibracao = baseDados.SaberDefinicoesVibracao();
        if (vibracao != null && vibracao.length > 1) {
            valorVibracao = vibracao[0].equals("1") ? Integer.parseInt(vibracao[1]) : 0;
        }
        // Depois de recreate() o FragmentManager repõe os ecrãs que estavam abertos
        if (savedInstanceState == null) {
            setEscolhaMenuInicial();
            String[] ajuda = baseDados.SaberAjudaMenu();
            if (ajuda != null && ajuda.length > 0 && ajuda[0].equals("0")) {
                getFragmentManager().beginTransaction().add(R.id.frame_container, new AjudaMenu(), "AjudaMenu").commit();
            }
        }
    }

    /**
     * Cria a base de dados AquaInfo70 a partir do script; os dados de uma versão antiga passam para ela.
     */
    private void instalarBaseDados() {
        File ficheiro = getDatabasePath("AquaInfo70");
        String antiga = null;
        for (String nome : ficheiro.getParentFile().list()) {
            if (nome.startsWith("AquaInfo") && !nome.startsWith("AquaInfo70") && !nome.contains("-")) {
                antiga = nome;
            }
        }
        if (antiga != null) {
            setIdioma(new BaseDados(this, antiga).SaberIdiomas());
            saveRestoreDadosBaseDadosTemporario.getMeusDadosBaseDados(this, antiga);
        }
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(ficheiro, null);
        try (BufferedReader script = new BufferedReader(new InputStreamReader(getAssets().open("AquaInfo70.sql"), "UTF-8"))) {
            for (String linha; (linha = script.readLine()) != null; ) {
                if (linha.endsWith(";")) {
                    db.execSQL(linha);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            db.close();
        }
        if (antiga != null) {
            saveRestoreDadosBaseDadosTemporario.setMeusDadosBaseDados(this);
        }
    }

    private void setIdioma(String codigo) {
        Locale locale = new Locale(codigo == null || codigo.equals("") ? "pt" : codigo);
        Locale.setDefault(locale);
        Configuration config = getResources().getConfiguration();
        config.setLocale(locale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    private void abrir(Fragment fragment, String tag) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(R.id.frame_container, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    public void setEscolhaMenuInicial() {
        String[] valoresMI = new BaseDados(this).getMenuInicialEscolhido();
        if (valoresMI == null || valoresMI.length < 2) {
            return;
        }
        switch (Integer.parseInt(valoresMI[1])) {
            case 3: abrir(new ListaAquarios(), "Aquarios"); break;
        }
    }

    public static void updatListaFavoritos() {
        if (instancia == null) {
            return;
        }
        FragmentManager fragmentManager = instancia.getFragmentManager();
        Fragment favoritos = fragmentManager.findFragmentByTag("Favoritos");
        if (favoritos != null && favoritos.isAdded()) {
            fragmentManager.beginTransaction().detach(favoritos).attach(favoritos).commit();
        }
    }

    public void Vibrar() {
        if (valorVibracao > 0) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(valorVibracao);
        }
    }

    public void setValorVibracao(int valor) {
        valorVibracao = valor;
    }

    public void closeTeclado() {
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void restartAplicacao() {
        recreate();
    }

    @Override
    public void onBackPressed() {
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
        Vibrar();
        switch (item.getItemId()) {
            // Catálogo

            // Os meus aquários
            case R.id.menu_aquarios: abrir(new ListaAquarios(), "Aquarios"); return true;

            // Lembretes

            // Calculadoras

            // Online

            // Definições

            // Cópia de segurança

            case R.id.menu_sobre:
                new AlertDialog.Builder(this)
                        .setView(new alertDialog().infoSobre(this, getString(R.string.sobre_texto)))
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
