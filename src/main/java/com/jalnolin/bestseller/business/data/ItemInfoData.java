/*
 * Holds the descriptive and pricing data of one item as a plain Serializable bean with getters and
 * setters. Its snake_case field names are kept exactly as they stand, and the getter and setter
 * names repeat them, so renaming a field changes every accessor. The nested SmallImagesBean wraps
 * a list of image strings. It is the only non-scalar member.
 */
package com.jalnolin.bestseller.business.data;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and bytes serialized before the change then fail to deserialize.
 */
public class ItemInfoData implements Serializable {

	/**
	 * Time values use two widths: the int fields top out at 2147483647, while the long fields can
	 * hold larger values. A value copied between the two kinds must fit in an int. Any numeric
	 * field left unset reads as 0.
	 */
	private int presale_end_time;
	/**
	 * Prices (zk_final_price, reserve_price, presale_deposit) are kept as text, so they must be
	 * parsed, for example with new BigDecimal(zk_final_price), before any arithmetic. A null or
	 * non-numeric value makes that parse throw.
	 */
	private String zk_final_price;
	private long num_iid;
	private String title;
	private int presale_tail_start_time;
	private String nick;
	private String material_lib_type;
	private int presale_tail_end_time;
	private String presale_deposit;
	private int user_type;
	private long ju_online_end_time;
	private long ju_pre_show_start_time;
	/**
	 * When this field is non-null, serializing the item also serializes this bean and the list
	 * inside it.
	 */
	private SmallImagesBean small_images;
	private long ju_online_start_time;
	private long seller_id;
	private long ju_pre_show_end_time;
	private int tmall_play_activity_end_time;
	private String cat_name;
	private String cat_leaf_name;
	private int presale_start_time;
	private String pict_url;
	private int tmall_play_activity_start_time;
	private int volume;
	private String provcity;
	private String item_url;
	private String reserve_price;

	public int getPresale_end_time() {
		return presale_end_time;
	}

	public void setPresale_end_time(int presale_end_time) {
		this.presale_end_time = presale_end_time;
	}

	public String getZk_final_price() {
		return zk_final_price;
	}

	public void setZk_final_price(String zk_final_price) {
		this.zk_final_price = zk_final_price;
	}

	public long getNum_iid() {
		return num_iid;
	}

	public void setNum_iid(long num_iid) {
		this.num_iid = num_iid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getPresale_tail_start_time() {
		return presale_tail_start_time;
	}

	public void setPresale_tail_start_time(int presale_tail_start_time) {
		this.presale_tail_start_time = presale_tail_start_time;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getMaterial_lib_type() {
		return material_lib_type;
	}

	public void setMaterial_lib_type(String material_lib_type) {
		this.material_lib_type = material_lib_type;
	}

	public int getPresale_tail_end_time() {
		return presale_tail_end_time;
	}

	public void setPresale_tail_end_time(int presale_tail_end_time) {
		this.presale_tail_end_time = presale_tail_end_time;
	}

	public String getPresale_deposit() {
		return presale_deposit;
	}

	public void setPresale_deposit(String presale_deposit) {
		this.presale_deposit = presale_deposit;
	}

	public int getUser_type() {
		return user_type;
	}

	public void setUser_type(int user_type) {
		this.user_type = user_type;
	}

	public long getJu_online_end_time() {
		return ju_online_end_time;
	}

	public void setJu_online_end_time(long ju_online_end_time) {
		this.ju_online_end_time = ju_online_end_time;
	}

	public long getJu_pre_show_start_time() {
		return ju_pre_show_start_time;
	}

	public void setJu_pre_show_start_time(long ju_pre_show_start_time) {
		this.ju_pre_show_start_time = ju_pre_show_start_time;
	}

	public SmallImagesBean getSmall_images() {
		return small_images;
	}

	public void setSmall_images(SmallImagesBean small_images) {
		this.small_images = small_images;
	}

	public long getJu_online_start_time() {
		return ju_online_start_time;
	}

	public void setJu_online_start_time(long ju_online_start_time) {
		this.ju_online_start_time = ju_online_start_time;
	}

	public long getSeller_id() {
		return seller_id;
	}

	public void setSeller_id(long seller_id) {
		this.seller_id = seller_id;
	}

	public long getJu_pre_show_end_time() {
		return ju_pre_show_end_time;
	}

	public void setJu_pre_show_end_time(long ju_pre_show_end_time) {
		this.ju_pre_show_end_time = ju_pre_show_end_time;
	}

	public int getTmall_play_activity_end_time() {
		return tmall_play_activity_end_time;
	}

	public void setTmall_play_activity_end_time(int tmall_play_activity_end_time) {
		this.tmall_play_activity_end_time = tmall_play_activity_end_time;
	}

	public String getCat_name() {
		return cat_name;
	}

	public void setCat_name(String cat_name) {
		this.cat_name = cat_name;
	}

	public String getCat_leaf_name() {
		return cat_leaf_name;
	}

	public void setCat_leaf_name(String cat_leaf_name) {
		this.cat_leaf_name = cat_leaf_name;
	}

	public int getPresale_start_time() {
		return presale_start_time;
	}

	public void setPresale_start_time(int presale_start_time) {
		this.presale_start_time = presale_start_time;
	}

	public String getPict_url() {
		return pict_url;
	}

	public void setPict_url(String pict_url) {
		this.pict_url = pict_url;
	}

	public int getTmall_play_activity_start_time() {
		return tmall_play_activity_start_time;
	}

	public void setTmall_play_activity_start_time(int tmall_play_activity_start_time) {
		this.tmall_play_activity_start_time = tmall_play_activity_start_time;
	}

	public int getVolume() {
		return volume;
	}

	public void setVolume(int volume) {
		this.volume = volume;
	}

	public String getProvcity() {
		return provcity;
	}

	public void setProvcity(String provcity) {
		this.provcity = provcity;
	}

	public String getItem_url() {
		return item_url;
	}

	public void setItem_url(String item_url) {
		this.item_url = item_url;
	}

	public String getReserve_price() {
		return reserve_price;
	}

	public void setReserve_price(String reserve_price) {
		this.reserve_price = reserve_price;
	}

	/**
	 * It must stay Serializable, or writing an ItemInfoData whose small_images is set throws
	 * NotSerializableException.
	 */
	public static class SmallImagesBean implements Serializable {
		/**
		 * List itself isn't Serializable, so the list assigned here must be a serializable
		 * implementation such as ArrayList, or serialization fails at runtime.
		 */
		private List<String> string;

		public List<String> getString() {
			return string;
		}

		public void setString(List<String> string) {
			this.string = string;
		}
	}
}
