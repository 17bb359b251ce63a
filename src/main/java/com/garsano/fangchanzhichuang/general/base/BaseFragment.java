package com.garsano.fangchanzhichuang.general.base;

import android.app.Fragment;

/**
 * Base of the app's fragments.
 */
public abstract class BaseFragment extends Fragment {

    public abstract void initView();
}
