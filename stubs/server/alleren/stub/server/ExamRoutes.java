// The stand-in backend server: exam subjects, question banks, records, study time, question cards and question comments.
package alleren.stub.server;

import static alleren.stub.server.StubServer.http;
import static alleren.stub.server.StubServer.ret;
import static alleren.stub.server.StubServer.route;
import static alleren.stub.server.StubServer.slice;
import static alleren.stub.server.Store.num;
import static alleren.stub.server.Store.row;
import static alleren.stub.server.Store.same;
import static alleren.stub.server.Store.str;

import com.belrovio.util.MD5Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class ExamRoutes {

    /** When the seed questions count as written (seconds, the unit of the app's sync time). */
    private static final long BANK_TIME = System.currentTimeMillis() / 1000;

    private ExamRoutes() {
    }

    /** Letters of the right options → the app's answer code: the MD5 of the sorted letters and two ignored characters. */
    static String answerCode(String letters) {
        char[] sorted = letters.toCharArray();
        Arrays.sort(sorted);
        return MD5Util.md5Encode(new String(sorted)) + "00";
    }

    static Map<String, Object> subject(Store s, Object id) {
        for (Map<String, Object> sub : s.seedList("subjects")) {
            if (same(sub.get("subjectId"), id)) {
                return sub;
            }
        }
        return null;
    }

    /** The department of a subject: the root of its tree. */
    static Map<String, Object> department(Store s, Object subjectId) {
        Map<String, Object> sub = subject(s, subjectId);
        while (sub != null && num(sub.get("parentId")) != 0) {
            sub = subject(s, sub.get("parentId"));
        }
        return sub;
    }

    /** A subject's pass mark: data13 of its department, 80 by default. */
    static double passMark(Store s, Object subjectId) {
        Map<String, Object> sub = department(s, subjectId);
        return sub != null && sub.get("data13") != null ? num(sub.get("data13")) : 80;
    }

    /** How many questions a mock exam of the subject has: the sum of its department's data20 ("radio;multiple;judge"). */
    static int paperSize(Store s, Object subjectId) {
        Map<String, Object> sub = department(s, subjectId);
        int size = 0;
        for (String n : (sub == null ? "50;40;10" : str(sub.get("data20"))).split(";")) {
            size += (int) num(n);
        }
        return Math.max(size, 1);
    }

    /**
     * The subject's questions as TestQuestionBean fields, of one library: "0" = theory (the .db),
     * "2" = practical (the update list). A theory question is worth 100 / the paper's size (testData1).
     */
    static List<Map<String, Object>> questions(Store s, int subjectId, String library) {
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> sub = subject(s, subjectId);
        for (Map<String, Object> q : s.seedList("questions")) {
            String lib = q.containsKey("testData3") ? str(q.get("testData3")) : "1";
            if (!same(q.get("testSubjectId"), subjectId) || "2".equals(lib) != "2".equals(library)) {
                continue;
            }
            Map<String, Object> b = new LinkedHashMap<>(q);
            b.remove("right");
            b.put("testRightAnswer", answerCode(str(q.get("right"))));
            b.put("testSubjectId", subjectId);
            b.put("testData3", lib);
            b.put("testData8", "0");
            b.putIfAbsent("testData5", "1");
            if (!"2".equals(lib)) {
                b.putIfAbsent("testData1", String.valueOf(100 / paperSize(s, subjectId)));
            }
            b.put("testData29", sub == null ? "" : str(sub.get("parentId")));
            list.add(b);
        }
        return list;
    }

    /** The user's question cards (QuestionSearchBuy rows) for a subject, or all with subjectId null. */
    static List<Map<String, Object>> cards(Store s, Map<String, Object> user, Object subjectId) {
        return s.find("cards", c -> same(c.get("searchChanceUserId"), user.get("user_id"))
                && (subjectId == null || same(c.get("searchChanceData10"), subjectId)));
    }

    static boolean valid(Map<String, Object> card) {
        return str(card.get("searchChanceData8")).compareTo(Store.now()) > 0;
    }

    /** Grants a card of a model for a subject, valid for some days. */
    static Map<String, Object> grantCard(Store s, Map<String, Object> user, Map<String, Object> model, Object subjectId,
                                         double days, Object money) {
        Map<String, Object> sub = subject(s, subjectId);
        return s.insert("cards", row("searchChanceId", String.valueOf(s.nextId()),
                "searchChanceCount", (long) num(model.get("count")), "searchChanceUsedCount", 0,
                "searchChanceUserId", user.get("user_id"), "searchChanceMoney", str(money),
                "searchChanceShareNum", 0, "searchChanceShareUserPhone", "", "searchChanceTime", Store.now(),
                "searchChanceData1", sub == null ? "" : sub.get("subjectName"), "searchChanceData7", "0",
                "searchChanceData8", Store.time(System.currentTimeMillis() + (long) (days * 86400000L)),
                "searchChanceData9", str(model.get("model_data9")), "searchChanceData10", str(subjectId),
                "searchChanceData2", str(model.get("id"))));
    }

    /** 好评返现: the first review of a paid card credits its model's reward to the wallet. */
    private static void cashBack(Store s, Map<String, Object> user, Map<String, Object> card) {
        Map<String, Object> model = cardModel(s, card.get("searchChanceData2"));
        double reward = model == null || num(card.get("searchChanceMoney")) <= 0 ? 0 : num(model.get("reward_money"));
        if (reward > 0) {
            synchronized (user) {
                user.put("balance", num(user.get("balance")) + reward);
                s.insert("integral", row("userId", user.get("user_id"), "time", Store.now(), "integral", Math.round(reward * 100),
                        "currentIntegral", Math.round(num(user.get("balance")) * 100), "integralSummary", "好评返现：" + card.get("searchChanceData1"),
                        "data1", "1", "data3", "", "data4", card.get("searchChanceId"), "data5", ""));
            }
        }
    }

    static Map<String, Object> cardModel(Store s, Object id) {
        for (Map<String, Object> m : s.seedList("cardModels")) {
            if (same(m.get("id"), id)) {
                return m;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> models(Store s, String subjectId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : s.seedList("cardModels")) {
            if (same(m.get("subject_id"), 0) || same(m.get("subject_id"), subjectId)) {
                Map<String, Object> copy = new LinkedHashMap<>(m);
                copy.put("subject_id", subjectId);
                list.add(copy);
            }
        }
        return list;
    }

    private static Map<String, Object> record(Req r, String prefix, Store s) {
        Map<String, Object> rec = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (e.getKey().startsWith(prefix)) {
                rec.put(e.getKey().substring(prefix.length()), e.getValue());
            }
        }
        return rec;
    }

    static void register(Store s) {
        route("/mix/subject/newSubjectList", r -> row("data", s.seedList("subjects")));

        route("/mix/tLDB/downLibrary", r -> {
            int sid = r.i("num1", 0);
            if (subject(s, sid) == null || questions(s, sid, "0").isEmpty()) {
                return http(404, "该科目暂无题库，下载失败", null);
            }
            return http(200, String.valueOf(BANK_TIME), s.crypto.aes("http://www.exam-service.example/files/db/" + sid + ".db"));
        });

        route("/wx/function/libraryList", r -> {
            long since = (long) num(r.p("updateTime"));
            List<Map<String, Object>> list = since >= BANK_TIME ? new ArrayList<>() : questions(s, r.i("sId", 0), "2");
            List<Map<String, Object>> snake = new ArrayList<>();
            for (Map<String, Object> q : list) {
                Map<String, Object> m = new LinkedHashMap<>();
                q.forEach((k, v) -> m.put(k.replaceAll("([A-Z0-9]+)", "_$1").toLowerCase()
                        .replaceAll("_(\\d)", "$1"), v));
                snake.add(m);
            }
            return ret(true, s.crypto.aes(StubServer.GSON.toJson(snake)), "");
        });

        route("/wx/function/testDoVideo", r -> {
            Map<String, Object> user = s.userByPhone(s.crypto.unAes(r.p("key2")));
            if (user == null) {
                return ret(false, "请先登录", "");
            }
            boolean operation = cards(s, user, r.p("sId")).stream()
                    .anyMatch(c -> valid(c) && "2".equals(c.get("searchChanceData9")));
            if (!operation) {
                return ret(false, "请先开通实操题卡", "");
            }
            return ret(true, s.crypto.aes(str(s.seedMap("operationVideos").get(r.p("sId")))), "");
        });

        route("/mixAdmin/testRecord/addRecord", r -> {
            Map<String, Object> rec = record(r, "testRecordUser.", s);
            rec.put("userId", s.crypto.rsa(str(rec.get("userId"))));
            rec.put("data2", s.crypto.rsa(str(rec.get("data2"))));
            rec.put("score", (long) num(rec.get("score")));
            rec.put("totalTime", (long) num(rec.get("totalTime")));
            rec.putIfAbsent("testTime", Store.now());
            rec.putIfAbsent("data7", "1");
            s.insert("records", rec);
            return ret(true, "提交成功", "");
        });

        route("/mixAdmin/testRecord/recordRank", r -> {
            List<Map<String, Object>> list = s.find("records", x -> same(x.get("subjectId"), r.p("key1"))
                    && same(x.get("data7"), r.p("key2")));
            list = list.stream().map(x -> {
                Map<String, Object> m = new LinkedHashMap<>(x);
                m.put("data4", x.get("score"));
                return m;
            }).sorted(Comparator.comparingDouble((Map<String, Object> x) -> -num(x.get("score")))
                    .thenComparingDouble(x -> num(x.get("totalTime")))).collect(Collectors.toList());
            return ret(true, "", s.crypto.aes(StubServer.GSON.toJson(slice(list, r.pageNow(), r.pageSize()))));
        });

        route("/mixAdmin/testRecord/studentTestRecord", r -> {
            String phone = s.crypto.rsa(r.p("key1"));
            List<Map<String, Object>> list = s.find("records", x -> same(x.get("data2"), phone)
                    && same(x.get("subjectId"), r.p("key2")) && same(x.get("data7"), r.p("key3")));
            list.sort(Comparator.comparing((Map<String, Object> x) -> str(x.get("testTime"))).reversed());
            return ret(true, "", s.crypto.aes(StubServer.GSON.toJson(slice(list, r.pageNow(), r.pageSize()))));
        });

        route("/mixAdmin/testRecord/appRecords", r -> {
            String phone = s.crypto.rsa(r.p("uid"));
            List<Map<String, Object>> list = s.find("records", x -> same(x.get("data2"), phone) && same(x.get("subjectId"), r.p("sid")));
            double mark = passMark(s, r.p("sid"));
            long pass = list.stream().filter(x -> num(x.get("score")) >= mark).count();
            long avg = list.isEmpty() ? 0 : Math.round(list.stream().mapToDouble(x -> num(x.get("score"))).average().orElse(0));
            return ret(true, "", StubServer.GSON.toJson(row("total", list.size(), "pass", pass, "avg", avg)));
        });

        route("/mixAdmin/institution/student/check", r -> {
            Map<String, Object> user = s.userByPhone(r.p("key1"));
            if (user == null) {
                return http(401, "请先登录", null);
            }
            String sid = r.p("int2");
            // the cards of a subject named in cardInstitutions are that institution's, the others the seed institution's
            Map<String, Object> info = row("personType", "0", "institutionId",
                    s.seedMap("cardInstitutions").getOrDefault(sid, s.seedMap("institution").get("institutionId")),
                    "isBuy", "0", "institutionType", "1", "searchChanceId", "", "cardType", "");
            String free = str(s.seedMap("freeSubjects").get(sid));
            List<Map<String, Object>> cards = cards(s, user, sid);
            List<Map<String, Object>> valid = cards.stream().filter(ExamRoutes::valid).collect(Collectors.toList());
            for (Map<String, Object> c : valid) {
                if ("3".equals(c.get("searchChanceData9"))) {
                    if (num(c.get("searchChanceUsedCount")) < num(c.get("searchChanceCount"))) {
                        info.put("searchChanceId", c.get("searchChanceId"));
                    }
                } else {
                    info.put("isBuy", "1");
                    if (!"2".equals(info.get("cardType"))) {
                        info.put("cardType", c.get("searchChanceData9"));
                    }
                }
            }
            String message;
            if (!free.isEmpty()) {
                message = free;
            } else if ("1".equals(info.get("isBuy"))) {
                Map<String, Object> last = valid.stream().filter(c -> !"3".equals(c.get("searchChanceData9")))
                        .max(Comparator.comparing(c -> str(c.get("searchChanceData8")))).get();
                message = "题卡有效期至" + str(last.get("searchChanceData8")).substring(0, 10);
            } else {
                message = cards.stream().anyMatch(c -> !"3".equals(c.get("searchChanceData9"))) ? "0" : "-1";
            }
            return http(200, message, StubServer.GSON.toJson(info));
        });

        route("/mix/qs/use", r -> {
            Map<String, Object> user = s.userById(r.p("data1"));
            String id = s.crypto.rsa(r.p("data2"));
            Map<String, Object> card = user == null ? null : s.first("cards",
                    c -> same(c.get("searchChanceId"), id) && same(c.get("searchChanceUserId"), user.get("user_id")));
            if (card == null || !valid(card)) {
                return http(404, "本功能为付费功能，请先去购买搜索卡", null);
            }
            synchronized (card) {
                long used = (long) num(card.get("searchChanceUsedCount"));
                if (used >= num(card.get("searchChanceCount"))) {
                    return http(403, "搜题次数已用完，请重新购买搜索卡", null);
                }
                card.put("searchChanceUsedCount", used + 1);
                return http(200, String.valueOf(used + 1), str(card.get("searchChanceCount")));
            }
        });

        route("/mixAdmin/searchCard/cardModelList", r -> models(s, r.p("int3")));

        route("/mixAdmin/searchCard/cardModelListNew", r -> {
            String free = str(s.seedMap("freeSubjects").get(r.p("int3")));
            return free.isEmpty() ? ret(true, "1", StubServer.GSON.toJson(models(s, r.p("int3")))) : ret(true, "0", free);
        });

        route("/mix/qs/library/card/list", r -> {
            Map<String, Object> user = s.userById(r.p("data1"));
            if (user == null) {
                return http(401, "请先登录", null);
            }
            List<Map<String, Object>> list = cards(s, user, null);
            return http(200, "", s.crypto.aes(StubServer.GSON.toJson(slice(list, r.pageNow(), r.pageSize()))));
        });

        route("/mixAdmin/service/comment/releaseNew", r -> {
            Map<String, Object> user = s.userById(r.p("user_id"));
            if (user == null) {
                return ret(false, "请先登录", "");
            }
            String cardId = s.crypto.rsa(r.p("data5"));
            Map<String, Object> card = s.first("cards", c -> same(c.get("searchChanceId"), cardId)
                    && same(c.get("searchChanceUserId"), user.get("user_id")));
            if (card != null) {
                if (!"0".equals(card.get("searchChanceData7"))) {
                    return ret(false, "已经评价", "");
                }
                card.put("searchChanceData7", "1");
                cashBack(s, user, card);
            }
            s.insert("serviceComments", row("commentId", s.nextId(), "userId", user.get("user_id"), "userNick", user.get("user_nick"),
                    "userHead", user.get("user_image"), "userProvince", user.get("user_province"), "userCity", user.get("user_city"),
                    "commentStar", r.p("coment_star"), "commentContent", r.p("comment_content"), "commentPraiseCount", 0,
                    "commentCheckTime", Store.now(), "subjectId", r.p("data4"), "type", r.p("type")));
            if ("4".equals(r.p("type"))) {
                ApplyRoutes.addComment(s, user, r.p("data4"), "4", r.p("coment_star"), r.p("comment_content"), new ArrayList<>());
            }
            return ret(true, "评价成功", "");
        });

        route("/mixAdmin/study/addRecord", r -> {
            Map<String, Object> rec = record(r, "userStudyTime.", s);
            rec.put("userId", s.crypto.rsa(str(rec.get("userId"))));
            s.insert("study", rec);
            return ret(true, "ok", "");
        });

        route("/mixAdmin/study/totalTime1", r -> {
            Map<String, Object> user = s.userById(r.p("data1"));
            String uid = user == null ? "" : str(user.get("user_id"));
            String phone = user == null ? "" : str(user.get("user_phone"));
            long seconds = s.find("study", x -> same(x.get("userId"), uid) && same(x.get("subjectId"), r.p("num1")))
                    .stream().mapToLong(x -> (long) num(x.get("totalTime"))).sum();
            List<Map<String, Object>> mocks = s.find("records", x -> same(x.get("data2"), phone) && same(x.get("subjectId"), r.p("num1")));
            double mark = passMark(s, r.p("num1"));
            return ret(true, seconds + ";" + mocks.size() + ";" + mocks.stream().filter(x -> num(x.get("score")) >= mark).count(), "");
        });

        route("/mixAdmin/study/studyList", r -> {
            Map<String, Object> user = s.userById(r.p("userId"));
            String uid = user == null ? "" : str(user.get("user_id"));
            List<Map<String, Object>> list = s.find("study", x -> same(x.get("userId"), uid)
                    && (r.p("num1").isEmpty() || same(x.get("subjectId"), r.p("num1"))));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : slice(list, r.pageNow(), r.pageSize())) {
                out.add(row("enter_time", x.get("enterTime"), "out_time", x.get("outTime"),
                        "subject_name", x.get("subjectName"), "total_time", x.get("totalTime")));
            }
            return ret(true, StubServer.GSON.toJson(out), "");
        });

        // the comment module's users (ModelUserUtil.registerUser at every login): id, nick, image and type, per app
        route("/mix/comment/registerUser", r -> {
            String app = s.crypto.rsa(r.p("appId"));
            String id = s.crypto.rsa(r.p("userId"));
            if (app.isEmpty() || id.isEmpty()) {
                return ret(false, "用户信息不完整", "");
            }
            s.table("commentUsers").removeIf(u -> same(u.get("appId"), app) && same(u.get("userId"), id));
            s.insert("commentUsers", row("appId", app, "userId", id, "userNick", r.p("userNick"), "userImg", r.p("userImg"),
                    "type", r.p("type")));
            return ret(true, "注册成功", "");
        });

        // question comments (alleren.com.CommentUtil): list by productId, release, reply
        route("/mix/comment/commentList", r -> {
            List<Map<String, Object>> list = s.find("questionComments", c -> same(c.get("productId"), r.p("productId")));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : list) {
                Map<String, Object> m = new LinkedHashMap<>(c);
                m.put("replyList", s.find("questionReplies", x -> same(x.get("commentId"), c.get("id"))));
                out.add(m);
            }
            return ret(true, "", StubServer.GSON.toJson(out));
        });

        route("/mix/comment/releaseComment", r -> {
            Map<String, Object> user = s.userById(r.p("userId"));
            if (user == null || r.p("content").trim().isEmpty()) {
                return ret(false, user == null ? "请先登录" : "请输入评论内容", "");
            }
            s.insert("questionComments", row("id", s.nextId(), "productId", r.p("productId"), "userId", user.get("user_id"),
                    "userNick", user.get("user_nick"), "userImg", user.get("user_image"), "content", r.p("content"),
                    "releaseTime", Store.now()));
            return ret(true, "发布成功", "");
        });

        route("/mix/comment/releaseReply", r -> {
            Map<String, Object> user = s.userById(r.p("userId"));
            Map<String, Object> comment = s.first("questionComments", c -> same(c.get("id"), r.p("commentId")));
            if (user == null || comment == null) {
                return ret(false, user == null ? "请先登录" : "评论不存在", "");
            }
            Map<String, Object> replied = s.userById(r.p("replyUserId"));
            s.insert("questionReplies", row("commentId", comment.get("id"), "userId", user.get("user_id"),
                    "userNick", user.get("user_nick"), "replyUserId", replied == null ? comment.get("userId") : replied.get("user_id"),
                    "replyNick", replied == null ? comment.get("userNick") : replied.get("user_nick"), "content", r.p("content")));
            return ret(true, "回复成功", "");
        });
    }
}
