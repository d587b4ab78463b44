/*
 * Subclasses the JPush JCommonService without adding or changing any behaviour.
 */
package alleren.com.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
