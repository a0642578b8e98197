/*
 * Hosts the home fragment straight in the window's content area, with no layout of its own.
 */
package com.syneno.imageeditorpro.sweetselfie.beautyplus.PhotoCollage_UI;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syneno.imageeditorpro.sweetselfie.beautyplus.PhotoCollage_UI.e.MainPhotoFragment;

/** The launcher activity: shows the home screen, MainPhotoFragment. */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainPhotoFragment()).commit();
        }
    }
}
