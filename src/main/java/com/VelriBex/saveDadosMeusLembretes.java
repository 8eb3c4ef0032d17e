/*
 * Validates the reminder form held by an AddLembrete and writes it through BaseDados, either as a
 * new reminder or as an edit of the reminder whose id AddLembrete reports. It also shows a
 * confirmation dialog that deletes the current reminder. The two save methods read the same five
 * text fields and two checkbox flags and check them in a fixed order, with a toast for the first
 * problem. They then convert the date and time text to integers and return true only after
 * writing. The delete flow reads the reminder's name and id from DadosLembrete and, once
 * confirmed, trims the fragment back stack and shows the reminder list.
 */
package com.VelriBex;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Html;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class saveDadosMeusLembretes {
	
	/**
	 * Expects textViewArray to hold name, date, repetition, notification time and note at indexes
	 * 0 to 4, and spinnerArray[0] to have a selected item.
	 */
	public boolean saveDadosMeusLembretes(Context context, AddLembrete AddLembrete){
			BaseDados baseDados = new BaseDados(context);
			EditText[] textViewArray;
			Boolean escolhaCheckedRepeticao;
			Boolean escolhaCheckedNotificacao;
			Spinner[] spinnerArray;
			
			textViewArray = AddLembrete.textViewArray;
			escolhaCheckedRepeticao = AddLembrete.escolhaCheckedRepeticao;
			escolhaCheckedNotificacao = AddLembrete.escolhaCheckedNotificacao;
			spinnerArray = AddLembrete.spinnerArray;
			
			String nome = textViewArray[0].getText().toString();
			String data = textViewArray[1].getText().toString();
			String repeticao = textViewArray[2].getText().toString();
			String notificacao = textViewArray[3].getText().toString();
			String nota = textViewArray[4].getText().toString();
			
			// Only the first failing check shows a toast. A repetition or notification field may
			// be empty only when its checkbox is off.
			if(nome.equals("")) 		Toast.makeText(context, context.getString(R.string.introduza_nome), Toast.LENGTH_SHORT).show();
			else if(data.equals(""))  	Toast.makeText(context, context.getString(R.string.data_invalida), Toast.LENGTH_SHORT).show();
			else if(escolhaCheckedRepeticao && repeticao.equals(""))
			{
				Toast.makeText(context, context.getString(R.string.repeticao_invalida), Toast.LENGTH_SHORT).show();
			}
			
			else if(escolhaCheckedNotificacao && notificacao.equals(""))
			{
				Toast.makeText(context, context.getString(R.string.notificacao_invalida), Toast.LENGTH_SHORT).show();
			}
			
			else
			{
					java.text.SimpleDateFormat formatoData = new java.text.SimpleDateFormat("dd/MM/yyyy");
					java.util.Date date = new Date();
					// Text that does not parse as dd/MM/yyyy is refused as an invalid date. Parsing
					// is lenient, so an overflowing day rolls into the next month.
					try {date = formatoData.parse(data);} catch (ParseException e) {Toast.makeText(context, context.getString(R.string.data_invalida), Toast.LENGTH_SHORT).show(); return false;}
					// Reformatting as yyyyMMdd gives an integer that orders by year, then month,
					// then day, since month and day keep their two-digit padding.
					java.text.SimpleDateFormat formatoData2 = new java.text.SimpleDateFormat("yyyyMMdd");
					int dataRecomendada = Integer.parseInt(formatoData2.format(date));
					
					int repeticaoAtiva = 0;
					// Stays 0 when the box is checked but the text isn't a whole number, while the
					// active flag is still set to 1.
					int repeticaoRecomendada = 0;
					if (escolhaCheckedRepeticao==true){
						repeticaoAtiva = 1;
						try {
							repeticaoRecomendada = Integer.parseInt(repeticao);
						} catch (Exception e) {}
					}
					
					int notificacaoAtiva = 0;
					// A time such as "08:30" becomes "0830" and then the integer 830, since
					// parseInt drops the leading zero.
					int horaNotificacao = 0;
					if (escolhaCheckedNotificacao==true){
						try {
							notificacaoAtiva = 1;
							SimpleDateFormat formatoHora = new java.text.SimpleDateFormat("HH:mm");
							java.util.Date time = new Date();
							// If the text doesn't parse as HH:mm, time keeps the current moment
							// from new Date(), so the stored hour is the time of saving.
							try {time = formatoHora.parse(notificacao);} catch (ParseException e) {e.printStackTrace();}
							java.text.SimpleDateFormat formatoHora2 = new java.text.SimpleDateFormat("HHmm");
							horaNotificacao = Integer.parseInt(formatoHora2.format(time));
						} catch (Exception e) {}
					}
					
					baseDados.SaveLembrete(nome, repeticaoRecomendada, horaNotificacao, nota, dataRecomendada, spinnerArray[0].getSelectedItem().toString(), repeticaoAtiva, notificacaoAtiva);
					return true;
				}
		// Reached only when one of the validation checks failed and its toast was shown.
		return false;
	}
	
	/**
	 * Runs the same checks and conversions as saveDadosMeusLembretes. Only the final call differs:
	 * it updates the row identified by AddLembrete.getIdLembrete() instead of inserting a new one.
	 */
	public boolean saveEditarDadosMeusLembretes(Context context, AddLembrete AddLembrete){
			BaseDados baseDados = new BaseDados(context);
			EditText[] textViewArray;
			Boolean escolhaCheckedRepeticao;
			Boolean escolhaCheckedNotificacao;
			Spinner[] spinnerArray;
			
			textViewArray = AddLembrete.textViewArray;
			escolhaCheckedRepeticao = AddLembrete.escolhaCheckedRepeticao;
			escolhaCheckedNotificacao = AddLembrete.escolhaCheckedNotificacao;
			spinnerArray = AddLembrete.spinnerArray;
			
			String nome = textViewArray[0].getText().toString();
			String data = textViewArray[1].getText().toString();
			String repeticao = textViewArray[2].getText().toString();
			String notificacao = textViewArray[3].getText().toString();
			String nota = textViewArray[4].getText().toString();
			
			if(nome.equals("")) 		Toast.makeText(context, context.getString(R.string.introduza_nome), Toast.LENGTH_SHORT).show();
			else if(data.equals(""))  	Toast.makeText(context, context.getString(R.string.data_invalida), Toast.LENGTH_SHORT).show();
			else if(escolhaCheckedRepeticao && repeticao.equals(""))
			{
				Toast.makeText(context, context.getString(R.string.repeticao_invalida), Toast.LENGTH_SHORT).show();
			}
			
			else if(escolhaCheckedNotificacao && notificacao.equals(""))
			{
				Toast.makeText(context, context.getString(R.string.notificacao_invalida), Toast.LENGTH_SHORT).show();
			}
			
			else
			{
					java.text.SimpleDateFormat formatoData = new java.text.SimpleDateFormat("dd/MM/yyyy");
					java.util.Date date = new Date();
					try {date = formatoData.parse(data);} catch (ParseException e) {Toast.makeText(context, context.getString(R.string.data_invalida), Toast.LENGTH_SHORT).show(); return false;}
					java.text.SimpleDateFormat formatoData2 = new java.text.SimpleDateFormat("yyyyMMdd");
					int dataRecomendada = Integer.parseInt(formatoData2.format(date));
					
					int repeticaoAtiva = 0;
					int repeticaoRecomendada = 0;
					if (escolhaCheckedRepeticao==true){
						repeticaoAtiva = 1;
						try {
							repeticaoRecomendada = Integer.parseInt(repeticao);
						} catch (Exception e) {}
					}
					
					int notificacaoAtiva = 0;
					int horaNotificacao = 0;
					if (escolhaCheckedNotificacao==true){
						try {
							notificacaoAtiva = 1;
							SimpleDateFormat formatoHora = new java.text.SimpleDateFormat("HH:mm");
							java.util.Date time = new Date();
							try {time = formatoHora.parse(notificacao);} catch (ParseException e) {e.printStackTrace();}
							java.text.SimpleDateFormat formatoHora2 = new java.text.SimpleDateFormat("HHmm");
							horaNotificacao = Integer.parseInt(formatoHora2.format(time));
						} catch (Exception e) {}
					}
					
					baseDados.EditLembrete(nome, repeticaoRecomendada, horaNotificacao, nota, dataRecomendada, spinnerArray[0].getSelectedItem().toString(), repeticaoAtiva, notificacaoAtiva, AddLembrete.getIdLembrete());
					return true;
				}
		return false;
	}
	
	/**
	 * The transaction passed in is committed by the confirm handler, so it must not have been
	 * committed yet. myContext must be a MainActivity, because both buttons cast it to call
	 * Vibrar.
	 */
	public void deletLembrete(final Context myContext, final FragmentManager fragmentManager, final FragmentTransaction fragmentTransaction){
		final BaseDados baseDados = new BaseDados(myContext);
		// The name is read once, when the dialog is built; the id used for deletion is read later,
		// when confirm is pressed.
		String Nome = DadosLembrete.getNomeLembrete();
		
		LinearLayout layoutMetodo = new LinearLayout(myContext);
		layoutMetodo.setOrientation(LinearLayout.VERTICAL);
		
		LinearLayout layoutMetodo2 = new LinearLayout(myContext);
		layoutMetodo2.setOrientation(LinearLayout.HORIZONTAL);
		
		TextView textoPergunta = new TextView(myContext);
		textoPergunta.setText(myContext.getString(R.string.pretende_apagar));
		textoPergunta.setTextSize(18);
		textoPergunta.setGravity(Gravity.CENTER);
		textoPergunta.setTypeface(null, Typeface.NORMAL);
		
		TextView textoNome = new TextView(myContext);
		textoNome.setText(Nome);
		textoNome.setTextSize(18);
		textoNome.setGravity(Gravity.CENTER);
		textoNome.setTypeface(null, Typeface.BOLD);
		
		layoutMetodo2.setGravity(Gravity.CENTER);
		
		layoutMetodo.setGravity(Gravity.CENTER);
		layoutMetodo.setGravity(Gravity.CENTER_HORIZONTAL);
		
		AlertDialog.Builder dialogOpcao = new AlertDialog.Builder(myContext);
		
		// The dialog can't be dismissed by back or by tapping outside, so one of the two buttons
		// must close it.
		dialogOpcao.setCancelable(false);
		
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(30, 40, 20, 10);
		layoutMetodo2.setLayoutParams(layoutParams);
		layoutMetodo2.addView(textoPergunta);
		layoutMetodo2.addView(textoNome);
		layoutMetodo.addView(layoutMetodo2);
		
		dialogOpcao.setView(layoutMetodo);
		
		dialogOpcao.setCancelable(false);
		dialogOpcao.setNeutralButton(Html.fromHtml("<b>"+myContext.getString(R.string.cancelar2)+"<b>"),  new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				((MainActivity) myContext).Vibrar();
			}
		});

		dialogOpcao.setPositiveButton(myContext.getString(R.string.confirmar2), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				// Deletes by the id DadosLembrete holds at the moment of the click.
				baseDados.ApagarLembrete(DadosLembrete.getIdDadosLembrete());
				
				// Pops once for each back stack entry beyond the first; four entries give three
				// pops. Since pops are queued, the count read in the condition doesn't drop while
				// the loop runs.
				for (int i = 2; i <= fragmentManager.getBackStackEntryCount() ; i++) {
				              fragmentManager.popBackStack();
				}
				
				// Adds a fresh list fragment over the container and records it in the back stack,
				// so pressing back leaves it.
				Fragment fragment = new ListaLembrete();
		      	fragmentTransaction.add(R.id.frame_container, fragment, "ListaLembrete");
		      	fragmentTransaction.addToBackStack("ListaLembrete");
		      	fragmentTransaction.commit();
		      	
				Toast.makeText(myContext, R.string.Eliminado, Toast.LENGTH_SHORT).show();
				((MainActivity) myContext).Vibrar();
				}
			});
		
		AlertDialog alertDialog = dialogOpcao.create();
		alertDialog.show();
	}
}
