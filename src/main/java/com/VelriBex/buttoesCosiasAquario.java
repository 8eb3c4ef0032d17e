/*
 * Shows a menu of sixteen cards for one aquarium and opens the chosen section as a fragment.
 * onCreateView reads idAquario from the arguments, measures the screen, adds a shadow strip and
 * calls addDados. addDados builds one card per label and gives each card its index as its id. A
 * click passes that id and the aquarium's water type to escolhaTipoCoisasAquario, which picks a
 * fragment, passes it idAquario (and for most sections a list key) and adds it over
 * frame_container on the back stack.
 */
package com.VelriBex;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class buttoesCosiasAquario extends Fragment{
	
	/**
	 * Created in onCreateView before addDados runs; addDados uses it to look up the water type of
	 * idAquario.
	 */
	BaseDados baseDados;
	/**
	 * The container that addDados clears and refills with cards.
	 */
	LinearLayout Lista;
	/**
	 * Filled in onCreateView. It holds the portrait width in either orientation and is passed to
	 * SombraHeader.
	 */
	int widthPixels = 0;
	DisplayMetrics metrics = new DisplayMetrics();
	/**
	 * Taken from the fragment arguments in onCreateView, then passed on to every fragment this
	 * menu opens.
	 */
	int idAquario = 0;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		View rootView = inflater.inflate(R.layout.activity_buttoes_coisas_aquario, container, false);
		Lista = (LinearLayout) rootView.findViewById(R.id.layoutMenuInicio);
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// In landscape, heightPixels is the short side, so a 1080 by 1920 screen gives 1080 in
		// both orientations.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			widthPixels = metrics.widthPixels;
		} else {
			widthPixels = metrics.heightPixels;
		}
		baseDados = new BaseDados(getActivity());
		LinearLayout barraBaixo = (LinearLayout) rootView.findViewById(R.id.layoutSombra);
		SombraHeader SombraHeader = new SombraHeader();
		LinearLayout layout = SombraHeader.Sombra(getActivity(), widthPixels, 0.03);
		barraBaixo.addView(layout);
		// Must be read before addDados, which looks up the water type for this id. Bundle.getInt
		// gives 0 when the key is missing.
		this.idAquario = getArguments().getInt("idAquario");
		addDados();
		return rootView;
	}

	private void addDados() {
		// Clearing first means a repeated call rebuilds the cards instead of adding a second set.
		Lista.removeAllViews();
		float margemDp = 10;
		// Converts 10 dp to pixels: density 2.0 gives 20 px, and 2.625 gives 26.25, rounded to 26.
		float margemPx = Math.round(margemDp * (getActivity().getResources().getDisplayMetrics().density));
		Boolean primeiro = true;
		final String tipoAquario = baseDados.SaberTipoAguaNovo(idAquario);
		// The order of this array sets each card's id, and escolhaTipoCoisasAquario relies on that
		// order, so both must change together. Index 2 is left empty and filled just below.
		String dados[] = {getString(R.string.parametros), getString(R.string.peixes), "", getString(R.string.invertebrados), getString(R.string.equipamentos), getString(R.string.alimentacao), getString(R.string.filtragem),
						  getString(R.string.acessorios), getString(R.string.substrato), getString(R.string.condicionadores), getString(R.string.fertilizantes), getString(R.string.testes), getString(R.string.decoracao),
						  getString(R.string.outros), getString(R.string.notas), getString(R.string.despesas)};
		// Only the exact value "Doce" gives the plants card. Every other value gives corals, the
		// same split escolhaTipoCoisasAquario uses for id 2.
		if(tipoAquario.equals("Doce")) {
			dados[2] = getString(R.string.plantas);
		}else {
			dados[2] = getString(R.string.corais);
		}

		int i=0;
		for(String s : dados){
			LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A fresh layout is inflated for each label, so every card has its own views and
			// listener.
			View inflatedLayout= inflater.inflate(R.layout.activity_item_select, null, false);
			FrameLayout layoutItem = (FrameLayout) inflatedLayout.findViewById(R.id.layoutGeralItem);
			final CardView card_view = (CardView) inflatedLayout.findViewById(R.id.card_view);
			Lista.addView(layoutItem);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
			// Only the first card gets a top margin. Later cards rely on the bottom margin of the
			// card above, so every gap is margemPx.
			if(primeiro){
				primeiro = false;
				params.setMargins((int)margemPx,(int)margemPx,(int)margemPx, (int)margemPx);
			}else{
				params.setMargins((int)margemPx,0,(int)margemPx, (int)margemPx);
			}
			card_view.setLayoutParams(params);
			// The card's id is its index in dados, and the click handler reads it back to choose
			// the section.
			card_view.setId(i);
			TextView texto2 = (TextView)inflatedLayout.findViewById(R.id.textViewNome2);
			texto2.setGravity(Gravity.CENTER);
			texto2.setText(s);
			card_view.setId(i);
			// The listener reads card_view.getId() when the click happens and passes along the
			// water type captured for this build.
			card_view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
				//chamar a função
				escolhaTipoCoisasAquario(card_view.getId(), tipoAquario);
				}
			});
			i++;
		}
		
	}

	/**
	 * Vibrates first, then picks the screen by card id. Id 0 opens ListaParametros with
	 * spinnerPosition 0. Ids 1 to 14 open ListaCoisasAquario with mySpinnerPosition 0 and an
	 * idLocal string naming the list. Id 15 opens Despesas. Any other id only vibrates.
	 */
	public void escolhaTipoCoisasAquario(int id, String tipoAquario){
		((MainActivity) getActivity()).Vibrar();
		if (id == 0) {
			ListaParametros newFragment = new ListaParametros();
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			Bundle x = new Bundle();
			int spinnerPosition = 0;
			x.putInt("spinnerPosition", spinnerPosition);
			x.putInt("idAquario", idAquario);
			newFragment.setArguments(x);
			// Add this fragment to the frame_container view,
			// and add the transaction to the back stack
			transaction.add(R.id.frame_container, newFragment, "lista_parametros");
			transaction.addToBackStack("lista_parametros");
			// Commit the transaction
			transaction.commit();
		}else if (id == 1) {
			ListaCoisasAquario newFragment = new ListaCoisasAquario();
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			Bundle x = new Bundle();
			int spinnerPosition = 0;
			x.putInt("mySpinnerPosition", spinnerPosition);
			x.putInt("idAquario", idAquario);
			// The idLocal value tells ListaCoisasAquario which list to show. Each branch below
			// differs from this one only in that string.
			x.putString("idLocal", "listaPeixes");
			newFragment.setArguments(x);
			transaction.add(R.id.frame_container, newFragment, "ListaCoisasAquario");
			transaction.addToBackStack("ListaCoisasAquario");
			// Commit the transaction
			transaction.commit();
		}else if (id == 2) {
			// Matches the label choice in addDados: "Doce" opens the plants list, and any other
			// water type opens the corals list.
			if(tipoAquario.equals("Doce")){
				ListaCoisasAquario newFragment = new ListaCoisasAquario();
				FragmentTransaction transaction = getFragmentManager().beginTransaction();
				Bundle x = new Bundle();
				int spinnerPosition = 0;
				x.putInt("mySpinnerPosition", spinnerPosition);
				x.putInt("idAquario", idAquario);
				x.putString("idLocal", "listaPlantas");
				newFragment.setArguments(x);
				transaction.add(R.id.frame_container, newFragment, "ListaCoisasAquario");
				transaction.addToBackStack("ListaCoisasAquario");
				// Commit the transaction
				transaction.commit();
			}else{
				ListaCoisasAquario newFragment = new ListaCoisasAquario();
				FragmentTransaction transaction = getFragmentManager().beginTransaction();
				Bundle x = new Bundle();
				int spinnerPosition = 0;
				x.putInt("mySpinnerPosition", spinnerPosition);
				x.putInt("idAquario", idAquario);
				x.putString("idLocal", "listaCorais");
				newFragment.setArguments(x);
				transaction.add(R.id.frame_container, newFragment, "ListaCoisasAquario");
				transaction.addToBackStack("ListaCoisasAquario");
				// Commit the transaction
				transaction.commit();
			}
		}else if (id == 3) {
			ListaCoisasAquario newFragment = new ListaCoisasAquario();
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			Bundle x = new Bundle();
			int spinnerPosition = 0;
			x.putInt("mySpinnerPosition", spinnerPosition);
			x.putInt("idAquario", idAquario);
			x.putString("idLocal", "listaInvertebrados");
			newFragment.setArguments(x);
			transaction.add(R.id.frame_container, newFragment, "ListaCoisasAquario");
			transaction.addToBackStack("ListaCoisasAquario");
			// Commit the transaction
			transaction.commit();
		}else if (id == 4) {
			ListaCoisasAquario newFragment = new ListaCoisasAquario();
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			Bundle x = new Bundle();
			int spinnerPosition = 0;
			x.putInt("mySpinnerPosition", spinnerPosition);
			x.putInt("idAquario", idAquario);
			x.putString("idLocal", "listaEquipamentos");
			newFragment.setArguments(x);
			transaction.add(R.id.frame_container, newFragment, "ListaCoisasAquario");
			transaction.addToBackStack("ListaCoisasAquario");
			// Commit the transaction
			transaction.commit();
		}else if (id == 5) {
			ListaCoisasAquario newFragment = new ListaCoisasAquario();
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			Bundle x = new Bundle();
			int spinnerPosition = 0;
			x.putInt("mySpinnerPosition", spinnerPosition);
			x.putInt("idAquario", idAquario);
			x.putString("idLocal", "listaAlimentacao");
			newFragment.setArguments(x);
			transaction.add(R.id.frame_container, newFragment, "ListaCoisasAquario");
			transaction.addToBackStack("ListaCoisasAquario");
			// Commit the transaction
			transaction.commit();
		}else if (id == 6) {
			ListaCoisasAquario newFragment = new ListaCoisasAquario();
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			Bundle x = new Bundle();
			int spinnerPosition = 0;
			x.putInt("mySpinnerPosition", spinnerPosition);
			x.putInt("idAquario", idAquario);
			x.putString("idLocal", "listaFiltragem");
			newFragment.setArguments(x);
			transaction.add(R.id.frame_container, newFragment, "ListaCoisasAquario");
			transaction.addToBackStack("ListaCoisasAquario");
			// Commit the transaction
			transaction.commit();
		}else if (id == 7) {
			ListaCoisasAquario newFragment = new ListaCoisasAquario();
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			Bundle x = new Bundle();
			int spinnerPosition = 0;
			x.putInt("mySpinnerPosition", spinnerPosition);
			x.putInt("idAquario", idAquario);
			x.putString("idLocal", "listaAcessorios");
			newFragment.setArguments(x);
			transaction.add(R.id.frame_container, newFragment, "ListaCoisasAquario");
			transaction.addToBackStack("ListaCoisasAquario");
			// Commit the transaction
			transaction.commit();
		}else if (id == 8) {
			ListaCoisasAquario newFragment = new ListaCoisasAquario();
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			Bundle x = new Bundle();
			int spinnerPosition = 0;
			x.putInt("mySpinnerPosition", spinnerPosition);
			x.putInt("idAquario", idAquario);
			x.putString("idLocal", "listaSubstrato");
			newFragment.setArguments(x);
			transaction.add(R.id.frame_container, newFragment, "ListaCoisasAquario");
			transaction.addToBackStack("ListaCoisasAquario");
			// Commit the transaction
			transaction.commit();
		}else if (id == 9) {
			ListaCoisasAquario newFragment = new ListaCoisasAquario();
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			Bundle x = new Bundle();
			int spinnerPosition = 0;
			x.putInt("mySpinnerPosition", spinnerPosition);
			x.putInt("idAquario", idAquario);
			x.putString("idLocal", "listaCondicionadores");
			newFragment.setArguments(x);
			transaction.add(R.id.frame_container, newFragment, "ListaCoisasAquario");
			transaction.addToBackStack("ListaCoisasAquario");
			// Commit the transaction
			transaction.commit();
		}else if (id == 10) {
			ListaCoisasAquario newFragment = new ListaCoisasAquario();
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			Bundle x = new Bundle();
			int spinnerPosition = 0;
			x.putInt("mySpinnerPosition", spinnerPosition);
			x.putInt("idAquario", idAquario);
			x.putString("idLocal", "listaFertilizantes");
			newFragment.setArguments(x);
			transaction.add(R.id.frame_container, newFragment, "ListaCoisasAquario");
			transaction.addToBackStack("ListaCoisasAquario");
			// Commit the transaction
			transaction.commit();
		}else if (id == 11) {
			ListaCoisasAquario newFragment = new ListaCoisasAquario();
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			Bundle x = new Bundle();
			int spinnerPosition = 0;
			x.putInt("mySpinnerPosition", spinnerPosition);
			x.putInt("idAquario", idAquario);
			x.putString("idLocal", "listaTestes");
			newFragment.setArguments(x);
			transaction.add(R.id.frame_container, newFragment, "ListaCoisasAquario");
			transaction.addToBackStack("ListaCoisasAquario");
			// Commit the transaction
			transaction.commit();
		}else if (id == 12) {
			ListaCoisasAquario newFragment = new ListaCoisasAquario();
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			Bundle x = new Bundle();
			int spinnerPosition = 0;
			x.putInt("mySpinnerPosition", spinnerPosition);
			x.putInt("idAquario", idAquario);
			x.putString("idLocal", "listaDecoracao");
			newFragment.setArguments(x);
			transaction.add(R.id.frame_container, newFragment, "ListaCoisasAquario");
			transaction.addToBackStack("ListaCoisasAquario");
			// Commit the transaction
			transaction.commit();
		}else if (id == 13) {
			ListaCoisasAquario newFragment = new ListaCoisasAquario();
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			Bundle x = new Bundle();
			int spinnerPosition = 0;
			x.putInt("mySpinnerPosition", spinnerPosition);
			x.putInt("idAquario", idAquario);
			x.putString("idLocal", "listaOutros");
			newFragment.setArguments(x);
			transaction.add(R.id.frame_container, newFragment, "ListaCoisasAquario");
			transaction.addToBackStack("ListaCoisasAquario");
			// Commit the transaction
			transaction.commit();
		}else if (id == 14) {
			ListaCoisasAquario newFragment = new ListaCoisasAquario();
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			Bundle x = new Bundle();
			int spinnerPosition = 0;
			x.putInt("mySpinnerPosition", spinnerPosition);
			x.putInt("idAquario", idAquario);
			x.putString("idLocal", "listaNotas");
			newFragment.setArguments(x);
			transaction.add(R.id.frame_container, newFragment, "ListaCoisasAquario");
			transaction.addToBackStack("ListaCoisasAquario");
			// Commit the transaction
			transaction.commit();
		}else if (id == 15) {
			// Despesas gets only idAquario, with no spinner position or idLocal, but it uses the
			// same tag and back-stack name as the list fragments.
			Despesas newFragment = new Despesas();
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			Bundle x = new Bundle();
			x.putInt("idAquario", idAquario);
			newFragment.setArguments(x);
			transaction.add(R.id.frame_container, newFragment, "ListaCoisasAquario");
			transaction.addToBackStack("ListaCoisasAquario");
			// Commit the transaction
			transaction.commit();
		}
	}
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		System.gc();
	}
}
