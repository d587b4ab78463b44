// The stand-in backend server: enrolment (shop, single, team, education), agents, enrolment comments, talent, news and app/config calls.
package alleren.stub.server;

import static alleren.stub.server.StubServer.GSON;
import static alleren.stub.server.StubServer.http;
import static alleren.stub.server.StubServer.mixReply;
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
import java.util.stream.Collectors;

final class ApplyRoutes {

    private ApplyRoutes() {
    }

    /** Enrolment subjects on sale (the leaves of the subject tree, those with a price). */
    private static List<Map<String, Object>> products(Store s) {
        return s.seedList("applySubjects").stream().filter(x -> x.containsKey("apply_price")).collect(Collectors.toList());
    }

    private static Map<String, Object> applySubject(Store s, String id) {
        return s.seedList("applySubjects").stream().filter(x -> same(x.get("id"), id)).findFirst().orElse(null);
    }

    private static Map<String, Object> school(Store s, String id) {
        return s.seedList("schools").stream().filter(x -> same(x.get("id"), id)).findFirst().orElse(null);
    }

    /** Enrolment comments of a subject or school (type 4 subject, 6 education) in ListDTO form, with my like marker. */
    private static List<Map<String, Object>> comments(Store s, String subjectId, String type, String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.find("applyComments", x -> same(x.get("subjectId"), subjectId) && same(x.get("type"), type))) {
            Map<String, Object> m = new LinkedHashMap<>(c);
            m.put("comment_praise_count", likes(s, c.get("comment_id"), type).size());
            m.put("id", mine(s, c.get("comment_id"), type, userId));
            List<Map<String, Object>> replies = new ArrayList<>();
            for (Map<String, Object> rep : s.find("applyReplies", x -> same(x.get("commentId"), c.get("comment_id")))) {
                Map<String, Object> rm = new LinkedHashMap<>(rep);
                rm.put("commentPraiseCount", likes(s, rep.get("id"), "1").size());
                rm.put("likeId", mine(s, rep.get("id"), "1", userId));
                rm.put("huiFu", new ArrayList<>());
                replies.add(rm);
            }
            m.put("replyList", replies);
            m.put("replyCount", replies.size());
            m.put("officialReply", new ArrayList<>());
            out.add(m);
        }
        out.sort(Comparator.comparing((Map<String, Object> x) -> str(x.get("comment_time"))).reversed());
        return out;
    }

    private static List<Map<String, Object>> likes(Store s, Object target, String type) {
        return s.find("applyLikes", x -> same(x.get("target"), target) && same(x.get("type"), type));
    }

    private static Object mine(Store s, Object target, String type, String userId) {
        Map<String, Object> like = s.first("applyLikes", x -> same(x.get("target"), target) && same(x.get("type"), type)
                && same(x.get("userId"), userId));
        return like == null ? null : like.get("likeId");
    }

    static Map<String, Object> addComment(Store s, Map<String, Object> user, String subjectId, String type, String star,
                                          String content, List<String> images) {
        return s.insert("applyComments", row("comment_id", s.nextId(), "subjectId", subjectId, "type", type,
                "userId", user.get("user_id"), "user_nick", user.get("user_nick"), "user_head", user.get("user_image"),
                "user_phone", user.get("user_phone"), "user_province", user.get("user_province"), "user_city", user.get("user_city"),
                "comment_time", Store.now(), "comment_star", star, "comment_content", content,
                "comment_data3", GSON.toJson(row("images", images))));
    }

    private static List<String> saveFiles(Store s, Req r) {
        List<String> urls = new ArrayList<>();
        for (Req.Upload u : r.files) {
            String name = s.nextId() + "_" + u.fileName.replaceAll("[^A-Za-z0-9._-]", "");
            s.uploads.put(name, u.bytes);
            urls.add("http://www.app-service.example/images/classes/res/mix/" + name);
        }
        return urls;
    }

    private static String snake(String camel) {
        return camel.replaceAll("([A-Z])", "_$1").toLowerCase();
    }

    static void register(Store s) {
        // enrolments taken at the institution's office (seed), each naming its agent's phone in data5
        s.seedList("applies").forEach(a -> s.insert("applies", new LinkedHashMap<>(a)));

        route("/mixAdmin/constant/applyShow", r -> row("constantValue", s.seed.get("applyShow")));

        route("/mixAdmin/app/appInfo", r -> ret(same(s.seedMap("app").get("packet_name"), r.p("key1")),
                GSON.toJson(List.of(s.seedMap("app"))), ""));

        route("/mix/banner/ads", r -> {
            List<Map<String, Object>> list = s.seedList("banners").stream().filter(b -> same(b.get("data1"), r.p("data1")))
                    .collect(Collectors.toList());
            return list.isEmpty() ? http(404, "暂无数据", null) : http(200, "", GSON.toJson(slice(list, 1, r.i("pageSize", 5))));
        });

        route("/mix/suggest/commit", r -> {
            Map<String, Object> suggestion = GSON.fromJson(r.body, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
            if (suggestion == null || str(suggestion.get("suggestContent")).trim().isEmpty()) {
                return http(400, "请输入反馈内容", "请输入反馈内容");
            }
            s.insert("suggestions", suggestion);
            return http(200, "", "感谢您的反馈");
        });

        route("/mixAdmin/common/areaList", r -> ret(true, GSON.toJson(s.seedList("areas").stream()
                .filter(a -> same(a.get("parentId"), r.p("pId").isEmpty() ? "0" : r.p("pId"))).collect(Collectors.toList())), ""));

        route("/mix/china/area/list", r -> s.seedList("areas").stream()
                .filter(a -> same(a.get("parentId"), r.body.trim().isEmpty() ? "0" : r.body.trim())).collect(Collectors.toList()));

        route("/mix/file/upload", r -> {
            if (r.files.isEmpty()) {
                return http(400, "没有文件", null);
            }
            Req.Upload u = r.files.get(0);
            String ext = u.fileName.contains(".") ? u.fileName.substring(u.fileName.lastIndexOf('.')) : ".jpg";
            String name = s.nextId() + ext.replaceAll("[^A-Za-z0-9.]", "");
            s.uploads.put(name, u.bytes);
            return http(200, "", name);
        });

        // enrolment shop and single enrolment
        route("/mixAdmin/institution/apply/applySubjects", r -> mixReply(true, "", products(s), "head", s.seedList("applySections")));

        route("/mixAdmin/institution/apply/subjectSearch", r -> mixReply(true, "", products(s).stream()
                .filter(p -> !r.p("content").isEmpty() && str(p.get("name")).contains(r.p("content"))).collect(Collectors.toList())));

        route("/mixAdmin/institution/apply/sectionSearch", r -> {
            List<Map<String, Object>> list = products(s).stream().filter(p -> same(p.get("sectionId"), r.p("sectionId")))
                    .collect(Collectors.toList());
            return mixReply(true, "", StubServer.page(list, r.pageNow(), r.pageSize()));
        });

        route("/mixAdmin/institution/apply/subjectDetail", r -> {
            Map<String, Object> p = applySubject(s, r.p("subjectId"));
            if (p == null || !p.containsKey("apply_price")) {
                return "fail";
            }
            List<Map<String, Object>> comments = comments(s, str(p.get("id")), "4", "");
            Map<String, Object> data = row("name", p.get("name"), "applyNum", p.get("applyNum"), "allCommentNum", comments.size(),
                    "banner", p.get("img_url"), "detailsUrl", p.get("detailsUrl"),
                    "explainLine", List.of(row("text", "报名须知", "icon", p.get("img_url"), "url", "http://www.app-service.example/portal/app/doc/apply_doc.html")));
            return row("isOk", true, "data", data, "pinglun", slice(comments, 1, 3));
        });

        route("/mixAdmin/constant/consultingTelephone", r -> mixReply(true, "", s.seedList("consultingPhones")));

        route("/mixAdmin/talent/talentType", r -> {
            Map<String, Object> p = applySubject(s, r.p("applySubjectId"));
            return p == null ? new LinkedHashMap<>() : p;
        });

        route("/mixAdmin/talent/typeList", r -> s.seedList("applySubjects").stream()
                .filter(x -> same(x.get("p_id"), r.p("pId").isEmpty() ? "0" : r.p("pId"))).collect(Collectors.toList()));

        route("/wx/institution/apply/singleApply", r -> {
            Map<String, Object> apply = new LinkedHashMap<>();
            r.params.forEach((k, v) -> {
                if (k.startsWith("institutionApply.")) {
                    apply.put(snake(k.substring(17)), s.crypto.rsa(v));
                }
            });
            Map<String, Object> sub = applySubject(s, str(apply.get("subject_id")));
            if (sub == null || str(apply.get("user_name")).isEmpty() || str(apply.get("user_phone")).isEmpty()) {
                return ret(false, "报名信息不完整", "");
            }
            apply.put("id", s.nextId());
            apply.put("state", 100);
            apply.put("create_time", Store.now());
            apply.put("isVip", str(apply.get("is_vip")));
            s.insert("applies", apply);
            return ret(true, "报名成功", str(apply.get("id")));
        });

        route("/mixAdmin/common/item", r -> {
            Object off = s.seedMap("discountCodes").get(r.p("data5"));
            if (off == null) {
                return mixReply(false, "优惠码无效", null);
            }
            return mixReply(true, "优惠码可用", Math.max(0, num(r.p("money")) - num(off)));
        });

        route("/mixAdmin/institution/apply/myApply", r -> {
            List<Map<String, Object>> list = s.find("applies", a -> same(a.get("user_phone"), r.p("userId")));
            return row("isOk", true, "isFail", false, "message", slice(list, r.pageNow(), r.pageSize()));
        });

        // agents ("teachers") and their students; an enrolment names its agent by phone in data5
        route("/wx/institution/apply/teacherList", r -> {
            List<Map<String, Object>> list = s.find("users", u -> !str(u.get("user_autograph")).isEmpty()).stream()
                    .map(u -> row("user_autograph", u.get("user_autograph"), "user_phone", u.get("user_phone"))).collect(Collectors.toList());
            return ret(true, s.crypto.aes(GSON.toJson(slice(list, r.pageNow(), r.pageSize()))), "");
        });

        route("/wx/institution/apply/tsByState", r -> {
            String agent = s.crypto.rsa(r.p("key1"));
            List<Map<String, Object>> list = s.find("applies", a -> same(a.get("data5"), agent) && same(a.get("state"), r.p("state")));
            return ret(true, s.crypto.aes(GSON.toJson(slice(list, r.pageNow(), r.pageSize()))), "");
        });

        route("/wx/institution/apply/updateInfo", r -> {
            Map<String, Object> a = s.first("applies", x -> same(x.get("id"), r.p("key1")));
            if (a == null) {
                return ret(false, "报名记录不存在", "");
            }
            String value = s.crypto.rsa(r.p("key2"));
            switch (r.i("int1", 0)) {
                case 1:
                    a.put("exam_type", value);
                    break;
                case 2:
                    a.put("user_phone", value);
                    break;
                case 3:
                    Map<String, Object> sub = applySubject(s, r.p("int2"));
                    if (sub == null) {
                        return ret(false, "科目不存在", "");
                    }
                    a.put("subject_id", r.p("int2"));
                    a.put("subject_name", sub.get("name"));
                    break;
                case 4:
                    a.put(r.p("key3").isEmpty() ? "user_img" : r.p("key3"), value);
                    break;
                default:
                    return ret(false, "未知修改项", "");
            }
            a.put("update_time", Store.now());
            return ret(true, "修改成功", "");
        });

        route("/wx/institution/apply/teacherTotal", r -> {
            String agent = s.crypto.rsa(r.p("key1"));
            String from = r.p("startTime");
            String to = r.p("endTime") + " 23:59:59";
            long count = s.find("applies", a -> same(a.get("data5"), agent)).stream()
                    .filter(a -> str(a.get("create_time")).compareTo(from) >= 0 && str(a.get("create_time")).compareTo(to) <= 0).count();
            return ret(true, String.valueOf(count), "");
        });

        route("/wx/institution/apply/teacherCancle", r -> {
            String agent = s.crypto.rsa(r.p("key1"));
            Map<String, Object> a = s.first("applies", x -> same(x.get("id"), r.p("int1")) && same(x.get("data5"), agent));
            if (a == null) {
                return ret(false, "报名记录不存在", "");
            }
            a.put("data9", "-1");
            return ret(true, "已取消", "");
        });

        // enrolment comments
        route("/mixAdmin/applyComment/commentList", r -> {
            List<Map<String, Object>> list = comments(s, r.p("subjectId"), r.p("type").isEmpty() ? "4" : r.p("type"), r.p("userId"));
            return mixReply(true, "", StubServer.page(list, r.pageNow(), 10));
        });

        route("/mixAdmin/applyComment/applyCommentLike", r -> {
            if (r.p("userId").isEmpty()) {
                return mixReply(false, "请先登录", null);
            }
            String type = r.p("type").isEmpty() ? r.p("data") : r.p("type");
            Map<String, Object> like = s.first("applyLikes", x -> same(x.get("target"), r.p("commentId")) && same(x.get("type"), type)
                    && same(x.get("userId"), r.p("userId")));
            if (like != null) {
                s.table("applyLikes").remove(like);
                return mixReply(true, "已取消点赞", null, "state", "ok");
            }
            s.insert("applyLikes", row("likeId", s.nextId(), "target", r.p("commentId"), "type", type, "userId", r.p("userId")));
            return mixReply(true, "点赞成功", null, "state", "ok");
        });

        route("/mixAdmin/applyComment/commentReply", r -> {
            Map<String, Object> me = s.userById(r.p("replyUserId"));
            Map<String, Object> comment = s.first("applyComments", x -> same(x.get("comment_id"), r.p("commentId")));
            if (me == null || comment == null || r.p("content").trim().isEmpty()) {
                return mixReply(false, me == null ? "请先登录" : comment == null ? "评论不存在" : "请输入回复内容", null);
            }
            Map<String, Object> to = s.userById(r.p("userId"));
            s.insert("applyReplies", row("id", s.nextId(), "commentId", comment.get("comment_id"), "commentRevertId", comment.get("comment_id"),
                    "replyUserId", me.get("user_id"), "replyNick", me.get("user_nick"), "replyHead", me.get("user_image"),
                    "userId", to == null ? comment.get("userId") : to.get("user_id"),
                    "user_nick", to == null ? comment.get("user_nick") : to.get("user_nick"),
                    "user_head", to == null ? comment.get("user_head") : to.get("user_image"),
                    "content", r.p("content"), "releaseTime", Store.now(), "data1", GSON.toJson(row("images", saveFiles(s, r)))));
            return mixReply(true, "回复成功", null);
        });

        route("/mixAdmin/service/comment/commentListNew", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : s.find("serviceComments", x -> same(x.get("subjectId"), r.p("subjectId")))) {
                Map<String, Object> m = new LinkedHashMap<>(c);
                m.put("commentPraiseCount", likes(s, c.get("commentId"), "praise").size());
                m.put("id", mine(s, c.get("commentId"), "praise", r.p("userId")));
                list.add(m);
            }
            return mixReply(true, "", StubServer.page(list, r.pageNow(), 10));
        });

        route("/mixAdmin/service/comment/praise", r -> {
            Map<String, Object> like = s.first("applyLikes", x -> same(x.get("target"), r.p("commentId")) && same(x.get("type"), "praise")
                    && same(x.get("userId"), r.p("userId")));
            if (like != null) {
                s.table("applyLikes").remove(like);
                return mixReply(true, "已取消点赞", null);
            }
            s.insert("applyLikes", row("likeId", s.nextId(), "target", r.p("commentId"), "type", "praise", "userId", r.p("userId")));
            return mixReply(true, "点赞成功", null);
        });

        // team enrolment
        route("/mixAdmin/teamApply/app/cityGetSubject", r -> mixReply(true, "", s.seed.get("examCentres")));
        route("/mixAdmin/teamApply/app/getSubject", r -> mixReply(true, "", s.seedList("teamSubjects")));
        route("/mixAdmin/teamApply/app/teamAmount", r -> {
            int person = r.i("person", 0);
            if (person < 5) {
                return mixReply(false, "最少五人团报", null);
            }
            double discount = s.seedList("teamDiscounts").stream().filter(d -> person >= num(d.get("person")))
                    .mapToDouble(d -> num(d.get("discount"))).max().orElse(0);
            return mixReply(true, "", discount);
        });

        route("/mixAdmin/teamApply/app/applyTeamList", r -> {
            List<Map<String, Object>> subjects;
            try {
                subjects = GSON.fromJson(r.p("subjectId").isEmpty() ? "[]" : r.p("subjectId"),
                        new TypeToken<List<Map<String, Object>>>() { }.getType());
            } catch (com.google.gson.JsonParseException e) {
                subjects = new ArrayList<>();
            }
            if (subjects.isEmpty() || r.i("totalNum", 0) <= 0 || r.p("phone").isEmpty()) {
                return mixReply(false, "请填写完整的团报信息", null);
            }
            double original = 0;
            for (Map<String, Object> sub : subjects) {
                for (Object o : (List<?>) sub.getOrDefault("data", List.of())) {
                    Map<?, ?> tier = (Map<?, ?>) o;
                    original += num(tier.get("money"));  // a tier's money is its line total (price x people)
                }
            }
            long id = s.nextId();
            s.insert("teamApplies", row("teamApplyId", id, "userId", r.p("userId"), "phone", r.p("phone"), "cityId", r.p("cityId"),
                    "examCenterName", r.p("examinationCentre"), "totalNum", r.i("totalNum", 0), "money", r.p("money"),
                    "originalPrice", Math.round(original), "discountMoney", Math.round(num(r.p("money"))),
                    "createTime", Store.now(), "sourPlumSoup", subjects.stream().map(x -> str(x.get("subjectName"))).collect(Collectors.toList()),
                    "applyList", new ArrayList<>(), "okApplyNum", 0, "noApplyNum", r.i("totalNum", 0)));
            return mixReply(true, "提交成功", null, "teamApplyId", id);
        });

        route("/mixAdmin/teamApply/app/teamAppDetails", r -> mixReply(true, "", s.find("teamApplies", t -> same(t.get("userId"), r.p("userId"))),
                "state", "ok"));

        // education upgrade
        route("/mixAdmin/education/app/educationalEnhancementList", r -> {
            List<Map<String, Object>> list = s.seedList("schools").stream().filter(x -> r.p("type").isEmpty() || same(x.get("type"), r.p("type")))
                    .map(x -> row("id", x.get("id"), "name", x.get("name"), "img_url", x.get("cover"), "applyNum", x.get("applyNum"),
                            "apply_price", x.get("apply_price"), "sectionId", x.get("sectionId"), "type", x.get("type"))).collect(Collectors.toList());
            return mixReply(true, "", StubServer.page(list, r.pageNow(), r.pageSize()));
        });

        route("/mixAdmin/education/app/educationalDetails", r -> {
            Map<String, Object> school = school(s, r.p("id"));
            if (school == null) {
                return mixReply(false, "学校不存在", null);
            }
            Map<String, Object> data = new LinkedHashMap<>(school);
            data.put("educationPromotesRecords", data.remove("majors"));
            return mixReply(true, "", data, "comment", StubServer.page(comments(s, r.p("id"), "6", r.p("userId")), 1, 10));
        });

        route("/mixAdmin/education/app/educationSubmitOrders", r -> {
            Map<String, Object> school = s.seedList("schools").stream().filter(x -> same(x.get("name"), r.p("schoolName"))).findFirst().orElse(null);
            if (school == null || s.userById(r.p("userId")) == null) {
                return mixReply(false, school == null ? "学校不存在" : "请先登录", null);
            }
            long id = s.nextId();
            s.insert("educationSignUps", row("id", id, "userId", r.p("userId"), "educationPromoteId", r.p("educationPromoteId"),
                    "schoolId", school.get("id"), "schoolName", r.p("schoolName"), "majorName", r.p("majorName"),
                    "payMoney", r.p("payMoney"), "type", r.p("type"), "commentId", null, "createTime", Store.now()));
            return mixReply(true, "提交成功", id);
        });

        route("/mixAdmin/education/app/educationSignUp", r -> mixReply(true, "",
                StubServer.page(s.find("educationSignUps", x -> same(x.get("userId"), r.p("userId"))), r.pageNow(), r.pageSize())));

        route("/mixAdmin/education/app/commentRelease", r -> {
            Map<String, Object> user = s.userById(r.p("userId"));
            Map<String, Object> signUp = s.first("educationSignUps", x -> same(x.get("id"), r.p("applyId")) && same(x.get("userId"), r.p("userId")));
            if (user == null || signUp == null || signUp.get("commentId") != null) {
                return mixReply(false, signUp != null && signUp.get("commentId") != null ? "已评价过" : "报名记录不存在", null);
            }
            Map<String, Object> c = addComment(s, user, str(signUp.get("schoolId")), "6", r.p("star"), r.p("content"), saveFiles(s, r));
            signUp.put("commentId", c.get("comment_id"));
            return mixReply(true, "评价成功", null);
        });

        // talent pool
        route("/mixAdmin/talent/talentList", r -> {
            List<Map<String, Object>> all = new ArrayList<>(s.seedList("talents"));
            all.addAll(s.find("talents", t -> true));
            List<Map<String, Object>> passed = all.stream().filter(t -> "审核通过".equals(t.get("state"))).collect(Collectors.toList());
            if (r.p("page").isEmpty()) {
                String me = s.crypto.rsa(r.p("uId"));
                StringBuilder b = new StringBuilder();
                for (Map<String, Object> t : all) {
                    if (same(t.get("userId"), me) || !"my".equals(r.p("type"))) {
                        b.append("<p>").append(t.get("userName")).append(" · ").append(t.get("sName")).append(" · ").append(t.get("state")).append("</p>");
                    }
                }
                return StubServer.html("我的人才库", b.length() == 0 ? "<p>暂无记录</p>" : b.toString());
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < passed.size(); i++) {
                Map<String, Object> t = passed.get(i);
                list.add(row("user_id", i + 1, "user_name", t.get("userName"), "user_image", t.get("userImage"), "s_name", t.get("sName"),
                        "user_province", t.get("userProvince"), "user_city", t.get("userCity"), "user_xue_li", t.get("userXueLi"),
                        "work_state", t.get("workState"), "work_year", t.get("workYear")));
            }
            return mixReply(true, "", null, "message", row("list", slice(list, r.i("page", 1), r.pageSize())));
        });

        route("/mixAdmin/talent/talentInfo", r -> {
            Map<String, Object> user = s.userById(r.p("key1"));
            String level = user == null ? "" : str(user.get("data2"));
            if (user == null || level.isEmpty() || str(user.get("data5")).compareTo(Store.now()) <= 0) {
                return ret(false, "权限过期，请开通合伙人", "");
            }
            List<Map<String, Object>> passed = new ArrayList<>(s.seedList("talents"));
            passed.addAll(s.find("talents", t -> true));
            passed.removeIf(t -> !"审核通过".equals(t.get("state")));
            int i = (int) num(s.crypto.rsa(r.p("key2"))) - 1;
            if (i < 0 || i >= passed.size()) {
                return ret(false, "人才不存在", "");
            }
            Map<String, Object> t = passed.get(i);
            return ret(true, s.crypto.aes(GSON.toJson(row("user_name", t.get("userName"), "card_number", t.get("cardNumber"),
                    "user_phone", t.get("userPhone")))), "");
        });

        route("/mixAdmin/talent/enterTalent", r -> {
            Map<String, Object> t = new LinkedHashMap<>();
            r.params.forEach((k, v) -> {
                if (k.startsWith("talentLibrary.")) {
                    t.put(k.substring(14), s.crypto.rsa(v));
                }
            });
            if (s.userByPhone(str(t.get("userId"))) == null || str(t.get("userName")).isEmpty()) {
                return ret(false, "请完整填写信息", "");
            }
            if (s.first("talents", x -> same(x.get("userId"), t.get("userId"))) != null) {
                return ret(false, "您已提交过入驻申请", "");
            }
            t.put("state", "审核中");
            s.insert("talents", t);
            return ret(true, "提交成功，等待审核", "");
        });

        route("/mixAdmin/talent/lookTalent", r -> {
            long joined = s.seedList("talents").size() + s.find("talents", t -> true).size();
            return StubServer.html("人才库", "<p>已入驻：" + joined + "人</p>");
        });

        // news
        route("/admin/community/list", r -> row("list", slice(s.seedList("news").stream().filter(n -> r.p("data3").isEmpty()
                || same(n.get("data3"), r.p("data3"))).collect(Collectors.toList()), r.pageNow(), r.pageSize())));

        route("/admin/community/issue", r -> {
            Map<String, Object> n = s.seedList("news").stream().filter(x -> same(x.get("id"), r.p("id"))).findFirst().orElse(null);
            return n == null ? StubServer.html("资讯", "<p>资讯不存在</p>") : StubServer.html(str(n.get("title")), str(n.get("content")));
        });

        route("/app/details/advisoryView", r -> {
            List<Map<String, Object>> list = s.seedList("advisory").stream().filter(a -> same(a.get("category"), r.p("data")))
                    .collect(Collectors.toList());
            return row("data", StubServer.page(list, r.pageNow(), 10));
        });

        // pages the app opens in its web views
        route("/mixAdmin/task/receiveMyMoney", r -> {
            Map<String, Object> user = s.userById(r.p("key1"));
            return StubServer.html("我的红包", user == null ? "<p>请先登录</p>"
                    : "<p>余额：" + String.format("%.2f", num(user.get("balance"))) + "元</p>");
        });
        route("/wx/oauth/personBalance", r -> StubServer.html("我的余额", "<p>请在钱包中查看余额</p>"));
        for (String page : new String[]{"/mixAdmin/common/share", "/mixAdmin/task/receiveTaskDetail", "/mixAdmin/service/comment/commentPage",
                "/wx/oauth/bargainDetail", "/wx/oauth/bargainOauth", "/wx/oauth/popularize", "/wx/institution/apply/teacherNewForm",
                "/wx/institution/apply/updateVipView", "/wx/institution/apply/subjectView"}) {
            route(page, r -> StubServer.html(page.substring(page.lastIndexOf('/') + 1), "<p>" + page + "</p>"));
        }
    }
}
