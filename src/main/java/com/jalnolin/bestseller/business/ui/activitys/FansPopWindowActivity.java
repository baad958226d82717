/*
 * Shows one of several dialog-style panels in a single activity, chosen by the "type" string extra
 * of the launching intent. onCreate binds the views and underlines the copy link. getExtras then
 * reveals the matching panel and either fills it from extras or starts a fans-count or invite-info
 * request, whose callbacks write into the bound views. invitationCode, uoNum and mMyOrderType are
 * set while a panel is prepared and read later by onViewClicked, so what a click does depends on
 * the type that was opened. Every wired control ends by finishing the activity, some after posting
 * an exit event, saving a first-login flag or opening the order form.
 */
package com.jalnolin.bestseller.business.ui.activitys;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.jalnolin.bestseller.R;
import com.jalnolin.bestseller.business.api.ApiException;
import com.jalnolin.bestseller.business.api.UserTransformer;
import com.jalnolin.bestseller.business.data.BaseModel;
import com.jalnolin.bestseller.business.data.base.BaseEntity;
import com.jalnolin.bestseller.business.data.base.SimpleObserver;
import com.jalnolin.bestseller.business.ui.roundedimageview.RoundedImageView;
import com.jalnolin.bestseller.cache.UserCache;
import com.jalnolin.bestseller.router.ActivityBridge;
import com.jalnolin.bestseller.utils.ClipboardUtils;
import com.jalnolin.bestseller.utils.ToastUtils;

/**
 * The layout holds every panel at once; getExtras only switches visibility and texts, so a missing
 * or unknown type leaves the panels as the layout inflates them.
 */
public class FansPopWindowActivity extends AppCompatActivity {


    /**
     * Views of the fan-count panel, filled by getFansInfoData; the three category labels are
     * relabelled only for the myFans type.
     */
    @BindView(R.id.fansPop_btnTrue)
    Button fansPopBtnTrue;
    @BindView(R.id.fansPop_ivFinish)
    ImageView fansPopIvFinish;
    @BindView(R.id.fansPop_tvAdd1)
    TextView fansPopTvAdd1;
    @BindView(R.id.fansPop_tvAdd)
    TextView fansPopTvAdd;
    @BindView(R.id.fansPop_tvAdd2)
    TextView fansPopTvAdd2;
    @BindView(R.id.fansPop_tvWhiteAdd)
    TextView fansPopTvWhiteAdd;
    @BindView(R.id.fansPop_tvBlackGoldAdd1)
    TextView fansPopTvBlackGoldAdd1;
    @BindView(R.id.fansPop_tvBlackGoldAdd)
    TextView fansPopTvBlackGoldAdd;
    @BindView(R.id.fansPop_llFans)
    LinearLayout fansPopLlFans;
    @BindView(R.id.fansPop_tvYesterdayAdd)
    TextView fansPopTvYesterdayAdd;


    /**
     * Starts empty so the copy click shows the empty-code toast until getMyInviteData succeeds;
     * the server value may replace it with null, which the copy case also handles.
     */
    private String invitationCode = "";
    /**
     * Set only for MyOrderStatusFalse and forwarded to OrderInfoActivity when fansPopInvite_btn4
     * is clicked.
     */
    private String uoNum;//订单号
    /**
     * Decides what fansPopInvite_btn4 does; it stays false unless MyOrderStatusTrue is opened.
     */
    private boolean mMyOrderType;//true表示订单审核通过，false表示订单审核不通过跳转订单填写页面


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_pop_window);
        // Binding must come before initView and getExtras, because both touch bound views;
        // getExtras runs last so its visibility and text changes are the ones shown.
        ButterKnife.bind(this);
        initView();
        getExtras();
    }

    private void getExtras() {
        // With no extras or an empty type, no panel is changed and nothing is requested.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String type = bundle.getString("type");
            if (!TextUtils.isEmpty(type)) {
                if (type.equals("Today")) {
                    fansPopLlFans.setVisibility(View.VISIBLE);
                    fansPopInviteLlInvite.setVisibility(View.GONE);
                    // The number picks the period sent to funsDetail (3 here, 2 for Yesterday, 1
                    // for myFans), and getFansInfoData reuses it to choose the heading text.
                    getFansInfoData(3);
                } else if (type.equals("Yesterday")) {
                    fansPopLlFans.setVisibility(View.VISIBLE);
                    fansPopInviteLlInvite.setVisibility(View.GONE);
                    getFansInfoData(2);
                } else if (type.equals("myFans")) {
                    fansPopLlFans.setVisibility(View.VISIBLE);
                    fansPopTvAdd1.setText("普  通");
                    fansPopTvAdd2.setText("白  金");
                    fansPopTvBlackGoldAdd1.setText("黑  金");
                    fansPopInviteLlInvite.setVisibility(View.GONE);
                    getFansInfoData(1);
                } else if (type.equals("invite")) {
                    fansPopLlFans.setVisibility(View.GONE);
                    fansPopInviteLlInvite.setVisibility(View.VISIBLE);
                    getMyInviteData();
                }//购买会员弹窗
                else if (type.equals("BuyMember")) {
                    // Only reveals the panel; its close image is the single control here, and it
                    // just finishes.
                    fansPopInviteLl3.setVisibility(View.VISIBLE);
                }
                //我的订单信息状态提交(成功)
                else if (type.equals("MyOrderStatusTrue")) {
                    // Remembered so the shared button only closes instead of opening the order
                    // form.
                    mMyOrderType = true;
                    fansPopInviteLl4.setVisibility(View.VISIBLE);
                    Glide.with(this).load(R.mipmap.my_order_true).into(fansPopInviteIv41); // 图片
                    fansPopInviteTv4Status.setText("审核通过");
                    fansPopInviteTv4Result.setText("奖金将在审核通过后10个工作日到账。");
                    fansPopInviteBtn4.setText("知道了");
                }
                //我的订单信息状态提交(失败)
                else if (type.equals("MyOrderStatusFalse")) {
                    mMyOrderType = false;
                    fansPopInviteLl4.setVisibility(View.VISIBLE);
                    // The order number is kept only for the failed case, since only then does the
                    // button open the order form for that order.
                    uoNum = bundle.getString("uoNum");
                    String auditDesc = bundle.getString("auditDesc"); // 审核结果
                    Glide.with(this).load(R.mipmap.my_order_false).into(fansPopInviteIv41); // 图片
                    fansPopInviteTv4Status.setText("审核未通过");
                    if (!TextUtils.isEmpty(auditDesc)) {
                        fansPopInviteTv4Result.setText(auditDesc);
                    } else {
                        // A missing audit reason shows a blank space rather than the layout's
                        // default text.
                        fansPopInviteTv4Result.setText(" ");
                    }
                    fansPopInviteBtn4.setText("去修改");
                }//订单信息上传
                else if (type.equals("OrderInfoUpload")) {
                    fansPopInviteLl5.setVisibility(View.VISIBLE);
                    String typeValue = bundle.getString("typeValue");
                    // The literal string "null" is treated like an absent value; anything else is
                    // parsed as HTML markup before display.
                    if (!TextUtils.isEmpty(typeValue) && !typeValue.equals("null")) {
                        fansPopInviteTvContent.setText(Html.fromHtml(typeValue));
                    } else {
                        fansPopInviteTvContent.setText("");
                    }
                }//首次登录
                else if (type.equals("IsFirstLogin")) {
                    isFirstLoginLlAll.setVisibility(View.VISIBLE);
                    // Builds the agreement sentence with its two tappable titles into the warning
                    // view.
                    addUnderLine(fansPopTvWarning);
                }
            }
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        // OR-ing the flag keeps any paint flags already set while adding the underline to the copy
        // link.
        fansPopInviteTvCopy.getPaint().setFlags(fansPopInviteTvCopy.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);//加下划线
    }

    //粉丝统计数据
    private void getFansInfoData(final int mType) {
        // Requests counts for the given period and fills the fan panel; a null data payload leaves
        // every text unchanged.
        UserTransformer.funsDetail(mType, BaseModel.class)
                .subscribe(new SimpleObserver<BaseEntity<BaseModel>>() {
                    @Override
                    public void onNext(BaseEntity<BaseModel> entity) {
                        BaseModel data = entity.getData();
                        if (data != null) {
                            int black = data.getBlack();//黑金
                            int normal = data.getNormal();//普通
                            int white = data.getWhite();//白金
                            // The total sums the raw counts and each figure is clamped at zero
                            // only for display; e.g. black 1, normal 3, white 2 shows 6 in the
                            // heading and 3, 1, 2 in the three boxes.
                            int whole = black + normal + white;
                            // mType is the same number the request used, so the heading matches
                            // the period; any other value leaves the heading text as it was.
                            if (mType == 1) {
                                fansPopTvYesterdayAdd.setText("我的粉丝：" + (whole <= 0 ? 0 : whole) + "位");
                            } else if (mType == 2) {
                                fansPopTvYesterdayAdd.setText("昨日新增：" + (whole <= 0 ? 0 : whole) + "位");
                            } else if (mType == 3) {
                                fansPopTvYesterdayAdd.setText("今日新增：" + (whole <= 0 ? 0 : whole) + "位");
                            }
                            fansPopTvAdd.setText(String.valueOf(normal <= 0 ? 0 : normal));
                            fansPopTvBlackGoldAdd.setText(String.valueOf(black <= 0 ? 0 : black));
                            fansPopTvWhiteAdd.setText(String.valueOf(white <= 0 ? 0 : white));

                        }
                    }

                    @Override
                    public void onHandleError(ApiException e) {
                        // On failure only a toast appears; the panel keeps whatever texts it had.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * 获取我的邀请信息
     */
    public void getMyInviteData() {
        // Fills the invite panel with avatar, name and code, and stores the code for the copy
        // click.
        UserTransformer.getInviteInfo(BaseModel.class)
                .subscribe(new SimpleObserver<BaseEntity<BaseModel>>() {
                    @Override
                    public void onNext(BaseEntity<BaseModel> entity) {
                        BaseModel data = entity.getData();
                        // Null data leaves both the panel and invitationCode unchanged; the avatar
                        // falls back to the not-logged-in icon when its image fails to load.
                        if (data != null) {
                            // 头像
                            Glide.with(FansPopWindowActivity.this)
                                    .load(data.getImage())
                                    .error(R.mipmap.icon_user_icon_not_logged_in)
                                    .into(fansPopInviteIvUser);
                            // 邀请码
                            invitationCode = data.getInvitationCode();
                            // 用户名
                            String name = data.getName();
                            fansPopInviteTvName.setText(name);
                            // 邀请码
                            fansPopInviteWXName.setText(invitationCode);
                        }
                    }

                    @Override
                    public void onHandleError(ApiException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * One handler serves the controls of every panel, routed by view id.
     */
    @OnClick({R.id.fansPop_btnTrue, R.id.fansPop_ivFinish, R.id.isFirstLogin_btnFalse, R.id.isFirstLogin_btnTrue,
            R.id.fansPopInvite_ivFinish, R.id.fansPopInvite_iv3, R.id.fansPopInvite_btn4, R.id.fansPopInvite_iv4, R.id.fansPopInvite_iv5, R.id.fansPopInvite_tvCopy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // All close and confirm controls simply dismiss the activity.
            case R.id.fansPop_btnTrue:
            case R.id.fansPopInvite_ivFinish:
            case R.id.fansPopInvite_iv3:
            case R.id.fansPopInvite_iv4:
            case R.id.fansPopInvite_iv5:
            case R.id.fansPop_ivFinish:
                finish();
                break;
            case R.id.isFirstLogin_btnFalse:
                // Posts on the ExitApp channel before finishing, so observers of that key can
                // react to the declined agreement.
                LiveEventBus.get("ExitApp").post("ExitApp");
                finish();
                break;
            case R.id.isFirstLogin_btnTrue:
                // Storing "1" records that the first-login agreement was accepted before closing.
                UserCache.getInstance().setIsFirstLogin("1");
                finish();
                break;
            case R.id.fansPopInvite_btn4:
                // true after MyOrderStatusTrue just closes; false after MyOrderStatusFalse opens
                // the order form with the stored uoNum and then closes this dialog.
                if (mMyOrderType) {
                    finish();
                } else {
                    Intent intent = new Intent(this, OrderInfoActivity.class);
                    intent.putExtra("uoNum", uoNum);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.fansPopInvite_tvCopy: //点击复制
                // A null or empty code shows a toast instead of writing to the clipboard.
                if (invitationCode == null || TextUtils.isEmpty(invitationCode)) {
                    ToastUtils.showShort("邀请码为空");
                } else {
                    ClipboardUtils.copyText(invitationCode);
                    ToastUtils.showShort("复制成功");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Views of the invite, buy-member, order-status, upload and first-login panels; the single
     * ButterKnife.bind call in onCreate binds these too, although they are declared after the
     * methods.
     */
    @BindView(R.id.fansPopInvite_ivFinish)
    ImageView fansPopInviteIvFinish;
    @BindView(R.id.fansPopInvite_ivUser)
    RoundedImageView fansPopInviteIvUser;
    @BindView(R.id.fansPopInvite_tvName)
    TextView fansPopInviteTvName;
    @BindView(R.id.fansPopInvite_WXName)
    TextView fansPopInviteWXName;
    @BindView(R.id.fansPopInvite_tvCopy)
    TextView fansPopInviteTvCopy;
    @BindView(R.id.fansPopInvite_llInvite)
    LinearLayout fansPopInviteLlInvite;
    //3
    @BindView(R.id.fansPopInvite_iv3)
    ImageView fansPopInviteIv3;
    @BindView(R.id.fansPopInvite_ll3)
    LinearLayout fansPopInviteLl3;
    // 订单信息
    @BindView(R.id.fansPopInvite_ll4)
    LinearLayout fansPopInviteLl4;
    @BindView(R.id.fansPopInvite_iv41)
    ImageView fansPopInviteIv41;
    @BindView(R.id.fansPopInvite_tv4Status)
    TextView fansPopInviteTv4Status;
    @BindView(R.id.fansPopInvite_tv4Result)
    TextView fansPopInviteTv4Result;
    @BindView(R.id.fansPopInvite_btn4)
    Button fansPopInviteBtn4;
    @BindView(R.id.fansPopInvite_iv4)
    ImageView fansPopInviteIv4;
    // 上传订单信息
    @BindView(R.id.fansPopInvite_ll5)
    LinearLayout fansPopInviteLl5;
    @BindView(R.id.fansPopInvite_tvContent)
    TextView fansPopInviteTvContent;
    @BindView(R.id.fansPopInvite_iv5)
    ImageView fansPopInviteIv5;
    // 用户第一次登录
    @BindView(R.id.isFirstLogin_tvWarning)
    TextView fansPopTvWarning;
    @BindView(R.id.isFirstLogin_btnFalse)
    Button isFirstLoginBtnFalse;
    @BindView(R.id.isFirstLogin_btnTrue)
    Button isFirstLoginBtnTrue;
    @BindView(R.id.isFirstLogin_llAll)
    LinearLayout isFirstLoginLlAll;


    //富文本的点击事件
    private void addUnderLine(TextView mTvWarning) {
        // Each start index is read just before its title is appended, so the span covers exactly
        // that title; e.g. if warning1 is 10 chars, the first link spans 10 to 18 and the second
        // 19 to 25.
        SpannableStringBuilder span = new SpannableStringBuilder(getResources().getString(R.string.warning1));
        int start = span.length();
        span.append("《用户服务协议》");
        span.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.c_FA9632));
                // Links take the c_FA9632 color and drop the default underline that ClickableSpan
                // draws.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Hands the service-agreement page address to ActivityBridge.toWebActivity with
                // this activity as context.
                ActivityBridge.toWebActivity(FansPopWindowActivity.this, "https://m.app-host.example/activity/lds-deal/registration.html");
            }
        }, start, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Exclusive span flags keep this and later appended text out of the preceding link.
        span.append("和");
        int start2 = span.length();
        span.append("《隐私政策》");
        span.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.c_FA9632));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // Same as the first link, but for the privacy-policy page.
                ActivityBridge.toWebActivity(FansPopWindowActivity.this, "https://m.app-host.example/activity/lds-deal/privacyPolicy.html");
            }
        }, start2, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.append(getResources().getString(R.string.warning2));
        //高亮色设为白色，避免点击后TextView出现背景颜色
        mTvWarning.setText(span);
        mTvWarning.setHighlightColor(getResources().getColor(R.color.white));
        // Without LinkMovementMethod the spans would be drawn but taps would not reach their
        // onClick.
        mTvWarning.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
