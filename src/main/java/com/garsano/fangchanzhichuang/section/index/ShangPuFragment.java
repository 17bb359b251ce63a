/*
 * Fragment that inflates a fixed layout without attaching it to the container; initView is empty,
 * so nothing is bound, loaded or listened for.
 */
package com.garsano.fangchanzhichuang.section.index;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garsano.fangchanzhichuang.R;
import com.garsano.fangchanzhichuang.general.base.BaseFragment;

/**
 * Description:商铺
 */
public class ShangPuFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zhu_zai,container,false);
    }

    @Override
    public void initView() {

    }
}
