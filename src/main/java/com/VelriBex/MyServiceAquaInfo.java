package com.VelriBex;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Vibrator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Serviço dos lembretes: a cada minuto vê os lembretes do dia e notifica os que chegaram à hora.
 * Arranca com MainActivity.startServico() e pára quando não há lembretes.
 */
public class MyServiceAquaInfo extends Service {

    static boolean serviceRuning = false;
    static final String CANAL = "Lembretes";
    static final long INTERVALO = 60 * 1000;

    BaseDados baseDados;

    // O temporizador corre no thread principal, como os ecrãs que usam a mesma BaseDados.
    Handler temporizador = new Handler(Looper.getMainLooper());
    Runnable verificar = new Runnable() {
        @Override
        public void run() {
            verificarLembretes();
            if (serviceRuning)
                temporizador.postDelayed(this, INTERVALO);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        baseDados = new BaseDados(this);
        serviceRuning = true;
        temporizador.removeCallbacks(verificar);
        temporizador.post(verificar);
        return START_STICKY;
    }

    public void verificarLembretes() {
        Calendar agora = Calendar.getInstance();
        int hoje = Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.UK).format(agora.getTime()));
        int hora = Integer.parseInt(new SimpleDateFormat("HHmm", Locale.UK).format(agora.getTime()));

        String[] ids = baseDados.SaberIdLembreteService();
        if (ids != null && ids.length == 0) {
            stopSelf();
            serviceRuning = false;
            return;
        }

        // Dia novo: os lembretes já notificados voltam a poder ser notificados. O último dia visto
        // (yyyyMMdd) fica guardado para que um novo arranque do serviço no mesmo dia não repita.
        SharedPreferences preferencias = getSharedPreferences(CANAL, MODE_PRIVATE);
        if (hoje != preferencias.getInt("diaAtual", 0)) {
            baseDados.ResetLembrete();
            preferencias.edit().putInt("diaAtual", hoje).apply();
        }

        // Seis campos por lembrete: Titulo, Data, Repeticao, RepeticaoDiaSemanaMes, NotificacaoHora, Id
        String[] lembretes = baseDados.SaberDadosLembreteService(hoje);
        if (lembretes == null)
            return;
        for (int i = 0; i < lembretes.length; i += 6) {
            int data = Integer.parseInt(lembretes[i + 1]);
            // Repeticao 0 é um lembrete sem repetição (ou repetição a cada 0): só conta a sua Data
            int repeticao = Integer.parseInt(lembretes[i + 2]);
            int id = Integer.parseInt(lembretes[i + 5]);

            int proxima = data;
            // Um lembrete repetido cujo dia passou sem o serviço a correr avança até hoje ou depois
            while (repeticao > 0 && proxima < hoje)
                proxima = proximaData(proxima, repeticao, lembretes[i + 3]);

            if (proxima == hoje && hora >= Integer.parseInt(lembretes[i + 4])) {
                notificar(lembretes[i], id);
                baseDados.UpdateLembrete(id);
                if (repeticao > 0)
                    proxima = proximaData(proxima, repeticao, lembretes[i + 3]);
            }
            if (proxima != data)
                baseDados.UpdateDataLembrete(String.valueOf(proxima), String.valueOf(id));
        }
    }

    /**
     * Soma à data (yyyyMMdd) a repetição na unidade guardada: o texto do spinner de AddLembrete.
     */
    int proximaData(int data, int repeticao, String unidade) {
        SimpleDateFormat formato = new SimpleDateFormat("yyyyMMdd", Locale.UK);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(formato.parse(String.valueOf(data)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (unidade.equals("Semanas") || unidade.equals(getString(R.string.semanas)))
            calendar.add(Calendar.WEEK_OF_YEAR, repeticao);
        else if (unidade.equals("Meses") || unidade.equals(getString(R.string.meses)))
            calendar.add(Calendar.MONTH, repeticao);
        else
            calendar.add(Calendar.DAY_OF_MONTH, repeticao);
        return Integer.parseInt(formato.format(calendar.getTime()));
    }

    void notificar(String titulo, int id) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CANAL,
                    getString(R.string.menu_lembretes), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(this, CANAL);
        } else {
            builder = new Notification.Builder(this);
        }
        PendingIntent abrir = PendingIntent.getActivity(this, id, new Intent(this, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(titulo)
                .setContentIntent(abrir)
                .setAutoCancel(true);
        notificationManager.notify(id, builder.build());

        // [OnOff, Valor]: ligada, vibra Valor ms
        String[] vibracao = baseDados.SaberDefinicoesVibracao();
        if (vibracao != null && vibracao.length > 1 && vibracao[0].equals("1"))
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(Integer.parseInt(vibracao[1]));
    }

    @Override
    public void onDestroy() {
        temporizador.removeCallbacks(verificar);
        serviceRuning = false;
        super.onDestroy();
    }
}
