/*
 * Shows the activity_image layout and puts the imageName extra into tv_image_name; if the extra is
 * missing, the text is left empty.
 */
package com.garsano.fangchanzhichuang.section.index;

import android.os.Bundle;
import android.widget.TextView;

import com.garsano.fangchanzhichuang.R;
import com.garsano.fangchanzhichuang.general.base.BaseActivity;

/**
 * Stands where a picture is missing: the placeholder picture with the text given as "imageName".
 */
public class ImageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        ((TextView) findViewById(R.id.tv_image_name)).setText(getIntent().getStringExtra("imageName"));
    }
}
