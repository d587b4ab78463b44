// The stand-in backend server: captcha, SMS codes, register, login, profile updates, log-off and WeChat binding.
package alleren.stub.server;

import static alleren.stub.server.StubServer.ret;
import static alleren.stub.server.StubServer.route;
import static alleren.stub.server.Store.row;
import static alleren.stub.server.Store.same;
import static alleren.stub.server.Store.str;

import java.awt.Color;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class UserRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Set<String> SECRET_FIELDS = Set.of("user_password", "data8");

    private UserRoutes() {
    }

    private static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(RANDOM.nextInt(10));
        }
        return b.toString();
    }

    /** "Sends" an SMS code: there is no gateway, so it is kept for StubServer.smsCode and logged. */
    private static void sendSms(Store s, String phone) {
        String code = digits(6);
        s.smsCodes.put(phone, code);
        System.out.println("[stand-in server] SMS code for " + phone + ": " + code);
    }

    private static boolean smsOk(Store s, String phone, String code) {
        return !code.isEmpty() && code.equals(s.smsCodes.get(phone));
    }

    private static String userJson(Map<String, Object> user) {
        return StubServer.GSON.toJson(Store.publicUser(user));
    }

    static Map<String, Object> createUser(Store s, String phone, String password) {
        String salt = UUID.randomUUID().toString().substring(0, 8);
        Map<String, Object> user = row("id", s.nextId(), "user_phone", phone, "user_salt", salt,
                "user_nick", "用户" + phone.substring(Math.max(0, phone.length() - 4)), "user_image", "",
                "user_sex", "0", "user_integral", 0, "user_level", "1", "user_time", Store.now(), "is_authentication", "0");
        user.put("user_id", str(user.get("id")));
        user.put("user_password", password == null || password.isEmpty() ? "" : Store.hash(salt, password));
        s.insert("users", user);
        for (Map<String, Object> c : s.seedList("coupons")) {
            s.insert("coupons", row("id", s.nextId(), "coupon_id", c.get("coupon_id"), "summary", c.get("summary"),
                    "type", c.get("type"), "receive_time", Store.now(), "userId", user.get("user_id"), "used", false,
                    "end_time", Store.time(System.currentTimeMillis() + (long) (Store.num(c.get("days")) * 86400000L))));
        }
        return user;
    }

    static void register(Store s) {
        route("/mixAdmin/common/codeImage", r -> {
            String code = digits(4);
            String sid = UUID.randomUUID().toString().replace("-", "");
            s.captchas.put(sid, code);
            return new StubServer.Reply(200, "image/png", StubServer.png(110, 40, new Color(0xE0F0FF), code))
                    .header("sid", sid).header("Set-Cookie", "JSESSIONID=" + sid + "; Path=/");
        });

        route("/mixAdmin/common/sms", r -> {
            String phone = r.p("key1");
            String sid = r.p("sid").isEmpty() ? r.cookies.getOrDefault("JSESSIONID", "") : r.p("sid");
            String captcha = s.captchas.get(sid);
            if (captcha == null || !captcha.equals(r.p("key2"))) {
                return ret(false, "图形验证码错误", "");
            }
            s.captchas.remove(sid);
            if (!phone.matches("1\\d{10}")) {
                return ret(false, "手机号格式不正确", "");
            }
            boolean registered = s.userByPhone(phone) != null;
            int type = r.i("int1", 0);
            if (type == 0 && registered) {
                return ret(false, "该手机号已注册", "");
            }
            if ((type == 1 || type == 3) && !registered) {
                return ret(false, "该手机号未注册", "");
            }
            sendSms(s, phone);
            return ret(true, "验证码已发送", "");
        });

        route("/mixAdmin/common/requestCode", r -> {
            Map<String, Object> user = s.userById(r.p("key1"));
            if (user == null || !same(user.get("user_phone"), r.p("key2"))) {
                return ret(false, "手机号与账号不符", "");
            }
            sendSms(s, r.p("key2"));
            return ret(true, "验证码已发送", "");
        });

        route("/mixAdmin/common/checkSms", r -> smsOk(s, s.crypto.rsa(r.p("key1")), s.crypto.rsa(r.p("key2")))
                ? ret(true, "验证成功", "") : ret(false, "验证码错误", ""));

        route("/mixAdmin/user/checkPhone", r -> ret(true, s.userByPhone(r.p("key1")) != null ? "1" : "0", ""));

        route("/mixAdmin/user/register", r -> {
            String phone = s.crypto.rsa(r.p("key1"));
            String password = s.crypto.rsa(r.p("key3"));
            Map<String, Object> reply = row("isOk", false, "money", "0");
            if (s.userByPhone(phone) != null) {
                reply.put("message", "该手机号已注册");
            } else if (!smsOk(s, phone, s.crypto.rsa(r.p("key2")))) {
                reply.put("message", "短信验证码错误");
            } else if (password.length() < 6) {
                reply.put("message", "密码至少6位");
            } else {
                Map<String, Object> user = createUser(s, phone, password);
                Map<String, Object> inviter = s.userByPhone(r.p("key4"));
                if (inviter != null) {
                    user.put("data1", inviter.get("user_phone"));
                }
                s.smsCodes.remove(phone);
                reply.put("isOk", true);
                reply.put("message", "注册成功");
            }
            return reply;
        });

        route("/mixAdmin/user/login", r -> {
            Map<String, Object> user = s.userByPhone(r.p("key1"));
            String password = s.crypto.rsa(r.p("key2"));
            if (user == null || !Store.hash(str(user.get("user_salt")), password).equals(user.get("user_password"))) {
                return ret(false, "账号或密码错误", "");
            }
            return ret(true, s.crypto.aes(userJson(user)), "");
        });

        route("/mixAdmin/user/update", r -> {
            String who = s.crypto.rsa(r.p("key1"));
            Map<String, Object> user = s.first("users", u -> same(u.get("user_id"), who) || same(u.get("user_phone"), who));
            if (user == null) {
                return ret(false, "用户不存在", "");
            }
            String field = s.crypto.rsa(r.p("key3"));
            String value = s.crypto.rsa(r.p("key2"));
            String check = s.crypto.rsa(r.p("key4"));
            if (field.isEmpty() || field.equals("user_id") || field.equals("user_phone") || field.equals("user_salt")) {
                return ret(false, "不能修改该项", "");
            }
            if (SECRET_FIELDS.contains(field)) {
                boolean ok = r.i("int2", 0) == 1 ? smsOk(s, str(user.get("user_phone")), check)
                        : !str(user.get(field)).isEmpty() && Store.hash(str(user.get("user_salt")), check).equals(user.get(field));
                if (!ok) {
                    return ret(false, r.i("int2", 0) == 1 ? "短信验证码错误" : "原密码错误", "");
                }
                value = Store.hash(str(user.get("user_salt")), value);
            } else if (field.equals("data1") && !str(user.get("data1")).isEmpty()) {
                return ret(false, "邀请码只能填写一次", "");
            }
            user.put(field, value);
            return ret(true, "修改成功", "");
        });

        route("/mixAdmin/user/logoff", r -> {
            Map<String, Object> user = s.userById(r.p("userId"));
            if (user == null) {
                return ret(false, "用户不存在", "");
            }
            s.table("users").remove(user);
            return ret(true, "账号已注销", "");
        });

        route("/wx/msg/checkRegister", r -> {
            String unionid = s.crypto.rsa(r.p("key1"));
            Map<String, Object> user = unionid.isEmpty() ? null : s.first("users", u -> same(u.get("user_wx"), unionid));
            return user == null ? ret(false, "请绑定手机号", "") : ret(true, "登录成功", s.crypto.aes(userJson(user)));
        });

        route("/wx/oauth/wxPhoneRegister", r -> {
            String phone = s.crypto.rsa(r.p("key1"));
            String unionid = s.crypto.rsa(r.p("key3"));
            if (!smsOk(s, phone, s.crypto.rsa(r.p("key2")))) {
                return ret(false, "短信验证码错误", "");
            }
            if (unionid.isEmpty() || s.first("users", u -> same(u.get("user_wx"), unionid)) != null) {
                return ret(false, "该微信已绑定其他账号", "");
            }
            Map<String, Object> user = s.userByPhone(phone);
            if (user == null) {
                user = createUser(s, phone, s.crypto.rsa(r.p("key9")));
                user.put("user_sex", r.p("key4"));
                user.put("user_nick", r.p("key5").isEmpty() ? user.get("user_nick") : r.p("key5"));
                user.put("user_image", r.p("key6"));
                user.put("user_province", r.p("key7"));
                user.put("user_city", r.p("key8"));
            }
            user.put("user_wx", unionid);
            s.smsCodes.remove(phone);
            return ret(true, "绑定成功", s.crypto.aes(userJson(user)));
        });
    }
}
