/*
 * A fragment with no content of its own beyond what the base fragment supplies.
 */
package com.melretia.artsign.ui.fragment;

import com.melretia.artsign.ui.BaseFragment;

public class EmptyFragment extends BaseFragment {

    public EmptyFragment() {
        // Required empty public constructor
    }


}
