// The stand-in backend server: orders and payment requests (paid only on the provider's notice), wallet, coupons, partner plans, tasks and messages.
package alleren.stub.server;

import static alleren.stub.server.StubServer.GSON;
import static alleren.stub.server.StubServer.http;
import static alleren.stub.server.StubServer.ret;
import static alleren.stub.server.StubServer.route;
import static alleren.stub.server.StubServer.slice;
import static alleren.stub.server.Store.num;
import static alleren.stub.server.Store.row;
import static alleren.stub.server.Store.same;
import static alleren.stub.server.Store.str;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class OrderRoutes {

    static final String UNPAID = "待付款";
    static final String CLOSED = "交易关闭";
    static final String DONE = "交易完成";
    /** The withdrawal fee rate. */
    static final double FEE = 0.006;

    private OrderRoutes() {
    }

    /** An order of the user named by data1 (RSA user id) and data2 (RSA order id). */
    private static Map<String, Object> order(Store s, Req r, String idParam) {
        Map<String, Object> user = s.userById(r.p("data1"));
        String id = s.crypto.rsa(r.p(idParam));
        return user == null ? null : s.first("orders", o -> same(o.get("orderId"), id) && same(o.get("userId"), user.get("user_id")));
    }

    /** An unpaid order older than 30 minutes is closed, as the app shows it. */
    private static Map<String, Object> aged(Map<String, Object> o) {
        if (UNPAID.equals(o.get("orderProgressState"))
                && str(o.get("createTime")).compareTo(Store.time(System.currentTimeMillis() - 30 * 60000L)) < 0) {
            o.put("orderProgressState", CLOSED);
        }
        return o;
    }

    static void message(Store s, Object userId, String title, String content, String orderId) {
        s.insert("messages", row("title", title, "content", content, "url", "", "pushType", "订单", "type", 1,
                "userId", s.crypto.aes(str(userId)), "data1", "订单", "data2", s.crypto.aes(orderId),
                "gmtCreate", System.currentTimeMillis(), "gmtModified", System.currentTimeMillis(), "owner", str(userId)));
    }

    /**
     * A payment of an unpaid order, or, where the trade number names no order (an order's balance, 订单尾款, is paid
     * under a new one), of that trade number for the amount the app sends, as the provider takes any new trade number.
     */
    private static Map<String, Object> payment(Store s, Req r, String channel, String orderParam, double amount) {
        Map<String, Object> o = order(s, r, orderParam);
        String trade = s.crypto.rsa(r.p(orderParam));
        boolean balance = o == null && !trade.isEmpty() && amount > 0 && s.userById(r.p("data1")) != null
                && s.first("orders", x -> same(x.get("orderId"), trade)) == null;
        if (!balance && (o == null || !UNPAID.equals(aged(o).get("orderProgressState")))) {
            return null;
        }
        return s.insert("payments", row("payId", UUID.randomUUID().toString().replace("-", ""), "orderId", trade,
                "channel", channel, "status", "unpaid", "time", Store.now(), "amount", o == null ? amount : o.get("truePayPrice")));
    }

    /** The key=value;... pairs of an order's goodsInfo. */
    private static Map<String, String> goods(Object info) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : str(info).split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                m.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return m;
    }

    /**
     * What a paid order brings: a question card (its id is the order id), the level a partner plan grants for its days, or
     * for a VIP upgrade the VIP class of the enrolment order it names (oldOrderId).
     */
    private static void fulfil(Store s, Map<String, Object> o) {
        Map<String, Object> user = s.userById(str(o.get("userId")));
        if (user == null) {
            return;
        }
        Map<String, String> g = goods(o.get("goodsInfo"));
        Map<String, Object> model = ExamRoutes.cardModel(s, g.get("modelId"));
        if ("试题卡".equals(o.get("orderType")) && model != null) {
            ExamRoutes.grantCard(s, user, model, g.get("subjectId"), num(model.get("days")),
                    Math.round(num(o.get("truePayPrice")) * 100)).put("searchChanceId", o.get("orderId"));
        }
        Map<String, Object> enrolment = "报名升级VIP".equals(o.get("orderType")) ? s.first("orders", x -> same(x.get("orderId"),
                g.get("oldOrderId")) && same(x.get("userId"), user.get("user_id"))) : null;
        if (enrolment != null) {
            enrolment.put("goodsInfo", str(enrolment.get("goodsInfo")).replaceAll("isVip=[^;]*", "isVip=1"));
        }
        for (Map<String, Object> plan : s.seedList("vipCosts")) {
            if (same(plan.get("content"), o.get("orderType"))) {
                user.put("data2", plan.get("level"));
                user.put("data5", Store.time(System.currentTimeMillis() + (long) (num(plan.get("days")) * 86400000L)));
            }
        }
    }

    static void register(Store s) {
        route("/mix/mixOrder/create", r -> {
            Map<String, Object> o = GSON.fromJson(s.crypto.rsa(r.p("keyWord")), new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
            Map<String, Object> user = o == null ? null : s.userById(str(o.get("userId")));
            if (user == null) {
                return http(401, "请先登录", null);
            }
            if (num(o.get("truePayPrice")) < 0 || str(o.get("orderType")).isEmpty()) {
                return http(400, "订单信息不完整", null);
            }
            String id = String.valueOf(System.currentTimeMillis()) + s.nextId();
            o.put("orderId", id);
            o.put("userId", user.get("user_id"));
            o.put("serviceUserId", s.crypto.rsa(str(o.get("serviceUserId"))));
            o.put("createTime", Store.now());
            o.put("orderProgressState", UNPAID);
            o.put("currentPrice", o.get("truePayPrice"));
            for (String k : new String[]{"orderAppraiseState", "userDeleteState", "userStopState", "userAgreeCompleteState",
                    "serviceDeleteState", "serviceAgreeStopState", "serviceCompleteState"}) {
                o.put(k, 0);
            }
            s.insert("orders", o);
            message(s, user.get("user_id"), "订单已创建", o.get("orderType") + "订单待付款，请在30分钟内完成支付", id);
            return http(200, "下单成功", s.crypto.aes(id));
        });

        route("/mix/mixOrder/goodsOrderList", r -> {
            Map<String, Object> user = s.userById(r.p("data1"));
            String goods = s.crypto.rsa(r.p("data2"));
            Map<String, Object> o = user == null ? null : s.first("orders", x -> same(x.get("userId"), user.get("user_id"))
                    && (same(x.get("goodsId"), goods) || str(x.get("goodsInfo")).contains("modelId=" + goods + ";"))
                    && UNPAID.equals(aged(x).get("orderProgressState")));
            return o == null ? http(404, "没有未支付的订单", null) : http(200, "您有未支付的订单", s.crypto.aes(str(o.get("orderId"))));
        });

        route("/mix/mixOrder/orderInfo", r -> {
            Map<String, Object> o = order(s, r, "data2");
            if (o == null) {
                return http(404, "订单不存在", null);
            }
            aged(o);
            switch (s.crypto.rsa(r.p("data3"))) {
                case "userQueryOrder":
                    return http(200, "", s.crypto.aes(GSON.toJson(o)));
                case "userUndoOrder":
                    if (!UNPAID.equals(o.get("orderProgressState"))) {
                        return http(400, "该订单不能取消", null);
                    }
                    o.put("orderProgressState", CLOSED);
                    o.put("userStopState", 1);
                    o.put("userStopTime", Store.now());
                    return http(200, "订单已取消", null);
                case "userDeleteOrder":
                    if (UNPAID.equals(o.get("orderProgressState")) || "进行中".equals(o.get("orderProgressState"))) {
                        return http(400, "进行中的订单不能删除", null);
                    }
                    o.put("userDeleteState", 1);
                    return http(200, "订单已删除", null);
                default:
                    return http(400, "未知操作", null);
            }
        });

        route("/mix/mixOrder/personList", r -> {
            Map<String, Object> user = s.userById(r.p("data1"));
            if (user == null) {
                return http(401, "请先登录", null);
            }
            String tab = s.crypto.rsa(r.p("data2"));
            List<Map<String, Object>> list = s.find("orders", o -> same(o.get("userId"), user.get("user_id"))
                    && !same(o.get("userDeleteState"), 1)
                    && ("全部".equals(tab) || tab.equals(aged(o).get("orderProgressState"))));
            list.sort(Comparator.comparing((Map<String, Object> o) -> str(o.get("createTime"))).reversed());
            return http(200, "", s.crypto.aes(GSON.toJson(slice(list, r.pageNow(), r.pageSize()))));
        });

        route("/mix/institution/baseInfo", r -> http(200, "", s.crypto.aes(GSON.toJson(s.seedMap("institution")))));

        route("/mix/mixOrder/progress", r -> {
            Map<String, Object> o = order(s, r, "data2");
            return o == null ? StubServer.html("订单进度", "<p>订单不存在</p>")
                    : StubServer.html("订单进度", "<p>" + o.get("orderType") + "</p><p>下单时间：" + o.get("createTime")
                    + "</p><p>状态：" + aged(o).get("orderProgressState") + "</p>");
        });

        // Payment requests: the order stays unpaid until the payment provider's notice (/mix/pay/notify) comes.
        route("/mix/alipay/info", r -> {
            // AliPayTask's callers hand it (amount, subject, orderId, orderType): data3 = subject, data4 = order id or a balance's trade number.
            Map<String, Object> p = payment(s, r, "alipay", "data4", num(s.crypto.rsa(r.p("data2"))));
            if (p == null) {
                return http(404, "订单不存在或已关闭", null);
            }
            // The order string is a plain query of out_trade_no, total_amount, subject and
            // trade_no. In Alipay's app payment, the order string the SDK receives also carries
            // app_id, method, timestamp, version and a sign over those fields, with the trade
            // fields inside biz_content.
            String orderString = "out_trade_no=" + p.get("orderId") + "&total_amount=" + s.crypto.rsa(r.p("data2"))
                    + "&subject=" + s.crypto.rsa(r.p("data3")) + "&trade_no=" + p.get("payId");
            return http(200, s.crypto.aes(str(p.get("orderId"))), s.crypto.aes(orderString));
        });

        route("/mix/wx/pay/order/info", r -> {
            Map<String, Object> p = payment(s, r, "wx", "data4", num(r.p("num1")) / 100);
            if (p == null) {
                return http(404, "订单不存在或已关闭", null);
            }
            // mch_id and sign are fixed strings here, while WeChat Pay's app payment needs the
            // merchant's real id and a signature computed over the payment fields before the
            // client will accept them.
            Map<String, Object> bean = row("appid", s.crypto.rsa(r.p("data5")), "mch_id", "stand-in", "prepay_id", "wx" + p.get("payId"),
                    "nonce_str", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", "stand-in", "trade_string", p.get("payId"));
            return http(200, "", s.crypto.aes(GSON.toJson(bean)));
        });

        // The payment provider's asynchronous notice (WeChat Pay's / Alipay's notify call), the one way an order or a
        // balance becomes paid; trade_no is the payment id handed out above. Nothing in the app sends it.
        route("/mix/pay/notify", r -> {
            Map<String, Object> p = s.first("payments", x -> same(x.get("payId"), r.p("trade_no")));
            Map<String, Object> o = p == null ? null : s.first("orders", x -> same(x.get("orderId"), p.get("orderId")));
            if (p == null || !"unpaid".equals(p.get("status")) || o != null && !UNPAID.equals(aged(o).get("orderProgressState"))) {
                return "FAIL";
            }
            p.put("status", "paid");
            if (o == null) {
                return "SUCCESS";
            }
            o.put("orderProgressState", DONE);
            o.put("payedTime", Store.now());
            o.put("completeTime", Store.now());
            o.put("payWay", "wx".equals(p.get("channel")) ? "微信" : "支付宝");
            o.put("payTradeNumber", p.get("payId"));
            fulfil(s, o);
            message(s, o.get("userId"), "支付成功", o.get("orderType") + "订单已支付", str(o.get("orderId")));
            return "SUCCESS";
        });

        route("/mix/wx/pay/cancel", r -> {
            String payId = s.crypto.rsa(r.p("data2"));
            Map<String, Object> p = s.first("payments", x -> same(x.get("payId"), payId) || same(x.get("orderId"), payId));
            if (p != null) {
                p.put("status", "cancelled");
            }
            return http(p == null ? 404 : 200, p == null ? "支付记录不存在" : "已取消", null);
        });

        // wallet
        route("/mix/user/account/balance", r -> {
            Map<String, Object> user = s.userById(r.p("data1"));
            if (user == null) {
                return http(401, "请先登录", null);
            }
            Map<String, Object> b = row("accountBalance", String.format("%.2f", num(user.get("balance"))),
                    "hasPayPass", !str(user.get("data8")).isEmpty(), "payAccount", str(user.get("data9")), "accountBalanceBit", FEE);
            return http(200, "", s.crypto.aes(GSON.toJson(b)));
        });

        route("/mix/integral/integral/commit/deposit", r -> {
            Map<String, Object> user = s.userById(r.p("data1"));
            if (user == null) {
                return http(401, "请先登录", null);
            }
            double money = num(r.p("data2"));
            if (str(user.get("data8")).isEmpty()
                    || !Store.hash(str(user.get("user_salt")), s.crypto.rsa(r.p("data3"))).equals(user.get("data8"))) {
                return http(403, "支付密码错误", null);
            }
            synchronized (user) {
                double balance = num(user.get("balance"));
                double fee = Math.round(money * FEE * 100) / 100.0;
                if (money < 5 || money + fee > balance) {
                    return http(400, money < 5 ? "提现金额不能少于5元" : "余额不足", null);
                }
                user.put("balance", balance - money - fee);
                s.insert("integral", row("userId", user.get("user_id"), "time", Store.now(), "integral", -Math.round((money + fee) * 100),
                        "currentIntegral", Math.round((balance - money - fee) * 100), "integralSummary", "提现到 " + s.crypto.rsa(r.p("keyWord")),
                        "data1", "3", "data3", "", "data4", String.valueOf(s.nextId()), "data5", String.format("%.2f", fee), "data6", "2"));
            }
            return http(200, "提现申请已提交", null);
        });

        route("/mix/integral/integral/deposit/record", r -> {
            Map<String, Object> user = s.userById(r.p("data1"));
            List<Map<String, Object>> list = user == null ? new ArrayList<>() : s.find("integral", x -> same(x.get("userId"), user.get("user_id")));
            return http(200, "", s.crypto.aes(GSON.toJson(slice(list, r.pageNow(), r.pageSize()))));
        });

        route("/mixAdmin/vip/joinCost", r -> ret(true, GSON.toJson(s.seedList("vipCosts")), ""));

        route("/mixAdmin/userCoupon/unUsedList", r -> {
            Map<String, Object> user = s.userById(r.p("userId"));
            if (user == null) {
                return ret(false, "请先登录", "");
            }
            List<Map<String, Object>> list = s.find("coupons", c -> same(c.get("userId"), user.get("user_id"))
                    && Boolean.FALSE.equals(c.get("used")) && str(c.get("end_time")).compareTo(Store.now()) > 0);
            return ret(true, s.crypto.aes(GSON.toJson(slice(list, r.pageNow(), r.pageSize()))), "");
        });

        route("/mixAdmin/userCoupon/useCoupon", r -> {
            Map<String, Object> user = s.userById(r.p("userId"));
            Map<String, Object> coupon = user == null ? null : s.first("coupons", c -> same(c.get("id"), r.p("recordId"))
                    && same(c.get("userId"), user.get("user_id")) && Boolean.FALSE.equals(c.get("used")));
            if (coupon == null || r.p("subjectId").isEmpty() || ExamRoutes.subject(s, r.p("subjectId")) == null) {
                return ret(false, coupon == null ? "优惠券不可用" : "请先选择科目", "");
            }
            Map<String, Object> template = s.seedList("coupons").stream().filter(c -> same(c.get("coupon_id"), coupon.get("coupon_id")))
                    .findFirst().orElse(null);
            Map<String, Object> model = template == null ? null : ExamRoutes.cardModel(s, template.get("cardModelId"));
            if (model == null) {
                return ret(false, "优惠券不可用", "");
            }
            coupon.put("used", true);
            ExamRoutes.grantCard(s, user, model, r.p("subjectId"), num(template.get("cardDays")), 0);
            return ret(true, "使用成功，" + model.get("model_data10") + "已开通", "");
        });

        // tasks and red packets
        route("/mixAdmin/task/taskList", r -> {
            Map<String, Object> user = s.userById(r.p("key1"));
            List<Map<String, Object>> tasks = new ArrayList<>();
            for (Map<String, Object> t : slice(s.seedList("tasks"), r.i("int1", 0) + 1, 10)) {
                Map<String, Object> task = new LinkedHashMap<>(t);
                task.put("receive_count", s.find("taskReceipts", x -> same(x.get("taskId"), t.get("task_id"))).size());
                task.put("task_data13", user != null && s.first("taskReceipts", x -> same(x.get("taskId"), t.get("task_id"))
                        && same(x.get("userId"), user.get("user_id")) && Boolean.TRUE.equals(x.get("done"))) != null ? "已完成" : t.get("task_data13"));
                tasks.add(row("columns", task));
            }
            List<Map<String, Object>> banners = new ArrayList<>();
            for (Map<String, Object> b : s.seedList("taskBanners")) {
                banners.add(row("columns", b));
            }
            return ret(true, GSON.toJson(tasks), GSON.toJson(banners));
        });

        route("/mixAdmin/task/receiveTask", r -> {
            Map<String, Object> user = s.userById(r.p("key1"));
            String taskId = s.crypto.rsa(r.p("key2"));
            Map<String, Object> task = s.seedList("tasks").stream().filter(t -> same(t.get("task_id"), taskId)).findFirst().orElse(null);
            if (user == null || task == null) {
                return "<p>" + (user == null ? "请先登录" : "任务不存在") + "</p>";
            }
            if (s.first("taskReceipts", x -> same(x.get("taskId"), taskId) && same(x.get("userId"), user.get("user_id"))) == null) {
                s.insert("taskReceipts", row("taskId", taskId, "userId", user.get("user_id"), "done", false, "time", Store.now()));
            }
            return str(task.get("task_data12"));
        });

        route("/mixAdmin/task/completeTask", r -> {
            Map<String, Object> user = s.userById(r.p("key1"));
            String taskId = s.crypto.rsa(r.p("key2"));
            Map<String, Object> receipt = user == null ? null : s.first("taskReceipts", x -> same(x.get("taskId"), taskId)
                    && same(x.get("userId"), user.get("user_id")));
            Map<String, Object> task = s.seedList("tasks").stream().filter(t -> same(t.get("task_id"), taskId)).findFirst().orElse(null);
            if (receipt == null || task == null || Boolean.TRUE.equals(receipt.get("done"))) {
                return "<p>" + (receipt == null ? "请先领取任务" : "任务已完成") + "</p>";
            }
            receipt.put("done", true);
            double amount = num(task.get("task_data11"));
            synchronized (user) {
                user.put("balance", num(user.get("balance")) + amount);
            }
            s.insert("redPackets", row("receiveRecordId", s.nextId(), "taskId", taskId, "userId", user.get("user_id"),
                    "receiveTime", Store.now(), "receiveDate", Store.now().substring(0, 10), "taskData1", task.get("task_data10"),
                    "receiveData1", String.format("%.2f", amount), "receiveData2", user.get("user_image"),
                    "receiveData3", user.get("user_nick"), "receiveData4", s.crypto.rsa(r.p("key3"))));
            s.insert("integral", row("userId", user.get("user_id"), "time", Store.now(), "integral", Math.round(amount * 100),
                    "currentIntegral", Math.round(num(user.get("balance")) * 100), "integralSummary", "任务红包：" + task.get("task_data10"),
                    "data1", "2", "data3", "", "data4", taskId, "data5", "0"));
            return "http://www.app-service.example/mixAdmin/task/receiveMyMoney";
        });

        route("/mix/task/redPacketRecord", r -> {
            Map<String, Object> user = s.userById(r.p("data1"));
            List<Map<String, Object>> list = s.find("redPackets", x -> same(x.get("taskId"), r.p("data2"))
                    && (!"1".equals(r.p("type")) || user != null && same(x.get("userId"), user.get("user_id"))));
            double total = list.stream().mapToDouble(x -> num(x.get("receiveData1"))).sum();
            Map<String, Object> head = row("taskId", r.p("data2"), "receiveData1", String.format("%.2f", total),
                    "receiveData3", String.valueOf(list.size()));
            return http(200, GSON.toJson(head), GSON.toJson(slice(list, r.pageNow(), r.pageSize())));
        });

        route("/mix/app/message/list", r -> {
            List<Map<String, Object>> list;
            if ("0".equals(r.p("type"))) {
                list = s.seedList("systemMessages");
            } else {
                Map<String, Object> user = s.userById(r.p("data1"));
                list = user == null ? new ArrayList<>() : s.find("messages", m -> same(m.get("owner"), user.get("user_id")));
                list.sort(Comparator.comparingDouble((Map<String, Object> m) -> -num(m.get("gmtCreate"))));
            }
            return http(200, "", s.crypto.aes(GSON.toJson(slice(list, r.pageNow(), r.pageSize()))));
        });
    }
}
