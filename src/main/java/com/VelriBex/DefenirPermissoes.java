package com.VelriBex;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Pede, em tempo de execução, a permissão de escrever na memória externa.
 */
public class DefenirPermissoes {

    /**
     * Devolve true quando a permissão já foi dada; senão pede-a com requestCode e devolve false.
     */
    public boolean checkPermissionActivatedStorage(Activity activity, int requestCode) {
        if (activity.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        activity.requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        return false;
    }
}
