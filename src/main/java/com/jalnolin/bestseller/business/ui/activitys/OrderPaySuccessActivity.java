/*
 * Shows the paid amount after a successful payment, together with a two-column grid of suggested
 * goods from the view model. The price and order id come from intent extras. Each emission of the
 * goods list builds a fresh adapter, and its item taps open that product's detail screen. The
 * buttons close the screen, return to the main screen on the goods list, or open this order's
 * details.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.basic.BaseActivity;
import com.jalnolin.bestseller.basic.Viewable;
import com.jalnolin.bestseller.business.data.showGoods;
import com.jalnolin.bestseller.business.ui.adapter.OrderPaySuccessAdapter;
import com.jalnolin.bestseller.business.view_model.OrderPaySuccessViewModel;
import com.jalnolin.bestseller.enmus.Operation;
import com.jalnolin.bestseller.router.ActivityBridge;

import java.util.List;

@Viewable(layout = R.layout.activity_order_pay_success)
public class OrderPaySuccessActivity extends BaseActivity<OrderPaySuccessViewModel> implements OrderPaySuccessAdapter
        .OnClickListener {
    @BindView(R.id.orderPaySuccess_ivBack)
    ImageView orderPaySuccessIvBack;
    @BindView(R.id.orderPaySuccess_tvPrice)
    TextView orderPaySuccessTvPrice;
    @BindView(R.id.orderPaySuccess_btnBack)
    Button orderPaySuccessBtnBack;
    @BindView(R.id.orderPaySuccess_btnOrder)
    Button orderPaySuccessBtnOrder;
    @BindView(R.id.orderPaySuccess_RV)
    RecyclerView orderPaySuccessRV;

    private GridLayoutManager layoutManager;
    /**
     * Refers to this activity itself; it is passed as both the adapter's context and its click
     * listener.
     */
    private OrderPaySuccessActivity mContext;
    /**
     * Null when the intent had no orderId; the order button then passes null on.
     */
    private String mOrderId;


    @Override
    public OrderPaySuccessViewModel obtainViewModel() {
        return ViewModelProviders.of(this, factory).get(OrderPaySuccessViewModel.class);
    }
    
    @Override
    protected void onSettingToolbar() {
    }

    @Override
    public void initView() {
        mContext = OrderPaySuccessActivity.this;
        getExtras();
        initRecyclerView();
        initAdapter();
        getData();
    }

    /**
     * 获取数据
     */
    private void getExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("PriceAll")) {
            // A missing or non-positive amount leaves the layout's own text. For example, 12.5
            // shows as 实付¥ 12.5.
            double money = intent.getDoubleExtra("PriceAll", -1.0);
            if (money > 0) {
                orderPaySuccessTvPrice.setText("实付¥ " + money + "");
            }
        }
        if (intent.hasExtra("orderId")) {
            mOrderId = intent.getStringExtra("orderId");
        }
    }

    /**
     * 获取商品列表数据
     */
    private void getData() {
        // Results reach the grid only through the observer registered in initAdapter.
        viewModel.guessYouLike();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        layoutManager = new GridLayoutManager(this, 2);
        orderPaySuccessRV.setLayoutManager(layoutManager);
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        viewModel.getShowGoodsListData().observe(this, new Observer<List<showGoods>>() {
            @Override
            public void onChanged(List<showGoods> goodsBeans) {
                // Each emission replaces the adapter, so the grid shows only the latest list.
                OrderPaySuccessAdapter adapter = new OrderPaySuccessAdapter(mContext, goodsBeans);
                adapter.setOnClickListener(mContext);
                orderPaySuccessRV.setAdapter(adapter);
            }
        });
    }

    @Override
    public void permissionsDenied(List<String> list) {

    }

    @Override
    public void allPermissionsOk(String[] strings) {

    }

    @OnClick({R.id.orderPaySuccess_ivBack, R.id.orderPaySuccess_btnBack, R.id.orderPaySuccess_btnOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.orderPaySuccess_ivBack:
                finish();
                break;
            case R.id.orderPaySuccess_btnBack:
                // Posts Check_GoodsList under the key taken from EVENT_ROUTER_JUMP, then opens
                // MainActivity and closes this screen.
                LiveEventBus.get(Operation.EVENT_ROUTER_JUMP.getValue(), Operation.class).post(Operation.Check_GoodsList);
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.orderPaySuccess_btnOrder:
                ActivityBridge.toGoodsOrderInfoActivity(mContext, mOrderId);
                break;
        }
    }

    @Override
    public void OnItemClickListener(int position, int proId) {
        // proId is supplied by the adapter together with the tapped position; the position itself
        // is not used.
        ActivityBridge.toGoodsInfoActivity(mActivity, proId);
    }


}
