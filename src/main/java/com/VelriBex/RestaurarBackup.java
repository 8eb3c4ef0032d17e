/*
 * Shows a two-card menu for creating or restoring a backup of the app's database, kept as plain
 * text files in one folder on external storage. Tapping a card calls escolherBackup with the
 * card's index. On confirmation it shows a non-cancellable progress dialog, stores it in a field,
 * then starts a worker thread that runs GuardaDados or RestaurarDados. GuardaDados asks BaseDados
 * for each table's values and writes each table to its own file, with a separator after every
 * value. RestaurarDados clears the matching tables and reads the files back in fixed-width
 * records, trying older separators when the current one is absent. Both closing steps cancel the
 * stored dialog, and a restore can set idiomaDiferente, which makes the app restart.
 */
package com.VelriBex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;

public class RestaurarBackup extends Fragment{

	/**
	 * Progress dialogs for the running backup or restore. The confirm handlers in escolherBackup
	 * assign them before the worker thread starts, and GuardaDados and RestaurarDados cancel them
	 * when they finish. Both methods therefore expect to be reached through that path.
	 */
	AlertDialog aCriarBackup, aRestaurar;
	/**
	 * Container for the option cards. It is assigned in onCreateView before addDados fills it.
	 */
	LinearLayout Lista;
	/**
	 * Filled from the default display in onCreateView and read only there.
	 */
	DisplayMetrics metrics = new DisplayMetrics();
	/**
	 * Width of the screen's portrait edge in either orientation: metrics.widthPixels in portrait,
	 * heightPixels in landscape. The shadow is therefore sized from the same edge after a
	 * rotation.
	 */
	int widthPixels = 0;
	/**
	 * Set by RestaurarDados when a restored language entry differs from the one stored before the
	 * restore. It is checked in the last UI-thread task of that method to restart the app through
	 * MainActivity.
	 */
	boolean idiomaDiferente = false;

	/**
	 * Inflates the screen, measures the display, adds the header shadow and builds the cards.
	 * Lista must be found before addDados runs, because addDados writes into it.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View convertView = inflater.inflate(R.layout.activity_restaurar_backup, container, false);
		Lista=(LinearLayout)convertView.findViewById(R.id.layoutLista);
		
		// Loads the current display size into metrics. The orientation check below then picks
		// which dimension to use.
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		//deteta a orientação do equipamento
		if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT) {
			widthPixels = metrics.widthPixels;
		}else {
			widthPixels = metrics.heightPixels;
		}
		LinearLayout SombraInferior = (LinearLayout)convertView.findViewById(R.id.layoutSombra);
		SombraHeader Sombra = new SombraHeader();
		// The shadow view comes from SombraHeader, built from the activity, the width chosen above
		// and the factor 0.03, and is placed in the layoutSombra container.
		SombraInferior.addView(Sombra.Sombra(getActivity(), widthPixels, 0.03));

		// Runs last, so the card list exists by the time the view is returned.
		addDados();

		return convertView;
	}

	/**
	 * Builds one card per entry of opcoes. Each card's view id is set to its array index, and its
	 * click handler passes that id to escolherBackup, so the order of opcoes decides which action
	 * each card triggers.
	 */
	private void addDados() {

		// Clears old cards first, so calling this again never leaves duplicate cards.
		Lista.removeAllViews();
		int dps2 = 10;
		Resources r2 = getActivity().getResources();
		// Converts 10 dp to whole pixels for the card margins. For example, at a display density
		// of 2.0, applyDimension gives 20.0, which rounds to 20 px.
		int px2 = (int) Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps2, r2.getDisplayMetrics()));
		// Marks the first card. Only that card gets a top margin, so the gap between two cards is
		// one px2 (the bottom margin of the upper card) rather than two.
		Boolean primeiro = true;

		// Index 0 becomes the create-backup card and index 1 the restore card. escolherBackup
		// branches on exactly these two ids.
		String opcoes[]={getString(R.string.criar_backup), getString(R.string.restaurar_dados)};

		for (int i=0; i<opcoes.length;i++){			
			//CRIAR LAYOUT
			LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
			// Inflated without attaching to a parent. Its FrameLayout root is added to Lista by
			// hand below.
			View view = vi.inflate(R.layout.activity_item_select, null, false);
			//FUNDO CARDVIEW
			FrameLayout layout = (FrameLayout) view.findViewById(R.id.layoutGeralItem);
			//CARDVIEW
			final CardView card_view = (CardView)view.findViewById(R.id.card_view);
			//ADICIONAR CARDVIEW AO LAYOUT
			Lista.addView(layout);
			//defenir margens do CardView
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			// First card: margins on all four sides. Every later card: no top margin, because the
			// card above already provides the bottom spacing.
			if(primeiro){
				primeiro = false;
				params.setMargins(px2, px2, px2, px2);
			}else{
				params.setMargins(px2, 0, px2, px2);
			}
			// These are FrameLayout params because the card sits inside the FrameLayout root of
			// the inflated item.
			card_view.setLayoutParams(params);
			//TEXTO DO CARDVIEW
			TextView textViewNome = (TextView)view.findViewById(R.id.textViewNome2);
			// Centres the option label both horizontally and vertically inside the card.
			textViewNome.setGravity(Gravity.CENTER_HORIZONTAL| Gravity.CENTER_VERTICAL);
			textViewNome.setText(opcoes[i]);
			//ATRIBUIR VALOR AO ID
			card_view.setId(i);
			//LISTENER CLIQUE NO CARDVIEW
			card_view.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					((MainActivity) getActivity()).Vibrar();

					// card_view is final and captured, so getId returns the loop index assigned
					// above: 0 opens the backup confirmation, 1 opens the restore confirmation.
					escolherBackup(card_view.getId());
				}
			});

		}
	}
	
	/**
	 * ID 0 asks to confirm a backup and ID 1 asks to confirm a restore; any other id does nothing.
	 * Each positive button vibrates, runs the storage-permission check on Android 6.0 and above,
	 * and only when that check returns true closes the question, shows the progress dialog and
	 * starts the worker thread. When the check returns false, nothing more happens here and the
	 * question dialog stays open.
	 */
	public void escolherBackup(int ID){
		
		if(ID == 0){
			// One alertDialog helper builds both the question view and, later, the progress view
			// through infoDados. It is final so the button handler can reach it.
			final alertDialog infoRestaurarDados = new alertDialog();
			Builder alerta1 = new Builder(getActivity());
			alerta1.setCancelable(false);
			alerta1.setView(infoRestaurarDados.alertDialog(getActivity(), getString(R.string.pretende_criar_backup)));
			alerta1.setCancelable(false);
			// The neutral button vibrates and cancels the question without touching any data.
			alerta1.setNeutralButton(getString(R.string.cancelar2),new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					((MainActivity) getActivity()).Vibrar();
					arg0.cancel();
				}
			});
			// Html.fromHtml turns the tags around the confirm label into bold styling on the
			// button text.
			alerta1.setPositiveButton(Html.fromHtml("<b>"+getString(R.string.confirmar)+"<b>"), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					((MainActivity) getActivity()).Vibrar();
					
					// Starts as true, so devices below Android 6.0 skip the runtime permission
					// check and go straight to the backup.
					boolean permissoes = true;
		    		//confirmar permissão para Android 6.0 para cima
		    		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
		    			DefenirPermissoes defenir = new DefenirPermissoes();
		    			// The result of DefenirPermissoes.checkPermissionActivatedStorage, called
		    			// with request code 0, alone decides whether the backup starts.
		    			permissoes = defenir.checkPermissionActivatedStorage(getActivity(), 0);	
		    		}
		    		
		    		if(permissoes){

						// Closes the question before the progress dialog opens, so the two are
						// never stacked.
						arg0.cancel();
						Builder alerta = new Builder(getActivity());
						alerta.setView(infoRestaurarDados.infoDados(getActivity(), getString(R.string.a_guardar_dados)));
						alerta.setCancelable(false);
						// Stored in the field before the thread starts, because GuardaDados
						// cancels aCriarBackup at its end.
						aCriarBackup = alerta.create();
						aCriarBackup.show();

						// The backup runs on a separate thread so its file and database work stays
						// off the UI thread. The thread first sleeps 300 ms; if the sleep is
						// interrupted, the exception is only printed and the backup still runs.
						Thread timer = new Thread(new Runnable() {

							@Override
							public void run() {
								try {
									Thread.sleep(300);
								} catch (Exception e) {
									e.printStackTrace();
								}
								//criar backup
								GuardaDados();
							}
						});
						timer.start();
					}
				}
			});
			// The question dialog is created and shown here. Its cancelable flag is set again
			// after show, on the dialog itself.
			AlertDialog alerta11 = alerta1.create();
			alerta11.show();
			alerta11.setCancelable(false);
		}else if (ID == 1){
			// Restore branch. It mirrors the backup branch but keeps its progress dialog in
			// aRestaurar and runs RestaurarDados on the worker thread.
			final alertDialog infoRestaurarDados = new alertDialog();
			Builder alerta2 = new Builder(getActivity());
			alerta2.setView(infoRestaurarDados.alertDialog(getActivity(), getString(R.string.pretende_restaurar_dados)));
			alerta2.setCancelable(false);
			alerta2.setNeutralButton(getString(R.string.cancelar2),new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					((MainActivity) getActivity()).Vibrar();
					arg0.cancel();
				}
			});
			alerta2.setPositiveButton(Html.fromHtml("<b>"+getString(R.string.confirmar)+"<b>"), new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					((MainActivity) getActivity()).Vibrar();
					
					boolean permissoes = true;
		    		//confirmar permissão para Android 6.0 para cima
		    		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
		    			DefenirPermissoes defenir = new DefenirPermissoes();
		    			permissoes = defenir.checkPermissionActivatedStorage(getActivity(), 0);	
		    		}
		    		
		    		// Same permission gate as the backup branch. When it is false, the restore
		    		// question stays open and no data is changed.
		    		if(permissoes){
						arg0.cancel();
						Builder alerta = new Builder(getActivity());
						alerta.setCancelable(false);
						alerta.setView(infoRestaurarDados.infoDados(getActivity(), getString(R.string.a_restaurar_dados)));
						alerta.setCancelable(false);
						// Assigned before the thread starts, because the UI-thread tasks queued by
						// RestaurarDados cancel aRestaurar.
						aRestaurar = alerta.create();
						aRestaurar.show();
						// Same 300 ms delay before the work, on its own thread, as in the backup
						// branch.
						Thread timer = new Thread(new Runnable() {

							@Override
							public void run() {
								try {
									Thread.sleep(300);
								} catch (Exception e) {
									e.printStackTrace();
								}
								//restaurar dados
								RestaurarDados();
							}
						});
						timer.start();
					}
				}
			});
			alerta2.create().show();
		}
	}

	/**
	 * Runs on the worker thread. If the backup folder exists, it clears the target tables, detects
	 * which table layout this database has, and refills each table from its file. When the folder
	 * is missing, it only closes the progress dialog. In both cases it finally queues a
	 * language-change check on the UI thread.
	 */
	public void RestaurarDados(){
		// The activity is taken once and kept. getActivity returns null once the fragment is
		// detached, and the later UI tasks need a live reference.
		final Activity activity = getActivity();
		if(activity == null){
			return;
		}

		// Same folder path that GuardaDados writes to.
		File folder = new File(Environment.getExternalStorageDirectory(), "AquaInfo");

		if(folder.exists()){
			BaseDados bd = new BaseDados(activity);			

			//APAGAR DADOS DAS TABELAS QUE VAMOS INSERIR (exceção: aquarios, parameros, peixes meu aquario)
			bd.apagarFavoritos("Plantas");
			// Favourites for all six categories are cleared before the files are read, so entries
			// that are not in the backup do not survive the restore.
			bd.apagarFavoritos("InvertsDoce");
			bd.apagarFavoritos("PeixesDoce");
			bd.apagarFavoritos("Corais");
			bd.apagarFavoritos("InvertsSalgada");
			bd.apagarFavoritos("PeixesSalgada");
			// The vibration, menu-help, "New", reminder and vote tables are cleared
			// unconditionally. Below, each is refilled only when its table exists and its file
			// yields data.
			bd.apagarVibracao();
			bd.apagarAjudaMenu();
			bd.apagarNew();
			bd.apagar("Lembrete");
			bd.apagarVotacao();

			//Verificar que tabelas existem
			boolean aquario = bd.existe("Aquario");
			// These flags describe this device's schema, not the backup's. Together they select
			// which generation of aquarium tables is cleared here and whether the aquarium files
			// are read at all.
			boolean aquarioNovo = bd.existe("AquarioNovo");
			boolean version = bd.existe("VersaoBaseDados");
			boolean VotacaoExiste = bd.existe("Votacao");
			boolean AjudaMenu = bd.existe("AjudaMenu");
			boolean Vibrar = bd.existe("DefinicoesVibracao");
			boolean ImgAquarios = bd.existe("ImgAquarios");
			boolean blembrete = bd.existe("Lembrete");

			// Oldest layout: only Aquario exists. Its aquarium, fish, parameter and image tables
			// are emptied. If none of the three aquarium flags holds, nothing here is cleared, and
			// the aquarium files are skipped later.
			if(aquario == true && aquarioNovo == false && version == false){
				bd.apagar("Aquario");
				bd.apagar("PeixesMeuAquario");
				bd.apagar("Parametros");
				bd.apagar("ImgAquarios");
			}else if(aquarioNovo == true && version == false){
				bd.apagar("AquarioNovo");	
				bd.apagar("PeixesMeuAquario");
				bd.apagar("ParametrosNovo");
				bd.apagar("ImgAquarios");
			}else if(version){
				bd.apagar("AquarioNovo");
				bd.apagar("PeixesMeuAquario");
				bd.apagar("ParametrosNovo");
				bd.apagar("ImgAquarios");

				bd.apagar("PlantasMeuAquario");
				bd.apagar("CoraisMeuAquario");
				bd.apagar("InvertebradosMeuAquario");
				bd.apagar("EquipamentosMeuAquario");
				bd.apagar("OutrosMeuAquario");
			}

			// The whole file is read line by line, and each line is re-joined with a trailing
			// newline. A file written as "a»b»" therefore becomes "a»b»\n". If the file is
			// missing, the exception is printed and the text stays empty.
			File backupPF = new File(folder, "PF.AquaInfo");
			StringBuilder textPF = new StringBuilder();
			try {
				BufferedReader br = new BufferedReader(new FileReader(backupPF));
				String linePF;
				try {
					while ((linePF = br.readLine()) != null) {
						textPF.append(linePF);
						textPF.append('\n');
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			}
			String valoresPF = textPF.toString();

			// "»" is the separator GuardaDados writes. If it yields a single token, the text is
			// split again on "§" and then on "«", so files using those separators are still read.
			// Empty text stays one empty token under every separator.
			String[] sep_PF = valoresPF.split("»");

			if (sep_PF.length ==1){
				sep_PF = valoresPF.split("§");
				if (sep_PF.length ==1){
					sep_PF = valoresPF.split("«");
				}
			}

			// Every token, including the final newline token, is passed with the flag "1". For
			// "a»b»\n" that means three calls: "a", "b" and "\n".
			for (int i=0; i< sep_PF.length ; i++) {
				bd.EditarLinhaFavoritosPlantas("1", sep_PF[i]);
			}

			//INVERTS DOCE FAVORITOS
			File backupIDF = new File(folder, "IDF.AquaInfo");
			// The same read, split and apply steps are repeated for the IDF, PDF, PSF, CF and ISF
			// files, each into its own favourites method.
			StringBuilder textIDF = new StringBuilder();
			try {
				BufferedReader br = new BufferedReader(new FileReader(backupIDF));
				String lineIDF;
				try {
					while ((lineIDF = br.readLine()) != null) {
						textIDF.append(lineIDF);
						textIDF.append('\n');
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			}
			String valoresIDF = textIDF.toString();

			String[] sep_IDF = valoresIDF.split("»");

			if (sep_IDF.length ==1){
				sep_IDF = valoresIDF.split("§");
				if (sep_IDF.length ==1){
					sep_IDF = valoresIDF.split("«");
				}
			}

			for (int i=0; i< sep_IDF.length ; i++) {
				bd.EditarLinhaFavoritosInvertsDoce("1", sep_IDF[i]);
			}

			//PEIXES DOCE FAVORITOS
			File backupPDF = new File(folder, "PDF.AquaInfo");
			StringBuilder textPDF = new StringBuilder();
			try {
				BufferedReader br = new BufferedReader(new FileReader(backupPDF));
				String linePDF;
				try {
					while ((linePDF = br.readLine()) != null) {
						textPDF.append(linePDF);
						textPDF.append('\n');
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			}
			String valoresPDF = textPDF.toString();

			String[] sep_PDF = valoresPDF.split("»");

			if (sep_PDF.length ==1){
				sep_PDF = valoresPDF.split("§");
				if (sep_PDF.length ==1){
					sep_PDF = valoresPDF.split("«");
				}
			}

			for (int i=0; i< sep_PDF.length ; i++) {
				bd.EditarLinhaFavoritosPeixesDoce("1", sep_PDF[i]);
			}

			//PEIXES SALGADA FAVORITOS
			File backupPSF = new File(folder, "PSF.AquaInfo");
			StringBuilder textPSF = new StringBuilder();
			try {
				BufferedReader br = new BufferedReader(new FileReader(backupPSF));
				String linePSF;
				try {
					while ((linePSF = br.readLine()) != null) {
						textPSF.append(linePSF);
						textPSF.append('\n');
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			}
			String valoresPSF = textPSF.toString();

			String[] sep_PSF = valoresPSF.split("»");

			if (sep_PSF.length ==1){
				sep_PSF = valoresPSF.split("§");
				if (sep_PSF.length ==1){
					sep_PSF = valoresPSF.split("«");
				}
			}

			for (int i=0; i< sep_PSF.length ; i++) {
				bd.EditarLinhaFavoritosPeixesSalgada("1", sep_PSF[i]);
			}

			//CORAIS FAVORITOS
			File backupCF = new File(folder, "CF.AquaInfo");
			StringBuilder textCF = new StringBuilder();
			try {
				BufferedReader br = new BufferedReader(new FileReader(backupCF));
				String lineCF;
				try {
					while ((lineCF = br.readLine()) != null) {
						textCF.append(lineCF);
						textCF.append('\n');
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			}
			String valoresCF = textCF.toString();

			String[] sep_CF = valoresCF.split("»");

			if (sep_CF.length ==1){
				sep_CF = valoresCF.split("§");
				if (sep_CF.length ==1){
					sep_CF = valoresCF.split("«");
				}
			}

			for (int i=0; i< sep_CF.length ; i++) {
				bd.EditarLinhaFavoritosCorais("1", sep_CF[i]);
			}

			//INVERTS SALGADA FAVORITOS
			File backupISF = new File(folder, "ISF.AquaInfo");
			StringBuilder textISF = new StringBuilder();
			try {
				BufferedReader br = new BufferedReader(new FileReader(backupISF));
				String lineISF;
				try {
					while ((lineISF = br.readLine()) != null) {
						textISF.append(lineISF);
						textISF.append('\n');
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			}
			String valoresISF = textISF.toString();

			String[] sep_ISF = valoresISF.split("»");

			if (sep_ISF.length ==1){
				sep_ISF = valoresISF.split("§");
				if (sep_ISF.length ==1){
					sep_ISF = valoresISF.split("«");
				}
			}

			for (int i=0; i< sep_ISF.length ; i++) {
				bd.EditarLinhaFavoritosInvertsSalgada("1", sep_ISF[i]);
			}

			// The vibration file holds two integers. If they are missing or not numeric, the parse
			// or index exception is caught and the defaults 1 and 30 are stored instead; a missing
			// file, for example, yields [""], whose parse fails and falls back to (1, 30).
			if(Vibrar){
				//VIBRAR
				File backupVib = new File(folder, "Vib.AquaInfo");
				StringBuilder textVib = new StringBuilder();
				try {
					BufferedReader br = new BufferedReader(new FileReader(backupVib));
					String lineVib;
					try {
						while ((lineVib = br.readLine()) != null) {
							textVib.append(lineVib);
							textVib.append('\n');
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}
				String valoresVib = textVib.toString();

				String[] sep_Vib = valoresVib.split("»");

				if (sep_Vib.length ==1){
					sep_Vib = valoresVib.split("§");
					if (sep_Vib.length ==1){
						sep_Vib = valoresVib.split("«");
					}
				}

				try{
					bd.UpdateDefinicoesVibracao((Integer.parseInt(sep_Vib[0])), (Integer.parseInt(sep_Vib[1])));
				}catch(Exception e){
					bd.UpdateDefinicoesVibracao(1, 30);
				}
			}

			// Reminders are restored only when this database has a Lembrete table. Their file is
			// read with the same separator fallback.
			if(blembrete){
				//LEMBRETE
				File backupDL = new File(folder, "DL.AquaInfo");
				StringBuilder textDL = new StringBuilder();
				try {
					BufferedReader br = new BufferedReader(new FileReader(backupDL));
					String lineDL;
					try {
						while ((lineDL = br.readLine()) != null) {
							textDL.append(lineDL);
							textDL.append('\n');
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}
				String valoresDL = textDL.toString();

				String[] sep_DL = valoresDL.split("»");

				if (sep_DL.length ==1){
					sep_DL = valoresDL.split("§");
					if (sep_DL.length ==1){
						sep_DL = valoresDL.split("«");
					}
				}

				// Reminders are 9-field records. The bound length-1 leaves out the trailing
				// newline token. For example, two reminders give 18 values plus "\n", 19 tokens: i
				// runs 0 and 9 and stops at 18.
				for (int i=0; i< (sep_DL.length - 1) ; i+=9) {
					bd.SaveLembreteNovaBD(sep_DL[i], Integer.parseInt(sep_DL[i+1]), Integer.parseInt(sep_DL[i+2]), Integer.parseInt(sep_DL[i+3]), sep_DL[i+4],
							Integer.parseInt(sep_DL[i+5]), Integer.parseInt(sep_DL[i+6]), sep_DL[i+7], Integer.parseInt(sep_DL[i+8]));
				}
			}

			// The aquarium, parameter and fish files are read if any of the three aquarium layouts
			// is present. The oldest-layout case still inserts through the same methods.
			if(aquario == true || aquarioNovo == true || version == true) {
				//AQUARIOS
				File backupAqua = new File(folder, "Aqua.AquaInfo");
				StringBuilder textAqua = new StringBuilder();
				try {
					BufferedReader br = new BufferedReader(new FileReader(backupAqua));
					String lineAqua;
					try {
						while ((lineAqua = br.readLine()) != null) {
							textAqua.append(lineAqua);
							textAqua.append('\n');
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}
				String valoresAqua = textAqua.toString();

				// GuardaDados writes this file with "%" after every value. More than one token
				// means that format, with 8-field records. Note that fields 1 and 2, and fields 5
				// and 6, are passed in swapped order.
				String[] sep_Aqua = valoresAqua.split("%");

				if (sep_Aqua.length >1){

					for (int i=0; i< (sep_Aqua.length - 1) ; i+=8) {
						bd.adicionarAquarioBaseDados4(sep_Aqua[i], sep_Aqua[i+2], sep_Aqua[i+1], sep_Aqua[i+3], Integer.parseInt(sep_Aqua[i+4]), Integer.parseInt(sep_Aqua[i+6]), Double.parseDouble(sep_Aqua[i+5]), sep_Aqua[i+7]);
					}
				}else{

					// Fallback to "»" files, with 7-field records. The eighth argument becomes an
					// empty string.
					sep_Aqua = valoresAqua.split("»");

					if (sep_Aqua.length >1){
						for (int i=0; i< (sep_Aqua.length - 1) ; i+=7) {
							bd.adicionarAquarioBaseDados4(sep_Aqua[i], sep_Aqua[i+2], sep_Aqua[i+1], sep_Aqua[i+3], Integer.parseInt(sep_Aqua[i+4]), Integer.parseInt(sep_Aqua[i+6]), Double.parseDouble(sep_Aqua[i+5]), "");
						}
					}else{
						// "§" files hold 4-field records and go to adicionarAquarioNovo with 0,
						// 0.0 and "" for the remaining fields.
						sep_Aqua = valoresAqua.split("§");

						if (sep_Aqua.length >1){
							for (int i=0; i< (sep_Aqua.length - 1) ; i+=4) {
								bd.adicionarAquarioNovo(sep_Aqua[i], sep_Aqua[i+2], sep_Aqua[i+1], sep_Aqua[i+3], 0, 0.0, "");
							}
						}else{

							// Last fallback "«", with 3-field records. A missing file yields [""],
							// so length-1 is 0 and nothing is inserted.
							sep_Aqua = valoresAqua.split("«");

							for (int i=0; i< (sep_Aqua.length - 1) ; i+=3) {
								bd.adicionarAquarioNovo(sep_Aqua[i], sep_Aqua[i+2], sep_Aqua[i+1], "", 0, 0.0, "");
							}
						}
					}
				}

				//PARAMETROS
				File backupPar = new File(folder, "Par.AquaInfo");
				StringBuilder textPar = new StringBuilder();
				try {
					BufferedReader br = new BufferedReader(new FileReader(backupPar));
					String linePar;
					try {
						while ((linePar = br.readLine()) != null) {
							textPar.append(linePar);
							textPar.append('\n');
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}
				String valoresPar = textPar.toString();

				// Current parameter format: 19-field records. Fields 14 to 18 are reordered in the
				// call, and field 14 is parsed as the last integer argument.
				String[] sep_Par = valoresPar.split("»");

				if (sep_Par.length >1){
					for (int i=0; i< (sep_Par.length - 1) ; i+=19) {
						bd.adicionarParametrosBaseDados3(sep_Par[i], sep_Par[i+1], sep_Par[i+2], sep_Par[i+3], sep_Par[i+4], sep_Par[i+5], sep_Par[i+6], sep_Par[i+7], sep_Par[i+8], sep_Par[i+9], sep_Par[i+10], sep_Par[i+11], Integer.parseInt(sep_Par[i+12]), sep_Par[i+13], sep_Par[i+16], sep_Par[i+18], sep_Par[i+17], sep_Par[i+15], Integer.parseInt(sep_Par[i+14]));
					}
				}else{

					// "§" files have 14-field records and no stored sort key, so one is built from
					// the date below.
					sep_Par = valoresPar.split("§");
					if (sep_Par.length >1){
						for (int i=0; i< (sep_Par.length - 1) ; i+=14) {
							// Field 0 is split on "/" and its parts are joined in reverse order
							// before being parsed. For example, parts a/b/c become the digits c,
							// b, a concatenated, which places the last part first in the integer.
							String[] dataC = sep_Par[i].toString().split("/");
							String Ordenado = dataC[2]+dataC[1]+dataC[0];
							bd.adicionarParametrosBaseDados3(sep_Par[i], sep_Par[i+1], sep_Par[i+2], sep_Par[i+3], sep_Par[i+4], sep_Par[i+5], sep_Par[i+6], sep_Par[i+7], sep_Par[i+8], sep_Par[i+9], sep_Par[i+10], sep_Par[i+11], Integer.parseInt(sep_Par[i+12]), sep_Par[i+13], "", "","","", Integer.parseInt(Ordenado));
						}
					}else{

						// "«" files lack field 13 as well, so both it and the four newer fields
						// are passed as empty strings.
						sep_Par = valoresPar.split("«");

						for (int i=0; i< (sep_Par.length - 1) ; i+=13) {
							String[] dataC = sep_Par[i].toString().split("/");
							String Ordenado = dataC[2]+dataC[1]+dataC[0];
							bd.adicionarParametrosBaseDados3(sep_Par[i], sep_Par[i+1], sep_Par[i+2], sep_Par[i+3], sep_Par[i+4], sep_Par[i+5], sep_Par[i+6], sep_Par[i+7], sep_Par[i+8], sep_Par[i+9], sep_Par[i+10], sep_Par[i+11], Integer.parseInt(sep_Par[i+12]), "", "", "","","", Integer.parseInt(Ordenado));
						}
					}
				}

				//PEIXES NO MEU AQUARIO
				File backupPN = new File(folder, "PN.AquaInfo");
				StringBuilder textPN = new StringBuilder();
				try {
					BufferedReader br = new BufferedReader(new FileReader(backupPN));
					String linePN;
					try {
						while ((linePN = br.readLine()) != null) {
							textPN.append(linePN);
							textPN.append('\n');
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}
				String valoresPN = textPN.toString();

				// Current fish format: 7-field records. Field 3 is parsed as an integer and field
				// 6 as a double.
				String[] sep_PN = valoresPN.split("»");

				if (sep_PN.length >1){
					for (int i=0; i< (sep_PN.length - 1) ; i+=7) {
						bd.adicionarPeixesBaseDados3(sep_PN[i], sep_PN[i+2], sep_PN[i+1], sep_PN[i+4], sep_PN[i+5], Integer.parseInt(sep_PN[i+3]), Double.parseDouble(sep_PN[i+6]));
					}
				}else{
					// "§" files drop the last field, so 0.0 is used for the double.
					sep_PN = valoresPN.split("§");

					if (sep_PN.length >1){
						for (int i=0; i< (sep_PN.length - 1) ; i+=6) {
							bd.adicionarPeixesBaseDados3(sep_PN[i], sep_PN[i+2], sep_PN[i+1], sep_PN[i+4], sep_PN[i+5], Integer.parseInt(sep_PN[i+3]), 0.0);
						}
					}else{

						// "«" files have 5-field records. The fifth text argument and the double
						// default to "" and 0.0.
						sep_PN = valoresPN.split("«");

						for (int i=0; i< (sep_PN.length - 1) ; i+=5) {
							bd.adicionarPeixesBaseDados3(sep_PN[i], sep_PN[i+2], sep_PN[i+1], sep_PN[i+4], "", Integer.parseInt(sep_PN[i+3]), 0.0);
						}
					}
				}
			}

			// Vote data is read only when this database has a Votacao table.
			if(VotacaoExiste){
				//VOTACAO
				File backupVot = new File(folder, "Vot.AquaInfo");
				StringBuilder textVot = new StringBuilder();
				try {
					BufferedReader br = new BufferedReader(new FileReader(backupVot));
					String lineVot;
					try {
						while ((lineVot = br.readLine()) != null) {
							textVot.append(lineVot);
							textVot.append('\n');
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}
				String valoresVot = textVot.toString();

				String[] sep_Vot = valoresVot.split("»");

				if (sep_Vot.length ==1){
					sep_Vot = valoresVot.split("§");
					if (sep_Vot.length ==1){
						sep_Vot = valoresVot.split("«");
					}
				}

				// At least three tokens are needed; fewer, as from a missing file, leaves the vote
				// table as it was cleared above.
				if (sep_Vot.length >2){
					bd.adicionarVotacao(sep_Vot[0], sep_Vot[1], sep_Vot[2]);
				}
			}

			// The aquarium image file is read only when this database has an ImgAquarios table.
			if(ImgAquarios){			
				//IMAGENS AQUARIOS LISTA
				File backupIMG = new File(folder, "IMG.AquaInfo");
				StringBuilder textIMG = new StringBuilder();
				try {
					BufferedReader br = new BufferedReader(new FileReader(backupIMG));
					String lineIMG;
					try {
						while ((lineIMG = br.readLine()) != null) {
							textIMG.append(lineIMG);
							textIMG.append('\n');
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}
				String valoresIMG = textIMG.toString();

				String[] sep_IMG = valoresIMG.split("»");

				if (sep_IMG.length ==1){
					sep_IMG = valoresIMG.split("§");
					if (sep_IMG.length ==1){
						sep_IMG = valoresIMG.split("«");
					}
				}

				// Image records are pairs of an integer id and a value. A pair that fails to parse
				// or insert is skipped silently, so the other pairs are still restored.
				for (int i=0; i< (sep_IMG.length - 1) ; i+=2) {
					try{
						bd.adicionarImagem1(sep_IMG[i+1], Integer.parseInt(sep_IMG[i]));
					}catch (Exception e){

					}
				}
			}

			// The menu-help file is read only when this database has an AjudaMenu table.
			if(AjudaMenu){
				//AJUDA MENU INICIAL
				File backupAM = new File(folder, "AM.AquaInfo");
				StringBuilder textAM = new StringBuilder();
				try {
					BufferedReader br = new BufferedReader(new FileReader(backupAM));
					String lineAM;
					try {
						while ((lineAM = br.readLine()) != null) {
							textAM.append(lineAM);
							textAM.append('\n');
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				} catch (FileNotFoundException e1) {
					e1.printStackTrace();
				}
				String valoresAM = textAM.toString();

				String[] sep_AM = valoresAM.split("»");

				if (sep_AM.length ==1){
					sep_AM = valoresAM.split("§");
					if (sep_AM.length ==1){
						sep_AM = valoresAM.split("«");
					}
				}

				// Only the first two tokens are used, and only when at least two exist.
				if (sep_AM.length >1){
					bd.UpdateAjudaMenu(sep_AM[0], sep_AM[1]);
				}
			}

			// This checks the version table again and reads this device's database version. The
			// version gates below follow the device, not the backup.
			if(bd.existe("VersaoBaseDados")){
				int versao = bd.saberVersaoBaseDados();

				// Version 5 and above: per-category aquarium tables, currency and start menu, each
				// read with the same separator fallback.
				if(versao >=5){
					//PLANTAS MEU AQUARIO
					File backupPMA = new File(folder, "PMA.AquaInfo");
					StringBuilder textPMA = new StringBuilder();
					try {
						BufferedReader br = new BufferedReader(new FileReader(backupPMA));
						String linePMA;
						try {
							while ((linePMA = br.readLine()) != null) {
								textPMA.append(linePMA);
								textPMA.append('\n');
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
					} catch (FileNotFoundException e1) {
						e1.printStackTrace();
					}
					String valoresPMA = textPMA.toString();

					String[] sep_PMA = valoresPMA.split("»");

					if (sep_PMA.length ==1){
						sep_PMA = valoresPMA.split("§");
						if (sep_PMA.length ==1){
							sep_PMA = valoresPMA.split("«");
						}
					}

					// Plants, corals and invertebrates share a 7-field record. Fields 1 and 2 are
					// passed swapped, field 6 is the integer and field 5 the double.
					for (int i=0; i< (sep_PMA.length - 1) ; i+=7) {
						bd.adicionarPlantasBaseDados3(sep_PMA[i], sep_PMA[i+2], sep_PMA[i+1], sep_PMA[i+3], sep_PMA[i+4], Integer.parseInt(sep_PMA[i+6]), Double.parseDouble(sep_PMA[i+5]));
					}

					//CORAIS MEU AQUARIO
					File backupCMA = new File(folder, "CMA.AquaInfo");
					StringBuilder textCMA = new StringBuilder();
					try {
						BufferedReader br = new BufferedReader(new FileReader(backupCMA));
						String lineCMA;
						try {
							while ((lineCMA = br.readLine()) != null) {
								textCMA.append(lineCMA);
								textCMA.append('\n');
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
					} catch (FileNotFoundException e1) {
						e1.printStackTrace();
					}
					String valoresCMA = textCMA.toString();

					String[] sep_CMA = valoresCMA.split("»");

					if (sep_CMA.length ==1){
						sep_CMA = valoresCMA.split("§");
						if (sep_CMA.length ==1){
							sep_CMA = valoresCMA.split("«");
						}
					}

					for (int i=0; i< (sep_CMA.length - 1) ; i+=7) {
						bd.adicionarCoraisBaseDados3(sep_CMA[i], sep_CMA[i+2], sep_CMA[i+1], sep_CMA[i+3], sep_CMA[i+4], Integer.parseInt(sep_CMA[i+6]), Double.parseDouble(sep_CMA[i+5]));
					}

					//INVERTEBRADOS MEU AQUARIO
					File backupIMA = new File(folder, "IMA.AquaInfo");
					StringBuilder textIMA = new StringBuilder();
					try {
						BufferedReader br = new BufferedReader(new FileReader(backupIMA));
						String lineIMA;
						try {
							while ((lineIMA = br.readLine()) != null) {
								textIMA.append(lineIMA);
								textIMA.append('\n');
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
					} catch (FileNotFoundException e1) {
						e1.printStackTrace();
					}

					String valoresIMA = textIMA.toString();

					String[] sep_IMA = valoresIMA.split("»");

					if (sep_IMA.length ==1){
						sep_IMA = valoresIMA.split("§");
						if (sep_IMA.length ==1){
							sep_IMA = valoresIMA.split("«");
						}
					}

					// The invertebrate file uses the same 7-field layout and argument order as
					// plants and corals.
					for (int i=0; i< (sep_IMA.length - 1) ; i+=7) {
						bd.adicionarInvertebradosBaseDados3(sep_IMA[i], sep_IMA[i+2], sep_IMA[i+1], sep_IMA[i+3], sep_IMA[i+4], Integer.parseInt(sep_IMA[i+6]), Double.parseDouble(sep_IMA[i+5]));
					}

					//EQUIPAMENTOS MEU AQUARIO
					File backupEMA = new File(folder, "EMA.AquaInfo");
					StringBuilder textEMA = new StringBuilder();
					try {
						BufferedReader br = new BufferedReader(new FileReader(backupEMA));
						String lineEMA;
						try {
							while ((lineEMA = br.readLine()) != null) {
								textEMA.append(lineEMA);
								textEMA.append('\n');
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
					} catch (FileNotFoundException e1) {
						e1.printStackTrace();
					}
					String valoresEMA = textEMA.toString();

					String[] sep_EMA = valoresEMA.split("»");

					if (sep_EMA.length ==1){
						sep_EMA = valoresEMA.split("§");
						if (sep_EMA.length ==1){
							sep_EMA = valoresEMA.split("«");
						}
					}

					// Equipment records have 8 fields: field 7 is the integer, field 5 the double,
					// and field 6 the last text argument.
					for (int i=0; i< (sep_EMA.length - 1) ; i+=8) {
						bd.adicionarEquipamentosDados3(sep_EMA[i], sep_EMA[i+1], sep_EMA[i+2], sep_EMA[i+3], sep_EMA[i+4], Integer.parseInt(sep_EMA[i+7]), Double.parseDouble(sep_EMA[i+5]), sep_EMA[i+6]);
					}

					//OUTROS MEU AQUARIO
					File backupOMA = new File(folder, "OMA.AquaInfo");
					StringBuilder textOMA = new StringBuilder();
					try {
						BufferedReader br = new BufferedReader(new FileReader(backupOMA));
						String lineOMA;
						try {
							while ((lineOMA = br.readLine()) != null) {
								textOMA.append(lineOMA);
								textOMA.append('\n');
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
					} catch (FileNotFoundException e1) {
						e1.printStackTrace();
					}
					String valoresOMA = textOMA.toString();

					String[] sep_OMA = valoresOMA.split("»");

					if (sep_OMA.length ==1){
						sep_OMA = valoresOMA.split("§");
						if (sep_OMA.length ==1){
							sep_OMA = valoresOMA.split("«");
						}
					}

					// The others file uses 6-field records: field 5 is the integer, field 3 the
					// double, and field 4 the text argument.
					for (int i=0; i< (sep_OMA.length - 1) ; i+=6) {
						bd.adicionarOutrosDados3(sep_OMA[i], sep_OMA[i+1], sep_OMA[i+2], Integer.parseInt(sep_OMA[i+5]), Double.parseDouble(sep_OMA[i+3]), sep_OMA[i+4]);
					}

					// The currency restore sits inside a catch-all, so a missing or malformed file
					// leaves the currency unchanged without stopping the restore.
					try{
						//MOEDA GUARDADA
						File backupDM = new File(folder, "DM.AquaInfo");
						StringBuilder textDM = new StringBuilder();
						try {
							BufferedReader br = new BufferedReader(new FileReader(backupDM));
							String lineDM;
							try {
								while ((lineDM = br.readLine()) != null) {
									textDM.append(lineDM);
									textDM.append('\n');
								}
							} catch (IOException e) {
								e.printStackTrace();
							}
						} catch (FileNotFoundException e1) {
							e1.printStackTrace();
						}
						String valoresDM = textDM.toString();

						String[] sep_DM = valoresDM.split("»");
						// True only when the "»" split found more than one token. Files using the
						// older separators are read but never applied.
						boolean separador = false;
						if (sep_DM.length ==1){
							sep_DM = valoresDM.split("§");
							if (sep_DM.length ==1){
								sep_DM = valoresDM.split("«");
							}
						}else {
							separador = true;
						}

						// Only the first token is used, parsed as the currency integer.
						if(separador){
							//[moeda]
							bd.SaveMoeda(Integer.parseInt(sep_DM[0]));
						}
					}catch (Exception e){

					}

					//MENU INICIAL GUARDADO
					File backupDMI = new File(folder, "DMI.AquaInfo");
					StringBuilder textDMI = new StringBuilder();
					try {
						BufferedReader br = new BufferedReader(new FileReader(backupDMI));
						String lineDMI;
						try {
							while ((lineDMI = br.readLine()) != null) {
								textDMI.append(lineDMI);
								textDMI.append('\n');
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
					} catch (FileNotFoundException e1) {
						e1.printStackTrace();
					}
					String valoresDMI = textDMI.toString();

					String[] sep_DMI = valoresDMI.split("»");
					// Same rule as the currency file: the start-menu value is saved only when the
					// file used "»".
					boolean separador = false;
					if (sep_DMI.length ==1){
						sep_DMI = valoresDMI.split("§");
						if (sep_DMI.length ==1){
							sep_DMI = valoresDMI.split("«");
						}
					}else {
						separador = true;
					}

					if(separador){
						bd.SaveMenuInicial(Integer.parseInt(sep_DMI[0]));
					}

				}

				// Version 6 and above: new categories, restored only when their file exists.
				if(versao >=6){
					//NOVAS CATEGORIAS MEU AQUARIO
					File backupNCA = new File(folder, "NCA.AquaInfo");
					// The table is cleared only inside this check, so a backup without the file
					// keeps the current rows.
					if(backupNCA.exists()){				
						bd.apagar("NovasCategoriasMeuAquario");

						StringBuilder textNCA = new StringBuilder();
						try {
							BufferedReader br = new BufferedReader(new FileReader(backupNCA));
							String lineNCA;
							try {
								while ((lineNCA = br.readLine()) != null) {
									textNCA.append(lineNCA);
									textNCA.append('\n');
								}
							} catch (IOException e) {
								e.printStackTrace();
							}
						} catch (FileNotFoundException e1) {
							e1.printStackTrace();
						}
						String valoresNCA = textNCA.toString();

						String[] sep_NCA = valoresNCA.split("»");

						// Records of 9 fields. Field 3 is the integer and field 5 the double;
						// fields 3 and 4 are passed in swapped order.
						for (int i=0; i< (sep_NCA.length - 1) ; i+=9) {
							bd.adicionarDadosNovasCategoriasAquario(sep_NCA[i], sep_NCA[i+1], sep_NCA[i+2], sep_NCA[i+4], Integer.parseInt(sep_NCA[i+3]), Double.parseDouble(sep_NCA[i+5]), sep_NCA[i+6], sep_NCA[i+7], sep_NCA[i+8]);
						}
					}
				}

				// Version 7 and above: the terms state and the user-chosen languages, each only if
				// its file exists.
				if(versao >=7){
					//TERMOS E CONDICOES
					File backupTC = new File(folder, "TC.AquaInfo");
					if(backupTC.exists()){

						StringBuilder textTC = new StringBuilder();
						try {
							BufferedReader br = new BufferedReader(new FileReader(backupTC));
							String lineTC;
							try {
								while ((lineTC = br.readLine()) != null) {
									textTC.append(lineTC);
									textTC.append('\n');
								}
							} catch (IOException e) {
								e.printStackTrace();
							}
						} catch (FileNotFoundException e1) {
							e1.printStackTrace();
						}
						String valoresTC = textTC.toString();

						String[] sep_TC = valoresTC.split("»");

						// Each pair is a text value followed by an integer, matching the two
						// values GuardaDados writes. A pair that fails to parse is skipped.
						for (int i=0; i< (sep_TC.length - 1) ; i+=2) {
							try{
								bd.UpdateTermosCondicoes(Integer.parseInt(sep_TC[i+1]), sep_TC[i]);
							}catch(Exception e){
								continue;
							}
						}
					}

					//IDIOMAS DEFENIDOS PELO UTILIZADOR
					File backupIDI = new File(folder, "IDI.AquaInfo");
					if(backupIDI.exists()){
						// The current language entries are read before any are overwritten, so the
						// comparison below sees the values from before the restore.
						String[] sep_IdiomasAtuais = bd.SaberIdiomasNovaBDBackUp();

						StringBuilder textIDI = new StringBuilder();
						try {
							BufferedReader br = new BufferedReader(new FileReader(backupIDI));
							String lineIDI;
							try {
								while ((lineIDI = br.readLine()) != null) {
									textIDI.append(lineIDI);
									textIDI.append('\n');
								}
							} catch (IOException e) {
								e.printStackTrace();
							}
						} catch (FileNotFoundException e1) {
							e1.printStackTrace();
						}
						String valoresIDI = textIDI.toString();

						String[] sep_IDI = valoresIDI.split("»");

						// Pairs of an integer id and a language value, each saved with
						// IdiomasNovaBD. When a restored value differs from the current array at
						// the same index, idiomaDiferente is set. Any exception, including a
						// current array shorter than the file, skips that pair.
						for (int i=0; i< (sep_IDI.length - 1) ; i+=2) {
							try{
								int id = Integer.parseInt(sep_IDI[i]);
								bd.IdiomasNovaBD(id, sep_IDI[i+1]);
								//verifica se existe alteração do idioma
								if(!sep_IdiomasAtuais[i+1].equals(sep_IDI[i+1])){
									idiomaDiferente = true;
								}
							}catch(Exception e){

							}
						}
					}
				}

				//IMAGENS MEU AQUARIO OUTROS
				File backupVBD = new File(folder, "VBD.AquaInfo");
				// The VBD file holds the database version that was current when the backup was
				// made.
				if(backupVBD.exists()){
					StringBuilder textVBD = new StringBuilder();
					try {
						BufferedReader br = new BufferedReader(new FileReader(backupVBD));
						String lineVBD;
						try {
							while ((lineVBD = br.readLine()) != null) {
								textVBD.append(lineVBD);
								textVBD.append('\n');
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
					} catch (FileNotFoundException e1) {
						e1.printStackTrace();
					}
					//saber a versão da base de dados
					String valoresVBD = textVBD.toString();
					String[] sep_VBD = valoresVBD.split("»");


					// The other-images file is restored only when the backup's version, not this
					// device's, is 11 or higher.
					if(Integer.parseInt(sep_VBD[0]) >= 11){

						//add imagens de outros
						File backupIMGOT = new File(folder, "IMGOT.AquaInfo");
						// The ImgOutros table is cleared only when the file exists, so its rows
						// are replaced rather than merged.
						if(backupIMGOT.exists()){
							bd.apagar("ImgOutros");
							StringBuilder textIMGOT = new StringBuilder();
							try {
								BufferedReader br = new BufferedReader(new FileReader(backupIMGOT));
								String lineIMGOT;
								try {
									while ((lineIMGOT = br.readLine()) != null) {
										textIMGOT.append(lineIMGOT);
										textIMGOT.append('\n');
									}
								} catch (IOException e) {
									e.printStackTrace();
								}
							} catch (FileNotFoundException e1) {
								e1.printStackTrace();
							}
							String valoresIMGOT = textIMGOT.toString();

							String[] sep_IMGOT = valoresIMGOT.split("»");

							// Records of 4 fields: text, text, and two integers from fields 2 and
							// 3. A record that fails is skipped and the loop continues.
							for (int i=0; i< (sep_IMGOT.length - 1) ; i+=4) {
								try{
									bd.adicionarImagemOutros(sep_IMGOT[i], Integer.parseInt(sep_IMGOT[i+2]), sep_IMGOT[i+1], Integer.parseInt(sep_IMGOT[i+3]));
								}catch (Exception e){
									continue;
								}
							}
						}
					}
				}
			}

			// UI work must run on the main thread, so closing the dialog and switching screens are
			// queued to the activity from here.
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// Closes the progress dialog assigned in escolherBackup.
					if(aRestaurar.isShowing()){
						aRestaurar.cancel();
					}					
					
					// The fragment manager and getString below need an attached fragment, so the
					// remaining steps stop if it has been detached.
					if(getActivity() == null){
						return;
					}
					// popBackStack only queues a pop, so the entry count stays the same during the
					// loop. One pop is therefore queued per existing entry, emptying the stack.
					for (int j = 1; j <= getFragmentManager().getBackStackEntryCount(); j++) {
						getFragmentManager().popBackStack();
					}
					// Puts the user's chosen start screen back, with this backup screen on top,
					// and then confirms the restore with a toast.
					setEscolhaMenuInicial();
					Toast.makeText(getActivity(),
							getString(R.string.dados_restaurados_sucesso),
							Toast.LENGTH_SHORT).show();
				}
			});
			
		}else{
			// No backup folder: the progress dialog is closed and no data has been changed.
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if(aRestaurar.isShowing()){
						aRestaurar.cancel();
					}
				}
			});
		}

		// Queued after the tasks above on the same main-thread queue, so the restart runs only
		// after the dialog and screen changes have been handled.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if(idiomaDiferente){
					((MainActivity)activity).restartAplicacao();
				}
			}
		});
	}

	/**
	 * Runs on the worker thread and writes only when external storage is mounted. Each table goes
	 * to its own file, with "»" after every value ("%" for the aquarium file). A file is rewritten
	 * only when its query returns non-null, so older files stay in place otherwise. The progress
	 * dialog is closed at the end either way.
	 */
	public void GuardaDados(){
		final Activity activity = getActivity();
		if(activity == null){
			return;
		}
		BaseDados bd = new BaseDados(activity);

		// Without mounted storage nothing is written and no success toast is shown.
		String estado = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(estado)) {
			// Creates the folder, and any missing parent folders, on first use.
			File folder = new File(Environment.getExternalStorageDirectory() + "", "AquaInfo");
			if (!folder.exists()) {
				folder.mkdirs();
			}

			// The favourites queries take the default locale string as an argument.
			String valoresPF[] = bd.SaberPlantas(Locale.getDefault().toString());

			File filePF = new File(folder, "PF.AquaInfo");
			FileWriter fileWriterPF;
			try {
				if(valoresPF != null){
					fileWriterPF = new FileWriter(filePF);
					// Favourites arrays are read in steps of three, and only the value at offset 2
					// of each step is written. For example, a 6-element array writes elements 2
					// and 5.
					for (int i = 0; i < valoresPF.length; i +=3) {
						fileWriterPF.append(valoresPF[i+2]);
						fileWriterPF.append("»");
					}
					fileWriterPF.flush();
					fileWriterPF.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			String valoresIDF[] = bd.SaberInvertsDoceFavoritos(Locale.getDefault().toString());

			File fileIDF = new File(folder, "IDF.AquaInfo");
			FileWriter fileWriterIDF;
			try {
				if(valoresIDF != null){
					fileWriterIDF = new FileWriter(fileIDF);
					for (int i = 0; i < valoresIDF.length; i +=3) {
						fileWriterIDF.append(valoresIDF[i+2]);
						fileWriterIDF.append("»");
					}
					fileWriterIDF.flush();
					fileWriterIDF.close();

				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			String valoresPDF[] = bd.SaberPeixesDoceFavoritos(Locale.getDefault().toString());

			File filePDF = new File(folder, "PDF.AquaInfo");
			FileWriter fileWriterPDF;
			try {
				if(valoresPDF != null){
					fileWriterPDF = new FileWriter(filePDF);
					for (int i = 0; i < valoresPDF.length; i +=3) {
						fileWriterPDF.append(valoresPDF[i+2]);
						fileWriterPDF.append("»");
					}
					fileWriterPDF.flush();
					fileWriterPDF.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			String valoresPSF[] = bd.SaberPeixesSalgada(Locale.getDefault().toString());

			File filePSF = new File(folder, "PSF.AquaInfo");
			FileWriter fileWriterPSF;
			try {
				if(valoresPSF != null){
					fileWriterPSF = new FileWriter(filePSF);
					for (int i = 0; i < valoresPSF.length; i +=3) {
						fileWriterPSF.append(valoresPSF[i+2]);
						fileWriterPSF.append("»");
					}
					fileWriterPSF.flush();
					fileWriterPSF.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			String valoresCF[] = bd.CoraisFavoritos(Locale.getDefault().toString());

			File fileCF = new File(folder, "CF.AquaInfo");
			FileWriter fileWriterCF;
			try {
				if(valoresCF != null){
					fileWriterCF = new FileWriter(fileCF);
					for (int i = 0; i < valoresCF.length; i +=3) {
						fileWriterCF.append(valoresCF[i+2]);
						fileWriterCF.append("»");
					}
					fileWriterCF.flush();
					fileWriterCF.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			String valoresISF[] = bd.InvertsSalgadaFavoritos(Locale.getDefault().toString());

			File fileISF = new File(folder, "ISF.AquaInfo");
			FileWriter fileWriterISF;
			try {
				if(valoresISF != null){
					fileWriterISF = new FileWriter(fileISF);
					for (int i = 0; i < valoresISF.length; i +=3) {
						fileWriterISF.append(valoresISF[i+2]);
						fileWriterISF.append("»");
					}
					fileWriterISF.flush();
					fileWriterISF.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

			// These flags gate each section the same way the restore reads them, so only tables
			// present here are written.
			boolean aquarioNovo = bd.existe("AquarioNovo");
			boolean VotacaoExiste = bd.existe("Votacao");
			boolean AjudaMenu = bd.existe("AjudaMenu");
			boolean Vibrar = bd.existe("DefinicoesVibracao");
			boolean ImgAquarios = bd.existe("ImgAquarios");
			boolean blembrete = bd.existe("Lembrete");
			boolean version = bd.existe("VersaoBaseDados");
			bd.existe("ImgOutros");

			// The vibration file is written only when this database has a DefinicoesVibracao
			// table.
			if(Vibrar){
				//VIBRAR
				String valoresVib[] = bd.SaberDefinicoesVibracao();

				File fileVib = new File(folder, "Vib.AquaInfo");
				FileWriter fileWriterVib;
				try {
					if(valoresVib != null){
						fileWriterVib = new FileWriter(fileVib);
						for (int i = 0; i < valoresVib.length; i++) {
							fileWriterVib.append(valoresVib[i]);
							fileWriterVib.append("»");
						}
						fileWriterVib.flush();
						fileWriterVib.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			// The reminder values are written flat, and the restore regroups them into 9-field
			// records.
			if(blembrete){
				//LEMBRETE
				String valoresDL[] = bd.SaberTodosDadosLembrete();

				File fileDL = new File(folder, "DL.AquaInfo");
				FileWriter fileWriterDL;
				try {
					if(valoresDL != null){
						fileWriterDL = new FileWriter(fileDL);
						for (int i = 0; i < valoresDL.length; i++) {
							fileWriterDL.append(valoresDL[i]);
							fileWriterDL.append("»");
						}
						fileWriterDL.flush();
						fileWriterDL.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			// The aquarium, parameter and fish files are written only for the AquarioNovo layout.
			if(aquarioNovo){
				//AQUARIOS
				String valoresAqua[] = bd.saberAquariosBaseDados4();
				File fileAqua = new File(folder, "Aqua.AquaInfo");
				FileWriter fileWriterAqua;
				try {
					if(valoresAqua != null){
						fileWriterAqua = new FileWriter(fileAqua);
						for (int i = 0; i < valoresAqua.length; i++) {
							fileWriterAqua.append(valoresAqua[i]);
							// "%" separates every aquarium value, and the restore treats its
							// presence as the newest aquarium format.
							fileWriterAqua.append("%");
						}
						fileWriterAqua.flush();
						fileWriterAqua.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}

				//PARAMETROS
				String valoresPar[] = bd.saberParametrosBaseDados3();

				File filePar = new File(folder, "Par.AquaInfo");
				FileWriter fileWriterPar;
				try {
					if(valoresPar != null){
						fileWriterPar = new FileWriter(filePar);
						for (int i = 0; i < valoresPar.length; i++) {
							fileWriterPar.append(valoresPar[i]);
							fileWriterPar.append("»");
						}
						fileWriterPar.flush();
						fileWriterPar.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}

				//PEIXES NO MEU AQUARIO
				String valoresPN[] = bd.saberPeixesBaseDados3();

				// The fish file is written only when the query returns data; otherwise any earlier
				// PN file is left as it was.
				if(valoresPN != null){
					File filePN = new File(folder, "PN.AquaInfo");
					FileWriter fileWriterPN;
					try {
						if(valoresPN != null){
							fileWriterPN = new FileWriter(filePN);
							for (int i = 0; i < valoresPN.length; i++) {
								fileWriterPN.append(valoresPN[i]);
								fileWriterPN.append("»");
							}
							fileWriterPN.flush();
							fileWriterPN.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			// The vote file is written only when this database has a Votacao table.
			if(VotacaoExiste){
				//VOTACAO
				String valoresVot[] = bd.SaberVotacao();

				File fileVot = new File(folder, "Vot.AquaInfo");
				FileWriter fileWriterVot;
				try {
					if(valoresVot != null){
						fileWriterVot = new FileWriter(fileVot);
						for (int i = 0; i < valoresVot.length; i++) {
							fileWriterVot.append(valoresVot[i]);
							fileWriterVot.append("»");
						}
						fileWriterVot.flush();
						fileWriterVot.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			// The aquarium image file is written only when this database has an ImgAquarios table.
			if(ImgAquarios){
				//IMAGENS AQUARIOS LISTA
				String valoresIMG[] = bd.SaberImagemNovaBD();

				File fileIMG = new File(folder, "IMG.AquaInfo");
				FileWriter fileWriterIMG;
				try {
					if(valoresIMG != null){
						fileWriterIMG = new FileWriter(fileIMG);
						for (int i = 0; i < valoresIMG.length; i++) {
							fileWriterIMG.append(valoresIMG[i]);
							fileWriterIMG.append("»");
						}
						fileWriterIMG.flush();
						fileWriterIMG.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			// The menu-help file is written only when this database has an AjudaMenu table.
			if(AjudaMenu){
				//AJUDA MENU INICIAL
				String valoresAM[] = bd.SaberAjudaMenu();

				File fileAM = new File(folder, "AM.AquaInfo");
				FileWriter fileWriterAM;
				try {
					if(valoresAM != null){
						fileWriterAM = new FileWriter(fileAM);
						for (int i = 0; i < valoresAM.length; i++) {
							fileWriterAM.append(valoresAM[i]);
							fileWriterAM.append("»");
						}
						fileWriterAM.flush();
						fileWriterAM.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			// The per-version files below are written only when the database has a version table.
			// The same flag makes the restore read them.
			if(version){
				int versao = bd.saberVersaoBaseDados();

				// Version 5 and above: the files that RestaurarDados reads under the same
				// threshold.
				if(versao >=5){
					//PLANTAS NO MEU AQUARIO
					String valoresPMA[] = bd.GetDadosPlantasMeuAquarioBackUp();

					File filePMA = new File(folder, "PMA.AquaInfo");
					FileWriter fileWriterPMA;
					try {
						if(valoresPMA != null){
							fileWriterPMA = new FileWriter(filePMA);
							for (int i = 0; i < valoresPMA.length; i++) {
								fileWriterPMA.append(valoresPMA[i]);
								fileWriterPMA.append("»");
							}
							fileWriterPMA.flush();
							fileWriterPMA.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}

					//CORAIS NO MEU AQUARIO
					String valoresCMA[] = bd.GetDadosCoraisNovoaBDBackUp();

					File fileCMA = new File(folder, "CMA.AquaInfo");
					FileWriter fileWriterCMA;
					try {
						if(valoresCMA != null){
							fileWriterCMA = new FileWriter(fileCMA);
							for (int i = 0; i < valoresCMA.length; i++) {
								fileWriterCMA.append(valoresCMA[i]);
								fileWriterCMA.append("»");
							}
							fileWriterCMA.flush();
							fileWriterCMA.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}

					//INVERTEBRADOS NO MEU AQUARIO
					String valoresIMA[] = bd.GetDadosInvertebradosNovoaBDBackUp();

					File fileIMA = new File(folder, "IMA.AquaInfo");
					FileWriter fileWriterIMA;
					try {
						if(valoresIMA != null){
							fileWriterIMA = new FileWriter(fileIMA);
							for (int i = 0; i < valoresIMA.length; i++) {
								fileWriterIMA.append(valoresIMA[i]);
								fileWriterIMA.append("»");
							}
							fileWriterIMA.flush();
							fileWriterIMA.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}

					//EQUIPAMENTOS NO MEU AQUARIO
					String valoresEMA[] = bd.GetDadosEquipamentosBackUp();

					File fileEMA = new File(folder, "EMA.AquaInfo");
					FileWriter fileWriterEMA;
					try {
						if(valoresEMA != null){
							fileWriterEMA = new FileWriter(fileEMA);
							for (int i = 0; i < valoresEMA.length; i++) {
								fileWriterEMA.append(valoresEMA[i]);
								fileWriterEMA.append("»");
							}
							fileWriterEMA.flush();
							fileWriterEMA.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}

					//OUTROS NO MEU AQUARIO
					String valoresOMA[] = bd.GetDadosOutrosBackUp();

					File fileOMA = new File(folder, "OMA.AquaInfo");
					FileWriter fileWriterOMA;
					try {
						if(valoresOMA != null){
							fileWriterOMA = new FileWriter(fileOMA);
							for (int i = 0; i < valoresOMA.length; i++) {
								fileWriterOMA.append(valoresOMA[i]);
								fileWriterOMA.append("»");
							}
							fileWriterOMA.flush();
							fileWriterOMA.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}

					//MOEDA GUARDADA
					String valoresDM[] = bd.SaberMoedaBackUp();

					File fileDM = new File(folder, "DM.AquaInfo");
					FileWriter fileWriterDM;
					try {
						if(valoresDM != null){
							fileWriterDM = new FileWriter(fileDM);
							for (int i = 0; i < valoresDM.length; i++) {
								fileWriterDM.append(valoresDM[i]);
								fileWriterDM.append("»");
							}
							fileWriterDM.flush();
							fileWriterDM.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}

					//MENU INICIAL GUARDADO
					String valoresDMI[] = bd.SaberMenuInicialBackUp();

					File fileDMI = new File(folder, "DMI.AquaInfo");
					FileWriter fileWriterDMI;
					try {
						if(valoresDMI != null){
							fileWriterDMI = new FileWriter(fileDMI);
							for (int i = 0; i < valoresDMI.length; i++) {
								fileWriterDMI.append(valoresDMI[i]);
								fileWriterDMI.append("»");
							}
							fileWriterDMI.flush();
							fileWriterDMI.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				// Version 6 and above: the new-categories file.
				if(versao >=6){
					//NOVAS CATEGORIAS MEU AQUARIO
					String valoresNCA[] = bd.saberNovasCategoriasAquario();

					File fileNCA = new File(folder, "NCA.AquaInfo");
					FileWriter fileWriterNCA;
					try {
						if(valoresNCA != null){
							fileWriterNCA = new FileWriter(fileNCA);
							for (int i = 0; i < valoresNCA.length; i++) {
								fileWriterNCA.append(valoresNCA[i]);
								fileWriterNCA.append("»");
							}
							fileWriterNCA.flush();
							fileWriterNCA.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}

				}

				// Version 7 and above: the terms state and the language entries.
				if(versao >=7){					
					//TERMOS E CONDICOES
					String valoresTC[] = bd.GetEstadoTermosCondicoes();

					File fileTC = new File(folder, "TC.AquaInfo");
					FileWriter fileWriterTC;
					try {
						// Exactly two values are written as one text-and-flag pair, which the
						// restore reads back as a pair.
						if(valoresTC != null && valoresTC.length >0){
							fileWriterTC = new FileWriter(fileTC);

							fileWriterTC.append(valoresTC[0]);
							fileWriterTC.append("»");
							fileWriterTC.append(valoresTC[1]);
							fileWriterTC.append("»");

							fileWriterTC.flush();
							fileWriterTC.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}

					//IDIOMAS DEFENIDOS PELO UTILIZADOR
					String valoresIDI[] = bd.SaberIdiomasNovaBDBackUp();

					File fileIDI = new File(folder, "IDI.AquaInfo");
					FileWriter fileWriterIDI;
					try {
						// The language entries are written flat. The restore reads them back as id
						// and value pairs.
						if(valoresIDI != null){
							fileWriterIDI = new FileWriter(fileIDI);

							for (int i = 0; i < valoresIDI.length; i++) {
								fileWriterIDI.append(valoresIDI[i]);
								fileWriterIDI.append("»");
							}
							fileWriterIDI.flush();
							fileWriterIDI.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				//IMAGENS MEU AQUARIO OUTROS
				if(versao >=11){					
					
					// The other-images query is called with 0 and an empty string, and its values
					// are written flat for the 4-field records read on restore.
					String valoresIMGOT[] = bd.SaberImagensOutros(0, "");

					File fileIMGOT = new File(folder, "IMGOT.AquaInfo");
					FileWriter fileWriterIMGOT;
					try {
						if(valoresIMGOT != null){
							fileWriterIMGOT = new FileWriter(fileIMGOT);
							for (int i = 0; i < valoresIMGOT.length; i++) {
								fileWriterIMGOT.append(valoresIMGOT[i]);
								fileWriterIMGOT.append("»");
							}
							fileWriterIMGOT.flush();
							fileWriterIMGOT.close();
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				
				//VERSÃO DA BASE DE DADOS
				File fileVBD = new File(folder, "VBD.AquaInfo");
				// Always written when a version table exists. Its first token is the version the
				// restore compares with 11.
				FileWriter fileWriterVBD;
				try {
					fileWriterVBD = new FileWriter(fileVBD);

					fileWriterVBD.append(versao+ "");
					fileWriterVBD.append("»");

					fileWriterVBD.flush();
					fileWriterVBD.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			// The toast is posted to the main thread and uses the captured activity, not
			// getActivity, so it does not depend on the fragment still being attached.
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(activity,
							activity.getString(R.string.dados_guardados_com_sucesso),
							Toast.LENGTH_SHORT).show();
				}
			});

		}
		// Reached whether or not storage was mounted, so the progress dialog closes in both cases.
		if(aCriarBackup.isShowing()){
			aCriarBackup.cancel();
		}
	}
	
	/**
	 * Rebuilds the screen stack after a restore. It reads the stored start-menu choice from the
	 * second element, adds the matching fragment, then always adds a new backup screen on top.
	 * Each fragment is added to the back stack under its own tag.
	 */
	public void setEscolhaMenuInicial(){
		BaseDados bd = new BaseDados(getActivity());
		
		String[] valoresMI = bd.getMenuInicialEscolhido();

		// A stored choice of 2 opens quick search, 1 opens favourites, and 3 opens the aquarium
		// list. Any other value adds no start screen, only the backup screen below.
		if(Integer.parseInt(valoresMI[1].toString()) ==2){
			PesquisaRapida frgPesquisaRapida = new PesquisaRapida();
			FragmentTransaction fTranPesquisaRapida = getFragmentManager().beginTransaction();
			fTranPesquisaRapida.add(R.id.frame_container, frgPesquisaRapida,"PesquisaRapida");
			fTranPesquisaRapida.addToBackStack("PesquisaRapida");
			fTranPesquisaRapida.commit();

		}else if(Integer.parseInt(valoresMI[1].toString()) ==1){
			// The favourites branch also calls the static MainActivity.updatListaFavoritos once
			// its transaction is committed.
			Favoritos frgFavoritos = new Favoritos();
			FragmentTransaction fTranFavoritos = getFragmentManager().beginTransaction();
			fTranFavoritos.add(R.id.frame_container, frgFavoritos,"Favoritos");
			fTranFavoritos.addToBackStack("Favoritos");
			fTranFavoritos.commit();
			MainActivity.updatListaFavoritos();

		}else if(Integer.parseInt(valoresMI[1].toString()) ==3){
			// The aquarium list is added under the tag "Aquarios" and pushed onto the back stack.
			ListaAquarios frgAquarios = new ListaAquarios();
			FragmentTransaction fTranAquarios = getFragmentManager().beginTransaction();
			fTranAquarios.add(R.id.frame_container, frgAquarios,"Aquarios");
			fTranAquarios.addToBackStack("Aquarios");
			fTranAquarios.commit();
		}
		
		// A new backup fragment is pushed last, so after a restore it appears above the chosen
		// start screen.
		RestaurarBackup backBackup = new RestaurarBackup();
		FragmentTransaction fTranBackUp = getFragmentManager().beginTransaction();
		fTranBackUp.add(R.id.frame_container, backBackup,"RestauroDados");
		fTranBackUp.addToBackStack("RestauroDados");
		fTranBackUp.commit();
		
	}

	/**
	 * Only the default lifecycle handling; no state of this fragment is released here.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
