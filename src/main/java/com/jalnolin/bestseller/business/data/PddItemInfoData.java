/*
 * Models a nested response shape that holds data but does no work. The outer class holds one
 * GoodsDetailResponseBean, which holds a list of GoodsDetailsBean records; each record is a flat
 * set of scalar fields plus four lists. A caller reaches one record by calling
 * getGoodsDetailResponse(), then getGoodsDetails(), then indexing that list, and each of those two
 * object steps can return null. Every member is a private field with a plain getter and setter,
 * which suits tools that fill objects through JavaBean accessors. Nothing is validated or
 * converted, so unset object fields stay null and unset numbers and booleans keep Java's defaults
 * of 0 and false.
 */
package com.jalnolin.bestseller.business.data;

import java.util.List;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one, and a fresh
 * instance starts with goodsDetailResponse set to null.
 */
public class PddItemInfoData {


    /**
     * The setter stores the reference it is given without copying it, so later changes made
     * through that same object are seen here too.
     */
    private GoodsDetailResponseBean goodsDetailResponse;

    /**
     * Returns the stored reference as is. It stays null until setGoodsDetailResponse is called
     * with a non-null value, so check it before calling getGoodsDetails().
     */
    public GoodsDetailResponseBean getGoodsDetailResponse() {
        return goodsDetailResponse;
    }

    public void setGoodsDetailResponse(GoodsDetailResponseBean goodsDetailResponse) {
        this.goodsDetailResponse = goodsDetailResponse;
    }

    /**
     * Declared static, so it can be created on its own as new
     * PddItemInfoData.GoodsDetailResponseBean() with no enclosing PddItemInfoData instance.
     */
    public static class GoodsDetailResponseBean {
        /**
         * Null until set and possibly empty once set. A caller reading the first record must check
         * both before calling get(0), which otherwise throws.
         */
        private List<GoodsDetailsBean> goodsDetails;

        /**
         * Hands back the list object itself rather than a copy, so adding or removing elements
         * through the result changes what this bean holds.
         */
        public List<GoodsDetailsBean> getGoodsDetails() {
            return goodsDetails;
        }

        public void setGoodsDetails(List<GoodsDetailsBean> goodsDetails) {
            this.goodsDetails = goodsDetails;
        }

        /**
         * One record per list element, with 42 fields: 23 int, 11 String, 1 long, 3 boolean and 4
         * List. It is static like its parent, so it can be built alone, and the class applies no
         * checks, so any combination of values can be stored.
         */
        public static class GoodsDetailsBean {

            /**
             * Ids other than goodsId are int, so none of them can hold a value above
             * 2,147,483,647.
             */
            private int categoryId;
            private String categoryName;
            /**
             * Amounts and quantities here are plain ints with no unit or scale attached. This
             * class does no rounding, scaling or range check, so a negative value is stored as
             * given.
             */
            private int couponDiscount;
            /**
             * Start and end times are separate ints. Nothing here checks that the start comes
             * before the end or turns either one into a date object.
             */
            private int couponEndTime;
            private int couponMinOrderAmount;
            private int couponRemainQuantity;
            private int couponStartTime;
            private int couponTotalQuantity;
            private String descTxt;
            private String goodsDesc;
            /**
             * The only long field, so it can hold ids beyond the int range: 3,000,000,000 fits
             * here, while the same number could not be stored in mallId or optId.
             */
            private long goodsId;
            private String goodsImageUrl;
            private String goodsName;
            private String goodsThumbnailUrl;
            /**
             * hasCoupon and hasMallCoupon are independent of the coupon fields around them.
             * Nothing ties them together, so hasCoupon can read false while couponDiscount holds a
             * non-zero value if the data supplied says so.
             */
            private boolean hasCoupon;
            private boolean hasMallCoupon;
            private String lgstTxt;
            private int mallCouponDiscountPct;
            private int mallCouponEndTime;
            private int mallCouponMaxDiscountAmount;
            private int mallCouponMinOrderAmount;
            private int mallCouponRemainQuantity;
            private int mallCouponStartTime;
            private int mallCouponTotalQuantity;
            private int mallCps;
            private int mallId;
            private String mallName;
            private int merchantType;
            /**
             * The two prices are stored separately; this class never compares them or derives one
             * from the other.
             */
            private int minGroupPrice;
            private int minNormalPrice;
            private boolean onlySceneAuth;
            private int optId;
            private String optName;
            private int planType;
            private int promotionRate;
            private String salesTip;
            private String servTxt;
            private int zsDuoId;
            /**
             * All four lists start as null. catIds, optIds and serviceTags hold boxed Integer
             * values, so an element can be null, and unboxing such an element into an int throws
             * NullPointerException.
             */
            private List<Integer> catIds;
            private List<String> goodsGalleryUrls;
            private List<Integer> optIds;
            private List<Integer> serviceTags;

            public int getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public int getCouponDiscount() {
                return couponDiscount;
            }

            public void setCouponDiscount(int couponDiscount) {
                this.couponDiscount = couponDiscount;
            }

            public int getCouponEndTime() {
                return couponEndTime;
            }

            public void setCouponEndTime(int couponEndTime) {
                this.couponEndTime = couponEndTime;
            }

            public int getCouponMinOrderAmount() {
                return couponMinOrderAmount;
            }

            public void setCouponMinOrderAmount(int couponMinOrderAmount) {
                this.couponMinOrderAmount = couponMinOrderAmount;
            }

            public int getCouponRemainQuantity() {
                return couponRemainQuantity;
            }

            public void setCouponRemainQuantity(int couponRemainQuantity) {
                this.couponRemainQuantity = couponRemainQuantity;
            }

            public int getCouponStartTime() {
                return couponStartTime;
            }

            public void setCouponStartTime(int couponStartTime) {
                this.couponStartTime = couponStartTime;
            }

            public int getCouponTotalQuantity() {
                return couponTotalQuantity;
            }

            public void setCouponTotalQuantity(int couponTotalQuantity) {
                this.couponTotalQuantity = couponTotalQuantity;
            }

            public String getDescTxt() {
                return descTxt;
            }

            public void setDescTxt(String descTxt) {
                this.descTxt = descTxt;
            }

            public String getGoodsDesc() {
                return goodsDesc;
            }

            public void setGoodsDesc(String goodsDesc) {
                this.goodsDesc = goodsDesc;
            }

            /**
             * Returns a long. Storing it into an int needs an explicit cast, which keeps only the
             * low 32 bits, so 3,000,000,000 would come back as -1,294,967,296.
             */
            public long getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(long goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsImageUrl() {
                return goodsImageUrl;
            }

            public void setGoodsImageUrl(String goodsImageUrl) {
                this.goodsImageUrl = goodsImageUrl;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsThumbnailUrl() {
                return goodsThumbnailUrl;
            }

            public void setGoodsThumbnailUrl(String goodsThumbnailUrl) {
                this.goodsThumbnailUrl = goodsThumbnailUrl;
            }

            /**
             * Boolean getters use the is prefix. Under JavaBean rules the property is therefore
             * named hasCoupon and its reader is isHasCoupon, so renaming either side changes the
             * property name that bean tools see.
             */
            public boolean isHasCoupon() {
                return hasCoupon;
            }

            public void setHasCoupon(boolean hasCoupon) {
                this.hasCoupon = hasCoupon;
            }

            public boolean isHasMallCoupon() {
                return hasMallCoupon;
            }

            public void setHasMallCoupon(boolean hasMallCoupon) {
                this.hasMallCoupon = hasMallCoupon;
            }

            public String getLgstTxt() {
                return lgstTxt;
            }

            public void setLgstTxt(String lgstTxt) {
                this.lgstTxt = lgstTxt;
            }

            public int getMallCouponDiscountPct() {
                return mallCouponDiscountPct;
            }

            public void setMallCouponDiscountPct(int mallCouponDiscountPct) {
                this.mallCouponDiscountPct = mallCouponDiscountPct;
            }

            public int getMallCouponEndTime() {
                return mallCouponEndTime;
            }

            public void setMallCouponEndTime(int mallCouponEndTime) {
                this.mallCouponEndTime = mallCouponEndTime;
            }

            public int getMallCouponMaxDiscountAmount() {
                return mallCouponMaxDiscountAmount;
            }

            public void setMallCouponMaxDiscountAmount(int mallCouponMaxDiscountAmount) {
                this.mallCouponMaxDiscountAmount = mallCouponMaxDiscountAmount;
            }

            public int getMallCouponMinOrderAmount() {
                return mallCouponMinOrderAmount;
            }

            public void setMallCouponMinOrderAmount(int mallCouponMinOrderAmount) {
                this.mallCouponMinOrderAmount = mallCouponMinOrderAmount;
            }

            public int getMallCouponRemainQuantity() {
                return mallCouponRemainQuantity;
            }

            public void setMallCouponRemainQuantity(int mallCouponRemainQuantity) {
                this.mallCouponRemainQuantity = mallCouponRemainQuantity;
            }

            public int getMallCouponStartTime() {
                return mallCouponStartTime;
            }

            public void setMallCouponStartTime(int mallCouponStartTime) {
                this.mallCouponStartTime = mallCouponStartTime;
            }

            public int getMallCouponTotalQuantity() {
                return mallCouponTotalQuantity;
            }

            public void setMallCouponTotalQuantity(int mallCouponTotalQuantity) {
                this.mallCouponTotalQuantity = mallCouponTotalQuantity;
            }

            public int getMallCps() {
                return mallCps;
            }

            public void setMallCps(int mallCps) {
                this.mallCps = mallCps;
            }

            public int getMallId() {
                return mallId;
            }

            public void setMallId(int mallId) {
                this.mallId = mallId;
            }

            public String getMallName() {
                return mallName;
            }

            public void setMallName(String mallName) {
                this.mallName = mallName;
            }

            public int getMerchantType() {
                return merchantType;
            }

            public void setMerchantType(int merchantType) {
                this.merchantType = merchantType;
            }

            public int getMinGroupPrice() {
                return minGroupPrice;
            }

            public void setMinGroupPrice(int minGroupPrice) {
                this.minGroupPrice = minGroupPrice;
            }

            public int getMinNormalPrice() {
                return minNormalPrice;
            }

            public void setMinNormalPrice(int minNormalPrice) {
                this.minNormalPrice = minNormalPrice;
            }

            public boolean isOnlySceneAuth() {
                return onlySceneAuth;
            }

            public void setOnlySceneAuth(boolean onlySceneAuth) {
                this.onlySceneAuth = onlySceneAuth;
            }

            public int getOptId() {
                return optId;
            }

            public void setOptId(int optId) {
                this.optId = optId;
            }

            public String getOptName() {
                return optName;
            }

            public void setOptName(String optName) {
                this.optName = optName;
            }

            public int getPlanType() {
                return planType;
            }

            public void setPlanType(int planType) {
                this.planType = planType;
            }

            public int getPromotionRate() {
                return promotionRate;
            }

            public void setPromotionRate(int promotionRate) {
                this.promotionRate = promotionRate;
            }

            public String getSalesTip() {
                return salesTip;
            }

            public void setSalesTip(String salesTip) {
                this.salesTip = salesTip;
            }

            public String getServTxt() {
                return servTxt;
            }

            public void setServTxt(String servTxt) {
                this.servTxt = servTxt;
            }

            public int getZsDuoId() {
                return zsDuoId;
            }

            public void setZsDuoId(int zsDuoId) {
                this.zsDuoId = zsDuoId;
            }

            /**
             * Like every list getter in this record, this returns the stored list itself, so a
             * caller who sorts or edits the result changes this record.
             */
            public List<Integer> getCatIds() {
                return catIds;
            }

            public void setCatIds(List<Integer> catIds) {
                this.catIds = catIds;
            }

            public List<String> getGoodsGalleryUrls() {
                return goodsGalleryUrls;
            }

            public void setGoodsGalleryUrls(List<String> goodsGalleryUrls) {
                this.goodsGalleryUrls = goodsGalleryUrls;
            }

            public List<Integer> getOptIds() {
                return optIds;
            }

            public void setOptIds(List<Integer> optIds) {
                this.optIds = optIds;
            }

            public List<Integer> getServiceTags() {
                return serviceTags;
            }

            public void setServiceTags(List<Integer> serviceTags) {
                this.serviceTags = serviceTags;
            }
        }
    }
}
