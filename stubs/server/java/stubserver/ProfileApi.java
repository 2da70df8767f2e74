// Stand-in for the app's server, which can't be had here: student profiles, binding, uploads, audits, and the Baidu OCR stand-in.
// The OCR cannot read an image here: it answers for an ID-card image that was uploaded through
// reguser/uploadSfz, from the uploader's profile (or the exam record with the account's phone).
package stubserver;

import static stubserver.StubServer.map;
import static stubserver.StubServer.res;

import com.google.gson.JsonArray;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** appuser/getUserinfo, getUserInfoToBind, bind, saveEmergentPerson; reguser/*; nations; enrollAudit/submitAudit; Baidu OCR. */
final class ProfileApi {
    private ProfileApi() {
    }

    static void register(StubServer s) {
        s.route("appuser/getUserinfo", true, r -> r.user.profile == null
                ? res(0, "未绑定考生信息") : res(1, "ok", "userInfo", AccountApi.userInfo(r.user)));
        s.route("appuser/getUserInfoToBind", true, r -> userInfoToBind(s, r));
        s.route("appuser/bind", true, r -> bind(s, r));
        s.route("reguser/save", true, r -> save(s, r));
        s.route("reguser/save2", true, r -> save2(s, r));
        s.route("reguser/update", true, r -> update(s, r));
        s.route("appuser/saveEmergentPerson", true, r -> saveEmergentPerson(s, r));
        s.route("reguser/provinces", false, r -> res(1, "ok", "provinces", s.seed.provinces));
        s.route("reguser/citys", false, r -> {
            JsonArray c = s.seed.citys.get(String.valueOf(r.p("provinceCode")));
            return c == null ? res(2, "省份不存在") : res(1, "ok", "citys", c);
        });
        s.route("nations", false, r -> res(1, "ok", "nations", s.seed.nations));
        s.route("reguser/uploadHeadImg", true, r -> upload(s, r, "TX"));
        s.route("reguser/uploadSfz", true, r -> upload(s, r, "idCardFaceUrl"));
        s.route("reguser/uploadHoldIdCardUrl", true, r -> upload(s, r, "holdIdCardUrl"));
        s.route("reguser/uploadUnionCert", true, r -> upload(s, r, "unionCertificateUrl"));
        s.route("enrollAudit/submitAudit", true, r -> submitAudit(s, r));
    }

    static Model.Profile copy(StubServer s, Model.Profile p) {
        return s.gson.fromJson(s.gson.toJson(p), Model.Profile.class);
    }

    /** The account now owns a copy of the authority's record. */
    static void bindRecord(StubServer s, Model.Account a, Model.ExamRecord rec) {
        a.profile = copy(s, rec.info);
        a.profile.isInit = 1;
        a.profile.intime = a.profile.uptime = s.now();
        a.idNumber = a.profile.SFZH;
        for (Map.Entry<String, String> e : a.uploads.entrySet()) setField(a.profile, e.getKey(), e.getValue());
    }

    /** The account (other than a) whose profile holds this ID number, if any. */
    static Model.Account owner(StubServer s, String areaId, String sfzh, Model.Account a) {
        for (Model.Account o : s.accounts) {
            if (o != a && o.areaId.equals(areaId) && o.profile != null && sfzh != null && sfzh.equalsIgnoreCase(o.profile.SFZH)) return o;
        }
        return null;
    }

    /** 18-character resident ID number with a valid check character. */
    static boolean validId(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** Looks up KSH + SFZH; null when bindable, else the refusal. */
    private static Map<String, Object> recordProblem(StubServer s, Req r, Model.ExamRecord rec) {
        if (rec == null) return res(2, "考生号或身份证号错误");
        if (owner(s, r.area.areaId, rec.info.SFZH, r.user) != null) return res(3, "该考生信息已被其他账号绑定");
        return null;
    }

    private static Object userInfoToBind(StubServer s, Req r) {
        String ksh = r.p("ksh");
        if (ksh == null || ksh.length() != 14) return res(2, "考生号应为14位");
        Model.ExamRecord rec = s.record(r.area.areaId, ksh, r.p("sfzh"));
        Map<String, Object> problem = recordProblem(s, r, rec);
        return problem != null ? problem : res(1, "ok", "userInfo", rec.info);
    }

    private static Object bind(StubServer s, Req r) {
        if (r.user.profile != null) return res(4, "该账号已绑定考生信息");
        Model.ExamRecord rec = s.record(r.area.areaId, String.valueOf(r.p("ksh")), r.p("sfzh"));
        Map<String, Object> problem = recordProblem(s, r, rec);
        if (problem != null) return problem;
        bindRecord(s, r.user, rec);
        return res(1, "绑定成功");
    }

    /** Area two, phone login without a profile: name, ID and exam number must match a record. */
    private static Object save2(StubServer s, Req r) {
        if (r.user.profile != null) return res(4, "该账号已绑定考生信息");
        Model.ExamRecord rec = s.record(r.area.areaId, String.valueOf(r.p("KSH")), r.p("SFZH"));
        Map<String, Object> problem = recordProblem(s, r, rec);
        if (problem != null) return problem;
        if (!rec.info.XM.equals(r.p("XM"))) return res(2, "姓名与考生信息不符");
        if (!AccountApi.isPhone(r.p("emergentPhone"))) return res(3, "紧急联系人电话格式不正确");
        bindRecord(s, r.user, rec);
        r.user.profile.emergentPhone = r.p("emergentPhone");
        return res(1, "保存成功", "userInfo", AccountApi.userInfo(r.user));
    }

    private static final Set<String> SERVER_FIELDS = Set.of("auditStatus", "auditComments", "isInit", "status",
            "token", "userId", "intime", "uptime", "phone");
    private static final Map<String, String> ALIASES = Map.of("TxPic", "TX", "idCardPic", "idCardFaceUrl",
            "holdIdCardPic", "holdIdCardUrl", "tkPic", "unionCertificateUrl");

    /** Sets a profile field named like the form key, converting to its type; false when no such field. */
    static boolean setField(Model.Profile p, String key, String value) {
        try {
            Field f = Model.Profile.class.getField(ALIASES.getOrDefault(key, key));
            if (Modifier.isStatic(f.getModifiers())) return false;
            Class<?> t = f.getType();
            if (t == String.class) f.set(p, value);
            else if (value == null || value.isEmpty()) {
                if (!t.isPrimitive()) f.set(p, null);
            } else if (t == int.class || t == Integer.class) f.set(p, Integer.parseInt(value.trim()));
            else if (t == long.class) f.setLong(p, Long.parseLong(value.trim()));
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        } catch (NumberFormatException | IllegalAccessException e) {
            throw new IllegalArgumentException(key);
        }
    }

    /** Copies the form's profile fields; null when fine, else the refusal. */
    private static Map<String, Object> applyForm(Req r, Model.Profile p) {
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (SERVER_FIELDS.contains(e.getKey())) continue;
            try {
                setField(p, e.getKey(), e.getValue() == null ? null : e.getValue().trim());
            } catch (IllegalArgumentException ex) {
                return res(2, "字段格式不正确：" + e.getKey());
            }
        }
        return null;
    }

    /** Creates the profile from the student form, or edits it (MineFixInfoActivity, with userId). */
    private static Object save(StubServer s, Req r) {
        Model.Account u = r.user;
        if (r.has("userId") && r.i("userId", -1) != u.userId) return res(2, "用户信息不符");
        if (u.profile != null && (u.profile.auditStatus == 1 || u.profile.auditStatus == 3)) {
            return res(5, u.profile.auditStatus == 1 ? "信息审核中，暂不能修改" : "信息已审核通过，不能修改");
        }
        String sfzh = r.p("SFZH");
        if (r.has("SureSFZH") && !r.p("SureSFZH").equalsIgnoreCase(sfzh)) return res(2, "两次输入的身份证号不一致");
        if (r.has("SureKSH") && !r.p("SureKSH").equals(r.p("KSH"))) return res(2, "两次输入的考生号不一致");
        Model.Profile p = u.profile == null ? new Model.Profile() : copy(s, u.profile);
        Map<String, Object> problem = applyForm(r, p);
        if (problem != null) return problem;
        if (p.XM == null || p.XM.isEmpty()) return res(2, "请填写姓名");
        if (!validId(p.SFZH)) return res(2, "身份证号不正确");
        if (owner(s, r.area.areaId, p.SFZH, u) != null) return res(3, "该身份证号已被其他账号绑定");
        if (!r.has("XBDM")) p.XBDM = (p.SFZH.charAt(16) - '0') % 2 == 1 ? 0 : 1;
        for (Map.Entry<String, String> e : u.uploads.entrySet()) {
            if (!r.params.containsKey(e.getKey())) setField(p, e.getKey(), e.getValue());
        }
        if (u.profile == null) p.intime = s.now();
        p.uptime = s.now();
        p.isInit = 0;
        p.auditStatus = 0;
        p.auditComments = null;
        u.profile = p;
        u.idNumber = p.SFZH;
        return res(1, "保存成功", "userInfo", AccountApi.userInfo(u));
    }

    /** Area two edits: everything but identity (name, ID and exam number stay). */
    private static Object update(StubServer s, Req r) {
        Model.Account u = r.user;
        if (u.profile == null) return res(2, "未绑定考生信息");
        if (r.has("userId") && r.i("userId", -1) != u.userId) return res(2, "用户信息不符");
        Model.Profile p = copy(s, u.profile);
        Map<String, Object> problem = applyForm(r, p);
        if (problem != null) return problem;
        p.XM = u.profile.XM;
        p.SFZH = u.profile.SFZH;
        p.KSH = u.profile.KSH;
        p.uptime = s.now();
        u.profile = p;
        return res(1, "修改成功");
    }

    private static Object saveEmergentPerson(StubServer s, Req r) {
        Model.Account u = r.user;
        if (u.profile == null) return res(2, "请先绑定考生信息");
        String phone = r.p("emergentPhone"), self = r.p("selfPhone");
        if (!AccountApi.isPhone(phone)) return res(3, "紧急联系人电话格式不正确");
        if (self != null && !self.isEmpty() && !AccountApi.isPhone(self)) return res(3, "本人电话格式不正确");
        if (phone.equals(self != null && !self.isEmpty() ? self : u.phone)) return res(3, "紧急联系人电话不能与本人电话相同");
        int type = r.i("emergentType", 0);
        if (type < 1) return res(3, "请选择紧急联系人");
        u.emergentType = String.valueOf(type);
        u.profile.emergentPhone = phone;
        if (self != null && !self.isEmpty()) u.profile.selfPhone = self;
        if (r.has("BMXXMC")) u.profile.BMXXMC = r.p("BMXXMC");
        u.profile.uptime = s.now();
        return res(1, "保存成功");
    }

    /** Keeps the photo, serves it back, and puts it on the profile (or keeps it for the profile to come). */
    private static Object upload(StubServer s, Req r, String field) throws Exception {
        Req.Part part = r.files.get("file");
        if (part == null || part.data.length == 0) return res(2, "请选择文件");
        if (!StubServer.isImage(part.data)) return res(2, "只支持JPG或PNG图片");
        String url = s.saveFile(part.data, part.filename);
        r.user.uploads.put(field, url);
        if (r.user.profile != null) setField(r.user.profile, field, url);
        if (field.equals("idCardFaceUrl")) s.idCardImages.put(StubServer.digest("SHA-256", part.data), r.user.userId);
        return res(1, "上传成功", "fileUrl", url);
    }

    /** Profile audit (no schoolId) or a school's audit; with an audit fee the fee order comes first (code 2). */
    private static Object submitAudit(StubServer s, Req r) {
        Model.Account u = r.user;
        if (u.profile == null) return res(3, "请先完善考生信息");
        int schoolId = r.i("schoolId", 0);
        Model.School school = null;
        if (schoolId != 0) {
            school = s.school(r.area.areaId, schoolId);
            if (school == null) return res(3, "院校不存在");
            if (!school.needAudit) return res(3, "该院校无需审核");
            Long end = s.parseTime(school.auditEndTime, true);
            if (end != null && end < s.now()) return res(3, "审核已截止");
        }
        int status = schoolId == 0 ? u.profile.auditStatus : u.schoolAudits.getOrDefault(schoolId, 0);
        if (status == 1) return res(3, "审核中，请耐心等待");
        if (status == 3) return res(3, "审核已通过");
        boolean feePaid = false;
        for (Model.Order o : s.orders) {
            if (o.userId != u.userId || o.kind != 8 || o.auditSchoolId != schoolId) continue;
            OrderApi.expire(s, o);
            if (o.orderStatus == 1) feePaid = true;
            if (o.orderStatus == 0) return res(2, "请支付审核费", "order", auditOrder(s, o));
        }
        if (r.area.auditFee > 0 && !feePaid) {
            String target = school == null ? "考生信息审核" : school.schoolName;
            Model.Order o = OrderApi.newOrder(s, u, 8, "院校审核费," + target);
            o.auditSchoolId = schoolId;
            OrderApi.addItem(s, o, 8, "院校审核费", r.area.auditFee, target, 1, 0);
            return res(2, "请支付审核费", "order", auditOrder(s, o));
        }
        OrderApi.setAuditPending(s, u, schoolId);
        return res(1, "已提交审核");
    }

    static Map<String, Object> auditOrder(StubServer s, Model.Order o) {
        return map("orderId", o.orderId, "orderNum", o.orderNum, "userId", o.userId, "orderTime", s.fmt(o.createdAt),
                "expireTime", s.fmt(o.expireAt), "subject", o.subject, "amount", o.amount, "orderStatus", o.orderStatus,
                "deleteStatus", o.deleted ? 1 : 0, "paySubject", o.subject);
    }

    // ---- Baidu OCR stand-in (https://aip.baidubce.com) ----

    static Object baidu(StubServer s, String path, Req r) {
        if (path.equals("/oauth/2.0/token")) {
            if (!"client_credentials".equals(r.p("grant_type"))) {
                return map("error", "unsupported_grant_type", "error_description", "The authorization grant type is not supported");
            }
            if (!s.seed.baiduClientId.equals(r.p("client_id")) || !s.seed.baiduClientSecret.equals(r.p("client_secret"))) {
                return map("error", "invalid_client", "error_description", "unknown client id");
            }
            String token = "24." + s.hex(16) + "." + 2592000 + "." + (s.now() / 1000) + ".282335-" + s.digits(8);
            s.baiduTokens.add(token);
            return map("access_token", token, "expires_in", 2592000, "scope", "public vis-ocr_ocr",
                    "session_key", s.hex(16), "session_secret", s.hex(16), "refresh_token", "25." + s.hex(16));
        }
        long logId = Long.parseLong(s.digits(17));
        // Only the ID-card endpoint is answered; any other OCR path, such as the general text
        // recognition that Baidu's service also offers, gets error 3 here.
        if (!path.equals("/rest/2.0/ocr/v1/idcard")) return map("error_code", 3, "error_msg", "Unsupported openapi method", "log_id", logId);
        if (!s.baiduTokens.contains(r.p("access_token"))) {
            return map("error_code", 110, "error_msg", "Access token invalid or no longer valid", "log_id", logId);
        }
        String side = r.p("id_card_side");
        if (!"front".equals(side) && !"back".equals(side)) return map("error_code", 216100, "error_msg", "invalid param", "log_id", logId);
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(String.valueOf(r.params.get("image")));
        } catch (IllegalArgumentException e) {
            return map("error_code", 216201, "error_msg", "image format error", "log_id", logId);
        }
        if (image.length == 0) return map("error_code", 216101, "error_msg", "param image not exist", "log_id", logId);
        // The image is matched by the SHA-256 of its exact bytes, so only a byte-for-byte copy of
        // an upload sent through reguser/uploadSfz finds an account; a re-encoded or cropped copy
        // yields no words, whereas Baidu's service reads whatever card photo it is given.
        Integer uid = s.idCardImages.get(StubServer.digest("SHA-256", image));
        Model.Account u = uid == null ? null : s.accountById(uid);
        Model.Profile p = u == null ? null : u.profile;
        if (p == null && u != null) {
            for (Model.ExamRecord rec : s.examRecords) if (rec.areaId.equals(u.areaId) && u.phone != null && u.phone.equals(rec.phone)) p = rec.info;
        }
        Map<String, Object> words = new LinkedHashMap<>();
        // Words are filled only for the front side of an image whose uploader's profile (or exam
        // record found by phone) holds a valid ID number; Baidu's service also reads the back side
        // (issuing authority and validity dates), which here always comes back with no words and
        // marked non_idcard.
        if (p != null && "front".equals(side) && validId(p.SFZH)) {
            // Address here, and ethnicity below, are left blank, whereas Baidu's service returns
            // the text printed on the card.
            words.put("住址", word(""));
            // Birth date here and sex below are derived from the ID number (characters 7 to 14 as
            // yyyyMMdd, an odd 17th digit for male) instead of being read from the printed card as
            // Baidu's service does.
            words.put("出生", word(p.SFZH.substring(6, 14)));
            words.put("姓名", word(p.XM));
            words.put("公民身份号码", word(p.SFZH));
            words.put("性别", word((p.SFZH.charAt(16) - '0') % 2 == 1 ? "男" : "女"));
            words.put("民族", word(""));
        }
        return map("log_id", logId, "direction", 0, "image_status", words.isEmpty() ? "non_idcard" : "normal",
                "idcard_number_type", words.isEmpty() ? -1 : 1, "words_result_num", words.size(), "words_result", words);
    }

    /** One OCR field; the text position cannot be known here, so the location box is empty. */
    private static Map<String, Object> word(String text) {
        return map("location", map("top", 0, "left", 0, "width", 0, "height", 0), "words", text);
    }
}
