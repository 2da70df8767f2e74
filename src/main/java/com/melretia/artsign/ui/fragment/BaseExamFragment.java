/*
 * Base for fragments that inflate a subclass-chosen layout and bind its views with ButterKnife.
 * Subclasses set up widgets in initViews. The binding made in onCreateView is released in
 * onDestroyView.
 */
package com.melretia.artsign.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melretia.artsign.ui.BaseFragment;

public abstract class BaseExamFragment extends BaseFragment {

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container,false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super drops the bound view references, so they do not outlive the
        // destroyed view.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the views, so initViews can use the bound fields.
        initViews();
    }
    abstract void initViews();

    abstract int getLayoutId();

}
