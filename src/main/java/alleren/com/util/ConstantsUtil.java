/*
 * Central store of constants shared across the app: web page and image roots, string keys, one
 * request code and a device storage path. Most values are compile-time constants. MONEY_CODE and
 * INFO are not final and can be reassigned at run time. ApiKit shows how the keys are used: it
 * reads USER_ID and USER_PHONE_RSA from PreferenceUtil, and it writes key1 and deviceType as query
 * names with the same text as KEY1 and DEVICE_TYPE. HEAD_IMAGE_PATH is computed once, when the
 * class initializes, from the external storage directory's path followed by "/headImage.jpg".
 */
package alleren.com.util;

import android.os.Environment;

/**
 * 保存常量字段
 */

public class ConstantsUtil {

	/** 版本控制，改这个值 */
	public static final boolean IS_DEVELOP = false;

	/** 货币符号 */
	public static String MONEY_CODE = "￥";

	/** APP Logo */
	public static final String APP_LOGO = "http://www.app-service.example/portal/images/logo.png";

	/** 资源文件 */
	public static final String FILE_ASSET = "file:///android_asset/";

	public static final String HOME_CARD_MESSAGE = "homeCardMessage";

	public static final String TEST_DO_NEW_VERSION = "test_do_new_version";

	/**
	 * A separate root from the ones ApiKit builds on; it has no trailing slash, so appended paths
	 * need a leading "/".
	 */
	public static final String BASE_PATH = "http://www.exam-service.example/exam";

	/**
	 * Private root from which DOC_HEZUO, DOC_SEARCH, DOC_SHARE, PROVINCE_SERVICE, APPLY_RULE,
	 * BALANCE_DOC and TALENT_RULE are concatenated. Because both sides are constants, those fields
	 * are compile-time constants too.
	 */
	private static final String BASE_APP_PATH = "http://www.app-service.example/portal/app";

	/** 图片路径 */
	public static final String BASE_IMAGE_PATH = "http://www.app-service.example/images/classes/res/mix/";

	/** 直接上传图片路径 */
	public static final String UpBASE_IMAGE_PATH = "http://www.app-service.example/images/classes/res/mix/";

	/**
	 * Unlike BASE_IMAGE_PATH, this root has no trailing slash, so a file name must be joined with
	 * "/".
	 */
	public static final String MIX_IMAGE_PATH = "http://www.app-service.example/images/android";

	/** 使用手册页面 */
	public static final String DOC_HEZUO = BASE_APP_PATH + "/doc/hezuo_doc.html";
	public static final String DOC_SEARCH = BASE_APP_PATH + "/doc/search_doc.html";
	public static final String DOC_SHARE = BASE_APP_PATH + "/doc/share_doc.html";

	/**
	 * A standalone page address, not derived from BASE_APP_PATH like its neighbours.
	 */
	public static final String APPLY_TEST = "http://www.app-service.example/baoming/html/index.html";
	public static final String PROVINCE_SERVICE = BASE_APP_PATH + "/ajj_chaxun/index.html";
	public static final String APPLY_RULE = BASE_APP_PATH + "/doc/apply_doc.html";
	public static final String BALANCE_DOC = BASE_APP_PATH + "/doc/balance_doc.html";
	/** 达人比赛规则 */
	public static final String TALENT_RULE = BASE_APP_PATH + "/doc/talent_doc.html";

	/** 注册服务协议页面 */
	public static final String REGISTER_SERVICE_URL = BASE_IMAGE_PATH + "html/register_service.html";

	/** 文件保存地址 */
	public static final String HEAD_IMAGE_PATH = Environment.getExternalStorageDirectory() + "/headImage.jpg";

	/** 单个红包抽中 */
	public static final String RED_LUCKY_TIP = "red_packet_lucky_tip";

	public static final String ACTION_REGISTER_FINISH = "register_finish";
	public static final String NEED_CLEAR = "need_clear";
	public static final String INT1 = "int1";
	public static final String INT2 = "int2";
	public static final String NUM1 = "num1";
	public static final String ENTER_TIME = "enter_time";
	public static final String END_TIME = "end_time";
	public static final String KEY_TYPE = "type";
	public static final String TOTAL_TIME = "total_time";
	public static final String MONEY = "money";
	public static final String SUBJECT_NAME = "subject_name_key";
	public static final String POSITION = "position";
	/** SMS验证码短信类型 */
	public static final String SMS_TYPE = "sms_type";
	/** SMS验证码 */
	public static final String SMS_CODE = "code";
	/** 标题 */
	public static final String TITLE = "title";
	/** 分享 */
	public static final String SHARE_TITLE = "share_title";
	public static final String SHARE_CONTENT = "share_content";
	/** 用户邀请码 */
	public static final String INVIATE_PHONE = "inviate_phone";
	/**
	 * The keys from here down are plain strings; two of them must not share the same text within
	 * one store, or one value would overwrite the other.
	 */
	public static final String USER = "user";
	/** 用户ID */
	public static final String USER_ID = "userId";
	/** 微信转发id */
	public static final String UNIONID = "unionid";
	/** 用户等级 */
	public static final String USER_LEVEL = "user_level";
	public static final String USER_DATA1 = "user_data1";
	public static final String USER_DATA2 = "user_data2";
	public static final String USER_DATA5 = "user_data5";
	/** 用户密码 */
	public static final String USER_PASS = "userPassword";
	public static final String DATA1 = "data1";
	public static final String DATA2 = "data2";
	public static final String DATA3 = "data3";
	public static final String DATA4 = "data4";
	public static final String DATA5 = "data5";
	public static final String DATA6 = "data6";
	/** 用户加密IMEI */
	public static final String USER_IMEI = "userImei";
	/** 用户加密密码 */
	public static final String USER_PASS_RSA = "userPassRsa";
	/** 用户昵称 */
	public static final String USER_NICK = "userNick";
	/** 用户手机号 */
	public static final String USER_PHONE = "userPhone";
	/**
	 * Read by ApiKit.talentList and shareRecord, which URL-encode the stored value into the query.
	 */
	public static final String USER_PHONE_RSA = "userPhoneRsa";
	/** 用户头像地址 */
	public static final String USER_IMAGE = "userImage";
	/** 页码 */
	public static final String PAGE_NOW = "pageNow";
	public static final String PAGE_SIZE = "pageSize";

	public static final String PARENT_ID = "parentId";
	public static final String SUBJECT_ID = "subjectId";

	/** 日活任务提示图片 */
	public static final String TASK_IMAGE = "task_image";

	/** 任务列表更新 */
	public static final String ACTION_TASK_LIST_UPDATE = "update_task_list";
	public static final String TASK_TYPE = "task_type";
	public static final String TASK_ID = "task_id";

	/** 登录类型 */
	public static final String LOGIN_TYPE = "loginType";

	public static final String KEY_LOOK_BEAN = "lookBean";
	public static final String KEY_WORD = "keyWord";
	/**
	 * Same text as the key1 query parameter that ApiKit writes by hand in several URLs.
	 */
	public static final String KEY1 = "key1";
	public static final String KEY2 = "key2";
	public static final String KEY3 = "key3";
	public static final String KEY4 = "key4";
	public static final String KEY_BEANID = "beanId";
	/**
	 * 后台参数
	 */
	public static final String DEVICE_TYPE = "deviceType";

	public static final String ORDER_ID = "orderId";

	public static final String CARD_ID = "card_id";
	/** 保存用户加密结果 */
	public static final String AES_USER_ID = "aes_user_id";

	/** 选择图片结果 */
	public final static int IMAGE_SELECT_RESULT_CODE = 601;

	/** 微信支付订单id */
	public static final String WX_BARGAIN_ORDER_ID = "bargain_order_id";

	public static final String WX_PREFERENCE_FILE_NAME = "wxPreference";
	
	public static final String BUNDLE_KEY = "bundle";
	/**
	 * Paired with BUNDLE_KEY as names for the values stored under them.
	 */
	public static final String FRAGMENT_NAME = "fragmentName";

	//省市
	public static final String userProvince="userProvince";
	/**
	 * These province/city/area keys use lower camel case names, unlike the upper-case constants
	 * around them.
	 */
	public static final String userCity="userCity";
	public static final String userArea="userArea";

	/**
	 * Not final, so unlike most constants here it can be reassigned while the app runs.
	 */
	public static String INFO = "alleren/com/info";
}
