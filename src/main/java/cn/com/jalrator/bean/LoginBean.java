/*
 * Stores one user record as twenty-seven private fields, each with a setter and a getter that copy
 * the value in or out unchanged. There is no validation, no defaulting beyond Java's and no link
 * between fields, so the object is only as consistent as whoever calls the setters. Int fields
 * start at 0, and String and Object fields start at null. Accessor names capitalize only the first
 * letter of the field name, as in setUs_beinvite_status.
 */
package cn.com.jalrator.bean;

public class LoginBean{

	private int us_beinvite_status;

	private int us_invite_number;

	/**
	 * Kept as a plain String and returned as-is by getToken; an empty or null token is accepted.
	 */
	private String token;

	private String us_nickname;

	private int us_invite_status;

	private String us_invite_code;

	/**
	 * The used and total values are independent ints, so setting used to 50 and total to 30 is
	 * accepted; nothing checks used against total or against zero.
	 */
	private int us_used_integral;

	private int us_total_integral;

	/**
	 * Defaults to 0 until setUs_id runs, so a reader cannot tell an unset id from a stored 0.
	 */
	private int us_id;

	/**
	 * Typed Object, so any value is accepted; code reading it must check the runtime type before
	 * casting or get a ClassCastException.
	 */
	private Object us_password;

	private String us_photo;

	private int us_buyed_number;

	private int us_buycode_number;

	/**
	 * The three openid Strings are set separately; any mix of them may be null, and none is
	 * derived from another.
	 */
	private String us_weixin_openid;

	private String us_qq_openid;

	private String us_weibo_openid;

	/**
	 * Stored as a String without parsing, so any text, including an empty or malformed date,
	 * passes through unchanged.
	 */
	private String us_register_time;

	/**
	 * Like the other Object-typed fields here, it holds whatever was set and is null by default.
	 */
	private Object us_weibo;

	/**
	 * An int with no range check; only callers give meaning to its values.
	 */
	private int us_login_status;

	private Object us_qq_info;

	/**
	 * Typed Object rather than a number or String, so comparisons must first check what type was
	 * stored.
	 */
	private Object us_sex;

	/**
	 * Kept as text, so leading zeros and any separators survive unchanged.
	 */
	private String us_mobile;

	/**
	 * us_province, us_city, us_country and us_area are four independent Object fields; setting one
	 * never changes the others.
	 */
	private Object us_province;

	private Object us_weixin_info;

	private Object us_city;

	private Object us_country;

	private Object us_area;

	public void setUs_beinvite_status(int us_beinvite_status){
		this.us_beinvite_status = us_beinvite_status;
	}

	public int getUs_beinvite_status(){
		return us_beinvite_status;
	}

	public void setUs_invite_number(int us_invite_number){
		this.us_invite_number = us_invite_number;
	}

	public int getUs_invite_number(){
		return us_invite_number;
	}

	public void setToken(String token){
		this.token = token;
	}

	public String getToken(){
		return token;
	}

	public void setUs_nickname(String us_nickname){
		this.us_nickname = us_nickname;
	}

	public String getUs_nickname(){
		return us_nickname;
	}

	public void setUs_invite_status(int us_invite_status){
		this.us_invite_status = us_invite_status;
	}

	public int getUs_invite_status(){
		return us_invite_status;
	}

	public void setUs_invite_code(String us_invite_code){
		this.us_invite_code = us_invite_code;
	}

	public String getUs_invite_code(){
		return us_invite_code;
	}

	public void setUs_used_integral(int us_used_integral){
		this.us_used_integral = us_used_integral;
	}

	public int getUs_used_integral(){
		return us_used_integral;
	}

	public void setUs_total_integral(int us_total_integral){
		this.us_total_integral = us_total_integral;
	}

	public int getUs_total_integral(){
		return us_total_integral;
	}

	public void setUs_id(int us_id){
		this.us_id = us_id;
	}

	public int getUs_id(){
		return us_id;
	}

	public void setUs_password(Object us_password){
		this.us_password = us_password;
	}

	public Object getUs_password(){
		return us_password;
	}

	public void setUs_photo(String us_photo){
		this.us_photo = us_photo;
	}

	public String getUs_photo(){
		return us_photo;
	}

	public void setUs_buyed_number(int us_buyed_number){
		this.us_buyed_number = us_buyed_number;
	}

	public int getUs_buyed_number(){
		return us_buyed_number;
	}

	public void setUs_buycode_number(int us_buycode_number){
		this.us_buycode_number = us_buycode_number;
	}

	public int getUs_buycode_number(){
		return us_buycode_number;
	}

	public void setUs_weixin_openid(String us_weixin_openid){
		this.us_weixin_openid = us_weixin_openid;
	}

	public String getUs_weixin_openid(){
		return us_weixin_openid;
	}

	public void setUs_qq_openid(String us_qq_openid){
		this.us_qq_openid = us_qq_openid;
	}

	public String getUs_qq_openid(){
		return us_qq_openid;
	}

	public void setUs_weibo_openid(String us_weibo_openid){
		this.us_weibo_openid = us_weibo_openid;
	}

	public String getUs_weibo_openid(){
		return us_weibo_openid;
	}

	public void setUs_register_time(String us_register_time){
		this.us_register_time = us_register_time;
	}

	public String getUs_register_time(){
		return us_register_time;
	}

	public void setUs_weibo(Object us_weibo){
		this.us_weibo = us_weibo;
	}

	public Object getUs_weibo(){
		return us_weibo;
	}

	public void setUs_login_status(int us_login_status){
		this.us_login_status = us_login_status;
	}

	public int getUs_login_status(){
		return us_login_status;
	}

	public void setUs_qq_info(Object us_qq_info){
		this.us_qq_info = us_qq_info;
	}

	public Object getUs_qq_info(){
		return us_qq_info;
	}

	public void setUs_sex(Object us_sex){
		this.us_sex = us_sex;
	}

	public Object getUs_sex(){
		return us_sex;
	}

	public void setUs_mobile(String us_mobile){
		this.us_mobile = us_mobile;
	}

	public String getUs_mobile(){
		return us_mobile;
	}

	public void setUs_province(Object us_province){
		this.us_province = us_province;
	}

	public Object getUs_province(){
		return us_province;
	}

	public void setUs_weixin_info(Object us_weixin_info){
		this.us_weixin_info = us_weixin_info;
	}

	public Object getUs_weixin_info(){
		return us_weixin_info;
	}

	public void setUs_city(Object us_city){
		this.us_city = us_city;
	}

	public Object getUs_city(){
		return us_city;
	}

	public void setUs_country(Object us_country){
		this.us_country = us_country;
	}

	public Object getUs_country(){
		return us_country;
	}

	public void setUs_area(Object us_area){
		this.us_area = us_area;
	}

	public Object getUs_area(){
		return us_area;
	}
}
