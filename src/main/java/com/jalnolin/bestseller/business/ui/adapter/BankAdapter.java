package com.jalnolin.bestseller.business.ui.adapter;

import com.jalnolin.bestseller.business.data.BankNameModel;

/**
 * One-choice list of bank (or branch) names.
 */
public class BankAdapter extends ChoiceAdapter<BankNameModel> {

    @Override
    protected String name(BankNameModel item) {
        return item.getBranchName();
    }
}
