/*
 * Shows and edits the vibration setting: an On/Off check box and a 0–100 seek bar whose starting
 * state comes from BaseDados.SaberDefinicoesVibracao(). The field on mirrors the check box and
 * decides whether the seek bar updates the static progressChanged. Releasing the bar vibrates for
 * progressChanged milliseconds. The floating button calls guardarVibracao(), which saves through
 * saveDadosVibracao, trims the back stack, and passes the saved level to MainActivity.
 */
package com.VelriBex;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.github.clans.fab.FloatingActionButton;

public class DefinicoesVibracao extends Fragment {
    int widthPixels = 0;
    BaseDados baseDados;
    DisplayMetrics metrics = new DisplayMetrics();
    /**
     * Static, so every instance shares it and vibrate() can read it. It changes only through the
     * seek-bar listener, so it stays 0 (or the last dragged value) until the user moves the bar.
     */
    static int progressChanged;
    private DefinicoesVibracao fragment = this;
    /**
     * Kept in step with the check box so the seek-bar listener can ignore changes while vibration
     * is off.
     */
    private boolean on = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mFragmentLayout = inflater.inflate(R.layout.activity_definicoes_vibracao, container, false);

        final SeekBar volumeControl = (SeekBar) mFragmentLayout.findViewById(R.id.seekBarVibracao);
        final TextView valor = (TextView) mFragmentLayout.findViewById(R.id.textViewValor);
        final CheckBox check = (CheckBox) mFragmentLayout.findViewById(R.id.checkBoxDefinicoesVibracao);
        FloatingActionButton floatingActionButton = (FloatingActionButton) mFragmentLayout.findViewById(R.id.fabAdd);

        // Portrait uses the width and landscape the height, so widthPixels holds the same screen
        // side in both orientations and the header shadow keeps its size after rotation.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            widthPixels = metrics.widthPixels;
        } else {
            widthPixels = metrics.heightPixels;
        }

        baseDados = new BaseDados(getActivity());


        LinearLayout layoutSombra = (LinearLayout) mFragmentLayout.findViewById(R.id.layoutSombra);
        SombraHeader sombraHeader = new SombraHeader();
        View V1 = sombraHeader.Sombra(getActivity(), widthPixels, 0.03);
        layoutSombra.addView(V1);

        // Index 0 holds "1" when vibration is on; index 1 holds the level shown as "n/100". With
        // null, the widgets keep their layout defaults and on stays true.
        String[] saberVibracao = baseDados.SaberDefinicoesVibracao();


        if (saberVibracao!=null) {
            if (Integer.parseInt(saberVibracao[0]) == 1) {
                check.setChecked(true);
                check.setText("On");
                valor.setText(saberVibracao[1] + "/100");
                // This runs before the listener is attached below, so restoring the level does not
                // update progressChanged.
                volumeControl.setProgress(Integer.parseInt(saberVibracao[1]));
                volumeControl.setEnabled(true);
                on = true;
            } else {
                check.setChecked(false);
                check.setText("Off");
                valor.setText(saberVibracao[1] + "/100");
                volumeControl.setProgress(Integer.parseInt(saberVibracao[1]));
                volumeControl.setAlpha(0.4F);
                volumeControl.setEnabled(false);
                on = false;
            }
        }


        volumeControl.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {

                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                        // When off, the bar is disabled and dimmed, and this guard leaves the
                        // label and progressChanged unchanged.
                        if (on) {
                            progressChanged = progress;
                            valor.setText(progressChanged + "/100");
                        }
                    }

                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    public void onStopTrackingTouch(SeekBar seekBar) {

                        // Vibrator.vibrate(long) takes milliseconds, so a bar left at 40 gives a
                        // 40 ms buzz.
                        vibrate(fragment);

                    }
                }
        );

        check.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // By the time onClick runs, isChecked() already reports the new state.
                if (check.isChecked()) {
                    check.setText("On");
                    volumeControl.setAlpha(1F);
                    volumeControl.setEnabled(true);
                    on = true;
                } else {
                    check.setText("Off");
                    volumeControl.setAlpha(0.4F);
                    volumeControl.setEnabled(false);
                    on = false;
                }
            }
        });

        floatingActionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                guardarVibracao();
            }
        });

        return mFragmentLayout;

    }

    public void guardarVibracao() {

        //obtemos o endereçe onde e guardado o obj e o tipo guerdado
        DefinicoesVibracao myFragmentVibracao = (DefinicoesVibracao) getFragmentManager().findFragmentByTag("DefinicoesVibracao");
        saveDadosVibracao setDados = new saveDadosVibracao();

        // saved[0] is parsed below as the level handed to MainActivity.
        String[] saved = setDados.saveVibracao(getActivity(), myFragmentVibracao);

        FragmentManager fm = getFragmentManager();
        // The loop runs from 2 up to the count, so it asks for count−1 pops and keeps the bottom
        // entry. With 3 entries it pops twice. popBackStack() is asynchronous, so the count does
        // not shrink while the loop runs.
        for (int i = 2; i <= fm.getBackStackEntryCount(); i++) {
            fm.popBackStack();
        }

        ((MainActivity) getActivity()).setValorVibracao(Integer.parseInt(saved[0]));
        ((MainActivity) getActivity()).Vibrar();

        Toast.makeText(getActivity(), R.string.Guardado, Toast.LENGTH_SHORT).show();

    }


    /**
     * Static, so it needs the fragment to reach its activity's Vibrator service.
     */
    public static void vibrate(DefinicoesVibracao fragment) {
        Vibrator v = (Vibrator) fragment.getActivity().getSystemService(Context.VIBRATOR_SERVICE);

        v.vibrate(progressChanged);
    }


    /**
     * True only when an active network exists and reports itself connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
