// Stand-in for the app's server, which can't be had here: online (video) exams, real-person check tokens, video upload, mock-exam log, exam slots.
package stubserver;

import static stubserver.StubServer.map;
import static stubserver.StubServer.res;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** xk/exam/*, idverify/*, vod/createUploadVideo (+ the upload address), simulatelog/addLog, analog/needOrgInfo, {tk,dk,zsb}/examdate/*. */
final class ExamApi {
    private ExamApi() {
    }

    static void register(StubServer s) {
        s.route("xk/exam/getExamMajorList", true, r -> examMajors(s, r));
        s.route("xk/exam/getMajorWill", true, r -> majorWills(s, r));
        s.route("xk/exam/uploadImage", true, r -> uploadImage(s, r));
        s.route("xk/exam/getExamMajorItemByMajorId", true, r -> examItems(s, r));
        s.route("idverify/needVerify", true, r -> needVerify(s, r));
        s.route("idverify/getToken", true, r -> verifyToken(s, r));
        s.route("xk/exam/startExam", true, r -> startExam(s, r));
        s.route("vod/createUploadVideo", true, r -> createUploadVideo(s, r));
        s.route("xk/exam/completeExam", true, r -> completeExam(s, r));
        s.route("simulatelog/addLog", true, r -> {
            if (!r.has("content")) return res(2, "内容为空");
            r.user.simulateLogs.add(s.fmt(s.now()) + " " + r.p("content"));
            return res(1, "ok");
        });
        s.route("analog/needOrgInfo", true, r -> res(r.area.needOrgInfo == 1 ? 1 : 0, "ok"));
        for (String cat : new String[]{"tk", "dk", "zsb"}) {
            s.route(cat + "/examdate/getExamDateList", true, r -> examDates(s, r, cat));
            s.route(cat + "/examdate/getExamTimeList", true, r -> examTimes(s, r, cat));
        }
    }

    /** 0 not started, 1 open, 2 over (by the exam window). */
    private static int windowStatus(StubServer s, Model.OnlineExam x) {
        Long start = s.parseTime(x.examTimeStart, false), end = s.parseTime(x.examTimeEnd, true);
        if (start != null && s.now() < start) return 0;
        if (end != null && s.now() > end) return 2;
        return 1;
    }

    /** The user's enrollment in an online-exam major, or null. */
    private static Model.Enrollment examEnrollment(StubServer s, Req r, int majorId) {
        Model.Major m = s.major(r.area.areaId, majorId);
        if (m == null || m.exam == null || m.examWay != 1) return null;
        return s.enrollment(r.user, majorId);
    }

    private static Model.ItemState state(StubServer s, Model.Account u, Model.ExamItem it) {
        return s.itemStates.computeIfAbsent(u.userId + ":" + it.majorItmeId, k -> {
            Model.ItemState st = new Model.ItemState();
            st.remainTimes = it.maxExamTimes;
            return st;
        });
    }

    private static Object examMajors(StubServer s, Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Model.Enrollment e : s.enrollments) {
            if (e.userId != r.user.userId || examEnrollment(s, r, e.majorId) == null) continue;
            Model.School sc = s.school(r.area.areaId, e.schoolId);
            Model.Major m = s.major(r.area.areaId, e.majorId);
            Model.OnlineExam x = m.exam;
            int status = windowStatus(s, x);
            list.add(map("schoolId", sc.schoolId, "schoolName", sc.schoolName, "majorId", m.majorId, "majorName", m.majorName,
                    "cityName", sc.city, "picUrl", sc.picUrl, "status", status,
                    "msg", status == 0 ? "考试未开始" : status == 1 ? "考试进行中" : "考试已结束",
                    "examSystemType", x.examSystemType, "otherExamSystemMessage", x.otherExamSystemMessage,
                    "examChooseWay", x.examChooseWay, "needUploadStatus", x.needUploadStatus,
                    "healthCheckTitle", x.healthCheckTitle, "healthCheckExplain", x.healthCheckExplain,
                    "studentNotice", x.studentNotice, "examTime", x.examTime, "examTimeStart", x.examTimeStart,
                    // the detail screen reads the end date as yyyy.MM.dd
                    "examTimeEnd", x.examTimeEnd == null ? null : x.examTimeEnd.replace('-', '.'), "enrollNotice", m.enrollNotice));
        }
        return res(1, "ok", "examMajors", list);
    }

    private static Object majorWills(StubServer s, Req r) {
        Model.Enrollment e = examEnrollment(s, r, r.i("majorId", -1));
        if (e == null) return res(2, "未报名该专业");
        List<Model.Will> wills = new ArrayList<>();
        for (Model.Will w : s.major(r.area.areaId, e.majorId).majorWillList) {
            if (e.majorWills == null || List.of(e.majorWills.split(",")).contains(String.valueOf(w.majorWillId))) wills.add(w);
        }
        return res(1, "ok", "majorWillList", wills);
    }

    private static Object uploadImage(StubServer s, Req r) throws Exception {
        Model.Enrollment e = examEnrollment(s, r, r.i("majorId", -1));
        if (e == null) return res(2, "未报名该专业");
        if (s.major(r.area.areaId, e.majorId).exam.needUploadStatus != 1) return res(2, "该专业无需上传体检材料");
        Req.Part part = r.files.get("file");
        if (part == null || !StubServer.isImage(part.data)) return res(2, "只支持JPG或PNG图片");
        String url = s.saveFile(part.data, part.filename);
        r.user.healthImages.computeIfAbsent(e.majorId, k -> new ArrayList<>()).add(url);
        return res(1, "上传成功", "fileUrl", url);
    }

    private static String datePart(String t) {
        return t == null ? null : t.length() > 10 ? t.substring(0, 10) : t;
    }

    private static String timePart(String t) {
        return t == null || t.length() <= 10 ? null : t.substring(11);
    }

    private static Object examItems(StubServer s, Req r) {
        Model.Enrollment e = examEnrollment(s, r, r.i("majorId", -1));
        if (e == null) return res(2, "未报名该专业");
        Model.OnlineExam x = s.major(r.area.areaId, e.majorId).exam;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Model.ExamItem it : x.items) {
            if (it.majorWillId != null && r.has("majorWillId") && it.majorWillId != r.i("majorWillId", -1)) continue;
            Model.ItemState st = state(s, r.user, it);
            list.add(map("topicId", it.topicId, "majorItmeId", it.majorItmeId, "majorItemName", it.majorItemName,
                    "namePrefix", it.namePrefix, "examTopic", it.examTopic, "examTime", it.examTime, "itemDesc", it.itemDesc,
                    "shootTime", it.shootTime, "shootRequire", it.shootRequire, "remainTimes", st.remainTimes,
                    "maxExamTimes", it.maxExamTimes, "examStatus", st.examStatus,
                    "examDateStart", datePart(x.examTimeStart), "examTimeStart", timePart(x.examTimeStart),
                    "examDateEnd", datePart(x.examTimeEnd), "examTimeEnd", timePart(x.examTimeEnd)));
        }
        return res(1, "ok", "majorItems", list);
    }

    /** Needed when the major asks for it, or when the exam started on another device. */
    private static boolean verifyNeeded(StubServer s, Req r, Model.Major m, String deviceId) {
        String first = s.examDevices.get(r.user.userId + ":" + m.majorId);
        return m.exam.needVerify == 1 || first != null && !first.equals(deviceId);
    }

    private static Object needVerify(StubServer s, Req r) {
        Model.Enrollment e = examEnrollment(s, r, r.i("majorId", -1));
        if (e == null) return res(2, "未报名该专业");
        if (!r.has("deviceId")) return res(2, "无法获取设备信息");
        return res(1, "ok", "needVerify", verifyNeeded(s, r, s.major(r.area.areaId, e.majorId), r.p("deviceId")) ? 1 : 0);
    }

    private static Object verifyToken(StubServer s, Req r) {
        String bizId = s.hex(16);
        s.verifyBizIds.put(bizId, r.user.userId);
        return res(1, "ok", "verifyToken", s.hex(32), "bizId", bizId);
    }

    private static Model.ExamItem item(Model.Major m, int itemId) {
        for (Model.ExamItem it : m.exam.items) if (it.majorItmeId == itemId) return it;
        return null;
    }

    /** Uses up one attempt (remainTimes) and marks the item started. */
    private static Object startExam(StubServer s, Req r) {
        Model.Enrollment e = examEnrollment(s, r, r.i("majorId", -1));
        if (e == null) return res(2, "未报名该专业");
        Model.Major m = s.major(r.area.areaId, e.majorId);
        if (windowStatus(s, m.exam) != 1) return res(3, "不在考试时间内");
        Model.ExamItem it = item(m, r.i("itemId", -1));
        if (it == null || it.topicId != r.i("topicId", -1)) return res(2, "考试科目不存在");
        if (it.majorWillId != null && r.has("majorWillId") && it.majorWillId != r.i("majorWillId", -1)) return res(2, "考试科目不存在");
        if (!r.has("deviceId")) return res(2, "无法获取设备信息");
        if (m.exam.needUploadStatus == 1 && r.user.healthImages.getOrDefault(m.majorId, List.of()).isEmpty()) {
            return res(6, "请先上传体检材料");
        }
        if (verifyNeeded(s, r, m, r.p("deviceId"))) {
            String biz = r.p("bizId");
            if (biz == null || !Integer.valueOf(r.user.userId).equals(s.verifyBizIds.get(biz)) || !s.passedBizIds.contains(biz)) {
                return res(7, "实人认证未通过");
            }
        }
        Model.ItemState st = state(s, r.user, it);
        if (st.examStatus == 1) return res(5, "该科目已完成考试");
        if (st.remainTimes <= 0) return res(4, "考试次数已用完");
        st.remainTimes--;
        st.examStatus = 2;
        st.deviceId = r.p("deviceId");
        s.examDevices.putIfAbsent(r.user.userId + ":" + m.majorId, r.p("deviceId"));
        return res(1, "开始考试");
    }

    private static Object createUploadVideo(StubServer s, Req r) {
        int itemId = r.i("itemId", -1);
        Model.ItemState st = s.itemStates.get(r.user.userId + ":" + itemId);
        if (st == null || st.examStatus != 2) return res(2, "请先开始考试");
        Model.Video v = new Model.Video();
        v.videoId = s.hex(16);
        v.uploadAuth = s.hex(24);
        v.userId = r.user.userId;
        v.itemId = itemId;
        s.videos.put(v.videoId, v);
        String address = s.baseUrl() + "vodupload/" + v.videoId + "?auth=" + v.uploadAuth;
        return res(1, "ok", "videoUpload", map("uploadAddress", address, "uploadAuth", v.uploadAuth,
                "videoId", v.videoId, "requestId", s.hex(16).toUpperCase()));
    }

    /** POST {uploadAddress} with multipart "file": keeps the video. Null when the address or file is wrong. */
    static String receiveVideo(StubServer s, String videoId, Req r) throws Exception {
        Model.Video v = s.videos.get(videoId);
        Req.Part part = r.files.get("file");
        if (v == null || !v.uploadAuth.equals(r.p("auth")) || part == null || part.data.length == 0) return null;
        v.file = s.saveFile(part.data, part.filename);
        v.uploaded = true;
        return s.gson.toJson(map("RequestId", s.hex(16).toUpperCase(), "VideoId", v.videoId));
    }

    private static Object completeExam(StubServer s, Req r) {
        Model.Enrollment e = examEnrollment(s, r, r.i("majorId", -1));
        if (e == null) return res(2, "未报名该专业");
        Model.ExamItem it = item(s.major(r.area.areaId, e.majorId), r.i("itemId", -1));
        if (it == null || it.topicId != r.i("topicId", -1)) return res(2, "考试科目不存在");
        Model.Video v = s.videos.get(String.valueOf(r.p("videoId")));
        if (v == null || v.userId != r.user.userId || v.itemId != it.majorItmeId || !v.uploaded) return res(2, "视频未上传完成");
        Model.ItemState st = state(s, r.user, it);
        if (st.examStatus == 1) return res(5, "该科目已完成考试");
        st.examStatus = 1;
        return res(1, "提交成功");
    }

    // ---- exam slots (统考 tk / 对口 dk / 专升本 zsb) ----

    private static int booked(StubServer s, int examId) {
        int n = 0;
        for (Model.Order o : s.orders) {
            OrderApi.expire(s, o);
            if (o.examId != null && o.examId == examId && (o.orderStatus == 0 || o.orderStatus == 1)) n++;
        }
        return n;
    }

    private static Model.Major slotMajor(StubServer s, Req r, String cat) {
        Model.Major m = s.major(r.area.areaId, r.i("majorId", -1));
        return m != null && cat.equals(m.examCategory) ? m : null;
    }

    private static Object examDates(StubServer s, Req r, String cat) {
        Model.Major m = slotMajor(s, r, cat);
        if (m == null) return res(2, "该专业无此类考试");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Model.ExamDate d : m.examDates) {
            int free = 0;
            for (Model.ExamTime t : d.times) free += Math.max(0, t.maxNum - booked(s, t.examId));
            list.add(map("examId", d.examId, "examDay", d.examDay, "week", d.week, "examBatch", d.examBatch, "reservableNum", free));
        }
        return res(1, "ok", "examDates", list);
    }

    private static Object examTimes(StubServer s, Req r, String cat) {
        Model.Major m = slotMajor(s, r, cat);
        if (m == null) return res(2, "该专业无此类考试");
        for (Model.ExamDate d : m.examDates) {
            if (!d.examDay.equals(r.p("examDay"))) continue;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Model.ExamTime t : d.times) {
                list.add(map("examId", t.examId, "examTime", t.examTime, "reqSex", t.reqSex, "maxNum", t.maxNum,
                        "reservableNum", Math.max(0, t.maxNum - booked(s, t.examId))));
            }
            return res(1, "ok", "examTimes", list);
        }
        return res(2, "该日期无考试");
    }
}
