// Stand-in for the app's server, which can't be had here: schools, majors, enrollment checks, ads, products, messages.
package stubserver;

import static stubserver.StubServer.map;
import static stubserver.StubServer.res;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** appschool/*, ad/getAdvertisement, qys/*, xk/major/* (but confirmEnroll), xk/product/*, appmessage/*. */
final class SchoolApi {
    private SchoolApi() {
    }

    static void register(StubServer s) {
        s.route("appschool/getSchoolList", false, r -> schoolList(s, r));
        s.route("appschool/getXKSiteList", false, r -> res(1, "ok", "majorTypes", s.seed.majorTypes, "site_list", s.seed.sites));
        s.route("ad/getAdvertisement", false, r -> ads(s, r));
        s.route("qys/monitorWechat", true, r -> monitorWechat(r));
        s.route("qys/showTicketsButton", true, r -> ticketsButton(s, r));
        s.route("qys/showEnrollCountButton", true, r -> enrollCountButton(s, r));
        s.route("xk/major/getSchoolInfo", true, r -> schoolInfo(s, r));
        s.route("xk/major/getMajorInfo", true, r -> {
            Model.Major m = s.major(r.area.areaId, r.i("majorId", -1));
            return m == null ? res(2, "专业不存在") : res(1, "ok", "majorInfo", majorInfo(s, r.user, m, null));
        });
        s.route("xk/major/checkEnroll", true, r -> checkEnroll(s, r));
        s.route("xk/major/getExtraProduct", true, r -> extraProducts(s, r));
        s.route("xk/major/enrollDetail", true, r -> enrollDetail(s, r));
        s.route("xk/product/getProductsDeal", true, r -> productsDeal(s, r));
        s.route("xk/product/getProductDeal", true, r -> productDeal(s, r));
        s.route("appmessage/getMsgList", true, r -> msgList(s, r));
        s.route("appmessage/getMsgInfo", true, r -> msgInfo(s, r));
        s.route("appmessage/singleMsg", true, r -> singleMsg(s, r));
    }

    /** A user's audit state for a school: 3 when the school needs none. */
    static int schoolAudit(Model.Account u, Model.School sc) {
        if (!sc.needAudit) return 3;
        return u == null ? 0 : u.schoolAudits.getOrDefault(sc.schoolId, 0);
    }

    private static Object schoolList(StubServer s, Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Model.School sc : s.seed.schools) {
            if (!sc.areaId.equals(r.area.areaId)) continue;
            if (r.has("name") && !sc.schoolName.contains(r.p("name"))) continue;
            // the filter pop-up sends comma lists of ids
            if (r.has("pointId") && !List.of(r.p("pointId").split(",")).contains(String.valueOf(sc.pointId))) continue;
            if (r.has("mtype") && sc.majors.stream().noneMatch(m -> List.of(r.p("mtype").split(",")).contains(String.valueOf(m.majorType)))) continue;
            list.add(map("schoolId", sc.schoolId, "schoolName", sc.schoolName, "picUrl", sc.picUrl, "linkUrl", sc.linkUrl,
                    // the list reads its end date as yyyy.MM.dd
                    "enrollDateEnd", sc.enrollDateEnd == null ? null : sc.enrollDateEnd.replace('-', '.'), "enrollTime", sc.enrollDateStart + " 至 " + sc.enrollDateEnd,
                    "examTime", sc.examTime, "auditStatus", schoolAudit(r.user, sc), "itemType", 0));
        }
        return res(1, "ok", "schools", list, "servicePhoneList", AccountApi.phoneList(r.area),
                "showSchoolSwitch", r.area.showSchoolSwitch);
    }

    /** Ads of one type; for the pop-up (2) and success-page (5) ads the one after the last shown comes first. */
    private static Object ads(StubServer s, Req r) {
        int type = r.i("adType", -1);
        List<Model.Ad> list = new ArrayList<>();
        for (Model.Ad a : s.seed.ads) if (a.adType == type && (a.areaId == null || a.areaId.equals(r.area.areaId))) list.add(a);
        String last = type == 2 ? r.p("groupAdId") : type == 5 ? r.p("provinceAdId") : null;
        if (last != null) {
            for (int i = 0; i < list.size(); i++) {
                if (String.valueOf(list.get(i).adId).equals(last)) {
                    List<Model.Ad> rotated = new ArrayList<>(list.subList(i + 1, list.size()));
                    rotated.addAll(list.subList(0, i + 1));
                    list = rotated;
                    break;
                }
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Model.Ad a : list) {
            out.add(map("adId", a.adId, "adName", a.adName, "imageUrl", a.imageUrl, "adLink", a.adLink,
                    "advertType", a.advertType, "position", a.position));
        }
        return res(1, "ok", "adType", out);
    }

    private static Object monitorWechat(Req r) {
        JsonObject mw = r.area.monitorWechat;
        if (mw == null) return res(0, "暂无");
        String type = r.has("type") ? r.p("type") : "1";
        JsonArray chosen = new JsonArray();
        for (JsonElement e : mw.getAsJsonArray("monitorWechats")) {
            if (e.getAsJsonObject().get("type").getAsString().equals(type)) chosen.add(e);
        }
        Map<String, Object> out = res(1, "ok");
        for (String k : mw.keySet()) if (!k.equals("monitorWechats")) out.put(k, mw.get(k));
        out.put("monitorWechats", chosen);
        return out;
    }

    private static List<Model.Enrollment> enrollmentsOf(StubServer s, Model.Account u) {
        List<Model.Enrollment> list = new ArrayList<>();
        for (Model.Enrollment e : s.enrollments) if (e.userId == u.userId) list.add(e);
        return list;
    }

    /** Code 1 (to ticket printing) once the area prints tickets and one of the user's tickets is out. */
    private static Object ticketsButton(StubServer s, Req r) {
        boolean any = false;
        for (Model.Enrollment e : enrollmentsOf(s, r.user)) {
            Model.Major m = s.major(r.area.areaId, e.majorId);
            if (m != null && m.ticketPublished) any = true;
        }
        if (r.area.showPrintButton == 1 && any) return res(1, "ok", "buttonText", r.area.ticketsButtonText);
        return res(0, "ok", "buttonText", "继续报名");
    }

    private static Object enrollCountButton(StubServer s, Req r) {
        if (r.area.enrollCountButtonText == null) return res(0, "ok");
        return res(1, "ok", "buttonText", r.area.enrollCountButtonText.replace("{n}", String.valueOf(enrollmentsOf(s, r.user).size())));
    }

    private static Object schoolInfo(StubServer s, Req r) {
        Model.School sc = s.school(r.area.areaId, r.i("schoolId", -1));
        if (sc == null) return res(2, "院校不存在");
        List<Map<String, Object>> majors = new ArrayList<>();
        for (Model.Major m : sc.majors) {
            if (r.has("majorType") && m.majorType != r.i("majorType", -1)) continue;
            majors.add(map("majorId", m.majorId, "majorName", m.majorName, "enrollStatus", s.enrollment(r.user, m.majorId) != null ? 1 : 0));
        }
        Map<String, Object> info = map("schoolId", sc.schoolId, "schoolName", sc.schoolName, "province", sc.province,
                "city", sc.city, "pointName", sc.pointName, "auditStatus", schoolAudit(r.user, sc), "auditEndTime", sc.auditEndTime,
                "examTime", sc.examTime, "enrollDateStart", sc.enrollDateStart, "enrollDateEnd", sc.enrollDateEnd,
                "examDateStart", sc.examDateStart, "examDateEnd", sc.examDateEnd, "enrollProvinces", sc.enrollProvinces,
                "zsjzUrl", sc.zsjzUrl, "picUrlList", new ArrayList<>(sc.picUrlList), "majorList", majors);
        return res(1, "ok", "schoolInfo", info);
    }

    /** The profile value a limit looks at, as text ("" when unknown). */
    private static String profileValue(Model.Profile p, String field) {
        try {
            Object v = Model.Profile.class.getField(field).get(p);
            return v == null ? "" : String.valueOf(v);
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }

    /** 1 met, 2 not met, 0 unknown (no profile). */
    static int satisfy(Model.Account u, Model.Limit l) {
        if (u == null || u.profile == null) return 0;
        return l.values.contains(profileValue(u.profile, l.field)) ? 1 : 2;
    }

    /** MajorInfoEntry.majorInfo; wills limits the direction list (enrollDetail shows the chosen ones). */
    static Map<String, Object> majorInfo(StubServer s, Model.Account u, Model.Major m, String wills) {
        List<Map<String, Object>> limits = new ArrayList<>();
        for (Model.Limit l : m.limits) limits.add(map("limitName", l.limitName, "limitReq", l.limitReq, "satisfy", satisfy(u, l)));
        List<Model.Will> willList = new ArrayList<>();
        for (Model.Will w : m.majorWillList) {
            if (wills == null || List.of(wills.split(",")).contains(String.valueOf(w.majorWillId))) willList.add(w);
        }
        return map("majorId", m.majorId, "majorName", m.majorName, "majorDesc", m.majorDesc, "enrollNotice", m.enrollNotice,
                "enrollMoney", m.enrollMoney, "chooseType", m.chooseType, "examWay", m.examWay, "reqSex", m.reqSex,
                "enrollType", m.enrollType, "limits", limits, "majorItemList", m.majorItemList, "majorWillList", willList);
    }

    /**
     * The enrollment rules; null when the user may enroll. Codes as the app reads them: 3 open
     * order (orderNum), 4 account locked, 14 no emergency contact, 19/20/21 audit not passed
     * (none / pending / rejected), 13 another major of the school already taken (asks to go on).
     */
    static Map<String, Object> enrollProblem(StubServer s, Model.Account u, Model.Area area, Model.Major m, boolean askAboutSchool) {
        if (u.profile == null) return res(2, "请先绑定考生信息");
        if (m == null) return res(2, "专业不存在");
        Model.School sc = s.schoolOfMajor(area.areaId, m.majorId);
        if (OrderApi.locked(s, u)) return res(4, "今日取消订单已达" + area.cancelTimesLimit + "次，账号已锁定，解锁后方可报名");
        int audit = area.needAudit ? u.profile.auditStatus : 3;
        if (audit == 3) audit = schoolAudit(u, sc);
        if (audit != 3) return res(audit == 1 ? 20 : audit == 2 ? 21 : 19, audit == 1 ? "审核中" : audit == 2 ? "审核未通过" : "未提交审核");
        if (u.profile.emergentPhone == null || u.profile.emergentPhone.isEmpty()) return res(14, "请先填写紧急联系人");
        Long start = s.parseTime(sc.enrollDateStart, false), end = s.parseTime(sc.enrollDateEnd, true);
        if (start != null && s.now() < start || end != null && s.now() > end) return res(8, "不在报名时间内");
        for (Model.Order o : s.orders) {
            if (o.userId != u.userId || o.kind != 1) continue;
            OrderApi.expire(s, o);
            if (o.orderStatus == 0) return res(3, "您有未支付的报名订单，请先处理", "orderNum", o.orderNum);
        }
        if (s.enrollment(u, m.majorId) != null) return res(5, "您已报名该专业");
        if (m.reqSex != 0 && m.reqSex != u.profile.XBDM + 1) return res(7, "该专业仅限" + (m.reqSex == 1 ? "男" : "女") + "生报考");
        for (Model.Limit l : m.limits) {
            if (satisfy(u, l) == 2) return res(7, "不满足报考条件：" + l.limitName + " " + String.join("、", l.limitReq));
        }
        if (askAboutSchool) {
            for (Model.Enrollment e : s.enrollments) {
                if (e.userId == u.userId && e.schoolId == sc.schoolId) {
                    return res(13, "您已报考" + sc.schoolName + "的" + s.major(area.areaId, e.majorId).majorName + "，确定继续报名吗？");
                }
            }
        }
        return null;
    }

    private static Object checkEnroll(StubServer s, Req r) {
        Map<String, Object> problem = enrollProblem(s, r.user, r.area, s.major(r.area.areaId, r.i("majorId", -1)), true);
        return problem != null ? problem : res(1, "可以报名");
    }

    private static Object extraProducts(StubServer s, Req r) {
        Model.Major m = s.major(r.area.areaId, r.i("majorId", -1));
        if (m == null) return res(2, "专业不存在");
        List<Model.Product> list = new ArrayList<>();
        for (int id : m.extraProducts) list.add(s.product(id));
        return res(1, "ok", "extraProductList", list);
    }

    private static Object enrollDetail(StubServer s, Req r) {
        Model.Major m = s.major(r.area.areaId, r.i("majorId", -1));
        Model.Enrollment e = m == null ? null : s.enrollment(r.user, m.majorId);
        if (e == null) return res(2, "未报名该专业");
        return res(1, "ok", "majorInfo", majorInfo(s, r.user, m, e.majorWills));
    }

    private static Object productsDeal(StubServer s, Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Model.Order o : s.orders) {
            if (o.userId != r.user.userId || o.kind != 1 || o.orderStatus != 1) continue;
            Model.School sc = s.schoolOfMajor(o.areaId, o.majorId);
            for (Model.OrderItem it : o.items) {
                if (it.itemType != 2) continue;
                Model.Product p = s.product(it.productId);
                list.add(map("productId", p.productId, "productName", p.productName, "productSummary", p.productSummary,
                        "productProvider", p.productProvider, "productDetail", p.productDetail, "license", p.license,
                        "needLicense", p.needLicense, "pastPeriod", p.pastPeriod, "buyCountRule", p.buyCountRule,
                        "buyRangeRule", p.buyRangeRule, "schoolName", sc.schoolName, "majorName", s.major(o.areaId, o.majorId).majorName));
            }
        }
        return res(1, "ok", "dealProducts", list);
    }

    private static Object productDeal(StubServer s, Req r) {
        int itemId = r.i("orderItemId", -1);
        for (Model.Order o : s.orders) {
            if (o.userId != r.user.userId) continue;
            for (Model.OrderItem it : o.items) {
                if (it.orderItemId != itemId || it.productId == 0) continue;
                Model.Product p = s.product(it.productId);
                return res(1, "ok", "deal", map("productId", p.productId, "productName", p.productName, "productDetail", p.productDetail,
                        "license", p.license, "needLicense", p.needLicense, "pastPeriod", p.pastPeriod));
            }
        }
        return res(2, "服务不存在");
    }

    // ---- messages ----

    private static boolean visible(Model.Account u, Model.Message m) {
        return m.areaId.equals(u.areaId) && (m.toPhone == null || m.toPhone.equals(u.phone));
    }

    private static boolean isRead(StubServer s, Model.Account u, Model.Message m) {
        return s.readMessages.contains(u.userId + ":" + m.msg_id);
    }

    /** One thread per school and sender role, newest message first. */
    private static Object msgList(StubServer s, Req r) {
        Map<String, Map<String, Object>> threads = new LinkedHashMap<>();
        int unreadAll = 0;
        List<Model.Message> sorted = new ArrayList<>(s.messages);
        sorted.sort(Comparator.comparing((Model.Message m) -> m.uptime).reversed());
        for (Model.Message m : sorted) {
            if (!visible(r.user, m)) continue;
            boolean unread = !isRead(s, r.user, m);
            if (unread) unreadAll++;
            Map<String, Object> t = threads.get(m.schoolId + "/" + m.roleType);
            if (t == null) {
                Model.School sc = s.school(r.area.areaId, m.schoolId);
                t = map("relationId", m.schoolId, "roleType", m.roleType, "schoolId", m.schoolId,
                        "school_head_pic", sc == null ? null : sc.picUrl, "school_name", sc == null ? "系统消息" : sc.schoolName,
                        "systemInfoId", m.msg_id, "title", m.title, "uptime", m.uptime, "unread_count", 0, "userId", r.user.userId);
                threads.put(m.schoolId + "/" + m.roleType, t);
            }
            if (unread) t.put("unread_count", (int) t.get("unread_count") + 1);
        }
        return res(1, "ok", "msg_count", unreadAll, "msg_data", new ArrayList<>(threads.values()));
    }

    private static Map<String, Object> msgData(StubServer s, Model.Account u, Model.Message m) {
        Model.School sc = s.school(u.areaId, m.schoolId);
        return map("userId", u.userId, "title", m.title, "content", m.content, "uptime", m.uptime, "msg_id", m.msg_id,
                "isRead", isRead(s, u, m) ? 2 : 1, "school_name", sc == null ? "系统消息" : sc.schoolName,
                "image_url", m.image_url, "roleType", m.roleType, "schoolId", m.schoolId);
    }

    private static Object msgInfo(StubServer s, Req r) {
        List<Model.Message> sorted = new ArrayList<>(s.messages);
        sorted.sort(Comparator.comparing((Model.Message m) -> m.uptime).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Model.Message m : sorted) {
            if (visible(r.user, m) && m.schoolId == r.i("schoolId", -1) && m.roleType == r.i("roleType", -1)) list.add(msgData(s, r.user, m));
        }
        return res(1, "ok", "msg_data", list);
    }

    private static Object singleMsg(StubServer s, Req r) {
        for (Model.Message m : s.messages) {
            if (m.msg_id == r.i("msgId", -1) && visible(r.user, m)) {
                s.readMessages.add(r.user.userId + ":" + m.msg_id);
                return res(1, "ok", "msgDetail", msgData(s, r.user, m));
            }
        }
        return res(2, "消息不存在");
    }
}
