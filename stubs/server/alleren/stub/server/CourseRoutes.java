// The stand-in backend server: course catalogue, lessons and study progress, course exams and comments, real-name and face records.
package alleren.stub.server;

import static alleren.stub.server.StubServer.mixReply;
import static alleren.stub.server.StubServer.route;
import static alleren.stub.server.Store.num;
import static alleren.stub.server.Store.row;
import static alleren.stub.server.Store.same;
import static alleren.stub.server.Store.str;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CourseRoutes {

    private CourseRoutes() {
    }

    /** A course by its id, by the course subject it belongs to, or by one of its lessons (the app sends lesson ids as courseId). */
    static Map<String, Object> course(Store s, String id) {
        for (Map<String, Object> c : s.seedList("courses")) {
            if (same(c.get("id"), id) || same(c.get("pId"), id)) {
                return c;
            }
        }
        Map<String, Object>[] cl = lesson(s, id);
        return cl == null ? null : cl[0];
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> lessons(Map<String, Object> course) {
        return (List<Map<String, Object>>) course.get("lessons");
    }

    /** The course and lesson of a lesson id. */
    static Map<String, Object>[] lesson(Store s, String id) {
        for (Map<String, Object> c : s.seedList("courses")) {
            for (Map<String, Object> l : lessons(c)) {
                if (same(l.get("id"), id)) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object>[] pair = new Map[]{c, l};
                    return pair;
                }
            }
        }
        return null;
    }

    static Map<String, Object> progress(Store s, Object userId, Object lessonId) {
        Map<String, Object> p = s.first("progress", x -> same(x.get("userId"), userId) && same(x.get("videoId"), lessonId));
        return p != null ? p : s.insert("progress", row("userId", str(userId), "videoId", str(lessonId), "studyTime", 0L, "isPass", 0,
                "lastPlayTime", 0L));
    }

    private static boolean passed(Store s, Object userId, Map<String, Object> course) {
        return lessons(course).stream().allMatch(l -> same(progress(s, userId, l.get("id")).get("isPass"), 1));
    }

    private static double studied(Store s, Object userId, Map<String, Object> course) {
        List<Map<String, Object>> ls = lessons(course);
        long done = ls.stream().filter(l -> same(progress(s, userId, l.get("id")).get("isPass"), 1)).count();
        return ls.isEmpty() ? 0 : Math.round(num(course.get("totalPeriod")) * done * 10.0 / ls.size()) / 10.0;
    }

    static Map<String, Object> realName(Store s, Object userId) {
        return s.first("realNames", x -> same(x.get("userId"), userId));
    }

    /** Mainland ID numbers: 17 digits and a check character (ISO 7064 MOD 11-2). */
    static boolean validId(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private static String saveImage(Store s, String prefix, byte[] bytes) {
        String name = prefix + s.nextId() + ".jpg";
        s.uploads.put(name, bytes);
        return "http://www.app-service.example/images/classes/res/mix/" + name;
    }

    private static Map<String, Object> lessonRow(Store s, Object userId, Map<String, Object> course, Map<String, Object> l) {
        Map<String, Object> p = progress(s, userId, l.get("id"));
        Map<String, Object> m = new LinkedHashMap<>(l);
        m.remove("videoUrl");
        m.put("pId", course.get("id"));
        m.put("isCourse", 0);
        m.put("isOnLine", 1);
        m.put("isShow", 1);
        m.put("needFace", course.get("needFace"));
        m.put("faceTimes", course.get("faceTimes"));
        m.put("isExamCatch", course.get("isExamCatch"));
        // studyTime: when the lesson was last studied (null before); schedule: the share watched, in percent
        m.put("studyTime", p.get("studyDate"));
        m.put("schedule", Math.min(100.0, num(p.get("studyTime")) * 100 / Math.max(1, num(l.get("videoTime")))));
        m.put("sumPlayTime", p.get("studyTime"));
        m.put("isPass", p.get("isPass"));
        m.put("playNum", s.find("progress", x -> same(x.get("videoId"), l.get("id"))).size());
        m.put("addTime", "2024-01-01 00:00:00");
        return m;
    }

    static void register(Store s) {
        route("/mixAdmin/course/courseDisplay", r -> row("isOk", true, "data", s.seedList("courseDisplay")));

        route("/mixAdmin/course/getAllSubject", r -> {
            String pId = r.p("pId").isEmpty() ? "0" : r.p("pId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : s.seedList("courseSubjects")) {
                if (same(c.get("parent_id"), pId)) {
                    list.add(c);
                }
            }
            return list;
        });

        route("/mixAdmin/course/getAllCourse", r -> {
            Map<String, Object> c = course(s, r.p("courseId"));
            if (c == null) {
                return mixReply(false, "暂无课程", null);
            }
            String uid = r.p("userId");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> l : lessons(c)) {
                rows.add(lessonRow(s, uid, c, l));
            }
            Map<String, Object> head = new LinkedHashMap<>(c);
            head.remove("lessons");
            head.remove("exam");
            head.remove("issue");
            head.put("isCourse", 1);
            head.put("addNum", s.find("userCourses", x -> same(x.get("courseId"), c.get("id"))).size());
            return mixReply(true, "", null, "course", head, "list", StubServer.page(rows, r.i("pageNum", 1), r.pageSize()),
                    "date", Store.now().substring(0, 10), "studyPeriod", studied(s, uid, c), "totaperiod", c.get("totalPeriod"),
                    "isFace", c.get("needFace"), "state", 1);
        });

        route("/mixAdmin/course/addCourse", r -> {
            Map<String, Object> c = course(s, r.p("courseId"));
            if (c == null || s.userById(r.p("userId")) == null) {
                return mixReply(false, c == null ? "课程不存在" : "请先登录", null);
            }
            if (s.first("userCourses", x -> same(x.get("userId"), r.p("userId")) && same(x.get("courseId"), c.get("id"))) != null) {
                return mixReply(false, "该课程已添加", null);
            }
            s.insert("userCourses", row("userId", r.p("userId"), "courseId", str(c.get("id")), "time", Store.now()));
            return mixReply(true, "添加成功", null);
        });

        route("/mixAdmin/course/checkWatch", r -> {
            Map<String, Object> c = course(s, r.p("courseId"));
            Map<String, Object> real = realName(s, r.p("userId"));
            if (real == null || !same(real.get("state"), 1)) {
                return mixReply(false, "请先完成实名认证", null);
            }
            if (c == null || s.first("userCourses", x -> same(x.get("userId"), r.p("userId")) && same(x.get("courseId"), c.get("id"))) == null) {
                return mixReply(false, "请先添加课程", null);
            }
            return mixReply(true, "", null);
        });

        route("/mixAdmin/course/getCourse", r -> {
            Map<String, Object> c = course(s, r.p("courseId"));
            if (c == null) {
                return mixReply(false, "课程不存在", new ArrayList<>());
            }
            List<Map<String, Object>> data = new ArrayList<>();
            data.add(row("id", c.get("id"), "pId", 0, "name", c.get("name"), "cover", c.get("cover"), "introduce", c.get("introduce"),
                    "faceTimes", c.get("faceTimes"), "needFace", c.get("needFace"), "isCourse", 1));
            long chapter = (long) num(c.get("id")) * 10;
            data.add(row("id", chapter, "pId", c.get("id"), "name", "全部课时", "isCourse", 0));
            for (Map<String, Object> l : lessons(c)) {
                Map<String, Object> m = lessonRow(s, r.p("userId"), c, l);
                m.put("pId", chapter);
                data.add(m);
            }
            return mixReply(true, "", data);
        });

        route("/mixAdmin/course/getVideo", r -> {
            Map<String, Object>[] cl = lesson(s, r.p("courseId"));
            if (cl == null) {
                return mixReply(false, "视频不存在", null);
            }
            Map<String, Object> p = progress(s, r.p("userId"), cl[1].get("id"));
            Map<String, Object> video = row("id", cl[1].get("id"), "videoTitle", cl[1].get("name"), "videoUrl", cl[1].get("videoUrl"),
                    "aLiVideoId", "", "isPass", p.get("isPass"), "lastPlayTime", p.get("lastPlayTime"), "alreadyTime", p.get("studyTime"),
                    "studyTime", p.get("studyDate"), "playNum", s.find("progress", x -> same(x.get("videoId"), cl[1].get("id"))).size());
            return mixReply(true, "", null, "videoTime", cl[1].get("videoTime"), "coursevideo", video);
        });

        route("/mixAdmin/course/aLiYunVideoUrl", r -> {
            Map<String, Object>[] cl = lesson(s, r.p("aLiVideoId"));
            return cl == null ? mixReply(false, "视频不存在", null) : mixReply(true, "", null, "url", cl[1].get("videoUrl"));
        });

        route("/mixAdmin/period/videoPeriod", r -> {
            Map<String, Object>[] cl = lesson(s, r.p("videoId"));
            if (cl == null || r.p("userId").isEmpty()) {
                return mixReply(false, "参数错误", null);
            }
            Map<String, Object> p = progress(s, r.p("userId"), cl[1].get("id"));
            long position = (long) num(r.p("studyTime"));
            p.put("lastPlayTime", position);
            p.put("studyDate", Store.now());
            p.put("studyTime", Math.max((long) num(p.get("studyTime")), position));
            if (position >= num(cl[1].get("videoTime"))) {
                p.put("isPass", 1);
            }
            s.insert("periods", new LinkedHashMap<>(r.params));
            return mixReply(true, "", null);
        });

        route("/mixAdmin/util/courseIssue", r -> {
            Map<String, Object>[] cl = lesson(s, r.p("videoId"));
            return cl == null || cl[0].get("issue") == null ? mixReply(false, "无题目", null)
                    : mixReply(true, "", cl[0].get("issue"), "time", (long) num(cl[1].get("videoTime")) / 2);
        });

        route("/mixAdmin/courseExam/getTestQuestions", r -> {
            Map<String, Object> c = course(s, r.p("courseId"));
            if (c == null || ((List<?>) c.get("exam")).isEmpty()) {
                return mixReply(false, "该课程没有考试", null);
            }
            if ("0".equals(r.p("type")) && !passed(s, r.p("userId"), c)) {
                return mixReply(false, "请先学完全部课时", null);
            }
            return mixReply(true, "", c.get("exam"));
        });

        route("/mixAdmin/comment/saveComment", r -> {
            Map<String, Object> user = s.userById(r.p("userId"));
            if (user == null || r.p("content").trim().isEmpty()) {
                return mixReply(false, user == null ? "请先登录" : "请输入评价内容", null);
            }
            s.insert("courseComments", row("comment_id", s.nextId(), "courseId", r.p("courseId"), "userId", user.get("user_id"),
                    "user_sex", "1".equals(user.get("user_sex")) ? "w" : "m", "user_phone", user.get("user_phone"),
                    "comment_content", r.p("content"), "comment_praise_count", 0, "comment_time", Store.now()));
            return mixReply(true, "评价成功", null);
        });

        route("/mixAdmin/comment/getAllCommentByCourse", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : s.find("courseComments", x -> same(x.get("courseId"), r.p("courseId")))) {
                Map<String, Object> m = new LinkedHashMap<>(c);
                m.put("comment_praise_count", s.find("courseLikes", x -> same(x.get("commentId"), c.get("comment_id"))).size());
                Map<String, Object> mine = s.first("courseLikes", x -> same(x.get("commentId"), c.get("comment_id"))
                        && same(x.get("userId"), r.p("userId")));
                m.put("reply_id", mine == null ? null : mine.get("id"));
                list.add(m);
            }
            list.sort(Comparator.comparing((Map<String, Object> x) -> str(x.get("comment_time"))).reversed());
            return mixReply(true, "", row("commentList", StubServer.page(list, r.pageNow(), r.pageSize())));
        });

        route("/mixAdmin/comment/likeComment", r -> {
            Map<String, Object> mine = s.first("courseLikes", x -> same(x.get("commentId"), r.p("commentId")) && same(x.get("userId"), r.p("userId")));
            if (mine != null) {
                s.table("courseLikes").remove(mine);
                return mixReply(true, "已取消点赞", null);
            }
            s.insert("courseLikes", row("id", s.nextId(), "commentId", r.p("commentId"), "userId", r.p("userId")));
            return mixReply(true, "点赞成功", null);
        });

        // real-name authentication and face images
        route("/mixAdmin/webUser/getAll", r -> {
            Map<String, Object> user = s.userById(r.p("userId"));
            if (user == null) {
                return mixReply(false, "请先登录", null);
            }
            Map<String, Object> real = realName(s, user.get("user_id"));
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> uc : s.find("userCourses", x -> same(x.get("userId"), user.get("user_id")))) {
                Map<String, Object> c = course(s, str(uc.get("courseId")));
                mine.add(row("courseId", c.get("id"), "name", c.get("name"), "totalPeriod", c.get("totalPeriod"),
                        "addNum", s.find("userCourses", x -> same(x.get("courseId"), c.get("id"))).size(),
                        "studyPeriod", studied(s, user.get("user_id"), c), "isPass", passed(s, user.get("user_id"), c) ? 1 : 0,
                        "isCourseExam", c.get("isCourseExam"), "isExamCatch", c.get("isExamCatch"), "needFace", c.get("needFace")));
            }
            return mixReply(true, "", null, "state", real == null ? 2 : real.get("state"), "failCause", real == null ? "" : real.get("failCause"),
                    "user", row("user_name", real == null ? "" : real.get("name"), "user_phone", user.get("user_phone"),
                            "id_number", real == null ? "" : real.get("idNumber")), "list", mine);
        });

        route("/mixAdmin/authentication/getAuthHeadImage", r -> {
            Map<String, Object> real = realName(s, r.p("userId"));
            boolean faceToday = s.first("faces", x -> same(x.get("userId"), r.p("userId"))
                    && str(x.get("faceDate")).startsWith(Store.now().substring(0, 10))) != null;
            return real == null ? mixReply(false, "未实名认证", null, "isFace", 0, "headImage", "")
                    : mixReply(true, "", null, "isFace", faceToday ? 1 : 0, "headImage", real.get("head"));
        });

        route("/mixAdmin/authentication/updateHeadImage", r -> {
            Map<String, Object> real = realName(s, r.p("userId"));
            if (real != null) {
                real.put("head", r.p("headImg"));
            }
            return mixReply(real != null, real != null ? "" : "未实名认证", null);
        });

        route("/mixAdmin/uploadImage/uploadAuthenticationImage", r -> {
            try {
                byte[] bytes = Base64.getMimeDecoder().decode(r.p("textImage"));
                return bytes.length == 0 ? mixReply(false, "图片为空", null)
                        : mixReply(true, saveImage(s, r.p("uploadType") + "_", bytes), null);
            } catch (IllegalArgumentException e) {
                return mixReply(false, "图片格式错误", null);
            }
        });

        route("/mixAdmin/authentication/realNameAuthentication", r -> {
            if (s.userById(r.p("userId")) == null) {
                return mixReply(false, "请先登录", null);
            }
            Map<String, Object> real = realName(s, r.p("userId"));
            if (real == null) {
                real = s.insert("realNames", row("userId", r.p("userId")));
            }
            for (String k : new String[]{"name", "sex", "idNumber", "nation", "address", "head", "front", "back", "authority", "validDate"}) {
                real.put(k, r.p(k));
            }
            boolean ok = validId(r.p("idNumber")) && !r.p("name").isEmpty() && !r.p("head").isEmpty()
                    && !r.p("front").isEmpty() && !r.p("back").isEmpty();
            real.put("state", ok ? 1 : -1);
            real.put("failCause", ok ? "" : "身份信息不完整或身份证号有误");
            return mixReply(true, "提交成功，等待审核", null);
        });

        route("/mixAdmin/period/uploadFaceImg", r -> {
            String url = saveImage(s, "face_", Base64.getMimeDecoder().decode(r.p("imgText")));
            String date = Store.now();
            s.insert("faces", row("userId", r.p("userId"), "courseId", r.p("courseId"), "score", r.p("score"), "url", url,
                    "faceDate", date, "kind", "course"));
            return mixReply(true, "", null, "faceDate", date, "url", url);
        });

        route("/mixAdmin/period/uploadExamFaceImg", r -> {
            String url = saveImage(s, "examface_", Base64.getMimeDecoder().decode(r.p("imgText")));
            s.insert("faces", row("userId", r.p("userId"), "courseId", r.p("courseId"), "score", r.p("score"), "url", url,
                    "faceDate", Store.now(), "kind", "exam"));
            return mixReply(true, "", null, "url", url);
        });
    }
}
