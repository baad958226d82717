package com.jalnolin.bestseller.business.ui.activitys;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AccountTransactionActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AccountTransactionActivity target;

    @UiThread
    public AccountTransactionActivity_ViewBinding(AccountTransactionActivity target) {
        // With no explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountTransactionActivity_ViewBinding(AccountTransactionActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AccountTransactionActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of passing silently, and the
        // fields are nulled before the base binding releases its own.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSrl = null;
        target.recy = null;

        super.unbind();
    }
}
