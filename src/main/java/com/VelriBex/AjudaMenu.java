/*
 * Shows the menu help screen as a fragment. Tapping the Xajudamenu frame calls Vibrar, writes
 * UpdateAjudaMenu("1","1") to BaseDados and removes this fragment.
 */
package com.VelriBex;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AjudaMenu extends Fragment {

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_ajuda_menu, container, false);

        FrameLayout Xajudamenu = (FrameLayout) view.findViewById(R.id.Xajudamenu);

        //fechar a ajuda do menu---------------------------------------------------------------------------------------------
        Xajudamenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity)getActivity()).Vibrar();
                // The database write happens before the removal, so the update is made even if the
                // fragment lookup below fails.
                BaseDados baseDados = new BaseDados(getActivity());
                baseDados.UpdateAjudaMenu("1","1");
                FragmentManager fragmentManager = getFragmentManager();
                // Removes whatever is registered under tag "AjudaMenu", so this fragment must have
                // been added with exactly that tag.
                fragmentManager.beginTransaction().remove(fragmentManager.findFragmentByTag("AjudaMenu")).commit();
            }
        });

        return view;
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }
}
