/*
 * Calls initView() right after the fragment's view exists, so subclasses can look up their widgets
 * there through getView().
 */
package com.garsano.fangchanzhichuang.general.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

/**
 * Base of the app's fragments.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public abstract void initView();
}
