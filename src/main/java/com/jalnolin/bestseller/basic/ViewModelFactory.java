/*
 * Supplies the app's view models through one shared factory, obtained from getInstance and handed
 * to the lifecycle library's ViewModelProvider, which calls create only when the requested view
 * model is not already held for that owner. create walks a fixed chain of class checks and builds
 * the first listed type that fits the requested class. Every type it builds gets the same MyApp
 * object, which the factory stores once. The MyApp reference is fixed by the first getInstance
 * call and shared by all later callers. A class that no branch matches ends in an
 * IllegalArgumentException, so each new view model type needs its own branch here before it can be
 * requested.
 */
package com.jalnolin.bestseller.basic;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalnolin.bestseller.business.data.FansFragmentModel;
import com.jalnolin.bestseller.business.data.ShowGoodsModel;
import com.jalnolin.bestseller.business.view_model.AboutsUsViewModle;
import com.jalnolin.bestseller.business.view_model.AccountTransactionModel;
import com.jalnolin.bestseller.business.view_model.AchievementFragmentModel;
import com.jalnolin.bestseller.business.view_model.AchievementViewModel;
import com.jalnolin.bestseller.business.view_model.AddAddressModel;
import com.jalnolin.bestseller.business.view_model.AddBankCardModel;
import com.jalnolin.bestseller.business.view_model.AdvacedRuleModel;
import com.jalnolin.bestseller.business.view_model.BecomeMemberModel;
import com.jalnolin.bestseller.business.view_model.BillDetailViewModel;
import com.jalnolin.bestseller.business.view_model.BindPhoneViewModel;
import com.jalnolin.bestseller.business.view_model.BuyMemberViewModel;
import com.jalnolin.bestseller.business.view_model.CarFragmentViewModel;
import com.jalnolin.bestseller.business.view_model.CarSellViewModel;
import com.jalnolin.bestseller.business.view_model.CarWashCodeModel;
import com.jalnolin.bestseller.business.view_model.CardTicketModel;
import com.jalnolin.bestseller.business.view_model.CashOutModel;
import com.jalnolin.bestseller.business.view_model.CashViewModel;
import com.jalnolin.bestseller.business.view_model.CertificationModel;
import com.jalnolin.bestseller.business.view_model.ChooseBankCardModel;
import com.jalnolin.bestseller.business.view_model.CityModel;
import com.jalnolin.bestseller.business.view_model.ConsultationFragmentModel;
import com.jalnolin.bestseller.business.view_model.CountryModel;
import com.jalnolin.bestseller.business.view_model.CreateShareViewModel;
import com.jalnolin.bestseller.business.view_model.CreditExchangeViewModel;
import com.jalnolin.bestseller.business.view_model.CreditFragmentViewModel;
import com.jalnolin.bestseller.business.view_model.CreditLoanViewModel;
import com.jalnolin.bestseller.business.view_model.DirectFriendsModel;
import com.jalnolin.bestseller.business.view_model.FansViewModel;
import com.jalnolin.bestseller.business.view_model.FeedBackModel;
import com.jalnolin.bestseller.business.view_model.FirstPageInfoViewModel;
import com.jalnolin.bestseller.business.view_model.ForgetPwdViewModel;
import com.jalnolin.bestseller.business.view_model.FundsDetailViewModel;
import com.jalnolin.bestseller.business.view_model.GoodsInfoViewModel;
import com.jalnolin.bestseller.business.view_model.GoodsOrderInfoViewModel;
import com.jalnolin.bestseller.business.view_model.GrowthDetailedModel;
import com.jalnolin.bestseller.business.view_model.HelpCenterQuestionDeatilModel;
import com.jalnolin.bestseller.business.view_model.HelpeCenterModel;
import com.jalnolin.bestseller.business.view_model.HomeFragmentModel;
import com.jalnolin.bestseller.business.view_model.IncomeViewModel;
import com.jalnolin.bestseller.business.view_model.IndirectFriendsModel;
import com.jalnolin.bestseller.business.view_model.InvitationFragmentModel;
import com.jalnolin.bestseller.business.view_model.InvitationRuleModel;
import com.jalnolin.bestseller.business.view_model.InviteFriendsModel;
import com.jalnolin.bestseller.business.view_model.InviteJoinViewModel;
import com.jalnolin.bestseller.business.view_model.InviteViewModel;
import com.jalnolin.bestseller.business.view_model.ItemInfoViewModel;
import com.jalnolin.bestseller.business.view_model.MainFragmentViewModel;
import com.jalnolin.bestseller.business.view_model.MainViewModel;
import com.jalnolin.bestseller.business.view_model.MallBannerModel;
import com.jalnolin.bestseller.business.view_model.MallListViewModel;
import com.jalnolin.bestseller.business.view_model.MallNewViewModel;
import com.jalnolin.bestseller.business.view_model.MallOneViewModel;
import com.jalnolin.bestseller.business.view_model.MallSearchViewModel;
import com.jalnolin.bestseller.business.view_model.MallTwoViewModel;
import com.jalnolin.bestseller.business.view_model.MallViewModel;
import com.jalnolin.bestseller.business.view_model.MemberCenterModel;
import com.jalnolin.bestseller.business.view_model.MemberOpenModel;
import com.jalnolin.bestseller.business.view_model.MemberPayViewModel;
import com.jalnolin.bestseller.business.view_model.MemberPrivilegeViewModel;
import com.jalnolin.bestseller.business.view_model.MessageCenterModel;
import com.jalnolin.bestseller.business.view_model.MineFragmentModelNew;
import com.jalnolin.bestseller.business.view_model.ModifyPwdViewModel;
import com.jalnolin.bestseller.business.view_model.MyAddressModel;
import com.jalnolin.bestseller.business.view_model.MyBankModel;
import com.jalnolin.bestseller.business.view_model.MyIncomeViewModel;
import com.jalnolin.bestseller.business.view_model.MyInviteViewModel;
import com.jalnolin.bestseller.business.view_model.MyOrderViewModel;
import com.jalnolin.bestseller.business.view_model.MyViewModel;
import com.jalnolin.bestseller.business.view_model.NoticeFragmentModel;
import com.jalnolin.bestseller.business.view_model.OneFragmentModel;
import com.jalnolin.bestseller.business.view_model.OneLoginRegistViewModel;
import com.jalnolin.bestseller.business.view_model.OneLoginViewModel;
import com.jalnolin.bestseller.business.view_model.OpenBlackModel;
import com.jalnolin.bestseller.business.view_model.OrderDetailViewModel;
import com.jalnolin.bestseller.business.view_model.OrderInfoViewModel;
import com.jalnolin.bestseller.business.view_model.OrderPaySuccessViewModel;
import com.jalnolin.bestseller.business.view_model.OrderViewModel;
import com.jalnolin.bestseller.business.view_model.PaySuccessViewModel;
import com.jalnolin.bestseller.business.view_model.PayViewModel;
import com.jalnolin.bestseller.business.view_model.PddNewRegistViewModel;
import com.jalnolin.bestseller.business.view_model.PersonalInfoViewModel;
import com.jalnolin.bestseller.business.view_model.PhoneLoginViewModel;
import com.jalnolin.bestseller.business.view_model.ProductFragmentModel;
import com.jalnolin.bestseller.business.view_model.ProductFragmentViewModel;
import com.jalnolin.bestseller.business.view_model.ProfitDetailViewModel;
import com.jalnolin.bestseller.business.view_model.ProfitFragmentViewModel;
import com.jalnolin.bestseller.business.view_model.ProfitRuleViewModel;
import com.jalnolin.bestseller.business.view_model.ProfitViewModel;
import com.jalnolin.bestseller.business.view_model.RebateCertificateModel;
import com.jalnolin.bestseller.business.view_model.RechangeListViewModel;
import com.jalnolin.bestseller.business.view_model.Recharge2Model;
import com.jalnolin.bestseller.business.view_model.RechargeFragmentModel;
import com.jalnolin.bestseller.business.view_model.RechargeInfoViewModel;
import com.jalnolin.bestseller.business.view_model.RechargePaySuccessViewModel;
import com.jalnolin.bestseller.business.view_model.RechargeViewModel;
import com.jalnolin.bestseller.business.view_model.RecommendCardViewModel;
import com.jalnolin.bestseller.business.view_model.RegistSitePwdViewModel;
import com.jalnolin.bestseller.business.view_model.RegistViewModel;
import com.jalnolin.bestseller.business.view_model.RegisterSuccessViewModel;
import com.jalnolin.bestseller.business.view_model.RegisterViewModel;
import com.jalnolin.bestseller.business.view_model.RemindFragmentModel;
import com.jalnolin.bestseller.business.view_model.ReportViewModel;
import com.jalnolin.bestseller.business.view_model.ResetPwdViewModle;
import com.jalnolin.bestseller.business.view_model.RewardCenterModel;
import com.jalnolin.bestseller.business.view_model.RewardDetailModel;
import com.jalnolin.bestseller.business.view_model.SearchViewModel;
import com.jalnolin.bestseller.business.view_model.SelectDateViewModel;
import com.jalnolin.bestseller.business.view_model.SetPwdViewModel;
import com.jalnolin.bestseller.business.view_model.ShareViewModel;
import com.jalnolin.bestseller.business.view_model.SubProductFragmentModel;
import com.jalnolin.bestseller.business.view_model.SubmitOrderViewModel;
import com.jalnolin.bestseller.business.view_model.TradeViewModel;
import com.jalnolin.bestseller.business.view_model.TwoFMViewModel;
import com.jalnolin.bestseller.business.view_model.WashRecordViewModel;
import com.jalnolin.bestseller.business.view_model.WithDrawalsRecordModel;
import com.jalnolin.bestseller.business.view_model.WithdrawViewModel;

/**
 * 用于获取ViewModel实例的单例工厂类，
 */

public class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * Holds the single factory. volatile makes a thread that reads a non-null value here also see
     * the fully constructed object, including its application field. Without it, the unlocked
     * first check in getInstance could hand out a half-built factory.
     */
    private static volatile ViewModelFactory INSTANCE;
    /**
     * The one MyApp object handed to every view model constructor in create. It is final and set
     * only by the private constructor, so it stays the value given on the first getInstance call
     * for the life of the process.
     */
    private final MyApp application;

    /**
     * Double-checked lazy creation: the first caller builds the factory and every later caller
     * gets that same object back. Only the first call's argument is used. If a different MyApp is
     * passed later, that call still returns the factory holding the first one. A null passed on
     * the first call is stored as it is, since nothing here checks it.
     */
    public static ViewModelFactory getInstance(MyApp application) {
        // Unlocked fast path: once the factory exists, callers return without taking the class
        // lock. This test alone cannot stop two threads from both seeing null at the same moment.
        if (INSTANCE == null) {
            // The lock is the class object itself, so all callers of this static method contend on
            // one monitor, and only during the window before the factory exists.
            synchronized (ViewModelFactory.class) {
                // Second check under the lock. If threads A and B both saw null at the outer
                // check, A enters first and creates the factory. B then enters, finds it set and
                // skips creation, so exactly one instance is ever built.
                if (INSTANCE == null) {
                    // The constructor finishes before the volatile write publishes the reference,
                    // which is what makes the unlocked read at the outer check see a complete
                    // object.
                    INSTANCE = new ViewModelFactory(application);
                }
            }
        }
        // On every path this returns the one stored instance, whether this call created it or an
        // earlier one did.
        return INSTANCE;
    }
    /**
     * Private, so getInstance is the only way to obtain a factory. Instances are never made
     * elsewhere, which keeps one shared application reference.
     */
    private ViewModelFactory(MyApp application) {
        // Stores the reference without copying or checking it; create passes this exact object on
        // to each view model.
        this.application = application;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
               // Branches are tested top to bottom, and the first true test wins.
               // modelClass.isAssignableFrom(X.class) is true when X is the requested class itself
               // or a subtype of it. For example, a request for MainViewModel.class passes here
               // because a class is assignable from itself.
               if (modelClass.isAssignableFrom(MainViewModel.class)) {
            // The cast to T is unchecked and cannot fail at this point because of erasure. It is
            // correct only because the test above shows the new object's class is assignable to
            // modelClass. A new object is created on each call, and the provider keeps it so that
            // later requests from the same owner reuse it.
            return (T) new MainViewModel(application);
        } else if (modelClass.isAssignableFrom(HomeFragmentModel.class)) {
            // Since matching goes by supertype, a request for a broad type stops at the first
            // listed subtype. Asking for ViewModel.class itself would already succeed at the first
            // test and return a MainViewModel, so none of the branches after it would be reached
            // for that request.
            return (T) new HomeFragmentModel(application);
        } else if (modelClass.isAssignableFrom(ProductFragmentModel.class)) {
            return (T) new ProductFragmentModel(application);
        } else if (modelClass.isAssignableFrom(AchievementFragmentModel.class)) {
            // AchievementFragmentModel and AchievementViewModel are separate Class objects with
            // separate branches. Matching compares classes, not names, so similar names never
            // cause one branch to answer for the other.
            return (T) new AchievementFragmentModel(application);
        } else if (modelClass.isAssignableFrom(InvitationFragmentModel.class)) {
            return (T) new InvitationFragmentModel(application);
        } else if (modelClass.isAssignableFrom(RegisterViewModel.class)) {
            // Three classes have closely spelled names: RegisterViewModel here,
            // RegisterSuccessViewModel and RegistViewModel further down. Each is reached only by
            // its own class, or by a supertype that fits it before a later branch does.
            return (T) new RegisterViewModel(application);
        } else if (modelClass.isAssignableFrom(PhoneLoginViewModel.class)) {
            return (T) new PhoneLoginViewModel(application);
        } else if (modelClass.isAssignableFrom(SetPwdViewModel.class)) {
            return (T) new SetPwdViewModel(application);
        } else if (modelClass.isAssignableFrom(ForgetPwdViewModel.class)) {
            return (T) new ForgetPwdViewModel(application);
        } else if (modelClass.isAssignableFrom(PersonalInfoViewModel.class)) {
            return (T) new PersonalInfoViewModel(application);
        } else if (modelClass.isAssignableFrom(CertificationModel.class)) {
            return (T) new CertificationModel(application);
        } else if (modelClass.isAssignableFrom(MyBankModel.class)) {
            return (T) new MyBankModel(application);
        } else if (modelClass.isAssignableFrom(AddBankCardModel.class)) {
            return (T) new AddBankCardModel(application);
        } else if (modelClass.isAssignableFrom(AddAddressModel.class)) {
            return (T) new AddAddressModel(application);
        } else if (modelClass.isAssignableFrom(MyAddressModel.class)) {
            return (T) new MyAddressModel(application);
        } else if (modelClass.isAssignableFrom(AccountTransactionModel.class)) {
            return (T) new AccountTransactionModel(application);
        } else if (modelClass.isAssignableFrom(CashOutModel.class)) {
            // CashOutModel, CashViewModel and WithdrawViewModel each get their own branch. Which
            // one a screen receives depends only on the Class it passes to the provider.
            return (T) new CashOutModel(application);
        } else if (modelClass.isAssignableFrom(WithDrawalsRecordModel.class)) {
            return (T) new WithDrawalsRecordModel(application);
        } else if (modelClass.isAssignableFrom(ChooseBankCardModel.class)) {
            return (T) new ChooseBankCardModel(application);
        } else if (modelClass.isAssignableFrom(CardTicketModel.class)) {
            return (T) new CardTicketModel(application);
        } else if (modelClass.isAssignableFrom(RebateCertificateModel.class)) {
            return (T) new RebateCertificateModel(application);
        } else if (modelClass.isAssignableFrom(RewardCenterModel.class)) {
            return (T) new RewardCenterModel(application);
        } else if (modelClass.isAssignableFrom(AchievementViewModel.class)) {
            // Position matters only when one listed class extends another. If a later-listed class
            // were a subtype of an earlier one, a request for the earlier one would still stop at
            // its own branch first, because the earlier test is reached first and is true.
            return (T) new AchievementViewModel(application);
        } else if (modelClass.isAssignableFrom(OrderDetailViewModel.class)) {
            return (T) new OrderDetailViewModel(application);
        } else if (modelClass.isAssignableFrom(ProfitFragmentViewModel.class)) {
            return (T) new ProfitFragmentViewModel(application);
        } else if (modelClass.isAssignableFrom(CarWashCodeModel.class)) {
            return (T) new CarWashCodeModel(application);
        } else if (modelClass.isAssignableFrom(InviteFriendsModel.class)) {
            return (T) new InviteFriendsModel(application);
        } else if (modelClass.isAssignableFrom(MemberCenterModel.class)) {
            return (T) new MemberCenterModel(application);
        } else if (modelClass.isAssignableFrom(GrowthDetailedModel.class)) {
            return (T) new GrowthDetailedModel(application);
        } else if (modelClass.isAssignableFrom(ProfitViewModel.class)) {
            return (T) new ProfitViewModel(application);
        } else if (modelClass.isAssignableFrom(ProfitRuleViewModel.class)) {
            return (T) new ProfitRuleViewModel(application);
        } else if (modelClass.isAssignableFrom(ProfitDetailViewModel.class)) {
            return (T) new ProfitDetailViewModel(application);
        } else if (modelClass.isAssignableFrom(CarSellViewModel.class)) {
            return (T) new CarSellViewModel(application);
        } else if (modelClass.isAssignableFrom(AdvacedRuleModel.class)) {
            return (T) new AdvacedRuleModel(application);
        } else if (modelClass.isAssignableFrom(HelpeCenterModel.class)) {
            return (T) new HelpeCenterModel(application);
        } else if (modelClass.isAssignableFrom(FeedBackModel.class)) {
            return (T) new FeedBackModel(application);
        } else if (modelClass.isAssignableFrom(NoticeFragmentModel.class)) {
            return (T) new NoticeFragmentModel(application);
        } else if (modelClass.isAssignableFrom(ConsultationFragmentModel.class)) {
            // The message-related models here and just below are listed one after another, but the
            // order between them has no effect unless one is a supertype of another.
            return (T) new ConsultationFragmentModel(application);
        } else if (modelClass.isAssignableFrom(RemindFragmentModel.class)) {
            return (T) new RemindFragmentModel(application);
        } else if (modelClass.isAssignableFrom(MessageCenterModel.class)) {
            return (T) new MessageCenterModel(application);
        } else if (modelClass.isAssignableFrom(DirectFriendsModel.class)) {
            return (T) new DirectFriendsModel(application);
        } else if (modelClass.isAssignableFrom(IndirectFriendsModel.class)) {
            return (T) new IndirectFriendsModel(application);
        } else if (modelClass.isAssignableFrom(CountryModel.class)) {
            return (T) new CountryModel(application);
        } else if (modelClass.isAssignableFrom(CityModel.class)) {
            return (T) new CityModel(application);
        } else if (modelClass.isAssignableFrom(MemberOpenModel.class)) {
            return (T) new MemberOpenModel(application);
        } else if (modelClass.isAssignableFrom(OpenBlackModel.class)) {
            return (T) new OpenBlackModel(application);
        } else if (modelClass.isAssignableFrom(PayViewModel.class)) {
            return (T) new PayViewModel(application);
        } else if (modelClass.isAssignableFrom(InvitationRuleModel.class)) {
            return (T) new InvitationRuleModel(application);
        } else if (modelClass.isAssignableFrom(HelpCenterQuestionDeatilModel.class)) {
            return (T) new HelpCenterQuestionDeatilModel(application);
        } else if (modelClass.isAssignableFrom(ModifyPwdViewModel.class)) {
            return (T) new ModifyPwdViewModel(application);
        } else if (modelClass.isAssignableFrom(BecomeMemberModel.class)) {
            return (T) new BecomeMemberModel(application);
        } else if (modelClass.isAssignableFrom(CashViewModel.class)) {
            return (T) new CashViewModel(application);
        } else if (modelClass.isAssignableFrom(PaySuccessViewModel.class)) {
            // ProductFragmentModel near the top and ProductFragmentViewModel here are distinct
            // classes with distinct branches. A screen must ask for the exact one it needs, or for
            // a supertype that reaches it first.
            return (T) new PaySuccessViewModel(application);
        } else if (modelClass.isAssignableFrom(ProductFragmentViewModel.class)) {
            return (T) new ProductFragmentViewModel(application);
        } else if (modelClass.isAssignableFrom(SubProductFragmentModel.class)) {
            return (T) new SubProductFragmentModel(application);
        } else if (modelClass.isAssignableFrom(CarFragmentViewModel.class)) {
            return (T) new CarFragmentViewModel(application);
        } else if (modelClass.isAssignableFrom(TradeViewModel.class)) {
            return (T) new TradeViewModel(application);
        } else if (modelClass.isAssignableFrom(RewardDetailModel.class)) {
            return (T) new RewardDetailModel(application);
        } else if (modelClass.isAssignableFrom(WashRecordViewModel.class)) {
            return (T) new WashRecordViewModel(application);
        } else if (modelClass.isAssignableFrom(RegisterSuccessViewModel.class)) {
            return (T) new RegisterSuccessViewModel(application);
        } else if (modelClass.isAssignableFrom(WithdrawViewModel.class)) {
            return (T) new WithdrawViewModel(application);
        } else if (modelClass.isAssignableFrom(CreditFragmentViewModel.class)) {
            return (T) new CreditFragmentViewModel(application);
        } else if (modelClass.isAssignableFrom(CreditExchangeViewModel.class)) {
            return (T) new CreditExchangeViewModel(application);
        } else if (modelClass.isAssignableFrom(MineFragmentModelNew.class)) {
            return (T) new MineFragmentModelNew(application);
        } else if (modelClass.isAssignableFrom(SearchViewModel.class)) {
            return (T) new SearchViewModel(application);
        } else if (modelClass.isAssignableFrom(MemberPrivilegeViewModel.class)) {
            return (T) new MemberPrivilegeViewModel(application);
        } else if (modelClass.isAssignableFrom(FansViewModel.class)) {
            return (T) new FansViewModel(application);
        } else if (modelClass.isAssignableFrom(BindPhoneViewModel.class)) {
            return (T) new BindPhoneViewModel(application);
        } else if (modelClass.isAssignableFrom(AboutsUsViewModle.class)) {
            return (T) new AboutsUsViewModle(application);
        } else if (modelClass.isAssignableFrom(FansFragmentModel.class)) {
            // FansFragmentModel is imported from the data package rather than the view_model
            // package. It is still matched and built the same way, with the shared application
            // object.
            return (T) new FansFragmentModel(application);
        } else if (modelClass.isAssignableFrom(BuyMemberViewModel.class)) {
            return (T) new BuyMemberViewModel(application);
        } else if (modelClass.isAssignableFrom(MyOrderViewModel.class)) {
            return (T) new MyOrderViewModel(application);
        } else if (modelClass.isAssignableFrom(OrderInfoViewModel.class)) {
            return (T) new OrderInfoViewModel(application);
        } else if (modelClass.isAssignableFrom(MemberPayViewModel.class)) {
            return (T) new MemberPayViewModel(application);
        } else if (modelClass.isAssignableFrom(OneFragmentModel.class)) {
            return (T) new OneFragmentModel(application);
        } else if (modelClass.isAssignableFrom(ShowGoodsModel.class)) {
            // ShowGoodsModel also comes from the data package and follows the same pattern: one
            // class test, then a new instance built with the stored MyApp object.
            return (T) new ShowGoodsModel(application);
        } else if (modelClass.isAssignableFrom(GoodsInfoViewModel.class)) {
            return (T) new GoodsInfoViewModel(application);
        } else if (modelClass.isAssignableFrom(SubmitOrderViewModel.class)) {
            return (T) new SubmitOrderViewModel(application);
        } else if (modelClass.isAssignableFrom(OrderPaySuccessViewModel.class)) {
            return (T) new OrderPaySuccessViewModel(application);
        } else if (modelClass.isAssignableFrom(OrderViewModel.class)) {
            // OrderViewModel sits after OrderDetailViewModel and OrderInfoViewModel. Because each
            // test uses the requested class, a request for one of those two is answered earlier in
            // the chain and never reaches this branch.
            return (T) new OrderViewModel(application);
        } else if (modelClass.isAssignableFrom(GoodsOrderInfoViewModel.class)) {
            return (T) new GoodsOrderInfoViewModel(application);
        } else if (modelClass.isAssignableFrom(MyIncomeViewModel.class)) {
            return (T) new MyIncomeViewModel(application);
        } else if (modelClass.isAssignableFrom(OneLoginViewModel.class)) {
            return (T) new OneLoginViewModel(application);
        } else if (modelClass.isAssignableFrom(ResetPwdViewModle.class)) {
            return (T) new ResetPwdViewModle(application);
        } else if (modelClass.isAssignableFrom(OneLoginRegistViewModel.class)) {
            return (T) new OneLoginRegistViewModel(application);
        } else if (modelClass.isAssignableFrom(RegistSitePwdViewModel.class)) {
            return (T) new RegistSitePwdViewModel(application);
        } else if (modelClass.isAssignableFrom(RegistViewModel.class)) {
            // RegistViewModel differs in spelling from RegisterViewModel near the top. The test
            // compares Class objects, so a request for RegistViewModel passes over the earlier
            // branch unless RegistViewModel is a supertype of RegisterViewModel.
            return (T) new RegistViewModel(application);
        } else if (modelClass.isAssignableFrom(RecommendCardViewModel.class)) {
            return (T) new RecommendCardViewModel(application);
        } else if (modelClass.isAssignableFrom(MyInviteViewModel.class)) {
            return (T) new MyInviteViewModel(application);
        } else if (modelClass.isAssignableFrom(RechargeViewModel.class)) {
            // RechargeViewModel, RechangeListViewModel, RechargePaySuccessViewModel,
            // RechargeFragmentModel, Recharge2Model and RechargeInfoViewModel are six separate
            // branches in a row. Each one matches only its own class or one of its supertypes.
            return (T) new RechargeViewModel(application);
        } else if (modelClass.isAssignableFrom(RechangeListViewModel.class)) {
            return (T) new RechangeListViewModel(application);
        } else if (modelClass.isAssignableFrom(RechargePaySuccessViewModel.class)) {
            return (T) new RechargePaySuccessViewModel(application);
        } else if (modelClass.isAssignableFrom(RechargeFragmentModel.class)) {
            return (T) new RechargeFragmentModel(application);
        } else if (modelClass.isAssignableFrom(Recharge2Model.class)) {
            return (T) new Recharge2Model(application);
        } else if (modelClass.isAssignableFrom(RechargeInfoViewModel.class)) {
            return (T) new RechargeInfoViewModel(application);
        } else if (modelClass.isAssignableFrom(MallViewModel.class)) {
            // The mall-related branches here and below are independent entries. Adding another one
            // means adding an import and a new else-if before the final throw, which is the only
            // place a new type can be added without breaking the chain.
            return (T) new MallViewModel(application);
        } else if (modelClass.isAssignableFrom(FirstPageInfoViewModel.class)) {
            return (T) new FirstPageInfoViewModel(application);
        } else if (modelClass.isAssignableFrom(ItemInfoViewModel.class)) {
            return (T) new ItemInfoViewModel(application);
        } else if (modelClass.isAssignableFrom(MallSearchViewModel.class)) {
            return (T) new MallSearchViewModel(application);
        } else if (modelClass.isAssignableFrom(MallBannerModel.class)) {
            return (T) new MallBannerModel(application);
        } else if (modelClass.isAssignableFrom(MainFragmentViewModel.class)) {
            return (T) new MainFragmentViewModel(application);
        } else if (modelClass.isAssignableFrom(TwoFMViewModel.class)) {
            return (T) new TwoFMViewModel(application);
        } else if (modelClass.isAssignableFrom(MyViewModel.class)) {
            return (T) new MyViewModel(application);
        } else if (modelClass.isAssignableFrom(MallOneViewModel.class)) {
            return (T) new MallOneViewModel(application);
        } else if (modelClass.isAssignableFrom(MallNewViewModel.class)) {
            return (T) new MallNewViewModel(application);
        } else if (modelClass.isAssignableFrom(MallTwoViewModel.class)) {
            return (T) new MallTwoViewModel(application);
        } else if (modelClass.isAssignableFrom(MallListViewModel.class)) {
            // The chain is a linear scan with 118 branches. A request for the last listed class,
            // CreditLoanViewModel, runs all 118 isAssignableFrom tests before it matches. Requests
            // for classes near the top stop after a few tests.
            return (T) new MallListViewModel(application);
        } else if (modelClass.isAssignableFrom(PddNewRegistViewModel.class)) {
            return (T) new PddNewRegistViewModel(application);
        } else if (modelClass.isAssignableFrom(InviteJoinViewModel.class)) {
            return (T) new InviteJoinViewModel(application);
        } else if (modelClass.isAssignableFrom(ShareViewModel.class)) {
            return (T) new ShareViewModel(application);
        } else if (modelClass.isAssignableFrom(CreateShareViewModel.class)) {
            return (T) new CreateShareViewModel(application);
        } else if (modelClass.isAssignableFrom(IncomeViewModel.class)) {
            return (T) new IncomeViewModel(application);
        } else if (modelClass.isAssignableFrom(FundsDetailViewModel.class)) {
            return (T) new FundsDetailViewModel(application);
        } else if (modelClass.isAssignableFrom(BillDetailViewModel.class)) {
            return (T) new BillDetailViewModel(application);
        } else if (modelClass.isAssignableFrom(SelectDateViewModel.class)) {
            return (T) new SelectDateViewModel(application);
        } else if (modelClass.isAssignableFrom(ReportViewModel.class)) {
            return (T) new ReportViewModel(application);
        } else if (modelClass.isAssignableFrom(InviteViewModel.class)) {
            // InviteViewModel is far from InviteFriendsModel, InviteJoinViewModel and
            // MyInviteViewModel in the chain. Since these are different classes, their distance in
            // the list changes nothing except how many tests run first.
            return (T) new InviteViewModel(application);
        } else if (modelClass.isAssignableFrom(CreditLoanViewModel.class)) {
            // This is the last branch. A request that fails this test as well falls through to the
            // exception below.
            return (T) new CreditLoanViewModel(application);
        }
        // Reached by any class that no branch accepts, such as a view model declared elsewhere but
        // never given a branch here. The provider call that asked for it then fails with this
        // exception, whose message holds the class's fully qualified name.
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
