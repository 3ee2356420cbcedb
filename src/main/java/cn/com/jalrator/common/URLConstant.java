/*
 * Builds every server address from one root that is chosen at run time. init reads the root,
 * derives an api prefix from it and assigns each endpoint by plain string concatenation, in the
 * same groups as the field declarations. Addresses under /api/ are endpoints, while the news,
 * dynamic, share image and image addresses sit directly under the root. Reading any field before
 * init gives null.
 */
package cn.com.jalrator.common;

/**
 * 服务器地址。init() 从系统属性 jalrator.server 读取服务器根地址(默认 http://127.0.0.1:8080)，
 * 再由它拼出所有接口、页面、分享和图片地址。字段不是 final，init() 之后才有值。
 */
public class URLConstant {

	/** 站点根地址，不带结尾的 / **/
	public static String BASE_URL;

	// 启动、城市
	public static String CHECK_UPDATE;
	public static String GUIDE_IMAGE_URL;
	public static String SEARCH_BUTTON_URL;
	public static String CITY_LIST;

	// 账号
	public static String LOGIN_URL;
	public static String LOGIN_THIRD_PARTY;
	public static String SEND_SMS_CODE;
	public static String THIRD_REGISTER;
	public static String REGISTER_CODE;
	public static String RESET_CODE;
	public static String REGISTER;
	public static String RESET_PASSWORD;
	/** 退出登录 **/
	public static String LOGOUT;

	// 首页
	public static String HOME_DATA_URL;
	public static String RECOMMEND_LIST_URL;

	// 搜索、楼盘列表
	public static String SEARCH;
	/** 快速找房列表(带筛选) **/
	public static String HOUSE_LIST;
	public static String OTHER_HOUSE_LIST;

	// 楼盘详情
	public static String HOUSE_DETAIL;
	public static String PROMOTION_HOUSE_DETAIL;
	public static String LOUPAN_INFO;
	public static String HUXING_LIST_URL;
	/** 户型详情 **/
	public static String HUXING_DETAIL;
	public static String LATEST_NEWS;
	public static String ZAI_SHOU_LIST;

	// 地图
	public static String HOUSE_MAP;
	public static String LOUPAN_MAP_INFO;
	public static String SCHOOL_MAP;

	// 资讯
	public static String ZIXUN_LIST_URL;

	// 补贴码、赚钱码
	public static String MONEY_LIST;
	public static String MY_MONEY_CODE_LIST;
	public static String MONEY_CODE_ORDER_INFO;
	public static String MONEY_CODE_SEND_VERIFY_CODE;
	public static String MONEY_CODE_SUBMIT;
	public static String MONEY_CODE_INFO;

	// 页面、分享
	public static String ZIXUN_DETAILS_URL;
	public static String DYNAMIC_DETAILS_URL;
	/** 邀请分享地址 **/
	public static String INVITE_URL_PREFIX;
	public static String SHARE_IMAGE_URL;

	// 图片
	/** 图片地址 **/
	public static String IMAGE_BASE_URL;

	public static void init() {
		// System.getProperty returns the default only when jalrator.server is unset, and the value
		// is used as given. With root R, CHECK_UPDATE becomes R/api/app/update.
		BASE_URL = System.getProperty("jalrator.server", "http://127.0.0.1:8080");
		// Every endpoint below that starts from api shares this prefix, so changing it moves all
		// of them at once.
		String api = BASE_URL + "/api/";

		CHECK_UPDATE = api + "app/update";
		GUIDE_IMAGE_URL = api + "guide/images";
		SEARCH_BUTTON_URL = api + "city/filters";
		CITY_LIST = api + "city/list";

		LOGIN_URL = api + "user/login";
		LOGIN_THIRD_PARTY = api + "user/login_third";
		SEND_SMS_CODE = api + "user/third_code";
		THIRD_REGISTER = api + "user/third_register";
		REGISTER_CODE = api + "user/register_code";
		RESET_CODE = api + "user/reset_code";
		REGISTER = api + "user/register";
		RESET_PASSWORD = api + "user/reset_password";
		LOGOUT = api + "user/logout";

		HOME_DATA_URL = api + "home/index";
		RECOMMEND_LIST_URL = api + "home/houses";

		SEARCH = api + "house/suggest";
		HOUSE_LIST = api + "house/list";
		OTHER_HOUSE_LIST = api + "house/other";

		HOUSE_DETAIL = api + "house/detail";
		PROMOTION_HOUSE_DETAIL = api + "house/promotion_detail";
		LOUPAN_INFO = api + "house/position";
		HUXING_LIST_URL = api + "house/types";
		HUXING_DETAIL = api + "house/type";
		LATEST_NEWS = api + "house/dynamics";
		ZAI_SHOU_LIST = api + "house/on_sale";

		HOUSE_MAP = api + "map/houses";
		LOUPAN_MAP_INFO = api + "map/house";
		SCHOOL_MAP = api + "map/schools";

		ZIXUN_LIST_URL = api + "news/list";

		MONEY_LIST = api + "money/buycodes";
		MY_MONEY_CODE_LIST = api + "money/orders";
		MONEY_CODE_ORDER_INFO = api + "money/order";
		MONEY_CODE_SEND_VERIFY_CODE = api + "money/send_code";
		MONEY_CODE_SUBMIT = api + "money/submit";
		MONEY_CODE_INFO = api + "money/info";

		// These page addresses end with / so that a path segment can be appended directly, and
		// they sit outside /api/.
		ZIXUN_DETAILS_URL = BASE_URL + "/news/";
		DYNAMIC_DETAILS_URL = BASE_URL + "/dynamic/";
		// Unlike the other page addresses, this one sits under /api/; it ends in number/ so that a
		// value can follow it.
		INVITE_URL_PREFIX = api + "recommend/index/number/";
		SHARE_IMAGE_URL = BASE_URL + "/img/share/logo.png";

		// Relative image paths are appended to this; AdvertisementActivity builds its ad image
		// address this way.
		IMAGE_BASE_URL = BASE_URL + "/img/";
	}
}
