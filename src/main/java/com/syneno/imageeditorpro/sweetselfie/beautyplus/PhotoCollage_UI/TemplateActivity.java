/*
 * Opened by the home screen's img_frame and img_pip entries; adds nothing of its own.
 */
package com.syneno.imageeditorpro.sweetselfie.beautyplus.PhotoCollage_UI;

import androidx.appcompat.app.AppCompatActivity;

public class TemplateActivity extends AppCompatActivity {
}
