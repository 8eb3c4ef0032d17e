package com.VelriBex;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.clans.fab.FloatingActionButton;

/**
 * Lists the currencies from baseDados.SaberMoeda() as cards grouped under sticky headers by
 * initial; exactly one card is shown checked and the FAB saves the choice.
 */
public class EscolherMoeda extends Fragment {

	LinearLayout Lista;
	ScrollView Scroll;
	BaseDados baseDados;
	FloatingActionButton floatingActionButton;

	int scroll = 0;
	public ImageView[] imageView = null;

	int widthPixels = 0;
	DisplayMetrics metrics = new DisplayMetrics();

	SombraHeader sombraHeader = new SombraHeader();
	AddStickyHeader stickyHeaderFavoritos = new AddStickyHeader();
	replaceCaracteres replaceCaracteres = new replaceCaracteres();

	String letraImagem = "";
	/**
	 * Starts as "0" so the first record's initial normally differs from it and opens a header.
	 */
	String first = "" + "0".charAt(0);
	String output = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_escolher_moeda, container, false);

		Lista = (LinearLayout) v.findViewById(R.id.layoutMoeda);
		Scroll = (ScrollView) v.findViewById(R.id.scrollViewMoeda);
		floatingActionButton = (FloatingActionButton) v.findViewById(R.id.fabAdd);

		// Obter Resolução do ecrã.
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Saber a orientação actual do ecra.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			// widthPixels always holds the portrait width: in landscape the height is that same
			// side.
			widthPixels = metrics.widthPixels;
		} else {
			widthPixels = metrics.heightPixels;
		}

		// Iniciar/Abrir a base dados.
		baseDados = new BaseDados(getActivity());

		//Sombra Header
		LinearLayout sombraHeader = (LinearLayout) v.findViewById(R.id.layoutSombra);
		sombraHeader.addView(new SombraHeader().Sombra(getActivity(), widthPixels, 0.03));

		Lista.removeAllViews();
		addDados();

		return v;

	}

	/**
	 * Função de adicionar os dados à lista.
	 * */
	private void addDados() {

		Lista.removeAllViews();

		View v;
		FrameLayout layout;
		TextView textViewNome;

		String[] ListaDados = baseDados.SaberMoeda();

		// Definir os margins dos items.
		Resources r = getActivity().getResources();
		// 10 dp in pixels, e.g. density 2.0 gives 20 px.
		float margin10 = Math.round(r.getDisplayMetrics().density * 10);
		FrameLayout.LayoutParams params;

		//Variavel para sber se é o primeiro item.
		Boolean primeiro = true;
		// Index of the current card's unchecked image; its checked image is always at a + 1.
		int a = 0;

		// Se não for nulo
		if (ListaDados != null) {

			// Definir a quantidade de ImageView.
			imageView = new ImageView[(ListaDados.length / 4) * 2];

			// Ciclo para adicionar os itens de acordo com a base de dados.
			for (int i = 0; i < ListaDados.length; i = i + 4) {

				// Initial of the name after replaceCaracteres; an empty name throws here.
				output = replaceCaracteres.replaceCaracteres("" +ListaDados[i].charAt(0));

				// Se a inicial mudou, criar um
				// Sticky Header.
				if (!first.equals(output)) {

					primeiro = true;

					// Registar o novo primeiro caracter 'ou seja a inicial da
					// letra de inicio'
					first = output;

					// Criar
					Lista.addView(stickyHeaderFavoritos.stickyHeader(getActivity(), first.toUpperCase()));


				}

				// Inflar o layout feito em XML do item.
				v = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_item_select, null, false);

				layout = (FrameLayout) v.findViewById(R.id.layoutGeralItem);
				final CardView card_view = (CardView) v.findViewById(R.id.card_view);

				// Adicionar o item ao layout 'ScrollView'.
				Lista.addView(layout);

				// Criar Parametros
				params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

				//Definir o primeiro Item.
				if(primeiro){

					// Only the first card under a header gets a top margin, so cards are spaced 10
					// dp apart rather than 20.
					primeiro = false;
					//set Margins
					params.setMargins((int) margin10, (int) margin10, (int) margin10, (int) margin10);

				}else{

					params.setMargins((int) margin10, 0, (int) margin10, (int) margin10);

				}


				//Definir os parametros no CardView
				card_view.setLayoutParams(params);
				// The card id is the even index of its image pair; the click handler depends on
				// this.
				card_view.setId(a);

                textViewNome = (TextView) v.findViewById(R.id.textViewNome2);
                textViewNome.setText(ListaDados[i] + "  (" + ListaDados[i+2] + ")");

				// Perceber se é Item Selecionado para mostemos a imagem
				//Checked ou unchecked
                imageView[a] = (ImageView) v.findViewById(R.id.imageView5);
                // Both images of a pair carry the record id; a non-numeric id throws
                // NumberFormatException.
                imageView[a].setId(Integer.parseInt(ListaDados[i + 3]));
                imageView[a].setBackgroundResource(R.drawable.ic_unchecked);

                a++;
                imageView[a] = (ImageView) v.findViewById(R.id.imageView6);
                imageView[a].setId(Integer.parseInt(ListaDados[i + 3]));
                imageView[a].setBackgroundResource(R.drawable.ic_checked);
                imageView[a].setVisibility(View.INVISIBLE);

                //Obter se o item está checked ou não.
                if (Integer.parseInt(ListaDados[i + 1]) == 1) {

                    imageView[a-1].setVisibility(View.INVISIBLE);
                    imageView[a].setVisibility(View.VISIBLE);

                }

				// Ao toque do item card_view
				card_view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						((MainActivity) getActivity()).Vibrar();

						// Unchecks every pair first so only one card stays selected.
						for (int i = 0; i < imageView.length; i = i + 2) {

							if (imageView[i + 1].getVisibility() == View.VISIBLE) {

								imageView[i + 1].setVisibility(View.INVISIBLE);
								imageView[i].setVisibility(View.VISIBLE);

							}

						}

						imageView[card_view.getId()].setVisibility(View.INVISIBLE);
						imageView[card_view.getId() + 1].setVisibility(View.VISIBLE);

					}
				});

                // Moves a to the next pair's even index.
                a++;

			}


			//Criar Separador.
			addEspacoFab addEspacoFab = new addEspacoFab();
			// Spacer added after the last card.
			Lista.addView(addEspacoFab.addEspcao(getActivity(), widthPixels));

			//Add saveMoeda ao toque do FAB.
			floatingActionButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					saveMoeda();

				}
			});

		}

	}

	/***
     * Guardar o tipo de moeda na base de dados.
     */
    public void saveMoeda(){

        //Vibrar
        ((MainActivity)getActivity()).Vibrar();

        //Obter referência ao Fragment EscolherMoeda
        final EscolherMoeda escolherMoeda = (EscolherMoeda) getFragmentManager().findFragmentByTag("escolherMoeda");

        saveEscolhaMoeda saveEscolhaMoeda = new saveEscolhaMoeda();

        //Definir o fragmentManager
        android.app.FragmentManager fragmentManager = getFragmentManager();

        //Executar o Save.
        if(saveEscolhaMoeda.saveEscolhaMoeda(escolherMoeda, getActivity())){

            //Voltar anteriormente
            for(int i = 2; i<= fragmentManager.getBackStackEntryCount(); i++) {
                // popBackStack is asynchronous, so the count in the loop condition stays the same
                // and count - 1 pops are queued, e.g. 3 entries give 2 pops, keeping the first
                // entry.
                fragmentManager.popBackStack();
            }


        }

    }

private boolean isNetworkAvailable() {

	ConnectivityManager conMgr = (ConnectivityManager) getActivity()
			.getSystemService(Context.CONNECTIVITY_SERVICE);

	NetworkInfo netInfo = conMgr.getActiveNetworkInfo();

	if (netInfo == null || !netInfo.isConnected()) {

		return false;

	}

	return true;

}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
