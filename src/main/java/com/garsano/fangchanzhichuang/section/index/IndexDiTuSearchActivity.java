/*
 * Returns the trimmed search text to the starting activity under likeSelect with RESULT_OK when
 * the button is tapped. Leaving with back instead gives RESULT_CANCELED and no data.
 */
package com.garsano.fangchanzhichuang.section.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.garsano.fangchanzhichuang.R;
import com.garsano.fangchanzhichuang.general.base.BaseActivity;

/**
 * 地图找房的关键字搜索: an input and a search button; returns the typed word as likeSelect.
 */
public class IndexDiTuSearchActivity extends BaseActivity {
    private EditText etSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_ditu_search);
        etSearch = (EditText) findViewById(R.id.et_search);
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // An empty input is still returned, as "".
                intent.putExtra("likeSelect", etSearch.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
